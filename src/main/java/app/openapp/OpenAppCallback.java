/*
 * Callback for an opened app: it was cancelled, or a response arrived.
 */
package app.openapp;

import android.content.Context;

import model.ActionListener;

public interface OpenAppCallback {
	void cancel(Context context);

	void onResponse(Context context, ActionListener actionListener);
}
