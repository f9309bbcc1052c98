/*
 * Shows the clear button only while the EditText has focus and holds text. Losing focus, or
 * gaining it with an empty field, hides the button as INVISIBLE, so it keeps its layout space.
 * Visibility is set only when it differs from the current state.
 */
package com.smart.nearby.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class ClearButtonFocusListener implements View.OnFocusChangeListener {

	public final ImageView clearButton;

	public final EditText editText;

	public ClearButtonFocusListener(EditText editText, ImageView clearButton) {
		this.editText = editText;
		this.clearButton = clearButton;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if (hasFocus) {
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

		} else {
			// Losing focus hides the button even when text remains in the field.
			if (clearButton.getVisibility() != View.INVISIBLE) {
				clearButton.setVisibility(View.INVISIBLE);
			}
		}

	}
}
