/*
 * Binds one history row: bind finds the row's child views by id under a given root, stops at the
 * first one that is absent, and passes them to the constructor, which only stores them. The row
 * root itself must be a LinearLayout. When built through bind, all nine fields are non-null, so
 * callers can use them without checks.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rahulgaur.qrscanner.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of one history row. Most fields are named after their view ids; read bind() to see which
 * view the others hold.
 */
public final class ItemQrHistoryBinding {
    public final FrameLayout emptyCaptionView;

    public final ImageView itemQRHistoryImageView;

    public final TextView itemQRHistoryTitleView2;

    public final TextView itemQRHistoryScannedView;

    public final TextView itemQRHistoryTitleView1;

    /**
     * Round image view from the circleimageview library, found by the id itemQRHistoryRoundBGView.
     */
    public final CircleImageView itemQRHistoryRoundBGView;

    public final FrameLayout typeChecker;

    public final TextView itemQRHistoryTitleView3;

    /**
     * The row root itself, cast from the view given to bind.
     */
    public final LinearLayout root;

    /**
     * Takes views that were already found; nothing is checked here, so a direct call can store
     * nulls. Parameter names differ from field names: title fills itemQRHistoryScannedView, type
     * fills itemQRHistoryTitleView1, subtype fills itemQRHistoryTitleView2 and typeView fills
     * itemQRHistoryTitleView3.
     */
    public ItemQrHistoryBinding(LinearLayout rootView, FrameLayout frameLayout,
            ImageView icon, FrameLayout typeChecker, CircleImageView typeBg,
            TextView title, TextView type, TextView subtype, TextView typeView,
            LinearLayout linearLayout) {
        this.root = rootView;
        this.emptyCaptionView = frameLayout;
        this.itemQRHistoryImageView = icon;
        this.typeChecker = typeChecker;
        this.itemQRHistoryRoundBGView = typeBg;
        this.itemQRHistoryScannedView = title;
        this.itemQRHistoryTitleView1 = type;
        this.itemQRHistoryTitleView2 = subtype;
        this.itemQRHistoryTitleView3 = typeView;
    }

    /**
     * bind is the row root; findViewById searches it and its descendants. Lookups run in a fixed
     * order, so when several views are missing, only the first in that order is reported. A view
     * found under an id but of another class throws ClassCastException from the cast instead of
     * the NullPointerException.
     */
    public static ItemQrHistoryBinding bind(View bind) {
        FrameLayout frameLayout = (FrameLayout) bind.findViewById(R.id.frameLayout);
        if (frameLayout == null) {
            // The message carries the full resource name from getResourceName, so the failing id
            // can be read from the exception.
            throw new NullPointerException("Missing required view with ID: ".concat(bind.getResources().getResourceName(R.id.frameLayout)));
        } else {
            ImageView imageView = (ImageView) bind.findViewById(R.id.itemQRHistoryImageView);
            if (imageView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(bind.getResources().getResourceName(R.id.itemQRHistoryImageView)));
            } else {
                FrameLayout frameLayout2 = (FrameLayout) bind.findViewById(R.id.itemQRHistoryNextFrame);
                if (frameLayout2 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(bind.getResources().getResourceName(R.id.itemQRHistoryNextFrame)));
                } else {
                    CircleImageView circleImageView = (CircleImageView) bind.findViewById(R.id.itemQRHistoryRoundBGView);
                    if (circleImageView == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(bind.getResources().getResourceName(R.id.itemQRHistoryRoundBGView)));
                    } else {
                        TextView textView = (TextView) bind.findViewById(R.id.itemQRHistoryScannedView);
                        if (textView == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(bind.getResources().getResourceName(R.id.itemQRHistoryScannedView)));
                        } else {
                            TextView textView2 = (TextView) bind.findViewById(R.id.itemQRHistoryTitleView1);
                            if (textView2 == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(bind.getResources().getResourceName(R.id.itemQRHistoryTitleView1)));
                            } else {
                                TextView textView3 = (TextView) bind.findViewById(R.id.itemQRHistoryTitleView2);
                                if (textView3 == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(bind.getResources().getResourceName(R.id.itemQRHistoryTitleView2)));
                                } else {
                                    TextView textView4 = (TextView) bind.findViewById(R.id.itemQRHistoryTitleView3);
                                    if (textView4 == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(bind.getResources().getResourceName(R.id.itemQRHistoryTitleView3)));
                                    } else {
                                        LinearLayout linearLayout = (LinearLayout) bind.findViewById(R.id.linearLayout2);
                                        // This is the last lookup; the binding is built only when
                                        // it succeeds.
                                        if (linearLayout != null) {
                                            // Mapping: frameLayout goes to emptyCaptionView and
                                            // NextFrame to typeChecker; the other views go to the
                                            // fields named after their ids.
                                            return new ItemQrHistoryBinding((LinearLayout) bind, frameLayout, imageView, frameLayout2, circleImageView, textView, textView2, textView3, textView4, linearLayout);
                                        }
                                        // Reached only when linearLayout2 is absent, after all the
                                        // earlier ids were found.
                                        throw new NullPointerException("Missing required view with ID: ".concat(bind.getResources().getResourceName(R.id.linearLayout2)));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
