/*
 * Wires a grid of AvatarCatalog avatars to a selection-tracking adapter: the adapter is seeded
 * from the stored id, falling back to 1 when none is stored, and Save writes its selectedAvatarId
 * back before finishing.
 */
package com.galnobex;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bills.ui.AvatarPickerAdapter;
import app.ui.BaseThemedActivity;

import avatar.AvatarCatalog;

/**
 * Lists the avatars with the saved one selected. Save stores the selection as
 * galnobex_profile/avatar_id and returns RESULT_OK, so the profile shows it.
 */
public final class AvatarPickerActivity extends BaseThemedActivity {
    public AvatarPickerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_picker);
        adapter = new AvatarPickerAdapter(AvatarCatalog.avatars);
        adapter.setSelectedAvatar(getSharedPreferences("galnobex_profile", MODE_PRIVATE).getInt("avatar_id", 1));
        RecyclerView recycler = findViewById(R.id.recyclerAvatars);
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        recycler.setAdapter(adapter);
        findViewById(R.id.btnSaveAvatar).setOnClickListener(v -> {
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // caller reading avatar_id after RESULT_OK already sees the new value.
            getSharedPreferences("galnobex_profile", MODE_PRIVATE).edit()
                    .putInt("avatar_id", adapter.selectedAvatarId).apply();
            setResult(RESULT_OK);
            finish();
        });
    }
}
