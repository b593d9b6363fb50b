/*
 * Callback that receives an integer type when the type changes.
 */
package app.sheet.callback;

public interface TypeChangeListener {
    public void onTypeChanged(int type);
}
