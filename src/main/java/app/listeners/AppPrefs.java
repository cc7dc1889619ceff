/*
 * Keeps app counters in a private SharedPreferences file. The two constructors open different
 * preference files into the same prefs field, and both increment methods act on whichever file was
 * opened. The constructor that takes a plain context also wipes its file once when the app was
 * restored. It does this with a marker file in the no-backup directory: when the marker is missing
 * and the file already holds data, the file is cleared.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import compat.CompatActivity;

import storage.ContextDirs;

import java.io.File;
import java.io.IOException;

public final class AppPrefs {

    public final SharedPreferences prefs;

    public AppPrefs(CompatActivity activity) {
        prefs = activity.getSharedPreferences("BMIAppSpFile", Context.MODE_PRIVATE);
    }

    /**
     * Reads the stored count with a default of 0, so the first call stores 1; apply() queues the
     * disk write without blocking.
     */
    public void incrementResultCount() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("AllResult",
                prefs.getInt("AllResult", 0) + 1);
        editor.apply();
    }

    public void incrementCheckCount() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("SaveBMICalBtnCks",
                prefs.getInt("SaveBMICalBtnCks", 0) + 1);
        editor.apply();
    }

    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences(
                "com.google.android.gms.appid",
                Context.MODE_PRIVATE);

        File backupDir = new File(ContextDirs.noBackupDir(context),
                "com.google.android.gms.appid-no-backup");

        // A missing marker file with non-empty prefs means the app was restored from a backup
        if (!backupDir.exists()) {
            try {
                // createNewFile returns false if the marker already appeared, so the check runs
                // once; after that, the marker's existence skips this block.
                if (backupDir.createNewFile()) {
                    boolean isEmpty;
                    synchronized (this) {
                        isEmpty = prefs.getAll().isEmpty();
                    }
                    if (!isEmpty) {
                        Log.i("FirebaseMessaging",
                                "App restored, clearing state");
                        synchronized (this) {
                            // commit() writes synchronously, so the cleared file is on disk before
                            // the constructor returns.
                            prefs.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // A failed marker creation is only logged, and only at debug level, leaving the
                // prefs untouched.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging",
                            "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }
}
