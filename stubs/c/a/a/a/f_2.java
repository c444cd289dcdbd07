/* Stand-in for the billing library's BillingFlowParams (c.a.a.a.f_2). */
package c.a.a.a;

import java.util.ArrayList;

public class f_2 {
    /** a: has a package name; b: account id; c: old SKU; d: old token; e: profile id; f: proration; g: items; h: vr. */
    public boolean a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public ArrayList<l> g;
    public boolean h;
}
