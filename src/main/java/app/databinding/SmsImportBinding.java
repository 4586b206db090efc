package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of activity_sms_import (the views SmsImportActivity and its listeners use). */
public final class SmsImportBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialButton btnBatchCancel;
    public final MaterialButton btnBatchDelete;
    public final MaterialButton btnImportSelected;
    public final TextView btnPasteSms;
    public final FrameLayout btnSelectAll;
    public final MaterialButton btnStartParse;
    public final ImageView ivSelectAllCheck;
    public final LinearLayout doneCapsule;
    public final LinearLayout layoutParseEmpty;
    public final LinearLayout layoutSmsActions;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerParsedBills;
    public final FrameLayout rootLayout;
    public final TextView selectedCountText;
    public final TextView tvParseDoneCapsule;
    public final TextView tvParseEmptyTitle;
    public final TextView tvParseStatus;

    public SmsImportBinding(FrameLayout rootView, MaterialButton btnBatchCancel, MaterialButton btnBatchDelete,
            MaterialButton btnImportSelected, TextView btnPasteSms, FrameLayout btnSelectAll, MaterialButton btnStartParse,
            ImageView ivSelectAllCheck, LinearLayout doneCapsule, LinearLayout layoutParseEmpty,
            LinearLayout layoutSmsActions, ProgressBar progressBar, RecyclerView recyclerParsedBills, FrameLayout rootLayout,
            TextView selectedCountText, TextView tvParseDoneCapsule, TextView tvParseEmptyTitle, TextView tvParseStatus) {
        this.rootView = rootView;
        this.btnBatchCancel = btnBatchCancel;
        this.btnBatchDelete = btnBatchDelete;
        this.btnImportSelected = btnImportSelected;
        this.btnPasteSms = btnPasteSms;
        this.btnSelectAll = btnSelectAll;
        this.btnStartParse = btnStartParse;
        this.ivSelectAllCheck = ivSelectAllCheck;
        this.doneCapsule = doneCapsule;
        this.layoutParseEmpty = layoutParseEmpty;
        this.layoutSmsActions = layoutSmsActions;
        this.progressBar = progressBar;
        this.recyclerParsedBills = recyclerParsedBills;
        this.rootLayout = rootLayout;
        this.selectedCountText = selectedCountText;
        this.tvParseDoneCapsule = tvParseDoneCapsule;
        this.tvParseEmptyTitle = tvParseEmptyTitle;
        this.tvParseStatus = tvParseStatus;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
