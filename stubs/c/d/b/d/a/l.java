/* Stand-in for AdMob's InterstitialAd (c.d.b.d.a.l): no ad ever fills; it keeps what was requested. */
package c.d.b.d.a;

import android.content.Context;

public class l {

    public final Context context;
    public String unitId;
    public c_2 listener;
    public e_2 lastRequest;
    public int loads;

    public l(Context context) {
        this.context = context;
    }

    public void d(String unitId) {
        this.unitId = unitId;
    }

    /** Requests an ad; none ever fills. */
    public void b(e_2 request) {
        lastRequest = request;
        // No listener hears of the load in this stub; AdMob tells the AdListener when a load
        // fails.
        loads++;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public void f() {
    }
}
