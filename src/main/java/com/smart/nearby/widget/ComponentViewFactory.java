/*
 * Builds Android views for the page components described by Property.Components. It picks a layout
 * and adapter by the component id, then fills the view either from the component's own item list
 * or from GET requests through RequestHelper, whose callbacks bind the results later.
 * createComponentView is the dispatcher and reuses createMenuGrid and createTitleBar;
 * createMenuGrid also calls createTitleBar for its header. Many click listeners built here are
 * given this factory. handleServiceClick maps a service URL scheme to an activity, a web page, a
 * WeChat mini program or a picker dialog. The static instance shares paging and update-thread
 * state with every caller that uses it.
 */
package com.smart.nearby.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Priority;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.R;
import com.smart.nearby.SmartApplication;
import com.smart.nearby.ui.DiyPageActivity;
import com.smart.nearby.ui.LanguageActivity;
import com.smart.nearby.ui.MainActivity;
import com.smart.nearby.ui.MessageActivity;
import com.smart.nearby.ui.NewMainActivity;
import com.smart.nearby.ui.SettingActivity;
import com.smart.nearby.ui.WaitingActivity;
import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.CalendarBean;
import com.smart.nearby.ui.bean.HouseBean;
import com.smart.nearby.ui.bean.ServiceModel;
import com.smart.nearby.ui.bean.ServiceMobile;
import com.smart.nearby.ui.bean.UserInfo;
import com.smart.nearby.ui.bean.theme.Property;
import com.smart.nearby.ui.fragment.ListenerAdapter;
import com.smart.nearby.ui.fragment.SkinChangeFragmentDialog;
import com.smart.nearby.widget.xbanner.XBanner;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import eightbitlab.com.blurview.BlurView;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import app.ui.adapter.ActivityAdapter;
import app.ui.adapter.ActivityWaterfallAdapter;
import app.ui.adapter.CalendarAdapter;
import app.ui.adapter.CommunityAdapter;
import app.ui.adapter.EventAdapter;
import app.ui.adapter.IconServiceAdapter;
import app.ui.adapter.ItemMapper;
import app.ui.adapter.PointsServiceAdapter;
import app.ui.adapter.ServiceAdapter;
import app.ui.adapter.MenuSwiperAdapter;
import app.ui.adapter.MenuGridAdapter;
import app.ui.adapter.ServiceGridAdapter;
import app.ui.adapter.ServiceIconAdapter;
import app.ui.adapter.ServiceListAdapter;
import app.network.ApiClient;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.config.AppConfig;
import http.RequestHelper;
import app.image.ImageOptions;
import app.json.GsonProvider;
import links.UrlJoiner;
import listener.IndexedListener;
import app.text.StringUtils;
import app.util2.ActivityStack;
import app.util2.AppPrefs;
import app.util2.DateUtils;
import app.util2.DialogHelper;
import app.util2.PermissionRequester;
import app.util2.WebUtils;
import app.util2.WxApiManager;
import app.view.ViewFinder;

/**
 * One factory object carries the mutable state used while building components; the static helpers
 * take everything they need as parameters.
 */
public final class ComponentViewFactory {
    /**
     * Fixed at 1, so the selectedFlag != 0 test in the IndexBottomNav branch is always true and
     * only the saved skin decides which layout is used.
     */
    public final int selectedFlag = 1;
    /**
     * Holds the single id "IndexBottomNav". Arrays.asList backs the list with an array, so adding
     * or removing elements throws.
     */
    public static final List skipComponentIds = Arrays.asList("IndexBottomNav");
    public int offset = 0;
    /**
     * Page number used for the first loadActivityPage call when an ActivityWaterFall component is
     * built. It starts at 1 and, as an instance field, keeps its value between builds on the same
     * factory.
     */
    public int pageNo = 1;
    public int index = 0;
    /**
     * Default image options that the UserCard branch applies to the avatar load, before adding its
     * own placeholder and error images.
     */
    public final ImageOptions requestOptions = new ImageOptions()
            .defaults();
    /**
     * Checked in the UserCard branch: while it stays null, building that card may start the update
     * thread.
     */
    public Bitmap avatarBitmap = null;
    /**
     * Shared factory created when the class loads. Its mutable fields, such as pageNo,
     * avatarBitmap and updateThread, are therefore shared by every caller that goes through it.
     */
    public static final ComponentViewFactory instance = new ComponentViewFactory();
    public AlertDialog dialog = null;
    public HouseListDialog houseListDialog;
    /**
     * Background thread started from the UserCard branch. It is kept so that a later build can see
     * whether one is still alive instead of starting another.
     */
    public Thread updateThread = null;
    /**
     * Request code of the scanner started by "nearby://scanCode"; MainActivity reads the result under
     * the same value (its SCAN_REQUEST_CODE).
     */
    public final int scanRequestCode = 1;

    // 将日历数据显示到日历置顶组件中
    public static void bindCalendarDay(ComponentViewFactory factory, Context context, CalendarBean bean, AppCompatTextView tvMonth, AppCompatTextView tvDay, AppCompatTextView tvWeek, AppCompatTextView tvEmpty, RecyclerView rvEvents, EventAdapter eventAdapter) {
        if (bean == null) {
            return;
        }
        // The month and day strings both come from the bean's date text through DateUtils. The
        // month string is also the key passed to DateUtils.monthName for the header.
        String month = DateUtils.monthNumber(bean.getDate());
        String day = DateUtils.dayOfMonth(bean.getDate());
        tvMonth.setText(String.format("%s月·%s", month, DateUtils.monthName(month)));

        boolean isToday = false;
        try {
            // The date must be in yyyy-MM-dd form. A parse failure is only logged and leaves
            // isToday false, so the header then uses the language-specific or default format.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(bean.getDate());
            if (date != null) {
                Calendar selected = Calendar.getInstance();
                selected.setTime(date);
                Calendar now = Calendar.getInstance();
                // Year, month and day-of-month are compared separately, so the time of day is
                // ignored and any moment on the same calendar day counts as today.
                isToday = selected.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                        && selected.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                        && selected.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (isToday) {
            tvDay.setText(context.getString(R.string.today));
        } else if (AppConfig.getInstance().getLanguage() == 2) {
            tvDay.setText(DateUtils.formatRelativeDay(context, bean.getDate(), true, true) + day);
        } else {
            tvDay.setText(String.format("%s月%s日", month, day));
        }
        // The week line always uses the relative-day formatter with both flags false, whichever
        // branch set the day text.
        tvWeek.setText(DateUtils.formatRelativeDay(context, bean.getDate(), false, false));

        // A null or empty event list shows the empty-state text and hides the list. Otherwise the
        // adapter's items are replaced wholesale and a full refresh is requested.
        if (bean.getEvents() != null && bean.getEvents().size() != 0) {
            tvEmpty.setVisibility(View.GONE);
            rvEvents.setVisibility(View.VISIBLE);
            eventAdapter.items = bean.getEvents();
            eventAdapter.notifyDataSetChanged();
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            rvEvents.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null in these cases: the component or its property is null, the id is unknown or
     * IndexTop, or a list-based branch finds its list missing or empty. Views are inflated with a
     * null parent, so the caller supplies layout params when adding them. Branches that load data
     * remotely return at once with an unfilled view, and their callbacks fill it later on the
     * response.
     */
    public final View createComponentView(Context context, Property.Components components) {
        if (components == null || components.getProperty() == null) {
            return null;
        }

        Property.ComponentsProperty property = components.getProperty();
        String componentId = components.getId();
        View view = null;
        // One request helper is reused by every branch. Each GET gets a callback that holds the
        // views or adapter it must fill when the response arrives.
        RequestHelper instance = RequestHelper.instance;
        if (TextUtils.equals(componentId, "Carousel")) {
            //轮播图
            view = LayoutInflater.from(context).inflate(R.layout.component_carousel, null);
            // ll_indicator is shown only when the property asks for a bottom bar.
            View indicator = view.findViewById(R.id.ll_indicator);
            XBanner xBanner = view.findViewById(R.id.banner);

            // Banner images are requested at a fixed 750×564 size, with the default banner image
            // as placeholder and error image and full disk caching.
            ImageOptions options = new ImageOptions()
                    .placeholder(R.mipmap.home_banner_default)
                    .error(R.mipmap.home_banner_default)
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(750, 564);

            if (property.getStyle() != null) {
                float density = context.getResources().getDisplayMetrics().density;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) xBanner.getLayoutParams();
                // Density is truncated to an int before scaling. At density 2.75, a margin of 10
                // becomes 20 pixels, not 27.
                int scale = (int) density;
                layoutParams.setMargins(property.getStyle().getMarginLeft() * scale, property.getStyle().getMarginTop() * scale, property.getStyle().getMarginRight() * scale, property.getStyle().getMarginBottom() * scale);

                xBanner.setLayoutParams(layoutParams);

                // The rounded transformation takes its radius from the style's top-right value,
                // scaled like the margins. It is added to the options only when a style exists.
                options.transform(new CircleCropTransformation(property.getStyle().getBorderTopRightRadius() * scale, 0));
            }

            indicator.setVisibility(property.isBarBottom() ? View.VISIBLE : View.GONE);

            xBanner.setBannerHeight(property.getHeight());

            // The adapter is assigned to the field before any data arrives. It is then in place
            // whether the items come from BannerCallback or from bindBanner below.
            xBanner.xBannerAdapter = new ListenerAdapter(options, 1);

            // Indicator "none" hides the points and "number" switches to a number indicator. Any
            // other value keeps XBanner's default points.
            if (TextUtils.equals(property.getIndicator(), "none")) {
                xBanner.setPointsIsVisible(false);
            } else if (TextUtils.equals(property.getIndicator(), "number")) {
                xBanner.setNumberIndicator(true);
            }
            xBanner.setAutoPlay(property.isAutoplay());
            // The interval is in seconds: 5 gives 5000 ms, and 0 or a negative value falls back to
            // 3000 ms.
            xBanner.setAutoPalyTime(property.getInterval() > 0 ? property.getInterval() * 1000 : 3000);
            xBanner.setIsClipChildrenMode(false);

            // Data type "api" with a non-empty URL loads the items through BannerCallback. Every
            // other case binds the property's static items directly, and that list may be null.
            if (StringUtils.isEqual(property.getDataType(), "api") && StringUtils.isNotEmpty(property.getApiUrl())) {
                instance.get(property.getApiUrl(), null, new BannerCallback(this, context, xBanner));
            } else {
                bindBanner(context, xBanner, property.getItems());
            }

        } else if (TextUtils.equals(componentId, "MenuGrid")) {
            //服务网格
            view = createMenuGrid(context, property);
        } else if (TextUtils.equals(componentId, "ThemeMenu")) {
            //服务横向滚动
            if (property.getList() == null || property.getList().size() == 0) {
                // view is still null at this point, so an empty menu yields no component at all.
                return view;
            }

            view = LayoutInflater.from(context).inflate(R.layout.component_theme_menu, null);


            LinearLayoutCompat menuLinearLayout = view.findViewById(R.id.ll_menu);
            RecyclerView rv_menu = view.findViewById(R.id.rv_list);
            HorizontalScrollBar hsb_menu = view.findViewById(R.id.hsb_menu);

            // The theme menu scrolls horizontally in a single row.
            rv_menu.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            ServiceListAdapter serviceAdapter = new ServiceListAdapter(property.getList(), new ServiceClickHandler(this, context, 0));
            rv_menu.setAdapter(serviceAdapter);

            // The scroll bar update is posted to run 500 ms later instead of now. It receives the
            // row container, adapter, property, bar and list it works with.
            rv_menu.postDelayed(new ScrollBarUpdater(menuLinearLayout, serviceAdapter, property, hsb_menu, rv_menu), 500);

        } else if (TextUtils.equals(componentId, "MenuSwiper")) {
            //服务滚动
            if (property.getList() == null || property.getList().size() == 0) {
                // Still null here, so the caller gets no view for an empty swiper.
                return view;
            }

            view = LayoutInflater.from(context).inflate(R.layout.component_menu_swiper, null);

            RecyclerView recyclerView = view.findViewById(R.id.rv_list);
            // The column count comes straight from the property and feeds both the decoration and
            // the grid manager, which keeps them in step. The spacing value 25 is the same as in
            // the other menu grids.
            GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(property.getColumn(), 25, false);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, property.getColumn());

            recyclerView.addItemDecoration(gridSpacingDecoration);

            recyclerView.setLayoutManager(gridLayoutManager);

            MenuSwiperAdapter adapter = new MenuSwiperAdapter(property.getList(), new ServiceClickHandler(this, context, 7));

            recyclerView.setAdapter(adapter);

        } else if (TextUtils.equals(componentId, "CommunityCard")) {
            //社区卡片横向滚动
            if (property.getList() == null || property.getList().size() == 0) {
                // No cards means no component; null is returned.
                return view;
            }

            // Reuses the theme menu layout for a horizontal row of cards. Its scroll bar is not
            // wired in this branch.
            view = LayoutInflater.from(context).inflate(R.layout.component_theme_menu, null);

            RecyclerView rv_menu = view.findViewById(R.id.rv_list);

            rv_menu.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

            // The adapter starts empty. ItemsPageCallback fills it only when an API URL is set;
            // otherwise the row stays empty.
            CommunityAdapter communityAdapter = new CommunityAdapter(new com.airbnb.lottie.ComponentItemClickListener(context, 2));

            rv_menu.setAdapter(communityAdapter);

            if (!TextUtils.isEmpty(property.getApiUrl())) {
                instance.get(property.getApiUrl(), null, new ItemsPageCallback(communityAdapter));
            }


        } else if (TextUtils.equals(componentId, "TitleBar")) {
            // createTitleBar returns null only for a null property, and the property is known to
            // be non-null here.
            view = createTitleBar(context, property);
        } else if (TextUtils.equals(componentId, "Activity")) {
            //社区活动
            view = LayoutInflater.from(context).inflate(R.layout.component_activity, null);

            RecyclerView recyclerTab = view.findViewById(R.id.rv_tab);
            RecyclerView recyclerView = view.findViewById(R.id.rv_menu);
            AppCompatTextView tvMore = view.findViewById(R.id.tv_more);
            EmptyWrapper emptyWrapper = view.findViewById(R.id.empty_wrapper);
            // The "more" text opens through a ComponentClickListener built from the whole
            // property.
            tvMore.setOnClickListener(new ComponentClickListener(context, property));

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ActivityAdapter activityAdapter = new ActivityAdapter(new com.airbnb.lottie.ComponentItemClickListener(context, 4));
            recyclerView.setAdapter(activityAdapter);

            // With type search on, the tab row is shown, and both the tab list and the activity
            // adapter go to CategoryListCallback. No activity list request is made from this
            // method in that case.
            if (property.isTypeSearch()) {
                recyclerTab.setVisibility(View.VISIBLE);
                recyclerTab.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                instance.get(property.getTypeApiUrl(), null, new CategoryListCallback(this, property, activityAdapter, recyclerTab));
            } else {
                // Without type search and without an API URL, nothing is requested and the list
                // stays empty.
                if (!TextUtils.isEmpty(property.getApiUrl())) {
                    recyclerTab.setVisibility(View.GONE);
                    String url = property.getApiUrl();
                    // The fixed query is joined with & when the URL already has a query, and with
                    // ? otherwise. For example, /act/list becomes
                    // /act/list?pageNo=1&pageSize=100&..., while /act/list?x=1 becomes
                    // /act/list?x=1&pageNo=1&....
                    if (StringUtils.contains(url, "?")) {
                        url = android.support.v4.media.InlineHelpers.concat(url, "&pageNo=1&pageSize=100&status=30&statusName=进行中&published=true");
                    } else {
                        url = android.support.v4.media.InlineHelpers.concat(url, "?pageNo=1&pageSize=100&status=30&statusName=进行中&published=true");
                    }
                    // PageListEmptyViewCallback is given the empty wrapper as well as the adapter
                    // and the list.
                    instance.get(url, null, new PageListEmptyViewCallback(activityAdapter, emptyWrapper, recyclerView));
                }
            }

        } else if (TextUtils.equals(componentId, "ImageBar")) {
            //图片展示
            if (TextUtils.isEmpty(property.getImgUrl())) {
                // Without an image URL the branch returns null directly rather than through view.
                return null;
            }
            // The image sits alone in a vertical LinearLayout, and that wrapper is what the branch
            // returns.
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            RoundImageView tempImageView = new RoundImageView(context);
            // Glide starts the load before the layout params and corners are set. The image
            // arrives asynchronously.
            com.bumptech.glide.Glide.with(context).load(property.getImgUrl()).into(tempImageView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tempImageView.setLayoutParams(layoutParams);

            if (property.getStyle() != null) {
                // Margins and the four corner radii are scaled by the truncated density, as in the
                // carousel branch.
                int scale = (int) context.getResources().getDisplayMetrics().density;
                tempImageView.setMargins(property.getStyle().getMarginLeft() * scale, property.getStyle().getMarginTop() * scale, property.getStyle().getMarginRight() * scale, property.getStyle().getMarginBottom() * scale);

                tempImageView.setCornerRadius(property.getStyle().getBorderTopLeftRadius() * scale, property.getStyle().getBorderTopRightRadius() * scale, property.getStyle().getBorderBottomRightRadius() * scale, property.getStyle().getBorderBottomLeftRadius() * scale);
            }
            linearLayout.addView(tempImageView);
            view = linearLayout;
        } else if (TextUtils.equals(componentId, "Organization")) {
            // Same horizontal row layout. No adapter is set here; RecyclerCallback receives the
            // context and the list.
            view = LayoutInflater.from(context).inflate(R.layout.component_theme_menu, null);

            RecyclerView rv_menu = view.findViewById(R.id.rv_list);

            rv_menu.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

            instance.get(property.getApiUrl(), null, new RecyclerCallback(context, rv_menu));
        } else if (TextUtils.equals(componentId, "HotActivity")) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            // The list is created in code rather than inflated, and the vertical LinearLayout
            // around it is returned.
            RecyclerView recyclerView = new RecyclerView(context);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            ActivityAdapter activityAdapter = new ActivityAdapter(new com.airbnb.lottie.ComponentItemClickListener(context, 3));

            recyclerView.setAdapter(activityAdapter);

            linearLayout.addView(recyclerView);

            // The request starts before the margins below are applied. The callback holds only the
            // adapter.
            instance.get(property.getApiUrl(), null, new PageListCallback(activityAdapter));

            if (property.getStyle() != null) {
                float density = context.getResources().getDisplayMetrics().density;
                // The cast works because addView above has already given the list default
                // LinearLayout params, which are margin params. Before addView, getLayoutParams
                // would return null.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
                int scale = (int) density;
                layoutParams.setMargins(property.getStyle().getMarginLeft() * scale, property.getStyle().getMarginTop() * scale, property.getStyle().getMarginRight() * scale, property.getStyle().getMarginBottom() * scale);
                recyclerView.setLayoutParams(layoutParams);
            }
            view = linearLayout;
        } else if (TextUtils.equals(componentId, "UserCard")) {
            view = LayoutInflater.from(context).inflate(R.layout.component_user_card, null);

            AppCompatImageView ivAvatar = view.findViewById(R.id.iv_avatar);
            AppCompatTextView tvName = view.findViewById(R.id.tv_name);
            AppCompatTextView tvAddress = view.findViewById(R.id.tv_address);
            LinearLayoutCompat llArea = view.findViewById(R.id.ll_area);
            AppCompatImageView ivLandlord = view.findViewById(R.id.iv_landlord);
            AppCompatImageView ivUpdate = view.findViewById(R.id.iv_update);
            AppCompatImageView ivSetting = view.findViewById(R.id.iv_setting);

            // Without saved user info, the card keeps its layout defaults and no avatar or name is
            // set. The update thread and the setting and update buttons are still wired below.
            UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
            if (userInfo != null) {
                // Avatar and area clicks are wired only when the context is an Activity.
                if (context instanceof Activity) {
                    ivAvatar.setOnClickListener(new NavigationClickListener(context, 2));
                    llArea.setOnClickListener(new NavigationClickListener(context, 3));
                }
                ivLandlord.setVisibility(userInfo.isLandlord() ? View.VISIBLE : View.GONE);
                if (StringUtils.isNotEmpty(userInfo.getNickname())) {
                    tvName.setText(userInfo.getNickname());
                } else {
                    tvName.setText("匿名");
                }
                if (StringUtils.isNotEmpty(userInfo.getMobile())) {
                    // Masking works on digits only. For example, 123-4567-8901 is stripped to
                    // 12345678901 and shown as 123****8901. A number without exactly 11 digits is
                    // shown as stored.
                    String phone = userInfo.getMobile();
                    String maskPhone = null;
                    if (phone != null) {
                        // 移除所有非数字字符
                        String digits = phone.replaceAll("\\D+", "");
                        // 检查长度是否为11位
                        if (digits.length() == 11) {
                            // 使用正则表达式替换中间四位
                            maskPhone = digits.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        } else {
                            // 其他格式保持不变
                            maskPhone = phone;
                        }
                    }
                    tvAddress.setText(maskPhone + "");
                }
                com.bumptech.glide.Glide.with(context).load(userInfo.getAvatar()).apply(requestOptions)
                        .placeholder(R.mipmap.default_avatar)
                        .error(R.mipmap.default_avatar) // 添加错误占位符
                        .into(ivAvatar);
            }

            // The same update-page URL goes to the background runnable and to the update button's
            // listener.
            String url = WebUtils.toSiteUrl("https://portal.example//appH5/index.html#/setting/updateApp");

            if (updateThread != null && updateThread.isInterrupted()) {
                updateThread.interrupt();
                updateThread = null;
            }
            // While avatarBitmap is null and no earlier thread runs, a build of this card starts one.
            if (avatarBitmap == null && (updateThread == null || !updateThread.isAlive())) {
                // The runnable is built with the code 25, this factory and the URL, and runs off
                // the UI thread.
                updateThread = new Thread(new androidx.appcompat.app.WidgetRunnable(25, this, url));
                updateThread.start();
            }

            // Unlike the avatar and area clicks, the setting button is wired whatever the context
            // and user.
            ivSetting.setOnClickListener(new NavigationClickListener(context, 4));

            ivUpdate.setOnClickListener(new ClickActionListener(this, context, url, 2));

        } else if (TextUtils.equals(componentId, "MenuTextGrid")) {
            //服务网格
            if (property.getList() == null || property.getList().size() == 0) {
                // An empty list gives no component, as in the other grid branches.
                return view;
            }

            view = LayoutInflater.from(context).inflate(R.layout.component_menu_grid, null);

            RecyclerView recyclerView = view.findViewById(R.id.rv_menu);
            // A non-empty background colour only switches on the white rounded drawable. The
            // colour value itself is not applied here, unlike in createMenuGrid.
            if (property.getStyle() != null && !TextUtils.isEmpty(property.getStyle().getBgColor())) {
                recyclerView.setBackgroundResource(R.drawable.main_bg_white_circle_bg);
            }

            GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(property.getColumn(), 25, false);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, property.getColumn());

            recyclerView.addItemDecoration(gridSpacingDecoration);

            recyclerView.setLayoutManager(gridLayoutManager);

            PointsServiceAdapter adapter = new PointsServiceAdapter(property.getList(), new ServiceClickHandler(this, context, 1));

            recyclerView.setAdapter(adapter);

        } else if (TextUtils.equals(componentId, "SmartHomeCard")) {//智慧家居
            view = LayoutInflater.from(context).inflate(R.layout.component_smart_home, null);

            AppCompatTextView tvName = view.findViewById(R.id.tv_house);
            AppCompatImageView ivBack = view.findViewById(R.id.iv_back);
            AppCompatTextView tvSmartHome = view.findViewById(R.id.tv_smart_home);

            // The card title is replaced only by a non-empty title bar title; otherwise the
            // layout's text stays.
            if (property.getTitleBar() != null && !TextUtils.isEmpty(property.getTitleBar().getTitle())) {
                tvSmartHome.setText(property.getTitleBar().getTitle());
            }

            UserInfo userInfo = AppPrefs.getInstance().getUserInfo();

            // The rooms list must exist and be non-empty. The name then shows the default room's
            // building, unit and house number joined without separators, so "A", "B" and "101"
            // become "AB101".
            if (userInfo != null && userInfo.getRooms() != null && userInfo.getRooms().size() != 0) {
                ivBack.setVisibility(userInfo.getRooms().size() == 0 ? View.GONE : View.VISIBLE);
                tvSmartHome.setVisibility(View.VISIBLE);
                List<HouseBean> roomList = userInfo.getRooms();
                HouseBean house = userInfo.getDefaultRoom();
                tvName.setText(house.getBuildingName() + house.getUnitName() + house.getHouseNo());

                // One binder wraps the name view and is shared by both listeners. Both also get
                // the full room list and the current default room, and they differ only in the
                // trailing code: 0 for the name and 1 for the arrow.
                HouseNameBinder binder = new HouseNameBinder(tvName);
                tvName.setOnClickListener(new HouseClickListener(this, context, roomList, house, binder, 0));

                ivBack.setOnClickListener(new HouseClickListener(this, context, roomList, house, binder, 1));
            } else {
                // With no rooms, the name view becomes an 18sp bold prompt, and the arrow and the
                // smart-home label are hidden.
                tvName.setTextSize(18);
                tvName.setTypeface(null, Typeface.BOLD);
                tvName.setText("您还未绑定房源");

                ivBack.setVisibility(View.GONE);
                tvSmartHome.setVisibility(View.GONE);
            }


        } else if (TextUtils.equals(componentId, "SmartMenuGrid")) {//智慧生活
            //服务网格
            if (property.getList() == null || property.getList().size() == 0) {
                return view;
            }

            // Same grid layout as MenuTextGrid. Only the adapter type and the handler code differ.
            view = LayoutInflater.from(context).inflate(R.layout.component_menu_grid, null);
            RecyclerView recyclerView = view.findViewById(R.id.rv_menu);
            if (property.getStyle() != null && !TextUtils.isEmpty(property.getStyle().getBgColor())) {
                recyclerView.setBackgroundResource(R.drawable.main_bg_white_circle_bg);
            }
            GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(property.getColumn(), 25, false);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, property.getColumn());

            recyclerView.addItemDecoration(gridSpacingDecoration);

            recyclerView.setLayoutManager(gridLayoutManager);

            IconServiceAdapter adapter = new IconServiceAdapter(property.getList(), new ServiceClickHandler(this, context, 4));

            recyclerView.setAdapter(adapter);
        } else if (TextUtils.equals(componentId, "CalendarWeek")) {
            view = LayoutInflater.from(context).inflate(R.layout.component_calendar, null);

            AppCompatTextView tvDate = view.findViewById(R.id.tv_date);
            AppCompatImageView ivArrow = view.findViewById(R.id.iv_arrow);
            AppCompatTextView tvWeeks = view.findViewById(R.id.tv_weeks);
            RecyclerView rvCalendar = view.findViewById(R.id.rv_menu);
            RecyclerView rvWeek = view.findViewById(R.id.rv_week);

            // A go URL shows the arrow and wraps the URL in a bare ServiceModel, so the shared
            // service click listener can open it.
            if (StringUtils.isNotEmpty(property.getGoUrl())) {
                ivArrow.setVisibility(View.VISIBLE);
                ServiceModel serviceModel = new ServiceModel();
                serviceModel.setUrl(property.getGoUrl());
                ivArrow.setOnClickListener(new ServiceClickListener(this, context, serviceModel, 0));
            } else {
                ivArrow.setVisibility(View.GONE);
            }

            // The day grid uses 7 columns, one per weekday, and the week list uses 2 columns. Both
            // use a spacing of 12.
            GridSpacingDecoration calendarDecoration = new GridSpacingDecoration(7, 12, false);

            GridLayoutManager calendarLayoutManager = new GridLayoutManager(context, 7);

            rvCalendar.addItemDecoration(calendarDecoration);

            rvCalendar.setLayoutManager(calendarLayoutManager);

            GridSpacingDecoration weekDecoration = new GridSpacingDecoration(2, 12, false);

            GridLayoutManager weekLayoutManager = new GridLayoutManager(context, 2);

            rvWeek.addItemDecoration(weekDecoration);

            rvWeek.setLayoutManager(weekLayoutManager);

            // Only the week list gets an adapter here. The day grid is handed to CalendarCallback
            // together with the date and week text views and this adapter.
            CalendarAdapter calendarAdapter = new CalendarAdapter(new IndexedListener(9));
            rvWeek.setAdapter(calendarAdapter);

            instance.get(property.getApiUrl(), null, new CalendarCallback(tvDate, tvWeeks, calendarAdapter, rvCalendar));

        } else if (TextUtils.equals(componentId, "Announcement")) {
            view = LayoutInflater.from(context).inflate(R.layout.component_announcement, null);

            AppCompatTextView tvTitle = view.findViewById(R.id.tv_title);
            AppCompatImageView ivArrow = view.findViewById(R.id.iv_call);
            InfiniteScrollNoticeView infinite = view.findViewById(R.id.infinite_scroll_notice_view);
            // With a phone number, the title reads the title, a full-width colon and the number,
            // or the number alone when there is no title, and the call icon is shown. Without a
            // number, the title is set as is and the icon keeps its layout visibility.
            if (StringUtils.isNotEmpty(property.getTel())) {
                if (StringUtils.isNotEmpty(property.getTitle())) {
                    tvTitle.setText(property.getTitle() + "：" + property.getTel());
                } else {
                    tvTitle.setText(property.getTel());
                }
                ivArrow.setVisibility(View.VISIBLE);
                ivArrow.setOnClickListener(new ComponentClickListener(property, context));
            } else {
                tvTitle.setText(property.getTitle());
            }

            // NoticeDataCallback fills the scrolling notice view once the response arrives.
            instance.get(property.getApiUrl(), null, new NoticeDataCallback(infinite, context));

        } else if (TextUtils.equals(componentId, "ActivityWaterFall")) {
            view = LayoutInflater.from(context).inflate(R.layout.component_scrollview_activity, null);

            SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
            RecyclerView activityGridView = view.findViewById(R.id.rv_grid);
            TabLayout tl_tab = view.findViewById(R.id.tl_tab);
            // Pull-to-refresh is off; only load-more paging is used.
            refreshLayout.setEnableRefresh(false);

            String activityUrl = property.getApiUrl();
            // Tabs are loaded only when a type URL is set, and in that case nested scrolling of
            // the grid is turned off.
            if (StringUtils.isNotEmpty(property.getTypeApiUrl())) {
                instance.get(property.getTypeApiUrl(), null, new MapNavigationCallback(this, tl_tab));
                activityGridView.setNestedScrollingEnabled(false);
            }


            // Two spans; orientation 1 is StaggeredGridLayoutManager.VERTICAL.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1); // 瀑布流布局
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS); // 允许 Span 之间调整

            activityGridView.setLayoutManager(layoutManager);
            ActivityWaterfallAdapter activityAdapter2 = new ActivityWaterfallAdapter();
            activityGridView.setAdapter(activityAdapter2);


            // The load-more listener is built with this factory, the adapter, the same base URL as
            // the first load below, and the layout.
            refreshLayout.setOnLoadMoreListener(new androidx.fragment.app.ActivityLoadMoreListener(this, activityAdapter2, activityUrl, refreshLayout));

            // The first load uses the pageNo field rather than a literal 1, so the page it
            // requests depends on this factory's current state.
            loadActivityPage(activityUrl, pageNo, refreshLayout, activityAdapter2);

        } else if (TextUtils.equals(componentId, "IndexTop")) {
            //不显示
        } else if (TextUtils.equals(componentId, "CalendarNotice")) {//日历与通知
            view = LayoutInflater.from(context).inflate(R.layout.component_calendar_notice, null);
            BlurView blurView = view.findViewById(R.id.blurView);
            AppCompatImageView arrowCalendar = view.findViewById(R.id.iv_arrow_calendar);
            AppCompatTextView tvDate = view.findViewById(R.id.tv_date);
            RecyclerView rvCalendar = view.findViewById(R.id.calendar_grid);
            AppCompatTextView tvSubTitle = view.findViewById(R.id.tv_subTitle);
            View line = view.findViewById(R.id.line);

            AppCompatTextView tvDayInfo = view.findViewById(R.id.tv_day_info);
            RecyclerView rvWeek = view.findViewById(R.id.rv_events);
            AppCompatTextView tvWeeks = view.findViewById(R.id.tv_week_info);

            AppCompatTextView tvMore = view.findViewById(R.id.tv_more);
            TextView tvTitle = view.findViewById(R.id.tv_notice_title);
            InfiniteScrollNoticeView infiniteScrollNoticeView = view.findViewById(R.id.infinite_scroll_notice_view);

            // The three skin checks are independent. DEFAULT gives a white blur background and
            // WHITE a fixed translucent colour. Q keeps the blur background but turns texts,
            // divider and arrows white or white40.
            if (SkinChangeFragmentDialog.getSavedSkin() == SkinChangeFragmentDialog.SkinEnum.DEFAULT) {
                blurView.setBackgroundColor(Color.WHITE);
            }
            if (SkinChangeFragmentDialog.getSavedSkin() == SkinChangeFragmentDialog.SkinEnum.WHITE) {
                blurView.setBackgroundColor(Color.parseColor("#6E9CE1FF"));
            }
            if (SkinChangeFragmentDialog.getSavedSkin() == SkinChangeFragmentDialog.SkinEnum.Q) {
                tvDate.setTextColor(Color.WHITE);
                arrowCalendar.setImageResource(R.mipmap.white_ic_right);

                tvSubTitle.setTextColor(Color.WHITE);
                tvDayInfo.setTextColor(context.getColor(R.color.white40));
                tvWeeks.setTextColor(context.getColor(R.color.white40));
                line.setBackgroundColor(context.getColor(R.color.white40));

                tvTitle.setTextColor(Color.WHITE);
                tvMore.setTextColor(context.getColor(R.color.white40));
                infiniteScrollNoticeView.setTextColor(Color.WHITE);
                tvMore.setCompoundDrawablesWithIntrinsicBounds(null, null, ViewFinder.getDrawable(context, R.mipmap.white_ic_arrow_24), null);

            }

            // The arrow is shown and clickable only when a go URL exists. The URL travels inside a
            // bare ServiceModel.
            if (TextUtils.isEmpty(property.getGoUrl())) {
                arrowCalendar.setVisibility(View.GONE);
            } else {
                arrowCalendar.setVisibility(View.VISIBLE);
                ServiceModel model = new ServiceModel();
                model.setUrl(property.getGoUrl());
                arrowCalendar.setOnClickListener(new ServiceClickListener(this, context, model, 1));
            }

            // Events go to a list that uses EventAdapter. The 7-column day grid gets no adapter
            // here and is passed to CalendarLoadCallback with every text view it may fill.
            EventAdapter eventAdapter = new EventAdapter(new com.airbnb.lottie.ComponentItemClickListener(context, 1));
            rvWeek.setAdapter(eventAdapter);
            GridLayoutManager calendarLayoutManager = new GridLayoutManager(context, 7);
            rvCalendar.setLayoutManager(calendarLayoutManager);
            instance.get(property.getApiUrl(), null, new CalendarLoadCallback(this, context, tvDate, tvSubTitle, tvDayInfo, tvWeeks, rvWeek, eventAdapter, rvCalendar));

            // The notice request asks for the first page of up to 100 notices through query
            // params, not a hand-built URL.
            Map<String, Object> params = new HashMap<>();
            params.put("pageNo", 1);
            params.put("pageSize", 100);

            // NoticeLoadCallback also gets the "more" text view along with the scrolling notice
            // view.
            instance.get(property.getNoticeApiUrl(), params, new NoticeLoadCallback(infiniteScrollNoticeView, context, tvMore));


        } else if (TextUtils.equals(componentId, "IndexMenuGrid")) {
            //首页常用应用
            if (property.getList() == null) {
                // Only a null list is rejected; an empty list still produces an empty two-column
                // grid.
                return view;
            }

            view = LayoutInflater.from(context).inflate(R.layout.component_index_menu_grid, null);
            RecyclerView recyclerView = view.findViewById(R.id.rv_index_menu);

            ServiceAdapter serviceAdapter = new ServiceAdapter(property.getList(), new ServiceClickHandler(this, context, 5));

            GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(2, 25, false);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);

            recyclerView.addItemDecoration(gridSpacingDecoration);

            recyclerView.setLayoutManager(gridLayoutManager);

            recyclerView.setAdapter(serviceAdapter);

        } else if (TextUtils.equals(componentId, "IndexBottomNav")) {
            //首页底部导航
            if (property.getList() == null) {
                // As in IndexMenuGrid, only a null list stops the build.
                return view;
            }


            // Because selectedFlag is the constant 1, this is true exactly when the saved skin is
            // Q.
            boolean isSevenVersion = SkinChangeFragmentDialog.getSavedSkin() == SkinChangeFragmentDialog.SkinEnum.Q && selectedFlag != 0;
            List<ServiceModel> list = property.getList();

            if (isSevenVersion) {
                view = LayoutInflater.from(context).inflate(R.layout.component_index_home_sevens, null);

                AppCompatImageView imageView = view.findViewById(R.id.iv_plus);
                // A global layout listener lets WidthCaptureListener read the plus image's width
                // after layout, since the width is not yet known right after inflation.
                imageView.getViewTreeObserver().addOnGlobalLayoutListener(new WidthCaptureListener(this, imageView));

                // Touches on the plus image go to ServiceTouchListener with the full service list.
                // This layout uses no RecyclerView.
                imageView.setOnTouchListener(new ServiceTouchListener(this, list, context));

            } else {
                view = LayoutInflater.from(context).inflate(R.layout.component_index_menu_grid, null);

                RecyclerView recyclerView = view.findViewById(R.id.rv_index_menu);

                ServiceGridAdapter serviceAdapter = new ServiceGridAdapter(list, new ServiceClickHandler(this, context, 6));

                // Other skins show the list as a four-column grid with spacing 30.
                GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(4, 30, false);

                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);

                recyclerView.addItemDecoration(gridSpacingDecoration);

                recyclerView.setLayoutManager(gridLayoutManager);

                recyclerView.setAdapter(serviceAdapter);
            }

        } else if (TextUtils.equals(componentId, "MenuList")) {//菜单列表
            // No null or empty check: the list is passed to the adapter as it is.
            view = LayoutInflater.from(context).inflate(R.layout.component_menu_list, null);
            RecyclerView recyclerView = view.findViewById(R.id.rv_menu);
            List<ServiceModel> list = property.getList();
            ServiceIconAdapter serviceAdapter = new ServiceIconAdapter(list, new ServiceClickHandler(this, context, 2));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(serviceAdapter);
        }
        return view;
    }

    /**
     * Requests one page of ten activities, with pageNo and pageSize as query params.
     * RefreshLoadCallback receives this factory, the layout, the page number and the adapter.
     */
    public final void loadActivityPage(String url, int page, SmartRefreshLayout refreshLayout, ActivityWaterfallAdapter activityAdapter2) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", page);
        params.put("pageSize", 10);
        RequestHelper.instance.get(url, params, new RefreshLoadCallback(this, refreshLayout, page, activityAdapter2));
    }

    /**
     * Inflates the shared title bar and styles it from the property, returning null only for a
     * null property. Size, colour and weight are applied only when set, so zero sizes and blank
     * colours keep the layout's values.
     */
    public final View createTitleBar(Context context, Property.ComponentsProperty property) {
        if (property == null) {
            return null;
        }
        View parentView = LayoutInflater.from(context).inflate(R.layout.component_title_bar, null);

        LinearLayoutCompat titleLinearLayout = parentView.findViewById(R.id.ll_title);
        AppCompatTextView tvTitle = parentView.findViewById(R.id.tv_title);
        AppCompatTextView tvDescription = parentView.findViewById(R.id.tv_description);
        AppCompatTextView tvMore = parentView.findViewById(R.id.tv_more);
        AppCompatImageView ivMore = parentView.findViewById(R.id.iv_more);

        tvTitle.setText(property.getTitle());
        // Center alignment adds CENTER_IN_PARENT to the title row's params, so the cast requires
        // the row's parent in the layout to be a RelativeLayout. The description is centred as
        // well.
        if (TextUtils.equals(property.getTextAlign(), "center")) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLinearLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            titleLinearLayout.setLayoutParams(layoutParams);
            tvDescription.setGravity(Gravity.CENTER);
        }

        // Only weights above 500 turn bold: 600 or 700 are bold, while 500 and below keep the
        // current style.
        if (property.getTitleWeight() > 500) {
            tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        }

        // An unparseable colour string is only logged, and the title keeps its layout colour.
        try {
            if (!TextUtils.isEmpty(property.getTitleColor())) {
                tvTitle.setTextColor(Color.parseColor(property.getTitleColor()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setTextSize takes the value as sp. A size of 0 or less keeps the layout size.
        if (property.getTitleSize() > 0) {
            tvTitle.setTextSize(property.getTitleSize());
        }

        // The description is set up only when its text is non-empty; otherwise the view keeps its
        // layout visibility and style.
        if (!TextUtils.isEmpty(property.getDescription())) {
            tvDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(property.getDescription());
            if (property.getDescriptionSize() > 0) {
                tvDescription.setTextSize(property.getDescriptionSize());
            }
            if (property.getDescriptionWeight() > 500) {
                tvDescription.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
            }
            try {
                if (!TextUtils.isEmpty(property.getDescriptionColor())) {
                    tvDescription.setTextColor(Color.parseColor(property.getDescriptionColor()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Type "all" shows both views, "text" only the text and "icon" only the icon. Any other
        // type leaves both at their layout visibility but still sets the text and listeners. A
        // null or hidden "more" hides both.
        if (property.getMore() != null && property.getMore().isShow()) {
            if (TextUtils.equals(property.getMore().getType(), "all") || TextUtils.equals(property.getMore().getType(), "text")) {
                tvMore.setVisibility(View.VISIBLE);
            }
            if (TextUtils.equals(property.getMore().getType(), "all") || TextUtils.equals(property.getMore().getType(), "icon")) {
                ivMore.setVisibility(View.VISIBLE);
            }

            tvMore.setText(property.getMore().getText());

            // Both "more" views share one ServiceModel carrying the "more" URL; only their
            // trailing listener code differs.
            ServiceModel model = new ServiceModel();
            model.setUrl(property.getMore().getUrl());
            tvMore.setOnClickListener(new ServiceClickListener(this, context, model, 2));

            ivMore.setOnClickListener(new ServiceClickListener(this, context, model, 3));
        } else {
            tvMore.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
        }

        return parentView;
    }

    /**
     * Builds a grid of menu items with an optional header and a rounded background. Returns null
     * when the list is null or empty, in which case the MenuGrid branch yields no component.
     */
    public final View createMenuGrid(Context context, Property.ComponentsProperty property) {
        if (property.getList() == null || property.getList().size() == 0) {
            return null;
        }

        View parentView = LayoutInflater.from(context).inflate(R.layout.component_menu_grid, null);
        LinearLayoutCompat ll_menu = parentView.findViewById(R.id.bg_menu);
        LinearLayoutCompat ll_title_bar = parentView.findViewById(R.id.ll_title_bar);
        RecyclerView recyclerView = parentView.findViewById(R.id.rv_menu);

        // When a validate API is set, its path is built by prefixing /app-api/ and passing the
        // result through WebUtils.collapseSlashes. VisibilityCallback receives the whole grid
        // view.
        if (StringUtils.isNotEmpty(property.getValidateAPI())) {
            ApiClient.getService().get(WebUtils.collapseSlashes("/app-api/" + property.getValidateAPI()), new HashMap<>()).enqueue(new VisibilityCallback(parentView));
        }

        // A title bar with a title takes priority. Its ten style fields are copied into a
        // throwaway ComponentsProperty, because createTitleBar only reads a ComponentsProperty.
        // Otherwise a plain title gives a header with default styling; with neither, the header
        // container keeps its layout visibility.
        if (property.getTitleBar() != null && !TextUtils.isEmpty(property.getTitleBar().getTitle())) {
            Property.TitleBar titleBar = property.getTitleBar();

            Property.ComponentsProperty temp = new Property.ComponentsProperty();
            temp.setTitle(titleBar.getTitle());
            temp.setTextAlign(titleBar.getTextAlign());
            temp.setTitleWeight(titleBar.getTitleWeight());
            temp.setTitleSize(titleBar.getTitleSize());
            temp.setTitleColor(titleBar.getTitleColor());
            temp.setDescription(titleBar.getDescription());
            temp.setDescriptionColor(titleBar.getDescriptionColor());
            temp.setDescriptionSize(titleBar.getDescriptionSize());
            temp.setDescriptionWeight(titleBar.getDescriptionWeight());
            temp.setMore(titleBar.getMore());

            View titleBarView = createTitleBar(context, temp);
            if (titleBarView != null) {
                ll_title_bar.addView(titleBarView);
                ll_title_bar.setVisibility(View.VISIBLE);
            } else {
                ll_title_bar.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(property.getTitle())) {
            Property.ComponentsProperty temp = new Property.ComponentsProperty();
            temp.setTitle(property.getTitle());

            View titleBarView = createTitleBar(context, temp);
            if (titleBarView != null) {
                ll_title_bar.addView(titleBarView);
                ll_title_bar.setVisibility(View.VISIBLE);
            } else {
                ll_title_bar.setVisibility(View.GONE);
            }
        }

        if (property.getStyle() != null && !TextUtils.isEmpty(property.getStyle().getBgColor())) {
            try {
                String hexColor = property.getStyle().getBgColor();
                // A colour written as #RRGGBBAA is reordered into Android's #AARRGGBB form; for
                // example, #11223380 becomes #80112233. Shorter strings go to parseColor
                // unchanged.
                if (hexColor != null && StringUtils.startsWith(hexColor, "#") && hexColor.length() >= 8) {
                    String colorPart = hexColor.substring(1, 7); // 提取RGB部分
                    String alphaPart = hexColor.substring(7, 9); // 提取Alpha部分

                    // 将其转换为ARGB形式（前面是Alpha，后面是RGB）
                    hexColor = "#" + alphaPart + colorPart;
                }

                // Any failure in this block, including in the substring steps, is caught and falls
                // back to the white rounded drawable.
                int backgroundColor = Color.parseColor(hexColor);

                // The corner radius is 8 dp in pixels, for example 24 px at density 3. Unlike the
                // margin scaling, the density is not truncated here.
                float radius = 8 * context.getResources().getDisplayMetrics().density;

                GradientDrawable gradientDrawable = new GradientDrawable();

                gradientDrawable.setShape(GradientDrawable.RECTANGLE);

                gradientDrawable.setCornerRadius(radius); // 设置圆角半径

                gradientDrawable.setColor(backgroundColor);

                ll_menu.setBackground(gradientDrawable);
            } catch (Exception e) {
                ll_menu.setBackgroundResource(R.drawable.main_bg_white_circle_bg);
                e.printStackTrace();
            }
        } else {
            ll_menu.setBackgroundResource(R.drawable.main_bg_white_circle_bg);
        }

        // A column count of 0 falls back to 4, and the same count drives both the decoration and
        // the grid.
        int columnCount = property.getColumn() != 0 ? property.getColumn() : 4;

        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(columnCount, 25, false);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, columnCount);

        recyclerView.addItemDecoration(gridSpacingDecoration);

        recyclerView.setLayoutManager(gridLayoutManager);

        // The adapter also gets the icon size and the icon background URL from the property.
        MenuGridAdapter adapter = new MenuGridAdapter(property.getList(), property.getIconSize(), property.getIconBgUrl(), new ServiceClickHandler(this, context, 3));

        recyclerView.setAdapter(adapter);

        return parentView;
    }


    /**
     * Tests the schemes in order, and the first match wins. changeTemplate is a substring test
     * checked before all others, and the broad http prefix comes after web: and outsideLink:. A
     * null model, a blank URL or an unmatched URL opens WaitingActivity. Every exception,
     * including bad JSON or a missing split part, is caught and only logged.
     */
    public final void handleServiceClick(Context context, ServiceModel serviceModel) {
        try {
            if (serviceModel == null || StringUtils.isEmpty(serviceModel.getUrl())) {
                context.startActivity(new Intent(context, WaitingActivity.class));
                return;
            }

            // The stored flag defaults to true. It is flipped and committed while holding the
            // AppPrefs lock, and the old value then picks the home screen: true opens
            // MainActivity, false opens NewMainActivity. ActivityStack.finishOthers is then called
            // with that class.
            if (StringUtils.contains(serviceModel.getUrl(), "nearby://changeTemplate")) {
                AppPrefs.getInstance();
                boolean isSevenVersion = AppPrefs.preferences.getBoolean("IS_SEVEN_VERSION", true);
                AppPrefs appPrefs = AppPrefs.getInstance();
                synchronized (appPrefs) {
                    AppPrefs.editor.putBoolean("IS_SEVEN_VERSION", !isSevenVersion);
                    AppPrefs.editor.commit();
                }
                if (isSevenVersion) {
                    context.startActivity(new Intent(context, MainActivity.class));
                    ActivityStack.finishOthers(MainActivity.class);
                } else {
                    NewMainActivity.launch(context);
                    ActivityStack.finishOthers(NewMainActivity.class);
                }
            } else if (StringUtils.isEqual(serviceModel.getUrl().trim(), "nearby://moreService")) {
                // 此链接在这里不做处理
            } else if (StringUtils.isEqual(serviceModel.getUrl().trim(), "nearby://moreActivity")) {
                // 此链接在这里不做处理
            } else if (StringUtils.isEqual(serviceModel.getUrl().trim(), "nearby://mySetting")) {
                context.startActivity(new Intent(context, SettingActivity.class));
            } else if (StringUtils.isEqual(serviceModel.getUrl().trim(), "nearby://checkLanguage")) {
                LanguageActivity.start(context);
            } else if (StringUtils.isEqual(serviceModel.getUrl().trim(), "nearby://scanCode")) {
                // Camera permission is requested along with an explanation message. The result
                // goes to MapNavigationCallback, built with this factory and the context.
                androidx.emoji2.text.BindingOrPermissionRequest permissionRequest = new androidx.emoji2.text.BindingOrPermissionRequest(context);
                permissionRequest.addPermission("android.permission.CAMERA");
                permissionRequest.d = new PermissionRequester("扫一扫功能需要拍照权限。\n为了更好的使用服务请打开相关权限！");
                permissionRequest.start(new MapNavigationCallback(this, context));
            } else if (StringUtils.isEqual(serviceModel.getUrl().trim(), "nearby://message")) {
                context.startActivity(new Intent(context, MessageActivity.class));
            } else if (StringUtils.startsWith(serviceModel.getUrl(), "nearby://dynamicLayout")) {
                String type = serviceModel.getUrl().split("nearby://dynamicLayout=")[1];
                if (!TextUtils.isEmpty(type)) {
                    Intent intent = new Intent(context, DiyPageActivity.class);
                    intent.putExtra("TYPE", type);
                    context.startActivity(intent);
                }
            } else if (StringUtils.startsWith(serviceModel.getUrl(), "/pages/index/subPage?type=")) {
                // Everything after ?type= becomes the TYPE extra; for example,
                // /pages/index/subPage?type=x gives x.
                String type = serviceModel.getUrl().split("\\?type=")[1];
                if (!TextUtils.isEmpty(type)) {
                    Intent intent = new Intent(context, DiyPageActivity.class);
                    intent.putExtra("TYPE", type);
                    context.startActivity(intent);
                }
            } else if (StringUtils.startsWith(serviceModel.getUrl().trim(), "wxminiprogram:")) {
                // userName, path and query are read as decoded query parameters of the URL, and
                // the release mini-program type is used.
                WxApiManager.init(context);
                String userName = WebUtils.getDecodedParam(serviceModel.getUrl(), "userName");
                String path = WebUtils.getDecodedParam(serviceModel.getUrl(), "path");
                String query = WebUtils.getDecodedParam(serviceModel.getUrl(), "query");
                WxApiManager.launchMiniProgram(userName, path, query, WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE);
            } else if (StringUtils.startsWith(serviceModel.getUrl().trim(), "wxVideo:")) {
                openWxVideo(context, serviceModel.getUrl());
            } else if (StringUtils.startsWith(serviceModel.getUrl().trim(), "ccplus:")) {
                // The text after ccplus: is appended to the partner base, URL-encoded as
                // redirectUrl, and sent with the stored TOKEN as a Bearer value. The resulting
                // page opens in WebActivity.
                WebActivity.start(context, String.format("%s?redirectUrl=%s&thirdToken=%s&source=%s", "https://partner.example//api/system/goto", URLEncoder.encode("https://partner.example/" + serviceModel.getUrl().split("ccplus:")[1]), "Bearer" + " " + AppPrefs.getInstance().getString("TOKEN"), "wisesq"));
            } else if (StringUtils.startsWith(serviceModel.getUrl().trim(), "web:")) {
                // web: links get the app's auth parameters appended by WebUtils. outsideLink:
                // links below open as they are, without them.
                WebActivity.start(context, WebUtils.appendAuthParams(serviceModel.getUrl().split("web:")[1]));
            } else if (StringUtils.startsWith(serviceModel.getUrl().trim(), "outsideLink:")) {
                WebActivity.start(context, serviceModel.getUrl().split("outsideLink:")[1]);
            } else if (StringUtils.startsWith(serviceModel.getUrl(), "http")) {
                // Any remaining URL that starts with http, including https, opens unchanged.
                WebActivity.start(context, serviceModel.getUrl());
            } else if (StringUtils.startsWith(serviceModel.getUrl().trim(), "tel:")) {
                // The text after "tel:" must be a JSON array of ServiceMobile. A null or empty array
                // returns without showing anything, and malformed JSON ends in the outer catch.
                List<ServiceMobile> listTemp = GsonProvider.getGson().fromJson(serviceModel.getUrl().split("tel:")[1], new TypeToken<List<ServiceMobile>>() {
                }.getType());

                if (listTemp == null || listTemp.size() == 0) {
                    return;
                }

                // 准备选项
                List items = (List) listTemp.stream()
                        .map(new ItemMapper(2))
                        .collect(Collectors.toList());


                // 显示对话框
                DialogHelper.showPickerDialog(context, "联系客服", items, new androidx.appcompat.app.BindingOrDialPicker(this, listTemp, context, 17));
            } else {
                // Reached for any URL that matches none of the schemes above.
                context.startActivity(new Intent(context, WaitingActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the banner items and routes item clicks to ComponentItemClickListener with code 5. The
     * carousel branch calls this for static items.
     */
    public static void bindBanner(Context context, XBanner mBanner, List models) {
        mBanner.setBannerData(models, context);
        mBanner.setOnItemClickListener(new com.airbnb.lottie.ComponentItemClickListener(context, 5));
    }

    /**
     * Opens the WeChat mini program's home page with the text after wxVideo: as its query. A URL
     * with nothing after the prefix splits into fewer than two parts and does nothing. Without
     * WeChat installed, a short toast asks the user to install it.
     */
    public static void openWxVideo(Context context, String videoInfo) {
        if (StringUtils.startsWith(videoInfo, "wxVideo:")) {
            String[] videos = videoInfo.split("wxVideo:");
            if (videos != null && videos.length > 1) {
                WxApiManager.init(context);
                String videoPath = videos[1];
                if (WxApiManager.isWxInstalled()) {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                    if (StringUtils.isNotEmpty(videoPath)) {
                        // For example, wxVideo:id=7 yields a path made by UrlJoiner from
                        // pages/index/home? and id=7.
                        req.path = UrlJoiner.join("pages/index/home?", videoPath);
                    } else {
                        req.path = "pages/index/home";
                    }
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    WxApiManager.api.sendReq(req);
                } else {
                    // The toast uses the application instance as its context, so it does not
                    // depend on the context passed in.
                    Toast.makeText(SmartApplication.instance, "请先安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
