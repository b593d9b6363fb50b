/*
 * RecyclerView adapter that lists QR code types to create, one row per CreateTypeModel.
 * onCreateViewHolder inflates and binds the row layout by hand and records the parent's context,
 * which onBindViewHolder needs to turn each type's color resource into a bitmap. Each bind sets
 * the title, forces the dummy view to itemWidth, loads the type icon and round background through
 * Glide, and forwards taps with the row's position to the TypeChangeListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableKt;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCreateQrLayoutBinding;
import app.model.CreateTypeModel;
import app.sheet.callback.TypeChangeListener;
import app.util.UtilitiesKt;

import com.bumptech.glide.Glide;

import com.rahulgaur.qrscanner.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

// Create QR Adapter class for allowing creation of qr code for specific type
public final class CreateQrAdapter extends RecyclerView.Adapter<CreateQrAdapter.CreateQrViewHolder> {
    /**
     * Null until the first onCreateViewHolder call stores the parent's context; every bind reads
     * it.
     */
    public Context context;
    public final List<CreateTypeModel> typeList;
    public final TypeChangeListener typeListener;
    /**
     * Width in pixels given to each row's dummy background view on every bind.
     */
    public int itemWidth;

    // create new ViewHolder and inflate the item layout
    @Override
    public CreateQrViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        k.j.b.d.e(viewGroup, "parent");
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_create_qr_layout, viewGroup, false);
        // bind the layout's views, reporting the first one that is missing
        int missingId = R.id.itemCreateQRImageView;
        ImageView img = (ImageView) view.findViewById(R.id.itemCreateQRImageView);
        if (img != null) {
            missingId = R.id.itemCreateQRRFrameLayout;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.itemCreateQRRFrameLayout);
            if (frameLayout != null) {
                missingId = R.id.itemCreateQRRoundBGView;
                CircleImageView bgImg = (CircleImageView) view.findViewById(R.id.itemCreateQRRoundBGView);
                if (bgImg != null) {
                    missingId = R.id.itemCreateQRRoundBGViewDummy;
                    ImageView bgDummyImg = (ImageView) view.findViewById(R.id.itemCreateQRRoundBGViewDummy);
                    if (bgDummyImg != null) {
                        missingId = R.id.itemCreateQRTitleView;
                        TextView textView = (TextView) view.findViewById(R.id.itemCreateQRTitleView);
                        if (textView != null) {
                            // The inflated root is cast to FrameLayout, so a layout with another
                            // root type throws ClassCastException here.
                            ItemCreateQrLayoutBinding it = new ItemCreateQrLayoutBinding(
                                    (FrameLayout) view, img, frameLayout, bgImg, bgDummyImg, textView);
                            k.j.b.d.d(it, "ItemCreateQrLayoutBindin\u2026.context), parent, false)");
                            Context context = viewGroup.getContext();
                            k.j.b.d.d(context, "parent.context");
                            this.context = context;
                            return new CreateQrViewHolder(it);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the resource name makes the message point at the
        // missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // get size of list
    @Override
    public int getItemCount() {
        return typeList.size();
    }

    // bind the type at the given position
    @Override
    public void onBindViewHolder(final CreateQrViewHolder holder, final int position) {
        k.j.b.d.e(holder, "holder");
        // typeList is read directly, so position must be below its current size.
        CreateTypeModel currentItem = typeList.get(position);
        String title = currentItem.title;
        int type = currentItem.type;
        holder.titleView.setText(title);
        // on type click listener
        holder.frameLayout.setOnClickListener(new CreateQrClickListener(this, position));

        // Set item width
        holder.roundBgDummyView.getLayoutParams().width = itemWidth;

        // set the type's image and background
        BackgroundModel backgroundModel = UtilitiesKt.getTypeIcon(type);
        Glide.with(holder.itemView).load(backgroundModel.typeImage).into(holder.imageView);

        // draw a drawable with the background color and use it with glide
        Context context = this.context;
        // context is only assigned in onCreateViewHolder, so a bind with no holder created by this
        // adapter never gets past this branch.
        if (context == null) {
            k.j.b.d.h("context");
            throw null;
        }
        int color = context.getColor(backgroundModel.typeBackground);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        // A 200 by 200 bitmap filled with the solid color gives Glide an image to load into the
        // circular view.
        Bitmap bitmap = DrawableKt.toBitmap(colorDrawable, 200, 200, Bitmap.Config.ARGB_8888);
        Glide.with(holder.itemView).load(bitmap).into(holder.roundBgView);
    }

    /**
     * Keeps the caller's list and listener by reference, so later changes to typeList are what
     * getItemCount and binding see.
     */
    public CreateQrAdapter(final List<CreateTypeModel> typeList, final TypeChangeListener typeListener, int itemWidth) {
        k.j.b.d.e(typeList, "typeList");
        k.j.b.d.e(typeListener, "typeListener");
        this.typeList = typeList;
        this.typeListener = typeListener;
        this.itemWidth = itemWidth;
    }

    // Each row view
    public static final class CreateQrViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frameLayout;
        public final CircleImageView roundBgView;
        public final ImageView roundBgDummyView;
        public final ImageView imageView;
        public final TextView titleView;

        public CreateQrViewHolder(ItemCreateQrLayoutBinding itemView) {
            super(itemView.root);
            k.j.b.d.e(itemView, "itemView");
            FrameLayout frameLayout = itemView.itemCreateQRRFrameLayout;
            k.j.b.d.d(frameLayout, "itemView.itemCreateQRRFrameLayout");
            this.frameLayout = frameLayout;
            CircleImageView bgImg = itemView.itemCreateQRRoundBGView;
            k.j.b.d.d(bgImg, "itemView.itemCreateQRRoundBGView");
            this.roundBgView = bgImg;
            ImageView bgDummyImg = itemView.itemCreateQRRoundBGViewDummy;
            k.j.b.d.d(bgDummyImg, "itemView.itemCreateQRRoundBGViewDummy");
            this.roundBgDummyView = bgDummyImg;
            ImageView img = itemView.itemCreateQRImageView;
            k.j.b.d.d(img, "itemView.itemCreateQRImageView");
            this.imageView = img;
            TextView textView = itemView.itemCreateQRTitleView;
            k.j.b.d.d(textView, "itemView.itemCreateQRTitleView");
            this.titleView = textView;
        }
    }
}
