/*
 * Hosts the main screen. onCreate inflates activity_main, checks that every required child view
 * exists, wraps them in a PlayerBinding and puts the home fragment for the saved skin into
 * R.id.container. It also builds a three-entry menu list inside popupView and queues weather and
 * user-info requests, passing this activity to WeatherCallback and MainUserCallback.
 * switchFragment and updateWeather read the saved skin each time they run, so icons, text colours
 * and icon URLs follow whatever skin is saved at that moment. binding exists only from onCreate
 * until onDestroy, and every helper that touches views dereferences it.
 */
package com.smart.nearby.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.OwnerCallbacks;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.R;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.ui.bean.ServiceModel;
import com.smart.nearby.ui.bean.UserInfo;
import com.smart.nearby.ui.fragment.MainFragment;
import com.smart.nearby.ui.fragment.QMainFragment;
import com.smart.nearby.ui.fragment.SkinChangeFragmentDialog;
import com.smart.nearby.ui.fragment.WhiteMainFragment;

import java.util.ArrayList;

import app.ui.adapter.LocalIconAdapter;
import app.ui.binding.PlayerBinding;
import app.network.ApiClient;
import app.util2.AppPrefs;
import app.util2.ImageLoader;
import app.tools.ToastUtils;
import app.view.ViewFinder;

public class MainActivity extends BaseActivity {

    /**
     * Created in onCreate and set to null in onDestroy, so reading it before onCreate finishes or
     * after onDestroy throws a NullPointerException.
     */
    public PlayerBinding binding;
    /**
     * Inflated in onCreate from main_add_pop; its RecyclerView shows the three menu entries built
     * there.
     */
    public View popupView;
    public PopupWindow popupWindow;
    /**
     * Last exit hint shown by onBackPressed, kept so it can be cancelled before a new hint appears
     * or when the activity exits.
     */
    public Toast exitToast;
    /**
     * The three home fragments are created once per activity instance, so repeated switchFragment
     * calls put these same objects back into the container instead of new ones.
     */
    public final WhiteMainFragment whiteFragment = new WhiteMainFragment();
    public final MainFragment mainFragment = new MainFragment();
    public final QMainFragment qFragment = new QMainFragment();
    /**
     * Appended to the icon name in updateWeather; while it stays empty, the URL ends in icon.png.
     */
    public String weatherSuffix = "";

    /**
     * Compared in onActivityResult; only results that return with this code are read as scan
     * results.
     */
    public final int SCAN_REQUEST_CODE = 1;

    public SkinChangeFragmentDialog skinDialog = null;

    /**
     * Shows playerView and topBar and hides loadingView when z is true, and does the reverse when
     * z is false.
     */
    public static void setLoggedInLayout(MainActivity mainActivity, boolean z) {
        if (z) {
            ((AppCompatImageView) mainActivity.binding.playerView).setVisibility(View.VISIBLE);
            ((LinearLayoutCompat) mainActivity.binding.topBar).setVisibility(View.VISIBLE);
            ((AppCompatImageView) mainActivity.binding.loadingView).setVisibility(View.GONE);
        } else {
            ((AppCompatImageView) mainActivity.binding.playerView).setVisibility(View.GONE);
            ((LinearLayoutCompat) mainActivity.binding.topBar).setVisibility(View.GONE);
            ((AppCompatImageView) mainActivity.binding.loadingView).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the avatar of the user cached in AppPrefs into backButton, passing
     * R.mipmap.icon_avatar as the resource argument. Does nothing when no user is stored.
     */
    public static void loadAvatar(MainActivity mainActivity) {
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }

        ImageLoader imageLoader = ImageLoader.getInstance();
        AppCompatImageView appCompatImageView = mainActivity.binding.backButton;
        String avatar = userInfo.getAvatar();
        // getClass() only forces a NullPointerException if getInstance() returned null; the load
        // itself goes through the static method.
        imageLoader.getClass();
        ImageLoader.loadImage(null, appCompatImageView, avatar, R.mipmap.icon_avatar);
    }

    /**
     * Q puts qFragment in the container and WHITE puts whiteFragment there. Any other value, null
     * included, falls through to mainFragment, because both equality checks fail.
     */
    public final void switchFragment() {
        if (SkinChangeFragmentDialog.getSavedSkin() == SkinChangeFragmentDialog.SkinEnum.Q) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.getClass();
            // replace removes any fragment already in the container, so switching skins never
            // stacks home fragments; commit schedules the change rather than running it at once.
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.container, this.qFragment, "QMainFragment");
            transaction.commit();
            this.binding.coverImage.setImageResource(R.mipmap.message);
            this.binding.forwardButton.setImageResource(R.mipmap.main_add);
            return;
        }
        if (SkinChangeFragmentDialog.getSavedSkin() == SkinChangeFragmentDialog.SkinEnum.WHITE) {
            FragmentManager supportFragmentManager2 = getSupportFragmentManager();
            supportFragmentManager2.getClass();
            androidx.fragment.app.FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
            transaction2.replace(R.id.container, this.whiteFragment, "WhiteMainFragment");
            transaction2.commit();
            // Only the WHITE branch uses the _black variants of the two header icons; the other
            // two branches set the same default pair.
            this.binding.coverImage.setImageResource(R.mipmap.message_black);
            this.binding.forwardButton.setImageResource(R.mipmap.main_add_black);
            return;
        }

        FragmentManager supportFragmentManager3 = getSupportFragmentManager();
        supportFragmentManager3.getClass();
        androidx.fragment.app.FragmentTransaction transaction3 = supportFragmentManager3.beginTransaction();
        transaction3.replace(R.id.container, this.mainFragment, "MainFragment");
        transaction3.commit();
        this.binding.coverImage.setImageResource(R.mipmap.message);
        this.binding.forwardButton.setImageResource(R.mipmap.main_add);
    }

    /**
     * Queues the home-data request with MainUserCallback built with 1. The user-info requests in
     * onCreate and onEventMainThread use the same class with 0.
     */
    public final void loadHomeData() {
        ApiClient.getService().getHomeData().enqueue(new MainUserCallback(this, 1));
    }

    /**
     * Builds the icon URL from the service base, a path and weatherSuffix, and sets the time and
     * duration text colours for the skin. Example: with weatherSuffix "7", the path ends in
     * weather/icon7.png, or in weather-black/icon7.png on the WHITE skin, which also gets black
     * text.
     */
    public final void updateWeather() {
        String weatherUrl1 = String.format("%sminiApp/static/img/weather/icon%s.png", "https://service.example/", this.weatherSuffix);
        if (SkinChangeFragmentDialog.getSavedSkin() == SkinChangeFragmentDialog.SkinEnum.WHITE) {
            this.binding.timeText.setTextColor(Color.BLACK);
            this.binding.durationText.setTextColor(Color.BLACK);
            weatherUrl1 = String.format("%sminiApp/static/img/weather-black/icon%s.png", "https://service.example/", this.weatherSuffix);
        } else {
            // -1 is 0xFFFFFFFF, which is Color.WHITE; it is used for every skin other than WHITE.
            this.binding.timeText.setTextColor(-1);
            this.binding.durationText.setTextColor(-1);
        }
        ImageLoader imageLoader = ImageLoader.getInstance();
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) this.binding.playerView;
        imageLoader.getClass();
        // The icon is drawn into binding.playerView, the same view that setLoggedInLayout shows or
        // hides.
        ImageLoader.loadCachedImage(appCompatImageView2, weatherUrl1);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == this.SCAN_REQUEST_CODE && i2 == -1 && intent != null) {
            try {
                ToastUtils.showToast("扫描结果是：" + intent.getStringExtra("SCAN_RESULT"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Time of the last back press that showed the exit hint. 0 means there has been none yet, so
     * the first press can never exit.
     */
    public long lastBackPressTime = 0;

    /**
     * Two presses within 2000 ms exit. Example: presses at 10000 ms and 11500 ms are 1500 ms
     * apart, so the second calls super.onBackPressed(). A second press at 12500 ms would be 2500
     * ms later, so it shows a new hint and becomes the new reference time.
     */
    @Override
    public final void onBackPressed() {
        // 当前按下返回键的时间
        long currentTime = System.currentTimeMillis();
        // 如果距离上次按下返回键的时间小于 2 秒，则退出应用
        if (lastBackPressTime != 0 && currentTime - lastBackPressTime <= 2000) {
            // 取消提示框
            if (exitToast != null) {
                exitToast.cancel();
            }
            // 退出应用
            super.onBackPressed();
        } else {
            // 如果距离上次按下返回键的时间大于 2 秒，则提示用户再次按下返回键退出应用
            lastBackPressTime = currentTime;
            // 显示提示框
            if (exitToast != null) {
                // Cancelling the previous hint first keeps only one exit toast alive at a time.
                exitToast.cancel();
            }
            exitToast = Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT);
            exitToast.show();
        }
    }

    /**
     * Each required view is looked up in turn, and i is set to the id about to be checked. When a
     * lookup returns null, control drops out of the nested ifs and the exception names that id.
     * Example: if ic_next is missing, i is R.id.ic_next at the throw.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int i = R.id.container;
        // The container is only checked for presence and is not kept in the binding;
        // switchFragment fills it by id.
        if ((FrameLayout) ViewFinder.findChildViewById(R.id.container, rootView) != null) {
            i = R.id.ic_prev;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ic_prev, rootView);
            if (appCompatImageView2 != null) {
                i = R.id.img_avatar;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_avatar, rootView);
                if (appCompatImageView3 != null) {
                    i = R.id.ic_next;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ic_next, rootView);
                    if (appCompatImageView4 != null) {
                        i = R.id.ic_volume;
                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ic_volume, rootView);
                        if (appCompatImageView5 != null) {
                            i = R.id.ic_screen;
                            AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ic_screen, rootView);
                            if (appCompatImageView6 != null) {
                                i = R.id.ic_video;
                                AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ic_video, rootView);
                                if (appCompatImageView7 != null) {
                                    i = R.id.player_container;
                                    FrameLayout frameLayout3 = (FrameLayout) ViewFinder.findChildViewById(R.id.player_container, rootView);
                                    if (frameLayout3 != null) {
                                        i = R.id.player_controller;
                                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.player_controller, rootView);
                                        if (linearLayoutCompat2 != null) {
                                            i = R.id.player_info;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(R.id.player_info, rootView);
                                            if (linearLayout2 != null) {
                                                i = R.id.player_name;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.player_name, rootView);
                                                if (appCompatTextView2 != null) {
                                                    i = R.id.player_time;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.player_time, rootView);
                                                    if (appCompatTextView3 != null) {
                                                        i = R.id.player_total_time;
                                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.player_total_time, rootView);
                                                        if (appCompatTextView4 != null) {
                                                            FrameLayout frameLayout = (FrameLayout) rootView;
                                                            // The root must itself be a FrameLayout;
                                                            // PlayerBinding receives it plus the twelve views
                                                            // found above, in lookup order.
                                                            this.binding = new PlayerBinding(frameLayout, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, frameLayout3, linearLayoutCompat2, linearLayout2, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                                            // The content view is set before switchFragment, so
                                                            // R.id.container is part of the activity's view
                                                            // hierarchy when the transaction executes.
                                                            setContentView(frameLayout);

                                                            //加载皮肤
                                                            switchFragment();

                                                            // 初始化数据
                                                            ArrayList<ServiceModel> list = new ArrayList<>();

                                                            // Each menu entry pairs a local mipmap with a
                                                            // localized title. LocalIconAdapter receives them in
                                                            // list order, together with an OwnerCallbacks item
                                                            // listener, and the popup root's clicks go to
                                                            // DismissPopupTask.
                                                            ServiceModel model1 = new ServiceModel();
                                                            model1.setLocalIcon(R.mipmap.menu1);
                                                            model1.setTitle(this.getString(R.string.suggestion));
                                                            list.add(model1);

                                                            ServiceModel model2 = new ServiceModel();
                                                            model2.setLocalIcon(R.mipmap.menu3);
                                                            model2.setTitle(this.getString(R.string.check_language_chinese_and_english));
                                                            list.add(model2);

                                                            ServiceModel model3 = new ServiceModel();
                                                            model3.setLocalIcon(R.mipmap.menu4);
                                                            model3.setTitle(this.getString(R.string.skin_change));
                                                            list.add(model3);


                                                            // 加载弹窗布局
                                                            popupView = LayoutInflater.from(currentActivity).inflate(R.layout.main_add_pop, null);
                                                            RecyclerView recycleView = popupView.findViewById(R.id.recycle_view);
                                                            BaseActivity activity = currentActivity;
                                                            recycleView.setLayoutManager(new LinearLayoutManager(activity));

                                                            OwnerCallbacks itemListener = new OwnerCallbacks(24, this);
                                                            recycleView.setAdapter(new LocalIconAdapter(list, itemListener));
                                                            popupView.setOnClickListener(new DismissPopupTask(this, 1));

                                                            // The weather and user-info requests are queued
                                                            // without waiting for each other; both callbacks
                                                            // receive this activity.
                                                            ApiClient.getService().getWeather().enqueue(new WeatherCallback(this));
                                                            ApiClient.getService().getUserInfo().enqueue(new MainUserCallback(this, 0));

                                                            // 状态栏
                                                            int statusBarHeight = getResources().getIdentifier("status_bar_height", "dimen", "android");
                                                            // getIdentifier returns 0 when the system has no
                                                            // status_bar_height dimension, which leaves that
                                                            // part at 0; 15 px is added either way. Example: a
                                                            // 63 px status bar gives a top padding of 78 px,
                                                            // while the left, right and bottom padding are kept.
                                                            int paddingTop = 0;
                                                            if (statusBarHeight > 0) {
                                                                paddingTop = getResources().getDimensionPixelSize(statusBarHeight);
                                                            }
                                                            paddingTop += 15;
                                                            binding.topBar.setPadding(binding.topBar.getPaddingLeft(), paddingTop, binding.topBar.getPaddingRight(), binding.topBar.getPaddingBottom());

                                                            // All four clickable views share MainClickListener,
                                                            // each given this activity and its own index from 0
                                                            // to 3.
                                                            binding.forwardButton.setOnClickListener(new MainClickListener(this, 0));
                                                            ((AppCompatImageView) binding.loadingView).setOnClickListener(new MainClickListener(this, 1));
                                                            ((FrameLayout) binding.controlsBar).setOnClickListener(new MainClickListener(this, 2));
                                                            binding.backButton.setOnClickListener(new MainClickListener(this, 3));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id held in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the view references; any later read of binding sees null.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so the home data is requested
        // again on each resume.
        loadHomeData();
    }

    @Override
    public final void onEventMainThread(EventMessage message) {
        // The base handler sees every message, null included. Only type 3 repeats the user-info
        // request, with the same callback setup as onCreate.
        super.onEventMainThread(message);
        if (message == null) return;
        if (message.getType() == 3) {
            ApiClient.getService().getUserInfo().enqueue(new MainUserCallback(this, 0));
        }
    }

}
