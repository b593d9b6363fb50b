package app.util.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment base of the pages: O builds the view and Q releases it, and the short accessors stand
 * for the fragment's own context, activity and child fragment manager.
 */
public abstract class BaseFragment extends Fragment {
    /** Set by Q() once the view has been released. */
    public boolean F;

    public abstract View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void Q() {
        F = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return O(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Q();
    }

    public final Context j0() {
        return requireContext();
    }

    public final FragmentActivity i0() {
        return requireActivity();
    }

    public final Context l() {
        return getContext();
    }

    public final FragmentManager s() {
        return getChildFragmentManager();
    }
}
