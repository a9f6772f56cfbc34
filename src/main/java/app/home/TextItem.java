/*
 * One immutable line of text shown by a TextAdapter row.
 */
package app.home;

public final class TextItem {
    public final String text;

    public TextItem(String text) {
        this.text = text;
    }
}
