/*
 * Callback that receives the integer type of a selection.
 */
package app.sheet.callback;

public interface TypeSelectListener {
    public void onTypeSelected(int type);
}
