/*
 * Form sheet for creating a Wi-Fi QR: onCreateView looks up seven child views under the root,
 * wraps them in a WifiQrSheetBinding, selects the None security option and attaches click
 * handlers. The three security radio buttons are kept mutually exclusive by selectRadioButton,
 * which every radio click goes through. The create button hands each click to a new
 * WifiQrSheetListener built with code 3 and this sheet.
 */
package app.qr.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.binding.WifiQrSheetBinding;
import app.sheet.listener.SheetClickListeners;
import app.sheet.base.BaseSheet;

import com.google.android.material.textfield.TextInputLayout;
import com.rahulgaur.qrscanner.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bottom sheet where the user enters Wi-Fi QR details. The binding is set in onCreateView and
 * cleared in onDestroyView(). Each access goes through checkNotNull, so any use outside that window throws
 * instead of touching views that are gone.
 */
public final class WifiQrSheet extends BaseSheet {
    /**
     * Null until onCreateView finds every required view, and null again once onDestroyView() has run.
     */
    @Nullable
    public WifiQrSheetBinding binding;
    /**
     * Supplied by the caller, rejected if null, and kept for the sheet's whole lifetime.
     */
    @NotNull
    public final SheetClickListeners clickListeners;

   public WifiQrSheet(@NotNull final SheetClickListeners sheetClickListeners) {
      Intrinsics.checkNotNullParameter(sheetClickListeners, "sheetClickListeners");

      this.clickListeners = sheetClickListeners;
   }

   // Unchecks all security options, then checks the given one
   public final void selectRadioButton(RadioButton radioButton) {
      // Each step rereads the binding, so a call before onCreateView or after onDestroyView throws
      // at the first check.
      WifiQrSheetBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      currentBinding.wifiQRNoneRB.setChecked(false);
      currentBinding = this.binding;
      Intrinsics.checkNotNull(this.binding);
      currentBinding.wifiQRWpaRB.setChecked(false);
      WifiQrSheetBinding wepBinding = this.binding;
      Intrinsics.checkNotNull(wepBinding);
      wepBinding.wifiQRWepRB.setChecked(false);
      // Checking the target last means passing any of the three buttons leaves exactly that one
      // checked; e.g. tapping WEP while WPA was on ends with only WEP checked.
      radioButton.setChecked(true);
   }

   @Override
   @NotNull
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_create_wifi_q_r_sheet, container, false);
      // missingId is advanced before every lookup, so when a view is absent the throw below names
      // the first one that failed; e.g. if wifiQRNoneRB is missing, lookups stop there and the
      // message names wifiQRNoneRB.
      int missingId = R.id.wifiQRCreateBtn;
      TextView createButton = view.findViewById(R.id.wifiQRCreateBtn);
      if (createButton != null) {
         missingId = R.id.wifiQRHiddenCB;
         CheckBox hiddenCheckBox = view.findViewById(R.id.wifiQRHiddenCB);
         if (hiddenCheckBox != null) {
            missingId = R.id.wifiQRNameLayout;
            TextInputLayout nameLayout = view.findViewById(R.id.wifiQRNameLayout);
            if (nameLayout != null) {
               missingId = R.id.wifiQRNoneRB;
               RadioButton noneButton = view.findViewById(R.id.wifiQRNoneRB);
               if (noneButton != null) {
                  missingId = R.id.wifiQRPasswordLayout;
                  TextInputLayout passwordLayout = view.findViewById(R.id.wifiQRPasswordLayout);
                  if (passwordLayout != null) {
                     missingId = R.id.wifiQRWepRB;
                     RadioButton wepButton = view.findViewById(R.id.wifiQRWepRB);
                     if (wepButton != null) {
                        missingId = R.id.wifiQRWpaRB;
                        RadioButton wpaButton = view.findViewById(R.id.wifiQRWpaRB);
                        if (wpaButton != null) {
                           // Built only once all seven child views are found; the cast requires
                           // the layout root to be a NestedScrollView.
                           WifiQrSheetBinding currentBinding = new WifiQrSheetBinding((NestedScrollView) view, createButton, hiddenCheckBox, nameLayout, noneButton, passwordLayout, wepButton, wpaButton);
                           this.binding = currentBinding;
                           Intrinsics.checkNotNull(currentBinding);
                           NestedScrollView root = currentBinding.root;
                           Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                           currentBinding = this.binding;
                           Intrinsics.checkNotNull(currentBinding);
                           RadioButton noneRadioButton = currentBinding.wifiQRNoneRB;
                           Intrinsics.checkNotNullExpressionValue(noneRadioButton, "binding.wifiQRNoneRB");
                           // None is selected before any listener is attached, so each newly
                           // created view starts with that option rather than whatever checked
                           // state the layout declares.
                           this.selectRadioButton(noneRadioButton);
                           currentBinding = this.binding;
                           Intrinsics.checkNotNull(currentBinding);
                           currentBinding.wifiQRNoneRB.setOnClickListener(new OnClickListener() {
                              public final void onClick(View it) {
                                 // The binding is read when the click happens rather than captured
                                 // at setup. A click arriving after onDestroyView() fails checkNotNull instead
                                 // of acting on the old views.
                                 WifiQrSheetBinding sheetBinding = WifiQrSheet.this.binding;
                                 Intrinsics.checkNotNull(sheetBinding);
                                 WifiQrSheet.this.selectRadioButton(sheetBinding.wifiQRNoneRB);
                              }
                           });
                           currentBinding = this.binding;
                           Intrinsics.checkNotNull(currentBinding);
                           currentBinding.wifiQRWepRB.setOnClickListener(new OnClickListener() {
                              public final void onClick(View it) {
                                 WifiQrSheetBinding sheetBinding = WifiQrSheet.this.binding;
                                 Intrinsics.checkNotNull(sheetBinding);
                                 WifiQrSheet.this.selectRadioButton(sheetBinding.wifiQRWepRB);
                              }
                           });
                           currentBinding = this.binding;
                           Intrinsics.checkNotNull(currentBinding);
                           currentBinding.wifiQRWpaRB.setOnClickListener(new OnClickListener() {
                              public final void onClick(View it) {
                                 WifiQrSheetBinding sheetBinding = WifiQrSheet.this.binding;
                                 Intrinsics.checkNotNull(sheetBinding);
                                 WifiQrSheet.this.selectRadioButton(sheetBinding.wifiQRWpaRB);
                              }
                           });
                           currentBinding = this.binding;
                           Intrinsics.checkNotNull(currentBinding);
                           currentBinding.wifiQRCreateBtn.setOnClickListener(new OnClickListener() {
                              // A fresh WifiQrSheetListener is created on every click and receives
                              // the sheet itself, not values copied at setup time.
                              public final void onClick(View it) {
                                 // The create button reads the form and creates the Wi-Fi QR.
                                 new WifiQrSheetListener(3, WifiQrSheet.this).onClick(it);
                              }
                           });
                           return (View)root;
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only through a failed lookup, with missingId holding that view's ID.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // After this, selectRadioButton and every click handler fail their null checks until
      // onCreateView runs again.
      this.binding = null;
   }
}
