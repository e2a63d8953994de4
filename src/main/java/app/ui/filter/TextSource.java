/*
 * Single-method interface for any object that can supply its current text.
 */
package app.ui.filter;

public interface TextSource {
    CharSequence getText();
}
