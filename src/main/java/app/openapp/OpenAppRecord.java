/*
 * Holds one pending launch: its id, request code, entry names and callback.
 */
package app.openapp;

public final class OpenAppRecord {
	public OpenAppCancel callback;
	public String entryClassName;
	public String fromEntry;
	public String requestId;
	public int requestCode;
}
