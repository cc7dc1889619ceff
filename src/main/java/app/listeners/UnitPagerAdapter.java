package app.listeners;

import androidx.fragment.app.r_2;
import androidx.viewpager2.adapter.d;

import com.brisavio.bmicalculatorapp.UnitConverterActivity;

/**
 * Pager adapter for UnitConverterActivity with a fixed count of two pages.
 */
public final class UnitPagerAdapter extends d {
    @Override
    public final int a() {
        return 2;
    }

    /**
     * Page 0 converts pounds to kilograms, page 1 feet and inches to centimetres.
     */
    @Override
    public final r_2 createFragment(int position) {
        return position == 0 ? new SecondFormFragment() : new BmiFormFragment();
    }

    public UnitPagerAdapter(UnitConverterActivity fa) {
        super(fa);
    }
}
