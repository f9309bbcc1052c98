/*
 * Application subclass that sets app-wide defaults at startup. Its static block installs the
 * default header and footer creators for every SmartRefreshLayout. onCreate publishes the instance
 * in a static field, sets the default night mode to 1, installs a crash handler tied to
 * CustomSplashActivity and registers itself for activity lifecycle callbacks. Of those callbacks,
 * only start and stop do anything, and they count started activities. Third-party SDK setup lives
 * apart in initSdks, which CustomSplashActivity calls when it is not a first install.
 */
package com.smart.nearby;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import app.subtitle.TaggedCallback;

import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.ui.CustomSplashActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

import app.startup.DispatchRunnable;
import app.startup.EmptyPreInitCallback;
import app.startup.IdleThreadFactory;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;

import l4.d_2;

import app.util2.CrashHandler;

import app.eventstore.EventStore;

public class SmartApplication extends Application implements Application.ActivityLifecycleCallbacks {
    
    /**
     * Static handle set in onCreate. initSdks passes it as the DouYin config context, and
     * CustomSplashActivity reaches initSdks through it, so both depend on onCreate having run
     * first.
     */
    public static SmartApplication instance;
    /**
     * Number of activities between onStart and onStop. For example, two started activities give 2,
     * and stopping both brings it back to 0.
     */
    public int startedActivityCount = 0;
    /**
     * Starts true and is cleared by onActivityStopped when the started count drops to zero.
     */
    public static boolean appInForeground = true;

    static {
        // 设置默认的刷新 Header 和 Footer
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new TaggedCallback(6));
        // Placed in the static initializer so the creators are registered when the class loads,
        // before onCreate and before any activity inflates a refresh layout.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new TaggedCallback(7));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.instance = this;
        Executors.newCachedThreadPool(new IdleThreadFactory());

        // 默认夜间模式设为 1，并应用到已存在的 delegate
        if (AppCompatDelegate.getDefaultNightMode() != 1) {
            // This runs only when the mode is not already 1. setDefaultNightMode then pushes the
            // new value to delegates that already exist, under AppCompatDelegate's own lock, and
            // skips references whose delegate has been collected.
            AppCompatDelegate.setDefaultNightMode(1);
        }
        //设置未捕获异常处理
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, CustomSplashActivity.class));
        registerActivityLifecycleCallbacks(this);
    }

    public final void initSdks() {
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(getApplicationContext(), new EmptyPreInitCallback());
        // A failure while building the DouYin config or initializing EventStore is printed and
        // swallowed, so the Umeng steps below still run.
        try {
            DouYinOpenSDKConfig douYinOpenSDKConfig = new DouYinOpenSDKConfig.Builder().context(instance).clientKey("YOUR_DOUYIN_CLIENT_KEY").autoStartTracker(true).build();
            d_2.b(douYinOpenSDKConfig);
            EventStore.initialize();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", Build.BRAND);//预初始化
        new Thread(new DispatchRunnable(0, this)).start();
        UMConfigure.getOaid(this, new TaggedCallback(8));
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivityCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivityCount--;
        if (startedActivityCount == 0) {
            appInForeground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
