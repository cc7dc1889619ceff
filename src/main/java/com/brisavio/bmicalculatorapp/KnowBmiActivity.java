/*
 * Shows the activity_know_bmi layout. onCreate installs the toolbar as the action bar, gives the
 * back button a CalculateClickListener built with 7 and this activity, and applies the
 * LandscapeMode preference from BMIAppSpFile. The options menu adds three items, and
 * onOptionsItemSelected maps ids 1 to 3 to a share chooser and two ACTION_VIEW intents.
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

public class KnowBmiActivity extends CompatActivity {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_know_bmi);
        Toolbar toolbar=findViewById(2131230997);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast with a NullPointerException if no support action bar is set.
        Objects.requireNonNull(getSupportActionBar()).applyDisplayOptions();
        ImageButton backBtn=findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new CalculateClickListener(7, this));
        SharedPreferences sharedPreferences = getSharedPreferences("BMIAppSpFile", Context.MODE_PRIVATE);
        // Without a saved value this is false, so the system chooses the orientation.
        boolean landscapeMode = sharedPreferences.getBoolean("LandscapeMode", false);
        if (landscapeMode) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        try {
            // The ids 1, 2 and 3 are matched in onOptionsItemSelected; the order values place the
            // items.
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
                // The chooser lists the apps that accept a text/plain ACTION_SEND.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            } catch(Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == 2) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.bmicalculatorapp");
                // Opening the store page needs an app that handles ACTION_VIEW for the URI; any
                // exception is printed and otherwise ignored.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == 3) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                // A narrower catch than the share and rate branches: only
                // ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        // True for every item, so the superclass never handles a selection.
        return true;
    }

}
