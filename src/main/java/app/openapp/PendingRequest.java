/*
 * Ties a launched record to its manager and target package, for OpenAppResultFragment to use when
 * the result returns.
 */
package app.openapp;

public final class PendingRequest {
	public final OpenAppManager manager;
	public final String packageName;
	public final OpenAppRecord record;

	public PendingRequest(OpenAppManager manager, OpenAppRecord record, String packageName) {
		this.manager = manager;
		this.record = record;
		this.packageName = packageName;
	}
}
