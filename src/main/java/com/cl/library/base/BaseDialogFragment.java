package com.cl.library.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

/**
 * BaseBottomDialogFragment shown as a plain dialog instead of a bottom sheet.
 */
public abstract class BaseDialogFragment extends BaseBottomDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(requireContext(), getTheme());
        // AppCompat takes the title away only when asked through its own call, as the bottom sheet does
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
