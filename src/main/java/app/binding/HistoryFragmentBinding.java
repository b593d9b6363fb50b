/*
 * Holds the history screen's root FrameLayout, the layout made visible when there are no entries,
 * and the RecyclerView of entries.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryFragmentBinding {
    public final FrameLayout rootView;

    public final LinearLayout historyEmpty;

    public final RecyclerView recyclerView7;

    /**
     * HistoryFragment builds this only after both child lookups have succeeded.
     */
    public HistoryFragmentBinding(FrameLayout rootView, LinearLayout linearLayout,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.historyEmpty = linearLayout;
        this.recyclerView7 = recyclerView;
    }
}
