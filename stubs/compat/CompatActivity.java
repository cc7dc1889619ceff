// Stand-in for AppCompat's activity base: a plain android.app.Activity whose toolbar becomes the
// platform action bar.
package compat;

import android.app.ActionBar;
import android.app.Activity;

import actionbar.ActionBarBase;

import androidx.appcompat.widget.Toolbar;

public class CompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar set through setSupportActionBar, or null when there is none. */
    public ActionBarBase getSupportActionBar() {
        ActionBar bar = getActionBar();
        // A new wrapper on each call; AppCompat returns the same ActionBar instance.
        return bar == null ? null : new ActionBarBase(bar);
    }
}
