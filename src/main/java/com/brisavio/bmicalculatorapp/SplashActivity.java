/*
 * A fullscreen splash screen that uses a Handler to run an ActivityTask, built with 11 and this
 * activity, 4000 ms after onCreate. onDestroy drops the pending task so it never fires for a
 * destroyed activity.
 */
package com.brisavio.bmicalculatorapp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import compat.CompatActivity;

import tasks.ActivityTask;

@SuppressLint({"CustomSplashScreen"})
public class SplashActivity extends CompatActivity {
    public static final int INITIAL_STATE;
    public Handler handler;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSharedPreferences("BMIAppSpFile", MODE_PRIVATE);
        // The no-argument Handler binds to the current thread's Looper, which here is the main
        // thread.
        handler = new Handler();
        handler.postDelayed(new ActivityTask(11, this), 4000);

    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null); // Cancel any pending Runnables
        }
    }
}
