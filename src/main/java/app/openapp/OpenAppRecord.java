package app.openapp;

import com.bumptech.glide.manager.v_2;

/**
 * One launched request. requestId keys pendingRecords, and requestCode matches the activity
 * result.
 */
public final class OpenAppRecord {
	public v_2 callback;
	public String entryClassName;
	public String fromEntry;
	public String requestId;
	public int requestCode;
}
