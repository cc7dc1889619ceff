/*
 * A Runnable whose behaviour is chosen by kind when it runs; any kind except 11 does nothing.
 */
package tasks;

import android.content.Intent;

import com.brisavio.bmicalculatorapp.MainActivity;
import com.brisavio.bmicalculatorapp.SplashActivity;

/**
 * A delayed task chosen by kind. Kind 11 (target SplashActivity) opens MainActivity and finishes
 * the splash.
 */
public final class ActivityTask implements Runnable {

    public final int kind;
    public final Object target;

    public ActivityTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11: {
                SplashActivity splash = (SplashActivity) target;
                splash.startActivity(new Intent(splash, MainActivity.class));
                // Finishing the splash takes it off the back stack, so Back from MainActivity does
                // not return to it.
                splash.finish();
                break;
            }
            default:
                break;
        }
    }
}
