/*
 * An about screen. onCreate sets the layout and toolbar, applies the saved landscape preference
 * and hooks the back button to the shared CalculateClickListener. The options menu adds three
 * items whose ids 1 to 3 onOptionsItemSelected turns into a share chooser, a store page and a
 * developer page, each started as an implicit intent.
 */
package com.brisavio.bmicalculatorapp;

import actions.CalculateClickListener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import compat.CompatActivity;

import java.util.Objects;

public class AboutActivity extends CompatActivity {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar=findViewById(2131231248);
        setSupportActionBar(toolbar);
        // requireNonNull makes a missing support action bar fail here with a NullPointerException
        // rather than later.
        Objects.requireNonNull(getSupportActionBar()).applyDisplayOptions();
        ImageButton backBtn=findViewById(2131230830);
        SharedPreferences sharedPreferences = getSharedPreferences("BMIAppSpFile", Context.MODE_PRIVATE);
        // A missing key reads as false, so orientation is left to the system until the preference
        // is saved.
        boolean landscapeMode = sharedPreferences.getBoolean("LandscapeMode", false);
        if (landscapeMode) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        backBtn.setOnClickListener(new CalculateClickListener(4,this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        try {
            // The ids 1 to 3 are the values onOptionsItemSelected checks; the fourth argument
            // orders the items.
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
                // createChooser asks the user for a target app each time instead of using a
                // default.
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
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        // True is returned for every item, including ones from the inflated menu resource, so none
        // reach the superclass.
        return true;
    }

}
