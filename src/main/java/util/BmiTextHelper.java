/*
 * Static string helpers: an exact text comparison for an EditText and plain concatenation.
 */
package util;

import android.widget.EditText;

public final class BmiTextHelper {
    private BmiTextHelper() {
    }

    /** Whether the field's text equals the string. */
    public static boolean textEquals(EditText field, String text) {
        // The match is exact, so text made only of spaces does not equal the empty string.
        return field.getText().toString().equals(text);
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
