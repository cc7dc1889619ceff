// Stand-in for AppCompat's action bar: wraps the platform ActionBar.
package actionbar;

import android.app.ActionBar;

public class ActionBarBase {
    public final ActionBar bar;

    public ActionBarBase(ActionBar bar) {
        this.bar = bar;
    }

    /** The bar stops showing its own title: each layout shows its own. */
    public void applyDisplayOptions() {
        bar.setDisplayShowTitleEnabled(false);
    }
}
