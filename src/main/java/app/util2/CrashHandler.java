/*
 * Handles an uncaught exception by printing and logging it, then launching the given crash
 * activity with the exception text as an extra, finishing the context if it is an activity, and
 * ending the process.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

/**
 * 程序崩溃处理器，负责在应用发生未捕获异常时进行处理
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 上下文
     */
    public final Context context;

    /**
     * 展示崩溃信息的Activity
     */
    public final Class activityClass;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param activityClass 展示崩溃信息的Activity
     */
    public CrashHandler(Context context, Class<?> activityClass) {
        this.context = context;
        this.activityClass = activityClass;
        Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Runs on the thread that threw; nothing after System.exit runs, so the crash screen must get
     * all its data from the intent.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        throwable.printStackTrace();
        Intent intent = new Intent(context, activityClass);
        // NEW_TASK is needed when the context is not an activity, and with CLEAR_TASK the existing
        // task is cleared so the crash screen becomes the new root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Only Throwable.toString(), meaning class name plus message, is passed on, not the stack
        // trace.
        intent.putExtra("CRASH_INFO", throwable.toString());
        Log.e("CRASH_INFO", throwable.toString());
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
