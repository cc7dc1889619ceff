/*
 * Sends the help form's text as an email through the system app chooser. A blank message stops
 * with a toast. Otherwise the message goes into the mail unchanged. The subject is the user's
 * subject with the app name appended, or a fixed placeholder when the subject field is empty. Both
 * branches build the same mailto intent and differ only in the subject.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import util.BmiTextHelper;

import com.brisavio.bmicalculatorapp.HelpQueryActivity;

public final class HelpMailClickListener implements View.OnClickListener {

    public final HelpQueryActivity activity;
    public final EditText messageField;
    public final EditText subjectField;

    public HelpMailClickListener(
            HelpQueryActivity activity,
            EditText messageField,
            EditText subjectField) {
        this.activity = activity;
        this.messageField = messageField;
        this.subjectField = subjectField;
    }

    @Override
    public final void onClick(View v) {

        if (BmiTextHelper.textEquals(messageField, "")) {
            Toast.makeText(activity, "No message entered. Please write your message first", Toast.LENGTH_SHORT).show();
        } else {
            if (BmiTextHelper.textEquals(subjectField, "") && !BmiTextHelper.textEquals(messageField, "")) {
                // ACTION_SENDTO with a bare mailto: URI limits the choice to apps that handle
                // email; the recipient is supplied through EXTRA_EMAIL.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String message = messageField.getText().toString();
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "No subjects(BMI Calculator App)");
                emailIntent.putExtra(Intent.EXTRA_TEXT, message);
                // createChooser shows the app picker each time rather than going straight to a
                // default mail app.
                activity.startActivity(Intent.createChooser(emailIntent, "Send via"));
            } else {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                // The suffix is appended with no space, so a subject of Weight becomes Weight(BMI
                // Calculator App).
                String subject = subjectField.getText().toString() + "(BMI Calculator App)";
                String message = messageField.getText().toString();
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, message);
                activity.startActivity(Intent.createChooser(emailIntent, "Send via"));
            }
        }
    }
}
