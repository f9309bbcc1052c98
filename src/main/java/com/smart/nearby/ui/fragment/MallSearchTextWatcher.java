/*
 * Debounces search input for MallFragment and keeps the clear icon in step with the field's text.
 */
package com.smart.nearby.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.text.StringUtils;

public final class MallSearchTextWatcher implements TextWatcher {
    public final MallFragment fragment;

    public MallSearchTextWatcher(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        MallFragment fragment = this.fragment;
        // Removing the pending run before reposting restarts the 500 ms delay on every edit.
        // Typing "abc" quickly therefore runs searchRunnable once, 500 ms after the last key.
        fragment.handler.removeCallbacks(fragment.searchRunnable);
        fragment.handler.postDelayed(fragment.searchRunnable, 500);
        // The icon in binding.e is visible only while this text is non-empty.
        String keyword = ((AppCompatEditText) fragment.binding.d).getText().toString();
        ((AppCompatImageView) fragment.binding.e).setVisibility(StringUtils.isNotEmpty(keyword) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
