/*
 * Sizes the QR image view as a square from the main layout's current width, so it must run after
 * that layout has been measured.
 */
package app.screens;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rahulgaur.qrscanner.activity.ViewQRCode;

public final class QrImageSizer implements Runnable {
    public QrImageSizer(ViewQRCode viewQRCode) {
        this.viewQRCode = viewQRCode;
    }

    @Override
    public final void run() {
        ViewGroup mainLayout = ViewQRCode.getBinding(this.viewQRCode).viewQRMainLayout;
        k.j.b.d.d(mainLayout, "binding.viewQRMainLayout");
        // QR image takes 60% of the layout width
        int size = (int) (mainLayout.getWidth() * 0.6);
        String str = "initViews: this is size for QR image " + size;
        k.j.b.d.e(str, "message");
        Log.e("ViewQRCode", "showLog: " + str);
        ImageView imageView = ViewQRCode.getBinding(this.viewQRCode).viewQRImageView;
        k.j.b.d.d(imageView, "binding.viewQRImageView");
        // Both fields are changed on the existing params in place, with no setLayoutParams or
        // requestLayout call here.
        imageView.getLayoutParams().height = size;
        ImageView imageView2 = ViewQRCode.getBinding(this.viewQRCode).viewQRImageView;
        k.j.b.d.d(imageView2, "binding.viewQRImageView");
        imageView2.getLayoutParams().width = size;
    }

    public final ViewQRCode viewQRCode;
}
