/*
 * Keeps the clear button in step with the EditText's contents on every change. Non-empty text
 * shows it, empty text makes it INVISIBLE. Only onTextChanged acts; the other two TextWatcher
 * callbacks do nothing.
 */
package com.smart.nearby.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/** 根据输入内容显示或隐藏清除按钮 */
public final class ClearButtonWatcher implements TextWatcher {

	public final ImageView clearButton;

	public final EditText editText;

	public ClearButtonWatcher(EditText editText, ImageView clearButton) {
		this.editText = editText;
		this.clearButton = clearButton;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The text is read from the EditText itself rather than from the s argument. INVISIBLE
		// rather than GONE keeps the button's space, so the field does not shift.
		String editable = editText.getText().toString();
		if (!TextUtils.isEmpty(editable)) {
			if (clearButton.getVisibility() != View.VISIBLE) {
				clearButton.setVisibility(View.VISIBLE);
			}
		} else {
			if (clearButton.getVisibility() != View.INVISIBLE) {
				clearButton.setVisibility(View.INVISIBLE);
			}
		}

	}

}
