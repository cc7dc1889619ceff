// Stand-in for AppCompat's alert dialog parameters, filled by callers before DialogBuilder.build().
package compat;

import android.content.DialogInterface;

public class DialogParams {
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
