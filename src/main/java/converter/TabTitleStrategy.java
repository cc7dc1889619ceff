/*
 * Labels each converter tab from its page index: 0 is Weight, and every other position is Height.
 */
package converter;

import com.google.android.material.tabs.TabLayout;

import tabs.TabMediator;

/**
 * Titles the converter's tabs: page 0 converts weight, page 1 height.
 */
public final class TabTitleStrategy implements TabMediator.TitleStrategy {

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? "Weight" : "Height");
    }
}
