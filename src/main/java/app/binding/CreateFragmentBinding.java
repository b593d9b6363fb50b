/*
 * Holds the create screen's root FrameLayout, a second FrameLayout reference and the RecyclerView
 * of create types.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class CreateFragmentBinding {
    public final FrameLayout rootView;

    public final FrameLayout firstBlockRoot;

    public final RecyclerView recyclerView_create_type;

    /**
     * CreateFragment passes its root as both rootView and materialTextView, so firstBlockRoot is
     * the root itself.
     */
    public CreateFragmentBinding(FrameLayout rootView, FrameLayout materialTextView,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.firstBlockRoot = materialTextView;
        this.recyclerView_create_type = recyclerView;
    }
}
