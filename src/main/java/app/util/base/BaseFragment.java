package app.util.base;

import androidx.fragment.app.Fragment;

/**
 * Fragment base of the create and history pages.
 */
public abstract class BaseFragment extends Fragment {
}
