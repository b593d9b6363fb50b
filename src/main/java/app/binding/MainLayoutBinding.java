/*
 * Holds the main screen's views: a ConstraintLayout root, a ViewPager2 for paging, two plain
 * Views, an ImageView, a FrameLayout and three TextViews, each stored once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class MainLayoutBinding {
    public final ConstraintLayout rootView;

    public final View view;

    /**
     * Despite its name, downloadLayout holds a TextView, and locationBarLayout holds an ImageView;
     * go by their types.
     */
    public final TextView downloadLayout;

    public final FrameLayout qrView;

    public final ImageView locationBarLayout;

    public final ViewPager2 viewpager2;

    public final View view2;

    public final TextView textView;

    public final TextView textView2;

    /**
     * Each stored argument goes to the field with its own name; viewPager2 lands in viewpager2,
     * which differs only in case.
     */
    public MainLayoutBinding(ConstraintLayout rootView, View view, TextView downloadLayout,
            LinearLayout linearLayout, LinearLayout linearLayout2, FrameLayout qrView,
            ImageView locationBarLayout, ViewPager2 viewPager2, View view2,
            TextView textView, TextView textView2) {
        this.rootView = rootView;
        this.view = view;
        this.downloadLayout = downloadLayout;
        this.qrView = qrView;
        this.locationBarLayout = locationBarLayout;
        this.viewpager2 = viewPager2;
        this.view2 = view2;
        this.textView = textView;
        this.textView2 = textView2;
    }
}
