/*
 * Lists QR history entries and opens an entry when its row is selected. onCreateView inflates and
 * checks the layout and gives a HistoryAdapter an empty qrList. It also observes the history
 * LiveData of a new QrViewModel with a HistoryObserver, which refills qrList on each change and
 * switches between the list and the empty view. onTypeSelected takes a row position and passes
 * that entry's fields to UtilitiesKt.openQrView. qrList is shared with HistoryObserver through
 * getQrList.
 */
package app.sheet.callback;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.rahulgaur.qrscanner.R;

import androidx.lifecycle.LifecycleOwner;

import app.binding.HistoryFragmentBinding;
import app.model.QRHistoryModel;
import app.qr.data.QrViewModel;
import app.ui.adapter.HistoryAdapter;
import app.util.UtilitiesKt;
import app.util.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public final class HistoryFragment extends BaseFragment implements TypeSelectListener {
    /**
     * Created empty in onCreateView and refilled in place by HistoryObserver, so it stays the same
     * list object the adapter was given.
     */
    public List<QRHistoryModel> qrList;
    public HistoryAdapter historyAdapter;
    public HistoryFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_history, viewGroup, false);
        // Id of the view looked up last, reported if it is missing
        int id = R.id.emptyHistoryView;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.emptyHistoryView);
        if (linearLayout != null) {
            // From here on, a failed lookup reports historyRecyclerView instead.
            id = R.id.historyRecyclerView;
            RecyclerView historyRecyclerView = (RecyclerView) view.findViewById(R.id.historyRecyclerView);
            if (historyRecyclerView != null) {
                // The inflated root must be a FrameLayout for this cast.
                HistoryFragmentBinding historyBinding = new HistoryFragmentBinding((FrameLayout) view, linearLayout, historyRecyclerView);
                this.binding = historyBinding;
                k.j.b.d.c(historyBinding);
                FrameLayout frameLayout = historyBinding.rootView;
                k.j.b.d.d(frameLayout, "binding.root");
                k.j.b.d.e(this, "fragment");
                SharedPreferences sharedPreferences = requireContext().getSharedPreferences("mib_v3", 0);
                k.j.b.d.d(sharedPreferences, "fragment.requireContext(\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit = sharedPreferences.edit();
                k.j.b.d.d(edit, "sharedPreferences.edit()");
                edit.apply();
                k.j.b.d.e(this, "fragment");
                k.j.b.d.d(requireContext(), "fragment.requireContext()");
                // A new list is made for each view; the adapter gets this object and this
                // fragment, which implements TypeSelectListener.
                List<QRHistoryModel> list = new ArrayList<>();
                this.qrList = list;
                this.historyAdapter = new HistoryAdapter(list, this);
                HistoryFragmentBinding binding2 = this.binding;
                k.j.b.d.c(binding2);
                RecyclerView recyclerView = binding2.recyclerView7;
                k.j.b.d.d(recyclerView, "binding.historyRecyclerView");
                HistoryAdapter historyAdapter = this.historyAdapter;
                if (historyAdapter != null) {
                    recyclerView.setAdapter(historyAdapter);
                    Activity activity = requireActivity();
                    k.j.b.d.d(activity, "requireActivity()");
                    Application application = activity.getApplication();
                    k.j.b.d.d(application, "requireActivity().application");
                    // A new QrViewModel is built on each onCreateView, and only its history
                    // LiveData is kept.
                    LiveData liveData = new QrViewModel(application).history;
                    LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                    if (lifecycleOwner != null) {
                        // Observing through the view's lifecycle owner means LiveData delivers
                        // values only while the view is at least started, hands over the current
                        // value once the view becomes active, and removes the observer when the
                        // view is destroyed.
                        liveData.observe(lifecycleOwner, new HistoryObserver(this));
                        return frameLayout;
                    }
                    throw new IllegalStateException(
                            "Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                }
                k.j.b.d.h("historyAdapter");
                throw null;
            }
        }
        // The single throw for both lookups reports the id last recorded, for example
        // historyRecyclerView when the empty view exists but the recycler does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // HistoryObserver reads binding; it is registered with the view lifecycle owner, so it is
        // removed along with the view this clears.
        this.binding = null;
    }

    @Override
    public void onTypeSelected(int i) {
        // i is a position in qrList as last filled by HistoryObserver, and a value outside it
        // throws IndexOutOfBoundsException from get. qrList is null only before onCreateView, and
        // in that case the call ends at throw null.
        List<QRHistoryModel> list = this.qrList;
        if (list != null) {
            String str = list.get(i).qrData;
            List<QRHistoryModel> list2 = this.qrList;
            if (list2 != null) {
                QRHistoryModel qRHistoryModel = list2.get(i);
                // The entry's qrData, title, three derived subtitles, type, isCreated flag and
                // data go to openQrView. requireContext throws IllegalStateException if the
                // fragment is not attached.
                UtilitiesKt.openQrView(requireContext(), str, qRHistoryModel.title, UtilitiesKt.getSubTitle(qRHistoryModel),
                        UtilitiesKt.getSubTitle2(qRHistoryModel),
                        UtilitiesKt.getSubTitle3(qRHistoryModel),
                        qRHistoryModel.type,
                        qRHistoryModel.isCreated,
                        qRHistoryModel.data);
            } else {
                k.j.b.d.h("qrList");
                throw null;
            }
        } else {
            k.j.b.d.h("qrList");
            throw null;
        }
    }

    /**
     * Static accessor used by HistoryObserver. It returns the same list object the fragment keeps,
     * not a copy, and ends at throw null if onCreateView has not yet set qrList.
     */
    public static final List getQrList(HistoryFragment historyFragment) {
        List<QRHistoryModel> list = historyFragment.qrList;
        if (list != null) {
            return list;
        }
        k.j.b.d.h("qrList");
        throw null;
    }
}
