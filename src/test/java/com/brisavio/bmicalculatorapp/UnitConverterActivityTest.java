/*
 * Robolectric tests that open UnitConverterActivity with or without a fromW extra and check that
 * the pager's page, the tab selection and the visible input field agree. The activity keeps pager
 * and tabs in step, so changing either one must move the other and update fromUnit. Conversions
 * are run by typing into a page's fields, clicking that page's button and reading its result text.
 */
package com.brisavio.bmicalculatorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The unit converter: tabs linked to the pager, and the two conversions. */
@RunWith(RobolectricTestRunner.class)
public class UnitConverterActivityTest {

    /**
     * A null fromW leaves the extra out, the case of a caller that names no page.
     */
    private static UnitConverterActivity open(String fromW) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (fromW != null) {
            intent.putExtra("fromW", fromW);
        }
        return Robolectric.buildActivity(UnitConverterActivity.class, intent).setup().get();
    }

    private static void assertShows(UnitConverterActivity a, int page, int visibleField) {
        assertEquals(page, a.viewPager.getCurrentItem());
        assertEquals(page, a.tabLayout.getSelectedTabPosition());
        // isShown needs every ancestor visible too, so a field on a hidden page fails here.
        assertTrue(a.findViewById(visibleField).isShown());
    }

    @Test
    public void opensOnThePageItsCallerAsksFor() {
        // FtCm opens the height page 1; LbKg and a missing extra open the weight page 0.
        assertShows(open("FtCm"), 1, R.id.etHei_BMIFr);
        assertShows(open("LbKg"), 0, R.id.etName_BMIFr);
        UnitConverterActivity plain = open(null);
        assertShows(plain, 0, R.id.etName_BMIFr);
        assertEquals("Weight", ((TextView) plain.tabLayout.getTabAt(0).view).getText().toString());
        assertEquals("Height", ((TextView) plain.tabLayout.getTabAt(1).view).getText().toString());
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        UnitConverterActivity a = open("LbKg");
        a.tabLayout.getTabAt(1).view.performClick();
        assertShows(a, 1, R.id.etHei_BMIFr);
        assertEquals("FtCm", a.fromUnit);

        // Moving the pager directly must move the tab selection back, through the page-change
        // callback.
        a.viewPager.setCurrentItem(0);
        assertShows(a, 0, R.id.etName_BMIFr);
        assertEquals("LbKg", a.fromUnit);
    }

    private static String convert(UnitConverterActivity a, int resultId, String... fields) {
        // The weight page has one field, pounds; the height page has two, feet then inches, filled
        // in the order of fields.
        int[] ids = resultId == R.id.tvRes_SecondFr ? new int[]{R.id.etName_BMIFr}
                : new int[]{R.id.etHei_BMIFr, R.id.etWei_BMIFr};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(fields[i]);
        }
        // Both pages use the id btnCalBMIFr, so the button is searched under the result view's
        // parent to click the one on that page.
        View page = (View) a.findViewById(resultId).getParent();
        page.findViewById(R.id.btnCalBMIFr).performClick();
        return ((TextView) a.findViewById(resultId)).getText().toString();
    }

    @Test
    public void convertsPoundsAndFeetAndAsksForEmptyFields() {
        UnitConverterActivity a = open("LbKg");
        // 150 lb at about 0.4536 kg each is 68.04 kg, shown to two decimals.
        assertEquals("68.04 kg", convert(a, R.id.tvRes_SecondFr, "150"));
        assertEquals("Please enter the weight in pounds", convert(a, R.id.tvRes_SecondFr, ""));
        // Selecting tab 1 shows the height page, which the pager builds only when it is first
        // shown.
        a.tabLayout.getTabAt(1).view.performClick();
        // 5 ft 10 in is 70 in, and 70 times 2.54 is 177.8 cm.
        assertEquals("177.8 cm", convert(a, R.id.tvBMIRes_BMIFr, "5", "10"));
        assertEquals("Please enter feet and inches", convert(a, R.id.tvBMIRes_BMIFr, "5", ""));
    }

    @Test
    public void backButtonClosesTheScreen() {
        UnitConverterActivity a = open(null);
        a.findViewById(R.id.back_btn).performClick();
        assertTrue(a.isFinishing());
    }
}
