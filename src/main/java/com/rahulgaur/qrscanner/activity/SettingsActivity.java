/*
 * Binds the settings layout and attaches two click listeners: SettingsClickListener to the image
 * view and ClearDatabaseClickListener to the linear layout row.
 */
package com.rahulgaur.qrscanner.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ImageCardBinding;
import app.screens.ClearDatabaseClickListener;
import app.screens.SettingsClickListener;

import com.rahulgaur.qrscanner.R;

/**
 * Settings screen: a back control and the clear-database row.
 */
public final class SettingsActivity extends AppCompatActivity {
    public ImageCardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_settings, null);
        // Views are found by id on the inflated root; the cast requires activity_settings's root
        // element to be a ConstraintLayout.
        binding = new ImageCardBinding((ConstraintLayout) root, root.findViewById(R.id.imgView),
                root.findViewById(R.id.linearLayout), root.findViewById(R.id.textView));
        setContentView(root);
        binding.imgView.setOnClickListener(new SettingsClickListener(this));
        binding.linearLayout.setOnClickListener(new ClearDatabaseClickListener(this));
    }
}
