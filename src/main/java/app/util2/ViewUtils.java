/*
 * Collects view and activity helpers: recursive file deletion, the space left below a view,
 * opening the update page in an external viewer, detecting a navigation bar from window metrics on
 * newer APIs or display sizes on older ones, and hiding the soft keyboard.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import com.smart.nearby.base.BaseActivity;

import java.io.File;

/**
 * 视图工具类
 */
public final class ViewUtils {

    /**
     * 递归删除目录/文件
     */
    public static boolean deleteRecursively(File dir) {
        // Children are deleted first, because File.delete fails on a non-empty directory; the
        // first failure stops the walk and returns false, and anything already deleted stays
        // deleted.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * 获取底部空间大小
     */
    public static int getBottomSpace(LinearLayoutCompat view) {
        // Result is screen height minus the view's bottom edge, plus the status bar height: a 2000
        // px screen, a view bottom at 1500 and a 60 px status bar give 560.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // 获取View在屏幕中的底部坐标
        final int viewBottom = location[1] + view.getHeight();
        // 获取屏幕高度
        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        final int screenHeight = metrics.heightPixels;
        // 计算底部剩余空间
        int bottomSpace = screenHeight - viewBottom;
        // 获取状态栏高度
        final Context context = view.getContext();
        // The height comes from the platform's own dimen resource; when it is not found the id is
        // 0 and nothing is added.
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resourceId > 0 ? context.getResources()
                .getDimensionPixelSize(resourceId) : 0;

        bottomSpace += statusBarHeight;
        return bottomSpace;
    }

    /**
     * 打开应用更新页面
     */
    public static void openAppUpdatePage(BaseActivity baseActivity) {
        // toSiteUrl leaves this absolute URL as is; ACTION_VIEW hands it to an app that handles
        // web links, and startActivity throws ActivityNotFoundException if there is none.
        baseActivity.startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(WebUtils.toSiteUrl("https://h5.company.example//appH5/index.html#/setting/updateApp"))
        ));
    }

    /**
     * 检查当前Activity是否有导航栏
     */
    public static boolean hasNavigationBar(Activity activity) {
        boolean hasNavBar = false;
        int realHeight = 0;
        // getInsetsIgnoringVisibility reports the bottom bar inset even while the bar is hidden,
        // so a temporarily hidden navigation bar still counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            WindowInsets windowInsets = windowMetrics.getWindowInsets();
            realHeight = windowMetrics.getBounds().height();
            int insets = windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                    .bottom;
            // 底部系统栏高度大于0，说明有导航栏
            hasNavBar = insets > 0;
        } else {
            // 获取屏幕默认显示
            Display display = activity.getWindowManager().getDefaultDisplay();
            // 使用Display对象的getRealSize方法来获取屏幕的真实尺寸
            Point realSize = new Point();
            display.getRealSize(realSize);
            // 真实尺寸包括了状态栏、导航栏等系统栏的大小
            realHeight = realSize.y;
            // 获取屏幕的可用尺寸（不包括状态栏、导航栏等系统栏的大小）
            Point size = new Point();
            // For example, a real height of 2340 and a usable height of 2214 differ by 126, so a
            // bar is reported.
            display.getSize(size);
            // 通过计算差值来判断是否有导航栏
            int heightDifference = realHeight - size.y;
            // 如果差值大于0，说明有导航栏
            hasNavBar = (heightDifference > 0);
        }
        return hasNavBar;
    }

    /**
     * 强制隐藏输入法键盘
     *
     * @param activity 当前 Activity
     * @param view 触发隐藏操作的 View（通常为输入框）
     */
    public static void hideKeyboard(FragmentActivity activity, TextView view) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder windowToken = view.getWindowToken();
        // A view not attached to a window has no token, so nothing is hidden; HIDE_NOT_ALWAYS
        // leaves a keyboard the user forced open.
        if (windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
