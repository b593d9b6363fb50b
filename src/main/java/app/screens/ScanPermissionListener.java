package app.screens;

import android.hardware.Camera;
import android.widget.Toast;

import app.binding.ScannerBinding;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.rahulgaur.qrscanner.activity.ScanActivity;

import me.dm7.barcodescanner.core.BarcodeScannerView;

import java.util.Objects;

/**
 * Camera permission callbacks. On grant, it sets the activity as the scan result handler and starts
 * the chosen camera, which the scanner view opens on its own handler thread. On denial, it only shows a short toast.
 */
public final class ScanPermissionListener implements PermissionListener {
    public final ScanActivity activity;

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        k.j.b.d.e(permissionGrantedResponse, "permissionGrantedResponse");
        ScanActivity scanActivity = this.activity;
        ScannerBinding scannerBinding = scanActivity.binding;
        // The binding must be set before permission is granted. A null binding ends in throw null,
        // a NullPointerException.
        if (scannerBinding != null) {
            scannerBinding.scannerView.setResultHandler(scanActivity);
            ScannerBinding scannerBinding2 = this.activity.binding;
            if (scannerBinding2 != null) {
                BarcodeScannerView scannerView = scannerBinding2.scannerView;
                Objects.requireNonNull(scannerView);
                int i = 0;
                // Stays -1 only when the device reports no cameras. That -1 is still passed to
                // startCamera below.
                int cameraId = -1;
                int numberOfCameras = Camera.getNumberOfCameras();
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                // first back-facing camera, otherwise the last one checked
                while (true) {
                    if (i >= numberOfCameras) {
                        break;
                    }
                    // One CameraInfo object is reused for every query.
                    Camera.getCameraInfo(i, cameraInfo);
                    cameraId = i;
                    if (cameraInfo.facing == 0) {
                        break;
                    }
                    i++;
                }
                scannerView.startCamera(cameraId);
                return;
            }
            k.j.b.d.h("binding");
            throw null;
        }
        k.j.b.d.h("binding");
        throw null;
    }

    public ScanPermissionListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        k.j.b.d.e(permissionDeniedResponse, "permissionDeniedResponse");
        Toast.makeText(this.activity, "We need camera permission to scan QR Code", 0).show();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        k.j.b.d.e(permissionRequest, "permissionRequest");
        k.j.b.d.e(permissionToken, "permissionToken");
    }
}
