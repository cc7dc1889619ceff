/*
 * Drives the help screen through its two fields and its submit button, then inspects the next
 * intent Robolectric recorded as started. Only an empty message is refused; an empty subject is
 * allowed and replaced by a default.
 */
package com.brisavio.bmicalculatorapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The support mail form. */
@RunWith(RobolectricTestRunner.class)
public class HelpQueryActivityTest {

    /**
     * Returns null when the click started nothing, which is how a refused send is detected.
     */
    private static Intent send(HelpQueryActivity help, String subject, String message) {
        ((EditText) help.findViewById(R.id.help_mail_tv)).setText(subject);
        ((EditText) help.findViewById(R.id.help_msg_tv)).setText(message);
        help.findViewById(R.id.submit_help_btn).performClick();
        return shadowOf(help).getNextStartedActivity();
    }

    @Test
    public void emptyMessageStartsNothing() {
        HelpQueryActivity help = Robolectric.buildActivity(HelpQueryActivity.class).setup().get();
        // A subject alone is not enough: with no message nothing starts, and a toast explains why.
        assertNull(send(help, "Login", ""));
        assertEquals("No message entered. Please write your message first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageIsMailedToSupportThroughAChooser() {
        HelpQueryActivity help = Robolectric.buildActivity(HelpQueryActivity.class).setup().get();
        // Each case is a subject, a message and the expected mail subject. The app name in
        // parentheses is always appended, and an empty subject first becomes No subjects.
        String[][] cases = {{"", "It crashed", "No subjects(BMI Calculator App)"},
                {"Login", "Cannot log in", "Login(BMI Calculator App)"}};
        for (String[] c : cases) {
            Intent chooser = send(help, c[0], c[1]);
            // The mail intent is wrapped in a chooser so the user picks the app. SENDTO with a
            // bare mailto: URI limits the choice to mail handlers.
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Send via", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:", mail.getDataString());
            assertArrayEquals(new String[]{"support@helpdesk.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals(c[2], mail.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(c[1], mail.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
