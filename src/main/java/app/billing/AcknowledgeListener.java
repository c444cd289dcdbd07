package app.billing;

import c.a.a.a.b_2;
import c.a.a.a.g_2;

import g.a.a_2;

public class AcknowledgeListener implements b_2 {
    public void a(g_2 billingResult) {
        a_2.a("acknowledgePurchase: " + billingResult.a + " " + billingResult.b);
    }

    public AcknowledgeListener(BillingManager manager) {}
}
