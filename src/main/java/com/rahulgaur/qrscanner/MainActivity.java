/*
 * Builds the main screen's binding from views looked up by id, then wires a two-page pager, its
 * tab labels, and buttons that start the scan and settings screens. The pager's page index 0 is
 * CreateFragment and 1 is HistoryFragment, and selectPage colors the labels and shows the
 * underline view for that index. The Play update manager is created in onCreate and handed to
 * listeners through getUpdateManager, while onUpdateDownloaded raises a restart prompt on the
 * binding's root. A rate dialog ends onCreate when the stored preference time has passed.
 */
package com.rahulgaur.qrscanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.MainLayoutBinding;
import app.main.DismissListener;
import app.main.InstallStateListener;
import app.main.PageChangeListener;
import app.main.ReviewRequestClickListener;
import app.main.UpdateCheckListener;
import app.main.ViewClickListener;
import app.sheet.callback.CreateFragment;
import app.sheet.callback.HistoryFragment;
import app.ui.adapter.QrPagerAdapter;
import app.util.PrefsStore;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.rahulgaur.qrscanner.activity.ScanActivity;
import com.rahulgaur.qrscanner.activity.SettingsActivity;

import java.util.Arrays;

/**
 * Main screen: the Create and History pages in a pager under two tab labels, the scan and settings
 * buttons, the in-app update check and the rate prompt.
 */
public final class MainActivity extends AppCompatActivity {
    public static int reviewFlag;

    /** Set by ReviewRequestClickListener, read by ReviewRequestListener. */
    public ReviewManager manager;

    /**
     * Null until onCreate runs; listeners reach it through getUpdateManager.
     */
    public AppUpdateManager updateManager;

    public MainLayoutBinding binding;

    /**
     * Created in onCreate before the rate check reads it; getPrefsStore hands it out.
     */
    private PrefsStore prefsStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.main_layout, null);
        // Each view is found by id on the inflated root and passed by position, so a view missing
        // from the layout arrives as null and only fails where it is used. The cast requires
        // main_layout's root element to be a ConstraintLayout.
        binding = new MainLayoutBinding((ConstraintLayout) root, root.findViewById(R.id.view),
                root.findViewById(R.id.downloadLayout), root.findViewById(R.id.linearLayout),
                root.findViewById(R.id.linearLayout2), root.findViewById(R.id.qrView),
                root.findViewById(R.id.locationBarLayout), root.findViewById(R.id.viewpager2),
                root.findViewById(R.id.view2), root.findViewById(R.id.textView),
                root.findViewById(R.id.textView2));
        setContentView(root);
        prefsStore = new PrefsStore(this);

        // The list order fixes the page indices selectPage relies on: CreateFragment is page 0 and
        // HistoryFragment page 1.
        binding.viewpager2.setAdapter(new QrPagerAdapter(this, Arrays.asList(new CreateFragment(), new HistoryFragment())));
        binding.viewpager2.registerOnPageChangeCallback(new PageChangeListener(this));
        // Tab taps pass fromTab true, so selectPage moves the pager as well as recoloring the
        // labels.
        binding.textView.setOnClickListener(v -> onFirstPageSelected(this, true));
        binding.textView2.setOnClickListener(v -> onSecondPageSelected(this, true));
        binding.qrView.setOnClickListener(v -> startActivity(new Intent(this, ScanActivity.class)));
        binding.locationBarLayout.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));

        updateManager = AppUpdateManagerFactory.create(this);
        updateManager.registerListener(new InstallStateListener(this));
        // The info lookup runs asynchronously and UpdateCheckListener is attached only for
        // success, so a failed lookup has no handler here.
        updateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateCheckListener<>(this));

        // The rate prompt shows once the stored time (0 when unset) has passed.
        if (prefsStore.sharedPreferences.getLong("keyUserLoginTime", 0) < System.currentTimeMillis()) {
            // Later uses the shared DismissListener instance rather than a new listener.
            new MaterialAlertDialogBuilder(this)
                    .setTitle("Rate us")
                    .setMessage("Enjoying the app? Please take a moment to rate it.")
                    .setPositiveButton("Rate", new ReviewRequestClickListener(this))
                    .setNegativeButton("Later", DismissListener.instance)
                    .show();
        }
    }

    public PrefsStore getPrefsStore() {
        return prefsStore;
    }

    public static AppUpdateManager getUpdateManager(MainActivity activity) {
        return activity.updateManager;
    }

    public static void onUpdateDownloaded(MainActivity activity) {
        // LENGTH_INDEFINITE keeps the prompt up until it is acted on or dismissed; RESTART goes to
        // ViewClickListener.
        Snackbar.make(activity.binding.rootView, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                .setAction("RESTART", new ViewClickListener(activity))
                .show();
    }

    // fromTab: the tab label was tapped, so the pager is moved too.
    public static void onFirstPageSelected(MainActivity activity, boolean fromTab) {
        activity.selectPage(0, fromTab);
    }

    public static void onSecondPageSelected(MainActivity activity, boolean fromTab) {
        activity.selectPage(1, fromTab);
    }

    /**
     * With fromTab false only the colors and underlines change, for callers whose pager is already
     * on that page. Example: page 1 makes textView inactive, textView2 primary, view invisible and
     * view2 visible; INVISIBLE keeps the underline's space, so the labels do not shift.
     */
    private void selectPage(int page, boolean fromTab) {
        if (fromTab) {
            binding.viewpager2.setCurrentItem(page);
        }
        int active = getColor(R.color.colorPrimary);
        int inactive = getColor(R.color.tabInactive);
        binding.textView.setTextColor(page == 0 ? active : inactive);
        binding.textView2.setTextColor(page == 1 ? active : inactive);
        binding.view.setVisibility(page == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.view2.setVisibility(page == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
