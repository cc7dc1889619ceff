package app.listeners;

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

    public UnitPagerAdapter(UnitConverterActivity fa) {
        super(fa);
    }
}
