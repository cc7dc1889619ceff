// Stand-in for ViewPager2's FragmentStateAdapter: makes each page's fragment once and gives it its
// host activity.
package androidx.viewpager2.adapter;

import android.app.Activity;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import recycler.ListAdapterBase;

public abstract class FragmentStateAdapter extends ListAdapterBase {
    public final Activity activity;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentStateAdapter(Activity activity) {
        this.activity = activity;
    }

    /** Makes the fragment of the page at position. */
    public abstract Fragment createFragment(int position);

    /**
     * Makes each position's fragment once and keeps it; AndroidX removes a fragment when its page
     * view is recycled.
     */
    public Fragment fragmentAt(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            fragment.host = activity;
            fragments.put(position, fragment);
        }
        return fragment;
    }
}
