/*
 * Lists saved BMI records. onCreate opens the database through DatabaseHelper, queries every row
 * of histTable newest first and binds the cursor to a ListView through a SimpleCursorAdapter that
 * maps each column to a row view. The helper, adapter and list view are public fields, and the
 * long-click listener receives the activity itself. onDestroy closes the cursor and then the
 * helper, so both stay open while the screen exists.
 */
package com.brisavio.bmicalculatorapp;

import actions.CalculateClickListener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.widget.Toolbar;

import compat.CompatActivity;

import database.DatabaseHelper;

import java.util.Objects;

import app.listeners.AppPrefs;
import app.listeners.HistoryLongClickListener;

public class HistoryActivity extends CompatActivity {
    public static final int INITIAL_STATE;
    public DatabaseHelper dbHelper;
    public SimpleCursorAdapter adapter;
    public AppPrefs appPrefs;
    public ListView listView;
    /**
     * Must stay index-aligned with viewIds: column i is written into view i. CursorAdapter also
     * requires the _id column to be present.
     */
    public final String[] columns = {"_id", "person", "age", "height", "weight", "gender", "bmi", "bmiStatus", "date"};
    /**
     * The first entry is a literal id that receives _id; the rest receive the record fields in the
     * same order as columns.
     */
    public final int[] viewIds = new int[]{2131230970, R.id.person_tv, R.id.age_tv, R.id.height_tv, R.id.weight_tv, R.id.gen_tv, R.id.bmi_tv, R.id.bmi_status_tv, R.id.date_tv};

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_activitiy);
        Toolbar toolbar=findViewById(2131231249);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).applyDisplayOptions();
        ImageButton backBtn=findViewById(R.id.back_btn);
        // AppPrefs supplies the prefs object read later for the LandscapeMode flag.
        appPrefs = new AppPrefs(HistoryActivity.this);
        dbHelper = new DatabaseHelper(this);
        // Open or create the database
        dbHelper.database = dbHelper.getWritableDatabase();
        // Define the columns you want to retrieve
        String[] queryColumns = {"_id", "person", "age", "height", "weight", "gender", "bmi", "bmiStatus", "date"};
        // Sorting by _id descending puts the latest row on top. The adapter takes this cursor;
        // onDestroy closes it with the database.
        Cursor cursor = dbHelper.database.query("histTable", queryColumns, null, null, null, null, "_id DESC");
        if (cursor != null) {
            cursor.moveToFirst();
        }

        listView=findViewById(R.id.histavt);
        // The empty view is shown in place of the list when the cursor has no rows.
        listView.setEmptyView(findViewById(R.id.history_empty_view));
        // FLAG_REGISTER_CONTENT_OBSERVER registers a content observer on the cursor, so change
        // notifications on it reach the adapter.
        adapter = new SimpleCursorAdapter(
                getApplicationContext(),
                R.layout.sub_history_backup_layout,
                cursor,
                columns,
                viewIds,
                SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER
        );
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
        backBtn.setOnClickListener(new CalculateClickListener(6, this));
        // A missing LandscapeMode key defaults to false, which leaves the orientation unspecified.
        boolean landscapeMode = appPrefs.prefs.getBoolean("LandscapeMode", false);
        if (landscapeMode) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // The listener gets the activity, through which it can reach the public dbHelper, adapter
        // and listView fields.
        listView.setOnItemLongClickListener(new HistoryLongClickListener(HistoryActivity.this));

    }

    @Override
    public final void onDestroy() {
        // The cursor is closed before the helper closes the database the cursor reads from; both
        // were opened in onCreate.
        adapter.getCursor().close();
        dbHelper.close();
        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        try {
            // Ids 1 to 3 are the values onOptionsItemSelected compares against.
            menu.add(Menu.NONE,1, 1, "Share this App");
            menu.add(Menu.NONE,2,2,"Rate this App");
            menu.add(Menu.NONE,3,3,"More useful Apps");
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==1){
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBodyText = "Install this awesome BMI Calculator App to track and maintain your BMI." +
                        " Install it from Google Play Store here\u21D2 https://play.google.com/store/apps/details?id=com.example.bmicalculatorapp";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Computer Knowledge Test App");
                // A chooser lets the user pick which app receives the share text.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            } catch(Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == 2) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.bmicalculatorapp");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == 3) {
            try {
                // Only ActivityNotFoundException is caught in this branch.
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Every selection is reported as handled, so nothing reaches the superclass.
        return true;
    }


}
