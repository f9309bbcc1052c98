/*
 * One View.OnClickListener class serves many screens. The constructor stores an integer kind and
 * the object it acts on. onClick switches on the kind, casts the owner to the type that kind
 * expects, and then either acts inline or hands off to a private static helper. The helpers read
 * and write public fields of the owners and static fields of DialogHelper and AppPrefs, so those
 * must be set up before the click arrives.
 */
package app.ui.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.R;
import com.smart.nearby.SmartApplication;
import com.smart.nearby.ui.CustomSplashActivity;
import com.smart.nearby.ui.DismissPopupTask;
import com.smart.nearby.ui.LanguageActivity;
import com.smart.nearby.ui.SearchServiceActivity;
import com.smart.nearby.ui.SplashHandler;
import com.smart.nearby.ui.UserInfoActivity;
import com.smart.nearby.ui.UserInfoCallback;
import com.smart.nearby.ui.YunGuActivity;
import com.smart.nearby.ui.YunGuListener;
import com.smart.nearby.ui.bean.HouseBean;
import com.smart.nearby.ui.bean.UserInfo;
import com.smart.nearby.ui.fragment.LotDataCallback;
import com.smart.nearby.ui.fragment.LotFragment;
import com.smart.nearby.ui.fragment.MessageFragment;
import com.smart.nearby.widget.ComponentViewFactory;
import com.smart.nearby.widget.HouseListDialog;
import com.smart.nearby.widget.WebLayout;

import java.util.List;

import app.config.AppConfig;
import app.network.ApiClient;
import app.subtitle.ResultCallback;
import app.text.StringUtils;
import app.ui.adapter.CategoryAdapter;
import app.util2.AppPrefs;
import app.util2.DialogHelper;
import app.util2.PickerListener;
import androidx.localbroadcastmanager.content.LocalBroadcasts;

/**
 * Click handlers of the app, picked by kind:
 * 6 splash privacy dialog "agree", 7 language "next", 8 and 9 close the screen, 11 YunGu category
 * popup, 12 open the service search, 13 switch the shown house, 14 reload messages, 15 and 16 close
 * a dialog fragment, 17 picker "cancel", 18 input dialog "confirm", 19 close the contact list
 * dialog, 20 close the QR code dialog, 21 retry an offline web page.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The kind must agree with the owner's type: a mismatched pair throws ClassCastException only
     * when the view is clicked, and kinds with no case (below 6, 10, above 21) do nothing.
     */
    public final int kind;
    public final Object owner;

    public ActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 6:
                agreePrivacy((CustomSplashActivity) owner);
                break;
            case 7: {
                LanguageActivity activity = (LanguageActivity) owner;
                // The choice is stored before the broadcast goes out, so any receiver reading
                // AppConfig during the broadcast already sees the new index.
                AppConfig.getInstance().setLanguage(activity.selectedIndex);
                // Every open BaseActivity listens for this and recreates itself in the new language.
                LocalBroadcasts.getInstance(activity).sendBroadcast(new Intent("change_language"));
                activity.finish();
                break;
            }
            case 8:
            // Both kinds only require the owner to be some Activity.
            case 9:
                ((Activity) owner).finish();
                break;
            case 11:
                showCategoryPopup((YunGuActivity) owner, v);
                break;
            case 12: {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                Context context = ((Fragment) owner).requireContext();
                context.startActivity(new Intent(context, SearchServiceActivity.class));
                break;
            }
            case 13:
                switchHouse(((LotDataCallback) owner).f);
                break;
            case 14:
                ((MessageFragment) owner).loadMessages();
                break;
            case 15:
            case 16:
                ((DialogFragment) owner).dismiss();
                break;
            case 17: {
                // The shared picker dialog is closed first; a null owner then skips the cancel
                // callback instead of failing.
                if (DialogHelper.pickerDialog != null) {
                    DialogHelper.pickerDialog.dismiss();
                }
                PickerListener listener = (PickerListener) owner;
                if (listener != null) {
                    listener.cancel();
                }
                break;
            }
            case 18:
                confirmInput((UserInfoCallback) owner);
                break;
            case 19: {
                Dialog dialog = ((HouseListDialog) owner).otherDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 20: {
                Dialog dialog = ((ComponentViewFactory) owner).dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 21: {
                WebLayout layout = (WebLayout) owner;
                // Passing the current url back to setUrl is what reloads the page.
                layout.setUrl(layout.url);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The user accepted the privacy terms: remember it, close the dialog, start the SDKs and route
     * on exactly as a later launch of the splash screen does.
     */
    private static void agreePrivacy(CustomSplashActivity activity) {
        // Locks the same AppPrefs instance that its synchronized putString and remove use, so this
        // direct editor write cannot interleave with theirs; calling getInstance here also ensures
        // the static editor exists.
        synchronized (AppPrefs.getInstance()) {
            AppPrefs.editor.putBoolean("IS_FIRST_INSTALL", false);
            AppPrefs.editor.commit();
        }
        if (activity.privacyDialog != null) {
            activity.privacyDialog.dismiss();
        }
        // The SDKs start only after consent is recorded and the dialog is closed.
        SmartApplication.instance.initSdks();
        String token = AppPrefs.getInstance().getString("TOKEN");
        // The handler is kept on the activity. Both branches post their message after 600 ms, but
        // with a stored token the profile request is sent first and message 1 follows; without one
        // only message 2 is posted.
        activity.splashHandler = new SplashHandler(activity, activity);
        Handler handler = activity.splashHandler;
        if (StringUtils.isNotEmpty(token)) {
            ApiClient.getService().fetchProfile().enqueue(new ResultCallback(1));
            handler.sendEmptyMessageDelayed(1, 600L);
        } else {
            handler.sendEmptyMessageDelayed(2, 600L);
        }
    }

    /**
     * Drops the category list below the clicked title; picking a category goes to YunGuListener.
     */
    private static void showCategoryPopup(YunGuActivity activity, View anchor) {
        // With no categories there is nothing to list, so no popup is built or shown.
        if (activity.list == null || activity.list.isEmpty()) {
            return;
        }
        // The popup is built once and then reused, so its height is measured only on the first
        // click. For example, a 2000 px screen with the anchor's top at 100 px and 150 px tall
        // gives 2000 - (100 + 150) = 1750 px.
        if (activity.popupWindow == null) {
            View content = LayoutInflater.from(activity.currentActivity).inflate(R.layout.all_categories_pop, null);
            RecyclerView recyclerView = content.findViewById(R.id.menu_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity.currentActivity));
            recyclerView.setAdapter(new CategoryAdapter(activity.list, new YunGuListener(activity)));
            content.setOnClickListener(new DismissPopupTask(activity, 2));
            activity.popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            activity.popupWindow.setBackgroundDrawable(new ColorDrawable(activity.getColor(R.color.translucent)));
            activity.popupWindow.setOutsideTouchable(false);
            activity.popupWindow.setFocusable(true);
            activity.popupWindow.setAnimationStyle(R.style.PopupFadeAnimation);
            // The list fills the space below the title.
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            activity.popupWindow.setHeight(screenHeight - (location[1] + anchor.getHeight()));
            activity.popupWindow.update();
        }
        activity.popupWindow.showAsDropDown(anchor);
    }

    /**
     * Lists the user's audited houses (the fragment's dataList, from getServiceList); the chosen one
     * goes to the fragment's LotHouseSelectListener.
     */
    private static void switchHouse(LotFragment fragment) {
        List<HouseBean> rooms = fragment.dataList;
        // A missing or empty house list, or a detached fragment, makes the click a no-op.
        if (rooms == null || rooms.isEmpty() || fragment.getContext() == null) {
            return;
        }
        // The dialog is created lazily and cached on the fragment, so repeated clicks toggle the
        // same instance.
        if (fragment.contentWrapper == null) {
            fragment.contentWrapper = new HouseListDialog(fragment.getContext());
        }
        fragment.contentWrapper.toggleDialog(rooms, fragment.house, fragment.callback);
    }

    /**
     * Takes the input dialog's text into the profile being edited: action 1 the nickname, any
     * other the signature. The profile is sent when the user saves.
     */
    private static void confirmInput(UserInfoCallback callback) {
        // A null field reads as an empty string; otherwise the text is trimmed, so "  Ann "
        // becomes "Ann".
        String text = DialogHelper.inputField == null ? "" : DialogHelper.inputField.getText().toString().trim();
        if (DialogHelper.inputDialog != null) {
            DialogHelper.inputDialog.dismiss();
        }
        UserInfoActivity activity = callback.activity;
        // The dialog has already closed at this point, so with no profile or binding the typed
        // text is simply dropped.
        if (activity.userInfo == null || activity.binding == null) {
            return;
        }
        // Action 1 writes the nickname and shows it in toolbarView, which is cast to TextView; any
        // other action writes the description into nameText.
        if (callback.action == 1) {
            activity.userInfo.setNickname(text);
            ((TextView) activity.binding.toolbarView).setText(text);
        } else {
            activity.userInfo.setDescription(text);
            activity.binding.nameText.setText(text);
        }
    }
}
