/*
 * Serves ViewPager2 pages from a caller-supplied fragment list: the page count is the list size
 * and each position returns the fragment already at that index.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

// Pager adapter over a list of fragments
public final class QrPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public QrPagerAdapter(final FragmentActivity activity, final List<Fragment> fragments) {
        super(activity);
        k.j.b.d.e(activity, "activity");
        k.j.b.d.e(fragments, "fragments");
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the list's own instance for that index; position must be below the list size.
        return fragments.get(position);
    }

    // get the size of list
    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
