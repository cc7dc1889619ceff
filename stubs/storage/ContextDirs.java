// Stand-in for the compat helper that gives a context's directories.
package storage;

import android.content.Context;

import java.io.File;

public final class ContextDirs {
    private ContextDirs() {
    }

    /** The directory whose files are left out of backups. */
    public static File noBackupDir(Context context) {
        // Unlike ContextCompat, no pre-API-21 fallback.
        return context.getNoBackupFilesDir();
    }
}
