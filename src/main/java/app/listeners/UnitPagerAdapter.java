/*
 * Supplies the two pages of the unit converter screen to a ViewPager2, creating a new fragment
 * whenever a page is requested.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brisavio.bmicalculatorapp.UnitConverterActivity;

public final class UnitPagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        // With a fixed count of 2, positions are only 0 and 1, so createFragment's non-zero branch
        // always means page 1.
        return 2;
    }

    /**
     * Page 0 converts pounds to kilograms, page 1 feet and inches to centimetres.
     */
    @Override
    public final Fragment createFragment(int position) {
        return position == 0 ? new SecondFormFragment() : new BmiFormFragment();
    }

    public UnitPagerAdapter(UnitConverterActivity fa) {
        super(fa);
    }
}
