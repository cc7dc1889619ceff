// Stand-in for AndroidX's ViewPager2: shows one page of its adapter at a time and tells its
// page-change callbacks when the page changes.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class ViewPager2 extends FrameLayout {

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    /** The page-change callbacks. */
    public static class CompositeOnPageChangeCallback {
        public final ArrayList mCallbacks = new ArrayList();
    }

    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks =
            new CompositeOnPageChangeCallback();
    private final SparseArray<View> pages = new SparseArray<>();
    private FragmentStateAdapter adapter;
    private int currentItem;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        pages.clear();
        currentItem = 0;
        if (adapter.getItemCount() > 0) {
            showPage(0);
        }
    }

    public FragmentStateAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        // Switches at once with no scroll; AndroidX's setCurrentItem(int) smooth-scrolls.
        showPage(item);
        for (Object callback : new ArrayList(mExternalPageChangeCallbacks.mCallbacks)) {
            ((OnPageChangeCallback) callback).onPageSelected(item);
        }
    }

    /**
     * Keeps every visited page's view and hides the rest with GONE; AndroidX recycles page views
     * in a RecyclerView.
     */
    private void showPage(int position) {
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).setVisibility(GONE);
        }
        View page = pages.get(position);
        if (page == null) {
            page = adapter.fragmentAt(position).onCreateView(LayoutInflater.from(getContext()), this);
            pages.put(position, page);
            addView(page);
        }
        page.setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (int i = 0; i < pages.size(); i++) {
            // Calls onDestroyView directly on each built page's fragment, where AndroidX leaves
            // this to the FragmentManager.
            adapter.fragmentAt(pages.keyAt(i)).onDestroyView();
        }
    }
}
