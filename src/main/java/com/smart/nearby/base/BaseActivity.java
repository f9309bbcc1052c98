/*
 * Base class for the app's activities that wires shared setup into onCreate and undoes it in
 * onDestroy. onCreate registers with EventBus, makes the status bar transparent with dark icons,
 * adds the activity to ActivityStack and applies the stored language. It also registers a
 * LanguageChangeReceiver for the change_language action by writing straight into the
 * LocalBroadcasts maps, and applies grayscale when the stored config asks for it. onDestroy
 * removes the receiver from the same maps, leaves ActivityStack and unregisters from EventBus.
 * Subclasses also get lazily built loading and message dialogs, toast helpers, and an offline
 * dialog driven by sticky EventMessage events while resumed.
 */
package com.smart.nearby.base;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.LanguageChangeReceiver;

import androidx.localbroadcastmanager.content.LocalBroadcasts;
import androidx.localbroadcastmanager.content.ReceiverRecord;

import com.smart.nearby.ui.bean.Config;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.widget.DialogConfig;
import com.smart.nearby.widget.MessageDialog;
import com.smart.nearby.R;

import app.json.GsonProvider;

import java.util.ArrayList;
import java.util.Locale;

import app.util2.ActivityStack;
import app.util2.AppPrefs;
import app.util2.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.text.StringUtils;

import app.config.AppConfig;

import w6.LoginActivityHolder;

public class BaseActivity extends AppCompatActivity {
    public static final int NO_FLAG = 0;
    /**
     * Receiver registered in onCreate. onDestroy unregisters it and sets this to null, so a
     * repeated onDestroy skips unregistering.
     */
    public LanguageChangeReceiver receiverKey;
    /**
     * Set to this in onCreate. The dialog helpers return early while it is null, so they do
     * nothing if called before onCreate.
     */
    public BaseActivity currentActivity;
    /**
     * True between onResume and onPause. The offline dialog is shown only while it is true.
     */
    public boolean resumed = false;
    public LoadingDialog loadingDialog;
    /**
     * Created on the first showMessageDialog call and then reused, so the message passed on later
     * calls does not replace the first one.
     */
    public LoadingDialog messageDialog;
    public MessageDialog offlineDialog = null;
    
    public final void showLoadingDialog() {
        if (currentActivity == null || currentActivity.isFinishing()) return;
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showMessageDialog(String message){
        if (currentActivity == null || currentActivity.isFinishing()) return;
        try {
            if (messageDialog == null) {
                messageDialog = new LoadingDialog(this, message);
            }
            if (!messageDialog.isShowing()){
                messageDialog.show();
            }
        }catch (Exception ignore) {
            ignore.printStackTrace();
        }

    }

    public final void showCenteredToast(int textRes){
        // 创建 Toast 并设置居中
        Toast toast = Toast.makeText(BaseActivity.this, getString(textRes), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);  // 设置为居中显示
        toast.show();
    }
    /**
     * 垂直居中显示 Toast，文本为空时不显示
     */
    public final void showToast(String text) {
        if (StringUtils.isEmpty(text)) return;
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);  // 设置为垂直居中
        toast.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means any sticky EventMessage is delivered while
        // resumed is still false. A pending type 6 event therefore does not open the offline
        // dialog during creation.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT); // 设置状态栏为透明
        //状态栏字体成深色
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The entry stays in ActivityStack until onDestroy removes it.
        ActivityStack.activities.add(this);
        currentActivity = this;
        // Runs inside the base onCreate, before a subclass inflates its layout after calling
        // super, so resources loaded there use the chosen locale.
        updateLocale();
        final IntentFilter filter = new IntentFilter();
        filter.addAction("change_language");
        receiverKey = new LanguageChangeReceiver(7, this);
        // 注册本地广播接收者
        LocalBroadcasts broadcastManager = LocalBroadcasts.getInstance(this);
        LanguageChangeReceiver receiver = receiverKey;
        // Each record is stored in two maps, receivers keyed by receiver and actions by action. The
        // unregister code in onDestroy removes it from both under the same lock, so both maps must
        // always be updated together.
        synchronized (broadcastManager.receivers) {
            ReceiverRecord record = new ReceiverRecord(receiver, filter);
            ArrayList records = broadcastManager.receivers.get(receiver);
            if (records == null) {
                records = new ArrayList<>(1);
                broadcastManager.receivers.put(receiver, records);
            }
            records.add(record);
            // The filter holds one action, change_language, so one record goes into the receiver's
            // list and the same record object into that action's list.
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList actionRecords = broadcastManager.actions.get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList<>(1);
                    broadcastManager.actions.put(action, actionRecords);
                }
                actionRecords.add(record);
            }
        }
        applyGrayscaleIfConfigured();
    }

    /**
     * Reads the CONFIG JSON from AppPrefs. When its ui_color is exactly grey, the content view is
     * drawn through a hardware layer with a zero-saturation paint. Otherwise, including when the
     * config is missing or empty, the layer gets no paint, which also clears grayscale set
     * earlier.
     */
    public final void applyGrayscaleIfConfigured() {
        String configJson = AppPrefs.getInstance().getString("CONFIG");
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        if (!TextUtils.isEmpty(configJson)) {
            // Gson throws JsonSyntaxException on malformed JSON, and this method does not catch
            // it, so it would propagate out of onCreate.
            Config config = GsonProvider.getGson().fromJson(configJson, Config.class);
            if (config != null && TextUtils.equals(config.getUi_color(), "grey")) {
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 turns each pixel into its gray level, so the whole content view
                // renders in grayscale.
                colorMatrix.setSaturation(0);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                rootView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            } else {
                rootView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } else {
            rootView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiverKey != null) {
            // 注销本地广播接收者
            LocalBroadcasts broadcastManager = LocalBroadcasts.getInstance(this);
            LanguageChangeReceiver receiver = receiverKey;
            synchronized (broadcastManager.receivers) {
                // Removing by receiver returns every record it registered. Each record is then
                // marked dead and pulled from every action list it appears in.
                ArrayList records = broadcastManager.receivers.remove(receiver);
                if (records != null) {
                    for (int i = records.size() - 1; i >= 0; i--) {
                        ReceiverRecord record = (ReceiverRecord) records.get(i);
                        record.dead = true;
                        for (int j = 0; j < record.filter.countActions(); j++) {
                            String action = record.filter.getAction(j);
                            ArrayList actionRecords = broadcastManager.actions.get(action);
                            if (actionRecords != null) {
                                // Walking backwards keeps the indexes valid while records are
                                // removed from the same list.
                                for (int k = actionRecords.size() - 1; k >= 0; k--) {
                                    ReceiverRecord actionRecord = (ReceiverRecord) actionRecords.get(k);
                                    // Compared by identity, so only this activity's receiver
                                    // records are dropped from the shared action list.
                                    if (actionRecord.receiver == receiver) {
                                        actionRecord.dead = true;
                                        actionRecords.remove(k);
                                    }
                                }
                                // An action leaves actions once it has no records left, so actions
                                // never keeps empty lists.
                                if (actionRecords.size() <= 0) {
                                    broadcastManager.actions.remove(action);
                                }
                            }
                        }
                    }
                }
            }
            receiverKey = null;
        }
        ActivityStack.activities.remove(this);
        EventBus.getDefault().unregister(this);
    }

    // 收到类型为 6 的粘性事件且页面在前台时显示提示弹窗
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        if (event != null) {
            if (event.getType() == 6) {
                // While paused, the event is dropped for this activity. EventBus sends a sticky
                // event to an already registered subscriber only when it is posted, so the event
                // does not come back on resume.
                if (!resumed) return;
                // Built once and reused, so a second type 6 event shows the same dialog again.
                if (offlineDialog == null) {
                    DialogConfig dialogConfig = new DialogConfig(this);
                    Context context = dialogConfig.context;
                    dialogConfig.title = context.getString(R.string.erro_hint);
                    dialogConfig.message = context.getString(R.string.offline_hint);
                    dialogConfig.positiveText = context.getString(R.string.confirm);
                    dialogConfig.negativeText = context.getString(R.string.login_again);
                    // Neither back nor a touch outside closes it, so the user must pick one of the
                    // two buttons.
                    dialogConfig.cancelable = false;
                    dialogConfig.canceledOnTouchOutside = false;
                    dialogConfig.listener = new LoginActivityHolder(25, this);
                    offlineDialog = new MessageDialog(dialogConfig);
                }
                offlineDialog.show();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
    }
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }
    public final void updateLocale() {
        Locale locale;
        // 0 selects zh_CN and 1 selects zh_HK; any other value, such as 2 or -1, falls back to
        // en_US.
        int lang = AppConfig.getInstance().getLanguage();
        if (lang == 0) {
            locale = new Locale("zh", "CN");
        } else if (lang == 1) {
            locale = new Locale("zh", "HK");
        } else {
            locale = new Locale("en", "US");
        }
        // Locale.setDefault is process-wide, so it also affects formatting in any code that relies
        // on the default locale.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }
    /**
     * Both dialogs are only dismissed, not cleared, so the next show call reuses the same objects.
     */
    public final void dismissDialogs(){
        try {
            if (loadingDialog != null){loadingDialog.dismiss();}
            if (messageDialog != null){messageDialog.dismiss();}
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
