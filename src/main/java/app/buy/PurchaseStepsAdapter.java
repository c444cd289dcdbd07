/*
 * Supplies three fixed pages, each inflated from its own step layout, added to the container and
 * returned as its own key.
 */
package app.buy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallavex.morpheus.R;

public class PurchaseStepsAdapter extends b.a0.a.a_2 {
    public Context context;
    /**
     * Holds the last inflated layout id; a position outside 0 to 2 reuses whatever value is left,
     * starting from 0.
     */
    public int currentLayoutRes = 0;

    public PurchaseStepsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int c() {
        return 3;
    }

    @Override
    public boolean e(View view, Object object) {
        // A page matches when the view is exactly the object that d() returned.
        return view == object;
    }

    @Override
    public Object d(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (position) {
            case 0:
                currentLayoutRes = R.layout.fragment_buy_step1;
                break;
            case 1:
                currentLayoutRes = R.layout.fragment_buy_step2;
                break;
            case 2:
                currentLayoutRes = R.layout.fragment_buy_step3;
                break;
        }
        // Inflates with attachToRoot false, then adds the view explicitly.
        ViewGroup layout = (ViewGroup) inflater.inflate(currentLayoutRes, container, false);
        container.addView(layout);

        return layout;
    }
}
