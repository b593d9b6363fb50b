/*
 * Holds the Wi-Fi create sheet's views: the network name and password inputs, three security radio
 * buttons, the hidden-network checkbox and the create button inside a scroll root. The fields are
 * final and set once by the constructor.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;

public final class WifiQrSheetBinding {
    public final NestedScrollView root;

    public final TextView wifiQRCreateBtn;

    /**
     * Its checked state becomes the H: value of the payload, "true" or "false".
     */
    public final CheckBox wifiQRHiddenCB;

    public final TextInputLayout wifiQRNameLayout;

    /**
     * Checked when the sheet opens; with it chosen, an empty password is accepted and the security
     * reads "nopass".
     */
    public final RadioButton wifiQRNoneRB;

    public final TextInputLayout wifiQRPasswordLayout;

    public final RadioButton wifiQRWepRB;

    public final RadioButton wifiQRWpaRB;

    public WifiQrSheetBinding(NestedScrollView root, TextView wifiQRCreateBtn,
            CheckBox wifiQRHiddenCB, TextInputLayout wifiQRNameLayout, RadioButton wifiQRNoneRB,
            TextInputLayout wifiQRPasswordLayout, RadioButton wifiQRWepRB,
            RadioButton wifiQRWpaRB) {
        this.root = root;
        this.wifiQRCreateBtn = wifiQRCreateBtn;
        this.wifiQRHiddenCB = wifiQRHiddenCB;
        this.wifiQRNameLayout = wifiQRNameLayout;
        this.wifiQRNoneRB = wifiQRNoneRB;
        this.wifiQRPasswordLayout = wifiQRPasswordLayout;
        this.wifiQRWepRB = wifiQRWepRB;
        this.wifiQRWpaRB = wifiQRWpaRB;
    }
}
