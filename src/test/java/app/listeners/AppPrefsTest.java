/*
 * Checks that constructing AppPrefs empties a prefs file that came back from a backup and records
 * this with a marker file in the no-backup directory. A later construction finds the marker and
 * keeps new values.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AppPrefs clears prefs restored from a backup, once. */
@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    @Test
    public void restoredPrefsAreClearedOnlyWithoutTheMarker() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        File marker = new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup");
        prefs.edit().putString("token", "restored").commit();

        // There is no marker yet, so the existing values count as restored and are cleared.
        new AppPrefs(context);
        assertTrue(prefs.getAll().isEmpty());
        assertTrue(marker.exists());

        prefs.edit().putString("token", "fresh").commit();
        new AppPrefs(context);
        assertEquals("fresh", prefs.getString("token", null));
    }
}
