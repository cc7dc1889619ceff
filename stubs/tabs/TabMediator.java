// Stand-in for Material's TabLayoutMediator: keeps a TabLayout's tabs in step with a ViewPager2's
// pages.
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import recycler.ListAdapterBase;

public class TabMediator {

    public interface TitleStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TitleStrategy strategy;
    public boolean attached;
    public ListAdapterBase adapter;

    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, TitleStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /** One tab a page, titled by the strategy, and the pager's page selected. */
    public void populateTabs() {
        tabLayout.removeAllTabs();
        // A null adapter throws here; Material's populateTabs skips it.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            // This selects the first tab; Material passes false to addTab.
            tabLayout.addTab(tab);
        }
        if (tabLayout.getTabCount() > 0) {
            tabLayout.selectTab(tabLayout.getTabAt(Math.min(viewPager.getCurrentItem(), tabLayout.getTabCount() - 1)));
        }
    }
}
