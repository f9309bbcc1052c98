/*
 * Shows a fixed list of PermissionModule entries as rows with a title, a description and a status
 * label. The list comes from the constructor, and getItemCount reads it without a null check, so
 * it must be non-null. Binding sets 已开启 or 去开启 and a matching text color from isOpen, then
 * attaches an ItemClickListener carrying the row's module.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.R;
import com.smart.nearby.ui.bean.PermissionModule;

import java.util.List;

/**
 * 会员权限
 */
public final class PermissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public androidx.fragment.app.OwnerCallbacks fragment;
    public List<PermissionModule> items;

    /**
     * The list is stored as passed, so later changes to it appear once the adapter is notified.
     */
    public PermissionAdapter(List<PermissionModule> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = android.support.v4.media.InlineHelpers.inflate(parent, R.layout.item_for_vip_permission_child, parent, false);
        return new PermissionHolder(this, view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        PermissionHolder permissionHolder = (PermissionHolder) holder;
        PermissionModule itemData = items.get(i);

        AppCompatTextView tv_title = permissionHolder.itemView.findViewById(R.id.tv_permission_title);
        AppCompatTextView tv_desc = permissionHolder.itemView.findViewById(R.id.tv_permission_desc);
        AppCompatTextView tv_permission_status = permissionHolder.itemView.findViewById(R.id.tv_permission_status);

        tv_title.setText(itemData.getTitle());
        tv_desc.setText(itemData.getDesc());

        // Both text and color come from isOpen, so each bind resets them and a recycled row never
        // keeps the previous module's state.
        tv_permission_status.setText(itemData.isOpen() ? "已开启" : "去开启");
        tv_permission_status.setTextColor(Color.parseColor(itemData.isOpen() ? "#01D901" : "#CC000000"));

        permissionHolder.itemView.setOnClickListener(new ItemClickListener(permissionHolder, itemData, 3));
    }

}
