/*
 * RecyclerView adapter for stored QR history records. Rows are inflated through
 * ItemQrHistoryBinding and the parent's context is kept for later binds. Each bind fills three
 * text lines from the record and UtilitiesKt helpers, loads the type icon and a solid round
 * background through Glide, marks records with isCreated false, and forwards taps with the row's
 * position to the TypeSelectListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableKt;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemQrHistoryBinding;
import app.model.QRHistoryModel;
import app.sheet.callback.TypeSelectListener;
import app.util.UtilitiesKt;

import com.bumptech.glide.Glide;

import com.rahulgaur.qrscanner.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

// Adapter showing the QR history list
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * Assigned by onCreateViewHolder and read on every bind to resolve colors; null before the
     * first holder is created.
     */
    public Context context;
    /**
     * Caller's list, used as is; getItemCount and binding follow its current contents.
     */
    public final List<QRHistoryModel> qrList;
    public final TypeSelectListener historyListener;

    // create new ViewHolder and inflate the item layout
    @Override
    public HistoryViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        k.j.b.d.e(viewGroup, "parent");
        ItemQrHistoryBinding it = ItemQrHistoryBinding.bind(
                LayoutInflater
                        .from(viewGroup.getContext())
                        .inflate(R.layout.item_qr_history_layout, viewGroup, false)
        );
        k.j.b.d.d(it, "ItemQrHistoryLayoutBindi\u2026.context), parent, false)");
        Context context = viewGroup.getContext();
        k.j.b.d.d(context, "parent.context");
        this.context = context;

        return new HistoryViewHolder(it);
    }

    // get size of list
    @Override
    public int getItemCount() {
        return qrList.size();
    }

    // bind the history item at the given position
    @Override
    public void onBindViewHolder(final HistoryViewHolder viewHolder, final int position) {
        k.j.b.d.e(viewHolder, "holder");
        // qrList is read at bind time, so position must be below its current size.
        QRHistoryModel currentItem = qrList.get(position);
        String title = currentItem.title;
        BackgroundModel backgroundModel = UtilitiesKt.getTypeIcon(currentItem.type);
        String type = UtilitiesKt.getSubTitle(currentItem);

        // The third line's text is set as is and also decides that line's visibility below.
        String duration = UtilitiesKt.getSubTitle3(currentItem);
        viewHolder.titleView1.setText(title);
        viewHolder.titleView2.setText(type);
        viewHolder.titleView3.setText(duration);

        // GONE, unlike INVISIBLE, leaves the line no space in the layout.
        if (k.j.b.d.a(duration, "hide")) {
            viewHolder.titleView3.setVisibility(View.GONE);
        } else {
            // A recycled row may still have it hidden for an earlier item.
            viewHolder.titleView3.setVisibility(View.VISIBLE);
        }

        Context context = this.context;
        // context is only set in onCreateViewHolder, so a bind before any holder was created here
        // never gets past this branch.
        if (context == null) {
            k.j.b.d.h("context");
            throw null;
        }
        int color = context.getColor(backgroundModel.typeBackground);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        Glide.with(viewHolder.itemView).load(backgroundModel.typeImage).into(viewHolder.imageView);
        // The color becomes a 200 by 200 bitmap so Glide can load it into the circular view like
        // any image; the icon goes into imageView separately.
        Glide.with(viewHolder.itemView).load(DrawableKt.toBitmap(colorDrawable, 200, 200, Bitmap.Config.ARGB_8888)).into(viewHolder.roundBgView);
        // do onclick
        viewHolder.itemView.setOnClickListener(new HistoryClickListener(this, position));

        // scannedView shows only for records with isCreated false; INVISIBLE keeps its space so
        // the row's layout does not shift between the two cases.
        if (!currentItem.isCreated) {
            viewHolder.scannedView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.scannedView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the caller's list and listener by reference.
     */
    public HistoryAdapter(final List<QRHistoryModel> qrList, final TypeSelectListener historyListener) {
        k.j.b.d.e(qrList, "qrList");
        k.j.b.d.e(historyListener, "historyListener");
        this.qrList = qrList;
        this.historyListener = historyListener;
    }

    // Each row view
    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView1;
        public final TextView titleView2;
        public final CircleImageView roundBgView;
        public final ImageView imageView;
        public final TextView titleView3;
        public final TextView scannedView;

        public HistoryViewHolder(ItemQrHistoryBinding itemView) {
            super(itemView.root);
            k.j.b.d.e(itemView, "itemView");
            TextView textView = itemView.itemQRHistoryTitleView1;
            k.j.b.d.d(textView, "itemView.itemQRHistoryTitleView1");
            this.titleView1 = textView;
            TextView textView2 = itemView.itemQRHistoryTitleView2;
            k.j.b.d.d(textView2, "itemView.itemQRHistoryTitleView2");
            this.titleView2 = textView2;
            TextView itemQRHistoryTitleView3 = itemView.itemQRHistoryTitleView3;
            k.j.b.d.d(itemQRHistoryTitleView3, "itemView.itemQRHistoryTitleView3");
            this.titleView3 = itemQRHistoryTitleView3;
            TextView itemQRHistoryScannedView = itemView.itemQRHistoryScannedView;
            k.j.b.d.d(itemQRHistoryScannedView, "itemView.itemQRHistoryScannedView");
            this.scannedView = itemQRHistoryScannedView;
            CircleImageView bgImg = itemView.itemQRHistoryRoundBGView;
            k.j.b.d.d(bgImg, "itemView.itemQRHistoryRoundBGView");
            this.roundBgView = bgImg;
            ImageView img = itemView.itemQRHistoryImageView;
            k.j.b.d.d(img, "itemView.itemQRHistoryImageView");
            this.imageView = img;
        }
    }
}
