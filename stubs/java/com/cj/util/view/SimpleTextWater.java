// Stand-in for SimpleTextWater (com.cj.util.view, from the maker's util library), which no registry
// here serves. Written from this project's callers: a TextWatcher with empty methods, so subclasses
// override only what they need and may call super.
package com.cj.util.view;

import android.text.Editable;
import android.text.TextWatcher;

public class SimpleTextWater implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
