// Stand-in for ViewPager2's FragmentStateAdapter: makes each page's fragment once and gives it its
// host activity.
package androidx.viewpager2.adapter;

import android.app.Activity;
import android.util.SparseArray;

import androidx.fragment.app.r_2;

import recycler.ListAdapterBase;

public abstract class d extends ListAdapterBase {
    public final Activity activity;
    private final SparseArray<r_2> fragments = new SparseArray<>();

    public d(Activity activity) {
        this.activity = activity;
    }

    /** Makes the fragment of the page at position. */
    public abstract r_2 createFragment(int position);

    public r_2 fragmentAt(int position) {
        r_2 fragment = fragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            fragment.host = activity;
            fragments.put(position, fragment);
        }
        return fragment;
    }
}
