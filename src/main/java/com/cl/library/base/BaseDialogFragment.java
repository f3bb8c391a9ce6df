package com.cl.library.base;

import android.app.Dialog;
import android.os.Bundle;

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
        return new AppCompatDialog(requireContext(), getTheme());
    }
}
