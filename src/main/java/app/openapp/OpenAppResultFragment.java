/*
 * Headless retained fragment that receives the activity result for launches made in
 * AuthAppService. Each result removes its PendingRequest. A cancelled result also removes the
 * record from OpenAppManager, invokes the record's callback and sends a dysdk_call_host_fail
 * event. Once no requests remain, the fragment can remove itself.
 */
package app.openapp;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.utils.c_2;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import config.RefreshListener;
import event.EventBuilder;
import event.EventParams;
import host.HostAppUtils;

public final class OpenAppResultFragment extends Fragment {
	/**
	 * Maps request code to PendingRequest; AuthAppService fills it before each launch.
	 */
	public final HashMap pendingRequests = new HashMap();

	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		HashMap requests = this.pendingRequests;
		Integer key = Integer.valueOf(requestCode);
		// Removing first means a repeated result for the same code finds nothing and does nothing.
		PendingRequest pending = (PendingRequest) requests.remove(key);
		if(pending != null) {
			Context context;
			Context activity = this.getActivity();
			if(activity == null) {
				context = this.getContext();
			} else {
				context = activity;
			}

			OpenAppRecord record = pending.record;
			// The host app came back without a result: treat it as cancelled.
			if(requestCode == record.requestCode && resultCode == 0) {
				OpenAppManager manager = pending.manager;
				String requestId = record.requestId;
				ConcurrentHashMap records = manager.pendingRecords;
				// The callback runs only if this removal found the record, so a record already
				// taken out of pendingRecords is not cancelled twice.
				OpenAppRecord removed = (OpenAppRecord) records.remove(requestId);
				if(removed != null) {
					manager.activeKeys.add(requestId);
				}

				if(removed != null) {
					c_2.b("OpenAppManager", "startActivity  canceled");
					OpenAppCancel callback = record.callback;
					if(callback != null) {
						callback.a(context);
					}
				}

				String packageName = pending.packageName;
				EventBuilder event = new EventBuilder("dysdk_call_host_fail");
				String host = HostAppUtils.getHostType(packageName);
				EventParams params = event.params;
				params.put(host, "host");
				params.put("auth", "api_name");
				event.build().send();
			}
		}

		if(pendingRequests.size() == 0) {
			RefreshListener listener = RefreshListener.getInstance();
			// The fragment removes itself only when fragmentCleanupMode is 1 and it is still
			// attached to a manager.
			if(listener.fragmentCleanupMode == 1 && this.getFragmentManager() != null) {
				FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
				transaction.remove(this);
				transaction.commitAllowingStateLoss();
			}
		}

	}

	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining keeps pendingRequests across activity recreation, so results that arrive after
		// a rotation still match.
		this.setRetainInstance(true);
	}

	public final void onDestroy() {
		super.onDestroy();
		this.pendingRequests.clear();
	}
}
