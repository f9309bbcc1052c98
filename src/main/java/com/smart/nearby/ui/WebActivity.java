/*
 * Hosts a WebLayout page whose URL and optional title arrive in the intent's "URL" and "TITLE"
 * extras. onCreate finds the required views, decides from the URL whether the title bar shows,
 * hands the URL to the WebLayout and, when a navigation bar exists, adds a bottom margin of its
 * height. onActivityResult returns picker results to whichever file callback the WebLayout holds,
 * or passes a scan result to the JavaScript function name it last stored. The back key is handed
 * to the WebLayout's own back handling.
 */
package com.smart.nearby.ui;

import com.smart.nearby.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.ScreenBinding;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

import app.view.ViewFinder;
import app.text.StringUtils;
import app.tools.ToastUtils;
import app.util2.ViewUtils;

import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.widget.RefreshLoadCallback;
import com.smart.nearby.widget.TitleBarWrapper;
import com.smart.nearby.widget.WebLayout;

public class WebActivity extends BaseActivity {

    /**
     * Set from the URL in onCreate and passed on to both the WebLayout and the title bar.
     */
    public boolean showTitleBar = false;
    public String url;
    /**
     * Created in onCreate. onActivityResult and onKeyDown reach the WebLayout through it, so both
     * depend on onCreate having completed.
     */
    public ScreenBinding binding;



    /**
     * Opens the page without a title, so the title bar shows only if the URL asks for it.
     */
    public static void start(Context context, String url){
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    /**
     * Same as start, but also passes a title, which is applied only when it is non-empty.
     */
    public static void startWithTitle(FragmentActivity activity, String url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }



    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        WebLayout webLayout = (WebLayout) binding.f;
        if (requestCode == webLayout.requestCodeCamera && resultCode == Activity.RESULT_OK) {
            // A camera capture is delivered from the WebLayout's cameraUri rather than from the
            // intent.
            if (webLayout.cameraUri != null) {
                if (webLayout.uploadMessage != null) {
                    webLayout.uploadMessage.onReceiveValue(webLayout.cameraUri);
                } else if (webLayout.filePathCallback != null) {
                    webLayout.filePathCallback.onReceiveValue(new Uri[]{webLayout.cameraUri});
                }
                return;
            }
        }
        if (requestCode == webLayout.requestCodeAlbum && resultCode == Activity.RESULT_OK) {
            // A null intent or data Uri still reaches the callback, either as a null Uri or as an
            // array holding null.
            Uri uri = null;
            if(intent!=null){
                uri = intent.getData();
            }

            if (webLayout.uploadMessage != null) {
                webLayout.uploadMessage.onReceiveValue(uri);
            } else if (webLayout.filePathCallback != null) {
                webLayout.filePathCallback.onReceiveValue(new Uri[]{uri});
            }
        }else if (requestCode == webLayout.requestCodeVideo && resultCode == Activity.RESULT_OK) {
            // String.valueOf turns a missing scan result into the text null before quoting. For
            // example, a stored function name cb with no result runs javascript:cb("null").
            String qrcode = intent.getStringExtra("SCAN_RESULT");
            if(StringUtils.isNotEmpty(webLayout.lastJsMessage)){
                // 扫码结果作为JS字符串字面量传入，避免注入
                webLayout.webView.evaluateJavascript("javascript:"+webLayout.lastJsMessage +"("+JSONObject.quote(String.valueOf(qrcode))+")",null);
            }
        }else if (requestCode == webLayout.requestCodeVideoAlbum && resultCode == Activity.RESULT_OK && intent != null) {
            try {
                Uri videoUri = intent.getData();
                // A size that cannot be read counts as 0, or as -1 when the descriptor reports an
                // unknown length, so such files pass the limit below.
                long fileSize = 0;
                try {
                    AssetFileDescriptor assetFileDescriptor = webLayout.context.getContentResolver().openAssetFileDescriptor(videoUri, "r");
                    if (assetFileDescriptor != null) {
                        fileSize = assetFileDescriptor.getLength();
                        assetFileDescriptor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fileSize = 0;
                }

                // 100 * 1024 * 1024 = 104,857,600 bytes, a product that still fits in an int
                // before it is widened to long.
                long maxSize = 100 * 1024 * 1024;
                if (fileSize > maxSize) {
                    ToastUtils.showToast("视频文件不能超过100MB");
                    // An oversize video is rejected by cancelling the pending callbacks rather
                    // than delivering its Uri.
                    webLayout.cancelFileCallbacks();
                    return;
                }
                if (webLayout.uploadMessage != null) {
                    webLayout.uploadMessage.onReceiveValue(videoUri);
                } else if (webLayout.filePathCallback != null) {
                    webLayout.filePathCallback.onReceiveValue(new Uri[]{videoUri});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (requestCode == webLayout.requestCodeFile && resultCode == Activity.RESULT_OK && intent != null) {
            try {
                Uri uri = intent.getData();
                if (webLayout.uploadMessage != null) {
                    webLayout.uploadMessage.onReceiveValue(uri);
                } else if (webLayout.filePathCallback != null) {
                    webLayout.filePathCallback.onReceiveValue(new Uri[]{uri});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else{
            webLayout.cancelFileCallbacks();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_web, null, false);
        FrameLayout rootLayout = (FrameLayout) view;
        int missingId = R.id.ivBack;
        AppCompatImageView backView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivBack, view);
        if (backView != null) {
            missingId = R.id.titleBarWrapper;
            TitleBarWrapper titleBarWrapper = (TitleBarWrapper) ViewFinder.findChildViewById(R.id.titleBarWrapper, view);
            if (titleBarWrapper != null) {
                missingId = R.id.webContainer;
                WebLayout webLayout = (WebLayout) ViewFinder.findChildViewById(R.id.webContainer, view);
                if (webLayout != null) {
                    binding = new ScreenBinding(rootLayout, rootLayout, backView, titleBarWrapper, webLayout, 1);
                    setContentView(rootLayout);
                    new RefreshLoadCallback(this);

                    try{
                        // Build.VERSION.SDK holds the API level as a string. A parse failure is
                        // swallowed, and the flag is then not set.
                        if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                            //开启硬件加速
                            getWindow().setFlags(0x1000000, 0x1000000);
                        }
                    }
                    catch (Exception e){
                    }
                    if(getIntent()!= null){
                        url = getIntent().getStringExtra("URL");
                        // Without a URL extra, onCreate returns here, before the WebLayout is
                        // given a URL or the navigation-bar margin is applied.
                        if(url==null){
                            return;
                        }
                        // The title bar shows when the URL contains the text showTitleBar
                        // anywhere, or contains the host string checked next.
                        showTitleBar = StringUtils.contains(url,"showTitleBar");
                        if(StringUtils.contains(url,"web.partner.example")){
                            showTitleBar = true;
                        }
                        // A non-empty title replaces the bar's text. Visibility and
                        // fitsSystemWindows both follow showTitleBar, so with the bar hidden the
                        // root does not pad itself for the system windows.
                        String title = getIntent().getStringExtra("TITLE");
                        if(StringUtils.isNotEmpty(title)){
                            ((TitleBarWrapper) binding.e).setTitleText(title);
                        }
                        ((TitleBarWrapper) binding.e).setVisibility(showTitleBar?View.VISIBLE:View.GONE);
                        ((FrameLayout) binding.c).setFitsSystemWindows(showTitleBar);

                    }

                    ((WebLayout) binding.f).setTitleBarWrapper((TitleBarWrapper) binding.e,showTitleBar);
                    ((WebLayout) binding.f).setUrl(url);
                    ((WebLayout) binding.f).titleBarVisible = showTitleBar;
                    ((TitleBarWrapper) binding.e).setBackClick(v -> finish());


                    //这里针对不同分辨率进行处理 防止按键遮挡
                    if (ViewUtils.hasNavigationBar(this)) {
                        // The web container's layout params are cast to LinearLayout params, so
                        // its parent in the layout must be a LinearLayout.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((WebLayout) binding.f).getLayoutParams();
                        BaseActivity activity = currentActivity;
                        int navigationBarHeight = 0;
                        boolean fromInsets = false;
                        // On API 30 and later, the bottom inset of the navigation bars is read
                        // from the decor view's root insets. These are null while the view is not
                        // yet attached, and the resource fallback below then applies.
                        if (Build.VERSION.SDK_INT >= 30) {
                            try {
                                WindowInsets insets = null;
                                if (activity instanceof Activity) {
                                    insets = activity.getWindow().getDecorView().getRootWindowInsets();
                                }
                                if (insets != null) {
                                    navigationBarHeight = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
                                    fromInsets = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // 取不到WindowInsets时改用系统导航栏高度资源
                        if (!fromInsets) {
                            Resources resources = activity.getResources();
                            // The framework dimension navigation_bar_height is looked up by name.
                            // An id of 0 means it was not found, and the margin stays 0.
                            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                            if (identifier > 0) {
                                navigationBarHeight = resources.getDimensionPixelSize(identifier);
                            }
                        }
                        layoutParams.bottomMargin = navigationBarHeight;
                    }
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
    }





    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WebLayout webLayout = (WebLayout) binding.f;
            if (webLayout != null) {
                //加post等当前执行逻辑执行完再执行返回操作
                if (webLayout.webView != null) {
                    webLayout.webView.post(webLayout::gotoBack);
                }
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
