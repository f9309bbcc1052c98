/*
 * Empties the bound EditText when the clicked view is pressed. Any TextWatcher on that field, such
 * as ClearButtonWatcher, is notified of the change.
 */
package com.smart.nearby.widget;

import android.view.View;
import android.widget.EditText;

/** 清空搜索框内容 */
public final class ClearTextListener implements View.OnClickListener {

	public final EditText editText;

	public ClearTextListener(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {
		editText.setText("");
	}
}
