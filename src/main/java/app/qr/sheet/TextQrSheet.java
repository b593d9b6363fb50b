/*
 * Bottom sheet that shows one string, fixed at construction, in a text view and lets the user tap
 * it to copy. onCreateView inflates the layout, wraps it in an EmptyBinding, fills in the text and
 * wires the tap to the inherited copyText. onDestroyView drops the binding, so the views can be
 * reached only between those two calls.
 */
package app.qr.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.EmptyBinding;
import app.util.UtilitiesKt;
import app.sheet.base.BaseSheet;

import com.rahulgaur.qrscanner.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextQrSheet extends BaseSheet {
    /**
     * Set only when onCreateView finds the text view, and nulled again in onDestroyView.
     */
    @Nullable
    public EmptyBinding binding;
    @NotNull
    public final String text;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because a fragment's returned view is attached by its host, not by
      // the inflater.
      View view = inflater.inflate(R.layout.fragment_view_text_q_r_sheet, container, false);
      int textViewId = R.id.textQRTextView;
      TextView textView = view.findViewById(R.id.textQRTextView);
      if (textView != null) {


         // The cast requires the layout's root to be a FrameLayout; any other root type throws
         // ClassCastException here.
         this.binding = new EmptyBinding((FrameLayout) view, textView);
         Intrinsics.checkNotNull(binding);
         FrameLayout root = this.binding.root;
         Intrinsics.checkNotNullExpressionValue(root, "binding.root");


         // Logged at error level through logMessage, so the scanned text appears in the device log
         // every time the sheet is built.
         UtilitiesKt.logMessage("ViewTextQRSheet", "initViews: this is text from QR " + this.text);
         EmptyBinding currentBinding = this.binding;
         Intrinsics.checkNotNull(currentBinding);
         currentBinding.textQRTextView.setText(this.text);
         currentBinding = this.binding;
         Intrinsics.checkNotNull(currentBinding);
         currentBinding.textQRTextView.setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
               // The binding is read at click time, so a tap after onDestroyView() fails checkNotNull rather
               // than using released views.
               EmptyBinding clickBinding = TextQrSheet.this.binding;
               Intrinsics.checkNotNull(clickBinding);
               FrameLayout sheetRoot = clickBinding.root;
               Intrinsics.checkNotNullExpressionValue(sheetRoot, "binding.root");
               TextQrSheet.this.copyText(sheetRoot, clickBinding.textQRTextView, null);
            }
         });
         return root;
      } else {
         // Reached only when the layout lacks textQRTextView; the exception names that resource so
         // the faulty layout is easy to locate.
         String resourceName = view.getResources().getResourceName(textViewId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   public TextQrSheet(@NotNull String text) {
      Intrinsics.checkNotNullParameter(text, "text");

      this.text = text;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
   }
}
