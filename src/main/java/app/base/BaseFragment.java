/*
 * Fragments get a context and activity captured in onAttach, which the toast and loading helpers
 * check before doing anything. The loading dialog is created on the first showLoading and then
 * reused. onDestroyView dismisses it, so a dialog shown by this fragment is not left over the
 * activity once the fragment's view is gone.
 */
package app.base;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.text.StringUtils;
import app.util2.LoadingDialog;

/**
 * Base of the app's fragments: keeps the host context and activity, shows toasts and a loading
 * dialog.
 */
public class BaseFragment extends Fragment {
    public Context context;
    public FragmentActivity activity;
    public LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that the helpers below have a context and host activity whenever the fragment is
        // attached.
        this.context = context;
        this.activity = getActivity();
    }

    /**
     * Centred short toast; empty text shows nothing.
     */
    public final void showToast(String text) {
        if (StringUtils.isEmpty(text) || context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // CENTER_VERTICAL with zero offsets puts the toast mid-screen instead of at its default
        // bottom position.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    public final void showToast(int textRes) {
        if (context != null) {
            showToast(context.getString(textRes));
        }
    }

    /**
     * Shows the loading dialog over the host activity, once.
     */
    public final void showLoading() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // One dialog per fragment, reused, so repeated showLoading calls never stack a second
        // dialog, and the isShowing check skips a redundant show.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public final void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
    }
}
