/*
 * Receives the result of an acknowledgement request and only logs its two fields; the constructor
 * keeps nothing.
 */
package app.billing;

import c.a.a.a.b_2;
import c.a.a.a.g_2;

import timber.log.Timber;

public class AcknowledgeListener implements b_2 {
    public void a(g_2 billingResult) {
        Timber.d("acknowledgePurchase: " + billingResult.a + " " + billingResult.b);
    }

    public AcknowledgeListener(BillingManager manager) {}
}
