/*
 * A mutable holder with public fields and no logic. Its fields start as false, false and null.
 */
package ui.chip;

/**
 * What a chip draws: whether its close icon shows, and the text it shows when it uses its own.
 */
public class ChipState {
    public boolean closeIconVisible;
    public boolean useOwnText;
    public CharSequence text;
}
