/*
 * Copies each emitted history list into HistoryFragment's qrList and refreshes the screen. On
 * every change it clears qrList and appends the new entries one by one, notifying the adapter
 * after each. It then shows either the empty view or the recycler, depending on whether anything
 * was added. It reaches the fragment's list and views through getQrList and the public binding
 * field.
 */
package app.sheet.callback;

import android.util.Log;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import app.binding.HistoryFragmentBinding;
import app.model.QRHistoryModel;
import app.ui.adapter.HistoryAdapter;

import java.util.List;

public final class HistoryObserver<T> implements Observer {
    public final HistoryFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // The emitted value must be a List of QRHistoryModel; otherwise the cast or the loop
        // fails.
        Iterable<QRHistoryModel> iterable = (List) obj;
        HistoryFragment.getQrList(fragment)
                .clear();
        k.j.b.d.d(iterable, "it");
        // Entries keep the order in which the emitted list yields them, and each is logged at
        // error level under the tag HistoryFragment.
        for (QRHistoryModel qRHistoryModel : iterable) {
            String message = "initClasses: we have QR data in database " + qRHistoryModel;
            k.j.b.d.e(message, "message");
            Log.e("HistoryFragment", "showLog: " + message);
            HistoryFragment.getQrList(fragment)
                    .add(qRHistoryModel);
            HistoryAdapter historyAdapter = fragment.historyAdapter;
            if (historyAdapter != null) {
                // This call sits inside the loop, so n entries cause n full rebinds.
                historyAdapter.notifyDataSetChanged();
            } else {
                k.j.b.d.h("historyAdapter");
                throw null;
            }
        }
        // binding is null after onDestroyView(), so this relies on the view still existing when data arrives.
        HistoryFragmentBinding binding = fragment.binding;
        k.j.b.d.c(binding);
        LinearLayout linearLayout = binding.historyEmpty;
        k.j.b.d.d(linearLayout, "binding.emptyHistoryView");
        // 0 is View.VISIBLE and 8 is View.GONE. With no entries, the empty view shows and the
        // recycler is hidden; with any entry, it is the other way round.
        linearLayout.setVisibility(HistoryFragment.getQrList(fragment)
                .isEmpty() ? 0 : 8);
        HistoryFragmentBinding binding2 = fragment.binding;
        k.j.b.d.c(binding2);
        RecyclerView recyclerView = binding2.recyclerView7;
        k.j.b.d.d(recyclerView, "binding.historyRecyclerView");
        recyclerView.setVisibility(!HistoryFragment.getQrList(fragment)
                .isEmpty() ? 0 : 8);
    }

    public HistoryObserver(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }
}
