/*
 * Forwards ViewPager2 page selections to the main activity. Page 0 and page 1 each get their own
 * activity handler, called with false, and any other index is ignored.
 */
package app.main;

import androidx.viewpager2.widget.ViewPager2;

import com.rahulgaur.qrscanner.MainActivity;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public PageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onPageSelected(int i) {
        if (i != 0) {
            if (i == 1) {
                MainActivity.onSecondPageSelected(this.activity, false);
            }
        } else {
            MainActivity.onFirstPageSelected(this.activity, false);
        }
    }

    public final MainActivity activity;
}
