/*
 * Shows a two-column grid of QR create types and opens a dialog sheet for the chosen one.
 * onCreateView inflates and checks the layout, creates an empty createTypeList and the sheets for
 * codes 0, 1 and 6, then posts CreateSetupRunnable, which later fills the list with codes 0 to 7
 * and attaches the adapter. onTypeChanged takes a list position and shows the sheet for that
 * item's code, while onTypeClicked takes a code and dismisses that code's sheet. binding is valid
 * only between onCreateView and onDestroyView.
 */
package app.sheet.callback;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rahulgaur.qrscanner.R;

import app.binding.CreateFragmentBinding;
import app.model.CreateTypeModel;
import app.qr.sheet.CreateEmailSheet;
import app.qr.sheet.CreateSocialSheet;
import app.qr.sheet.CreateTextSheet;
import app.qr.sheet.CreateTweetSheet;
import app.qr.sheet.WifiQrSheet;
import app.sheet.listener.SheetClickListeners;
import app.ui.adapter.CreateQrAdapter;
import app.util.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public final class CreateFragment extends BaseFragment implements TypeChangeListener, SheetClickListeners {
    /**
     * Grid adapter, created by CreateSetupRunnable from createTypeList and the measured root
     * width; it is null until that task runs.
     */
    public CreateQrAdapter createTypeAdapter;
    /**
     * Create types in grid order. After setup, position n holds type code n for n from 0 to 7.
     */
    public List<CreateTypeModel> createTypeList;
    /**
     * Sheets for codes 0, 1 and 6 are built once in onCreateView. Those for codes 2, 3, 4, 5 and 7
     * are built only when onTypeChanged shows them, and they stay null before that.
     */
    public CreateEmailSheet createEmailQRSheet;
    public CreateSocialSheet createFacebookQRSheet;
    public CreateSocialSheet createGithubQRSheet;
    public CreateSocialSheet createTwitterQRSheet;
    public CreateTweetSheet createTweetQRSheet;
    public CreateTextSheet createTextQRSheet;
    public CreateTextSheet createURLQRSheet;
    public WifiQrSheet createWifiQRSheet;
    /**
     * Set in onCreateView and cleared in onDestroyView; CreateSetupRunnable reads it through this
     * public field.
     */
    public CreateFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the inflated view is returned to the fragment framework rather
        // than added to viewGroup here.
        View view = layoutInflater.inflate(R.layout.fragment_create, viewGroup, false);
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        FrameLayout layout = (FrameLayout) view;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.createRecyclerView);
        // A missing recycler fails here with the resource name in the message, before any setup is
        // posted.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.createRecyclerView)));
        }
        // The same root FrameLayout goes in as both rootView and firstBlockRoot, so the posted
        // task measures the whole root.
        CreateFragmentBinding createBinding = new CreateFragmentBinding((FrameLayout) view, layout, recyclerView);
        this.binding = createBinding;
        k.j.b.d.c(createBinding);
        FrameLayout frameLayout = createBinding.rootView;
        k.j.b.d.d(frameLayout, "binding.root");
        // A fresh empty list is made each time the view is created, and CreateSetupRunnable
        // appends the eight entries to it, so a recreated view does not keep the old ones.
        this.createTypeList = new ArrayList<>();
        CreateFragmentBinding binding2 = this.binding;
        k.j.b.d.c(binding2);
        // The grid is set up once the layout has been measured
        binding2.firstBlockRoot.post(new CreateSetupRunnable(this));
        // These three sheets are created up front because onTypeChanged and onTypeClicked only
        // read them. Each one gets this fragment as its constructor argument.
        this.createWifiQRSheet = new WifiQrSheet(this);
        this.createEmailQRSheet = new CreateEmailSheet(this);
        this.createTweetQRSheet = new CreateTweetSheet(this);
        return frameLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, a still-pending CreateSetupRunnable or any other reader of binding finds
        // null.
        this.binding = null;
    }

    // Dismisses the sheet that belongs to the given create type.
    @Override
    public void onTypeClicked(int i) {
        // i is a type code, not a list position, and only 0 to 7 match a branch. For codes 2 to 5
        // and 7, the field stays null until onTypeChanged has shown that sheet once, so such a
        // call ends in an exception, which the catch below logs if it is an Exception instead of
        // passing it on.
        try {
            if (i == 0) {
                WifiQrSheet wifiQrSheet = this.createWifiQRSheet;
                if (wifiQrSheet != null) {
                    wifiQrSheet.dismiss();
                    return;
                } else {
                    k.j.b.d.h("createWifiQRSheet");
                    throw null;
                }
            } else if (i == 1) {
                CreateEmailSheet createEmailSheet = this.createEmailQRSheet;
                if (createEmailSheet != null) {
                    createEmailSheet.dismiss();
                } else {
                    k.j.b.d.h("createEmailQRSheet");
                    throw null;
                }
            } else if (i == 2) {
                CreateTextSheet createTextSheet = this.createURLQRSheet;
                if (createTextSheet != null) {
                    createTextSheet.dismiss();
                } else {
                    k.j.b.d.h("createURLQRSheet");
                    throw null;
                }
            } else if (i == 3) {
                CreateTextSheet createTextSheet2 = this.createTextQRSheet;
                if (createTextSheet2 != null) {
                    createTextSheet2.dismiss();
                } else {
                    k.j.b.d.h("createTextQRSheet");
                    throw null;
                }
            } else if (i == 4) {
                CreateSocialSheet createSocialSheet = this.createFacebookQRSheet;
                if (createSocialSheet != null) {
                    createSocialSheet.dismiss();
                } else {
                    k.j.b.d.h("createFacebookQRSheet");
                    throw null;
                }
            } else if (i == 5) {
                CreateSocialSheet createSocialSheet2 = this.createTwitterQRSheet;
                if (createSocialSheet2 != null) {
                    createSocialSheet2.dismiss();
                } else {
                    k.j.b.d.h("createTwitterQRSheet");
                    throw null;
                }
            } else if (i == 6) {
                CreateTweetSheet createTweetSheet = this.createTweetQRSheet;
                if (createTweetSheet != null) {
                    createTweetSheet.dismiss();
                } else {
                    k.j.b.d.h("createTweetQRSheet");
                    throw null;
                }
            } else if (i == 7) {
                CreateSocialSheet createSocialSheet3 = this.createGithubQRSheet;
                if (createSocialSheet3 != null) {
                    createSocialSheet3.dismiss();
                } else {
                    k.j.b.d.h("createGithubQRSheet");
                    throw null;
                }
            }
        } catch (Exception exception) {
            // Only the exception's message is logged, without its stack trace, and the method then
            // returns normally.
            StringBuilder builder = new StringBuilder("closeSheet: exception closing sheet ");
            builder.append(exception.getMessage());
            String sb = builder.toString();
            k.j.b.d.e(sb, "message");
            Log.e("CreateFragment", "showLog: " + sb);
        }
    }

    /**
     * i is a list position, and the sheet is chosen by that item's type, not by i. An i outside
     * the list throws IndexOutOfBoundsException from get. Codes 2 to 5 and 7 replace the stored
     * sheet on every call, so onTypeClicked acts on the newest one.
     */
    @Override
    public void onTypeChanged(int i) {
        List<CreateTypeModel> list = this.createTypeList;
        if (list != null) {
            // Right after setup, position and code coincide. For example, position 3 reads code 3
            // and reaches the branch that builds a CreateTextSheet with code 3 under the tag
            // Create Text.
            int i2 = list.get(i).type;
            if (i2 == 0) {
                WifiQrSheet wifiQrSheet = this.createWifiQRSheet;
                if (wifiQrSheet != null) {
                    // Codes 0, 1 and 6 reuse the sheet built in onCreateView, so the same instance
                    // is shown again on each call.
                    wifiQrSheet.show(getChildFragmentManager(), "Create Wifi");
                } else {
                    k.j.b.d.h("createWifiQRSheet");
                    throw null;
                }
            } else if (i2 == 1) {
                CreateEmailSheet createEmailSheet = this.createEmailQRSheet;
                if (createEmailSheet != null) {
                    createEmailSheet.show(getChildFragmentManager(), "Create Email");
                } else {
                    k.j.b.d.h("createEmailQRSheet");
                    throw null;
                }
            } else if (i2 == 2) {
                // The code is passed to the sheet, so the CreateTextSheet class serves both codes
                // 2 and 3, and the CreateSocialSheet class serves codes 4, 5 and 7.
                CreateTextSheet createTextSheet = new CreateTextSheet(this, i2);
                this.createURLQRSheet = createTextSheet;
                createTextSheet.show(getChildFragmentManager(), "Create Url");
            } else if (i2 == 3) {
                CreateTextSheet createTextSheet2 = new CreateTextSheet(this, i2);
                this.createTextQRSheet = createTextSheet2;
                createTextSheet2.show(getChildFragmentManager(), "Create Text");
            } else if (i2 == 4) {
                CreateSocialSheet createSocialSheet = new CreateSocialSheet(this, i2);
                this.createFacebookQRSheet = createSocialSheet;
                createSocialSheet.show(getChildFragmentManager(), "Facebook");
            } else if (i2 == 5) {
                CreateSocialSheet createSocialSheet2 = new CreateSocialSheet(this, i2);
                this.createTwitterQRSheet = createSocialSheet2;
                createSocialSheet2.show(getChildFragmentManager(), "Facebook");
            } else if (i2 != 6) {
                if (i2 == 7) {
                    CreateSocialSheet createSocialSheet3 = new CreateSocialSheet(this, i2);
                    this.createGithubQRSheet = createSocialSheet3;
                    createSocialSheet3.show(getChildFragmentManager(), "Facebook");
                }
            } else {
                CreateTweetSheet createTweetSheet = this.createTweetQRSheet;
                if (createTweetSheet != null) {
                    createTweetSheet.show(getChildFragmentManager(), "Tweet");
                } else {
                    k.j.b.d.h("createTweetQRSheet");
                    throw null;
                }
            }
        } else {
            // createTypeList is null only before onCreateView has run; in that case the call ends
            // at throw null.
            k.j.b.d.h("createTypeList");
            throw null;
        }
    }
}
