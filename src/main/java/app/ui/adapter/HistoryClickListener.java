/*
 * Tap handler for a history row that reports the row's position, captured when the listener was
 * created, to the adapter's TypeSelectListener.
 */
package app.ui.adapter;

import android.view.View;

public final class HistoryClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public HistoryClickListener(final HistoryAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.historyListener.onTypeSelected(position);
    }
}
