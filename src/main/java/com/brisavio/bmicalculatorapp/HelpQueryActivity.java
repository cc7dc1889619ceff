/*
 * onCreate does all of the setup: it installs the toolbar, applies the saved orientation
 * preference, routes the back button to CalculateClickListener and hands the two text fields to
 * the send listener. The options menu and its handler give the same three share, rate and
 * more-apps entries as the other screens.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import compat.CompatActivity;

import java.util.Objects;

import app.listeners.HelpMailClickListener;

/**
 * Help form screen: the user enters a subject and a message, then Send hands both to
 * HelpMailClickListener.
 */
public class HelpQueryActivity extends CompatActivity {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        Toolbar toolbar = findViewById(2131230959);
        setSupportActionBar(toolbar);
        // requireNonNull turns a missing support action bar into an immediate
        // NullPointerException.
        Objects.requireNonNull(getSupportActionBar()).applyDisplayOptions();

        ImageButton backBtn=findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new CalculateClickListener(5,this));
        // The message field comes from help_msg_tv and the subject from help_mail_tv; they reach
        // the listener in that order, message before subject.
        EditText queryEditText=findViewById(R.id.help_msg_tv);
        EditText subjectEditText = findViewById(R.id.help_mail_tv);
        Button btnSend = findViewById(R.id.submit_help_btn);
        SharedPreferences sharedPreferences = getSharedPreferences("BMIAppSpFile", Context.MODE_PRIVATE);
        boolean landscapeMode = sharedPreferences.getBoolean("LandscapeMode", false);
        // With no stored LandscapeMode value the default is false, and the system picks the
        // orientation.
        if (landscapeMode) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // The listener receives the views, not their text, so it holds references to this screen's
        // widgets.
        btnSend.setOnClickListener(new HelpMailClickListener(this, queryEditText, subjectEditText));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        try {
            // Ids 1 to 3 match the checks in onOptionsItemSelected; the order argument fixes their
            // position.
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
                // The share text goes out as EXTRA_TEXT through a chooser, so the user picks the
                // receiving app.
                String shareBodyText = "Install this awesome BMI Calculator App to track and maintain your BMI." +
                        " Install it from Google Play Store here\u21D2 https://play.google.com/store/apps/details?id=com.example.bmicalculatorapp";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Computer Knowledge Test App");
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
            // This branch catches only ActivityNotFoundException, unlike the two branches above,
            // which catch any Exception.
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Returning true marks every selection as handled, including items inflated from
        // R.menu.main.
        return true;
    }


}
