/*
 * Screen listing four permission rows, each a PermissionModule with a title, a description and
 * whether the permission is granted at build time. onCreate inflates the layout, failing with the
 * resource name if the rv list is missing, then attaches a divider and a PermissionAdapter whose
 * fragment field holds the click callback. buildPermissionList refills one shared list. onResume
 * hands that list back to the adapter and redraws, so grant changes made while this screen was
 * paused show up on return.
 */
package com.smart.nearby.ui;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.BindingOrDialPicker;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.emoji2.text.BindingOrPermissionRequest;
import androidx.fragment.app.OwnerCallbacks;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.ui.bean.PermissionModule;
import com.smart.nearby.widget.DividerDecoration;

import app.ui.adapter.PermissionAdapter;

import app.view.ViewFinder;

import java.util.ArrayList;

public class AppPermissionSettingActivity extends BaseActivity {

    public static final int NO_FLAG = 0;
    public BindingOrDialPicker binding;
    public PermissionAdapter adapter;
    public final ArrayList<PermissionModule> permissionList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局并绑定列表控件
        View rootView = getLayoutInflater().inflate(R.layout.activity_app_permission_set, null, false);
        LinearLayoutCompat root = (LinearLayoutCompat) rootView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.rv, rootView);
        if (recyclerView == null) {
            // getResourceName turns the id into its full resource name, so the message names the
            // missing view.
            String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv));
            throw new NullPointerException(message);
        }
        setContentView((binding = new BindingOrDialPicker(root, root, recyclerView, 11, 0)).root());
        // 添加分割线
        int orientation = DividerDecoration.DEFAULT_ORIENTATION;
        DividerDecoration decoration = new DividerDecoration(this, orientation);
        decoration.drawLast = true;
        ArrayList<PermissionModule> permissions = buildPermissionList();
        // 初始化适配器并设置点击回调
        (adapter = new PermissionAdapter(permissions)).fragment = new OwnerCallbacks(22, this);
        ((RecyclerView) binding.d).addItemDecoration(decoration);
        ((RecyclerView) binding.d).setAdapter(adapter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adapter != null) {
            // buildPermissionList returns the same list object each time, so this assignment keeps
            // the adapter on that list while the grant states inside are rebuilt.
            adapter.items = buildPermissionList();
            adapter.notifyDataSetChanged();
        }
    }

    public final ArrayList<PermissionModule> buildPermissionList() {
        // The list is a field reused across calls, so it is cleared first. Without this, the
        // second call from onResume would leave 8 rows instead of 4.
        permissionList.clear();
        PermissionModule storagePermission = new PermissionModule("存储空间信息", "帮助管理照片、视频、记录等功能，关闭后将不能使用对应功能", BindingOrPermissionRequest.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE"));
        permissionList.add(storagePermission);
        PermissionModule cameraPermission = new PermissionModule("音视频信息（摄像头）", "关闭后人脸采集，意见反馈等模块上传照片功能将不能使用", BindingOrPermissionRequest.isGranted(this, "android.permission.CAMERA"));
        permissionList.add(cameraPermission);
        PermissionModule locationPermission = new PermissionModule("精确位置信息", "关闭后将不能使用AR导航，发帖时定位等功能", BindingOrPermissionRequest.isGranted(this, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"));
        permissionList.add(locationPermission);
        PermissionModule notificationPermission = new PermissionModule("通知权限", "帮助及时接系统及订单处理进度消息", BindingOrPermissionRequest.isGranted(this, "android.permission.NOTIFICATION_SERVICE"));
        permissionList.add(notificationPermission);
        return permissionList;
    }
}
