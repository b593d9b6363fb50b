/*
 * Tap handler for a create-type row that reports the row's position, fixed when the listener was
 * made, to the adapter's TypeChangeListener.
 */
package app.ui.adapter;

import android.view.View;

public final class CreateQrClickListener implements View.OnClickListener {
    public final CreateQrAdapter adapter;
    public final int position;

    public CreateQrClickListener(final CreateQrAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.typeListener.onTypeChanged(position);
    }
}
