/*
 * Routes several LotFragment network responses by kind: 0 is the current house, 1 the service
 * list, 2 the notice list, and any other value the list holding the house contact. Kind 0 stores
 * the house and renders it through LotFragment.showHouse. When the house is non-null it enqueues
 * the banner, notice (page 1, size 3) and service requests, so those handlers run after a house
 * loads. Each handler writes into the fragment's shared fields (house, dataList, imageList,
 * contact) and toggles views. On failure, kind 0 hides loading and toasts the message, and kind 1
 * logs the stack trace.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.view.View;

import com.bumptech.glide.Glide;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.ServiceFilter;
import com.smart.nearby.ui.bean.HouseBean;
import com.smart.nearby.ui.bean.HouseContactBean;
import com.smart.nearby.ui.bean.PageBean;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import app.network.ApiClient;
import app.ui.adapter.NoticeAdapter;
import app.ui.listener.ActionClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * LotFragment 使用的 Callback：房屋、服务列表、公告列表及专属管家的响应处理。
 */
public final class LotDataCallback implements Callback {
    /**
     * Fragment whose binding and shared fields every branch reads or writes.
     */
    public final LotFragment f;
    /**
     * Selects the branch in onResponse and onFailure; 0, 1 and 2 have their own cases and any
     * other value falls to default.
     */
    public final int kind;

    public LotDataCallback(LotFragment f, int kind) {
        this.f = f;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 0:
                // Loading is hidden before the binding check so the indicator is cleared even when
                // the view is gone.
                f.hideLoading();
                if (f.binding == null) {
                    break;
                }
                if (response.body() != null) {
                    if (((BaseBean) response.body()).getCode() == 0) {
                        // The house is stored and shown even if getData is null, in which case
                        // showHouse receives null and the follow-up requests below are skipped.
                        f.house = (HouseBean) ((BaseBean) response.body()).getData();
                        LotFragment.showHouse(f,f.house);
                        if (f.house != null) {
                            // The three requests complete in any order; each callback writes
                            // different fields and views, so their order does not matter.
                            ApiClient.getService().getBannerList().enqueue(new LotBannerCallback(f));
                            ApiClient.getService().getNoticeList(1,3).enqueue(new LotDataCallback(f,2));
                            ApiClient.getService().getServiceList().enqueue(new LotDataCallback(f,1));
                            // The house layout becomes clickable only after a non-null house has
                            // loaded.
                            f.binding.houseLayout.setOnClickListener(new ActionClickListener(13, this));
                        }
                    }
                }
                break;
            case 1:
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    if (((BaseBean) response.body()).getData() != null) {
                        // Data is read as a list of services; ServiceFilter(6) keeps the matching
                        // ones in a new list that replaces dataList. A non-zero code or null data
                        // leaves the old dataList in place.
                        Collection serviceList = (List) ((BaseBean) response.body()).getData();
                        if (serviceList != null) {
                            f.dataList = (List) serviceList.stream()
                                    .filter(new ServiceFilter(6))
                                    .collect(Collectors.toList());
                        }
                    }
                }
                break;
            case 2:
                // This branch and the default one touch views, so they stop when the binding is
                // gone; kind 1 writes only a field and has no such check.
                if (f.binding == null) {
                    break;
                }
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    // A non-null page with at least one item shows the list; null data, a null
                    // list or an empty list shows the empty view instead. A non-zero code changes
                    // neither view.
                    if (((BaseBean) response.body()).getData() != null
                            && ((PageBean) ((BaseBean) response.body()).getData()).getList() != null&&
                            ((PageBean) ((BaseBean) response.body()).getData()).getList().size() > 0) {
                        List houseList = ((PageBean) ((BaseBean) response.body()).getData()).getList();
                        NoticeAdapter adapter = f.houseAdapter;
                        // The shared adapter's notices are replaced in place and
                        // notifyDataSetChanged redraws every row.
                        adapter.notices = houseList;
                        adapter.notifyDataSetChanged();
                        f.binding.noticeList.setVisibility(View.VISIBLE);
                        f.binding.noticeEmptyView.setVisibility(View.GONE);
                    } else {
                        f.binding.noticeList.setVisibility(View.GONE);
                        f.binding.noticeEmptyView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                if (f.binding == null) {
                    break;
                }
                if(response.body() != null && ((BaseBean) response.body()).getCode() == 0){
                    if (((BaseBean) response.body()).getData() != null) {
                        List serviceList = (List) ((BaseBean) response.body()).getData();
                        // The whole list is kept in imageList before filtering; ServiceFilter(7)
                        // picks the first matching element, which is cast to HouseContactBean and
                        // stored as contact.
                        f.imageList = serviceList;
                        Optional contactOptional = serviceList.stream()
                                .filter(new ServiceFilter(7))
                                .findFirst();
                        if(contactOptional.isPresent()) {
                            f.contact = (HouseContactBean) contactOptional.get();
                            f.binding.contactLayout.setVisibility(View.VISIBLE);
                            f.binding.contactActionView.setVisibility(View.VISIBLE);
                            // The avatar uses the fragment's shared requestOptions, with the
                            // default avatar as both placeholder and error image.
                            Glide.with(f.activity)
                                    .load(((HouseContactBean) contactOptional.get()).getAvatar())
                                    .apply(f.requestOptions)
                                    .placeholder(R.mipmap.icon_avatar)
                                    .error(R.mipmap.icon_avatar)
                                    .into(f.binding.contactAvatar);
                            f.binding.contactName.setText(((HouseContactBean) contactOptional.get()).getContactName());
                            f.binding.contactTitle.setText("您的专属管家");
                        }
                        else {
                            // No matching contact hides both contact views and switches the title
                            // to the no-contact text; contact keeps its previous value.
                            f.binding.contactLayout.setVisibility(View.GONE);
                            f.binding.contactActionView.setVisibility(View.GONE);
                            f.binding.contactTitle.setText("暂无专属管家");
                        }
                    } else {
                        // Null data and a failed response both clear imageList and hide the
                        // contact views, leaving only the title text.
                        f.imageList = null;
                        f.binding.contactLayout.setVisibility(View.GONE);
                        f.binding.contactActionView.setVisibility(View.GONE);
                        f.binding.contactTitle.setText("暂无专属管家");
                    }
                }
                else{
                    f.imageList = null;
                    f.binding.contactLayout.setVisibility(View.GONE);
                    f.binding.contactActionView.setVisibility(View.GONE);
                    f.binding.contactTitle.setText("暂无专属管家");
                }
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 0:
                f.hideLoading();
                f.showToast(t.getMessage());
                break;
            case 1:
                t.printStackTrace();
                break;
            default:
                break;
        };
    }
}
