// Stand-in for the text drawable helper's delegate, told when the text width changes.
package text;

public interface TextWidthCallback {
    void onTextWidthChanged();
}
