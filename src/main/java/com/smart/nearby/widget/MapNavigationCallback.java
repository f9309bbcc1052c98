/*
 * Serves several unrelated callbacks from one class: a map-app chooser, house selection,
 * permission results, a picker cancel and a category load. Both fields are plain Object, and each
 * method casts them to what it needs: owner to WebLayout, HouseListDialog or ComponentViewFactory,
 * and target to String, HouseSelectionListener, Context or TabLayout. An instance therefore only
 * works for the callbacks that match what it was built with, and any other call fails with
 * ClassCastException.
 */
package com.smart.nearby.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.CustomScannerActivity;
import com.smart.nearby.ui.bean.Category;
import com.smart.nearby.ui.bean.HouseBean;

import com.smart.nearby.R;

import java.util.List;

import app.ui.adapter.HouseSelectionListener;
import app.util2.PickerListener;
import permission.ActionSheetListener;
import app.tools.ToastUtils;
import app.json.GsonProvider;
import app.view.ViewFinder;
import toast.ToastUtil;

public final class MapNavigationCallback implements ResultCallback, HouseSelectionListener, ActionSheetListener, PickerListener {
    public final Object owner;
    public final Object target;

    public MapNavigationCallback(Object owner, Object target) {
        this.owner = owner;
        this.target = target;
    }

    // Opens walking/driving directions to the named place in the chosen map app.
    @Override public void onItemSelected(int which, String text) {
        // The value of which picks the map app. Values 0, 1 and 2 each build a route URI for one
        // app and open it through a VIEW intent limited to that app's package, while any other
        // index does nothing.
        boolean matched = which == 0;
        Object target = this.target;
        Object owner = this.owner;
        if (matched) {
            WebLayout layout = (WebLayout) owner;
            Context context = layout.context;
            // This branch reads a different coordinate pair from the layout than branches 1 and 2,
            // which both use latitudeCache and longitudeCache.
            double latitude = layout.baiduLatitude;
            double longitude = layout.baiduLongitude;
            String name = (String) target;
            try {
                // Uri.encode escapes the place name so spaces and separators cannot break the
                // query; for example, a name of "A B" becomes "A%20B". The coordinates are
                // appended with Java's default double formatting.
                String uri = "baidumap://map/direction?origin=\u6211\u7684\u4f4d\u7f6e&destination=name:" + Uri.encode(name)
                        + "|latlng:" + latitude + "," + longitude + "&mode=walking&sy=0&index=0&target=1";
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setPackage("com.baidu.BaiduMap");
                intent.setData(Uri.parse(uri));
                // Checking resolveActivity first turns a missing app into a toast instead of an
                // exception; anything else thrown while building or starting the intent is caught
                // and only printed.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    ToastUtils.showToast("\u672a\u5b89\u88c5\u767e\u5ea6\u5730\u56fe");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (which == 1) {
            WebLayout layout = (WebLayout) owner;
            Context context = layout.context;
            String uri = "amapuri://route/plan?dlat=" + layout.latitudeCache + "&dlon=" + layout.longitudeCache + "&dname="
                    + Uri.encode((String) target) + "&dev=0&t=2";
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(uri));
            intent.setPackage("com.autonavi.minimap");
            // Unlike the other two branches, this one does not check resolveActivity and relies on
            // ActivityNotFoundException to show its failure toast.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "\u542f\u52a8\u5bfc\u822a\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
        } else if (which == 2) {
            WebLayout layout = (WebLayout) owner;
            Context context = layout.context;
            double latitude = layout.latitudeCache;
            double longitude = layout.longitudeCache;
            String name = (String) target;
            String uri = new StringBuilder("qqmap://map/routeplan?type=drive&from=\u6211\u7684\u4f4d\u7f6e&fromcoord=0,0&to=")
                    .append(name == null ? "" : Uri.encode(name)).append("&tocoord=").append(latitude).append(",").append(longitude)
                    .append("&policy=0&referer=myapp").toString();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setPackage("com.tencent.map");
            intent.setData(Uri.parse(uri));
            // If no app can handle the intent, this branch does nothing and shows no message.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
    }

    @Override public void onHouseSelected(int position, HouseBean house) {
        // The target listener is told first and the dialog is closed afterwards; a null target
        // still closes the dialog.
        HouseSelectionListener listener = (HouseSelectionListener) target;
        if (listener != null) listener.onHouseSelected(position, house);
        ((HouseListDialog) owner).dialog.dismiss();
    }

    @Override public void cancel() {
        ((WebLayout) owner).cancelFileCallbacks();
    }

    @Override public void onPermissionDenied(List permissions) {
        // Here target must be a Context; the toast uses the clear icon with the errorColor and
        // defaultTextColor resources.
        Context context = (Context) target; Typeface typeface = ToastUtil.typeface;
        Drawable icon = ViewFinder.getDrawable(context, R.drawable.ic_clear_white_24dp);
        ToastUtil.showToast(context, "", icon, ToastUtils.getColor(context, R.color.errorColor), ToastUtils.getColor(context, R.color.defaultTextColor));
    }

    @Override public void onPermissionResult(boolean granted) {
        if (granted) {
            Context context = (Context) target;
            Intent intent = new Intent(context, CustomScannerActivity.class);
            ((Activity) context).startActivityForResult(intent, ((ComponentViewFactory) owner).scanRequestCode);
        }
    }

    @Override public void onSelectionChanged() { ((HouseListDialog) owner).dialog.dismiss(); }

    @Override public void onSuccess(Object data) {
        BaseBean result = (BaseBean) data;
        if (result != null && result.getCode() == 0) {
            Gson gson = GsonProvider.getGson();
            List<Category> categories = gson.fromJson(gson.toJson(result.getData()), new TypeToken<List<Category>>() {}.getType());
            if (categories != null && categories.size() > 0) {
                TabLayout tabLayout = (TabLayout) target;
                tabLayout.setVisibility(View.VISIBLE);
                // A locally built Category is inserted at index 0 so that it becomes the first
                // tab, ahead of the loaded ones; this changes the parsed list in place.
                Category all = new Category(); all.setName(""); all.setId("");
                categories.add(0, all);
                for (int i = 0; i < categories.size(); i++) {
                    Category category = categories.get(i);
                    com.google.android.material.tabs.TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(category.getName());
                    // A tab is selected only when the layout has no tabs yet. For loaded
                    // categories [A, B], the tabs become [inserted, A, B] with the inserted one
                    // selected.
                    tabLayout.addTab(tab, tabLayout.getTabCount(), tabLayout.getTabCount() == 0);
                }
                // The listener is attached after the tabs, so the initial selection made while
                // adding them is not reported to it.
                tabLayout.addOnTabSelectedListener(new TabSelectListener());
            }
        }
    }

    @Override public void onFailure() {}
}
