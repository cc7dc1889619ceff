/*
 * Reacts to tab selection in one of two ways chosen by kind, so one listener class keeps the pager
 * and the activity in step. The target is cast for its kind, so a mismatched pairing fails on the
 * first selection.
 */
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.brisavio.bmicalculatorapp.UnitConverterActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Kind 0 shows the selected tab's page in the pager (target ViewPager2). Kind 1 keeps the
 * activity's fromUnit naming the page shown (target UnitConverterActivity).
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {

    public final Object target;
    public final int kind;

    public TabSelectListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (kind) {
            case 0: {
                ((ViewPager2) target).setCurrentItem(tab.getPosition());
                break;
            }
            default: {
                ((UnitConverterActivity) target).fromUnit = tab.getPosition() == 1 ? "FtCm" : "LbKg";
                break;
            }
        }
    }
}
