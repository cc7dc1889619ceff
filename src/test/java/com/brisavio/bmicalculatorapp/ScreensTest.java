/*
 * Robolectric tests that build each screen with setup(), which takes it through create, start and
 * resume, then check what the screen sets up on itself. About and KnowBmi must clear the action
 * bar's title flag and finish on back_btn. Each info screen's menu is filled into a RoboMenu and
 * the intent each item starts is read back. The last test writes the LandscapeMode flag into the
 * BMIAppSpFile preferences before building every screen and checks the orientation each one
 * requests.
 */
package com.brisavio.bmicalculatorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.MenuItem;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** The info screens, their toolbars, back buttons and menus, and the landscape setting. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void aboutAndKnowBmiShowTheirToolbarAndCloseOnBack() {
        for (Class<? extends Activity> screen : Arrays.asList(AboutActivity.class, KnowBmiActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            android.app.ActionBar bar = activity.getActionBar();
            // Masking isolates the DISPLAY_SHOW_TITLE bit, which must be clear.
            assertFalse((bar.getDisplayOptions() & android.app.ActionBar.DISPLAY_SHOW_TITLE) != 0);
            activity.findViewById(R.id.back_btn).performClick();
            // The class name as message tells which of the two screens did not finish.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void optionsMenuSharesRatesAndShowsMoreApps() {
        List<Class<? extends Activity>> screens = Arrays.asList(AboutActivity.class, HelpQueryActivity.class,
                HistoryActivity.class, KnowBmiActivity.class);
        for (Class<? extends Activity> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // A Robolectric fake menu that onCreateOptionsMenu fills; its items are then looked up
            // by the ids 1, 2 and 3.
            RoboMenu menu = new RoboMenu(activity);
            assertTrue(activity.onCreateOptionsMenu(menu));
            MenuItem share = menu.findItem(1);
            assertEquals("Share this App", share.getTitle());
            activity.onOptionsItemSelected(share);
            // getNextStartedActivity takes the oldest started intent off the queue, so each item's
            // intent is read right after its click and the next read sees only the next one.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The share item starts a chooser whose EXTRA_INTENT holds the plain-text ACTION_SEND
            // carrying the store link.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.example.bmicalculatorapp"));

            // Item 2 opens the app's store page and item 3 the developer page, each as ACTION_VIEW
            // with that URI.
            activity.onOptionsItemSelected(menu.findItem(2));
            Intent rate = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.example.bmicalculatorapp", rate.getDataString());

            activity.onOptionsItemSelected(menu.findItem(3));
            Intent more = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, more.getAction());
            assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", more.getDataString());
        }
    }

    @Test
    public void everyScreenFollowsTheLandscapeSetting() {
        List<Class<? extends Activity>> screens = Arrays.asList(MainActivity.class, AboutActivity.class,
                HelpQueryActivity.class, HistoryActivity.class, KnowBmiActivity.class);
        Context context = RuntimeEnvironment.getApplication();
        // null runs first, before anything is written, to cover a missing preference; false and
        // true then overwrite the same key, and commit writes it before the next screens are
        // built.
        for (Boolean landscape : Arrays.asList(null, false, true)) {
            if (landscape != null) {
                context.getSharedPreferences("BMIAppSpFile", 0).edit().putBoolean("LandscapeMode", landscape).commit();
            }
            // Only a stored true asks for landscape; a missing or false flag expects
            // SCREEN_ORIENTATION_UNSPECIFIED.
            int expected = Boolean.TRUE.equals(landscape) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            for (Class<? extends Activity> screen : screens) {
                Activity activity = Robolectric.buildActivity(screen).setup().get();
                // The message names the screen and the flag, such as "HistoryActivity true", so a
                // failure shows which pass broke.
                assertEquals(screen.getSimpleName() + " " + landscape, expected, activity.getRequestedOrientation());
            }
        }
    }
}
