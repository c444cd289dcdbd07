/*
 * Feeds the paywall pager. The page count is the length of HEADINGS. Each position becomes a Page
 * fragment, which inflates the shared page layout and shows the heading string stored at that
 * index.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.m.a.FragmentPagerAdapter;
import b.m.a.d;
import b.m.a.k;

import com.gallavex.morpheus.R;

/** The paywall's three pages, each a fragment showing its heading. */
public class InapPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page.onCreateView indexes this array by page position, so its length, 3, is also what c()
     * returns. Adding a page needs only a new entry here.
     */
    static final int[] HEADINGS = {R.string.inap_page1, R.string.inap_page2, R.string.inap_page3};

    public InapPagerAdapter(k fm) {
        super(fm);
    }

    @Override
    public int c() {
        return HEADINGS.length;
    }

    @Override
    public d getItem(int position) {
        return new Page(position);
    }

    public static class Page extends d {
        public final int position;

        public Page(int position) {
            this.position = position;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(R.layout.fragment_inap_page, container, false);
            ((TextView) view.findViewById(R.id.tvHeading)).setText(HEADINGS[position]);
            return view;
        }
    }
}
