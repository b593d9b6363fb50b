/*
 * Callback the social and tweet click handlers call with a QR type after saving.
 */
package app.sheet.listener;

public interface SheetClickListeners {
    void onTypeClicked(int type);
}
