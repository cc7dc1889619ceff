// Stand-in for AndroidX's Fragment: a page that makes its view and knows its host activity.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Set once the view-destroyed call has been handled. */
    public boolean mCalled;
    public Activity host;

    /** Makes the fragment's view. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Called when the fragment's view is taken down. */
    public void onDestroyView() {
        mCalled = true;
    }

    /** The host activity. */
    public final Activity requireActivity() {
        // Null until an adapter sets host; AndroidX throws IllegalStateException instead.
        return host;
    }
}
