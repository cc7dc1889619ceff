/*
 * Opens or creates the version 1 database file. SQLiteOpenHelper calls onCreate once, when the
 * file is new, to make the single history table in which every column except the id is text.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The history database: one table, histTable, of saved results kept as display text.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /** Set by the owner to getWritableDatabase(). */
    public SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        // No cursor factory is given. With version 1 and an empty onUpgrade, the schema is only
        // ever created and never migrated.
        super(context, "BMIHistory.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE histTable (_id INTEGER PRIMARY KEY AUTOINCREMENT, person TEXT, age TEXT,"
                + " height TEXT, weight TEXT, gender TEXT, bmi TEXT, bmiStatus TEXT, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
