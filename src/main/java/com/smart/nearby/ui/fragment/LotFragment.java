/*
 * Inflates the lot layout, checks fifteen child views in a fixed order, builds a
 * LotFragmentBinding, sets up the notice adapter and four click listeners, shows loading and
 * requests the user's houses. showHouse switches between the house row and the empty view, and
 * when it is given a house it requests that house's contact into LotDataCallback with code 3.
 * showContactDialog builds a non-cancelable dialog from the stored contact on its first call and
 * shows the same dialog on every later call. onResume requests the "i_can" and "i_need" item
 * groups each time the fragment returns to the foreground.
 */
package com.smart.nearby.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.NoticeAdapter;
import app.base.BaseFragment;
import app.ui.binding.LotFragmentBinding;
import com.bumptech.glide.Glide;
import com.smart.nearby.R;
import com.smart.nearby.ui.bean.HouseBean;
import com.smart.nearby.ui.bean.HouseContactBean;
import com.smart.nearby.widget.EmptyWrapper;
import com.smart.nearby.widget.HouseListDialog;
import com.smart.nearby.widget.xbanner.XBanner;
import app.util2.ImageLoader;
import app.network.ApiClient;
import app.image.ImageOptions;
import app.view.ViewFinder;

import java.util.List;

public class LotFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;

    /** The binding. */
    public LotFragmentBinding binding;

    /** The notice adapter. */
    public NoticeAdapter houseAdapter;

    /** The house. */
    public HouseBean house;

    /** The first house list dialog. */
    public HouseListDialog emptyWrapper;

    /** The data list. */
    public List dataList;

    /** The second house list dialog. */
    public HouseListDialog contentWrapper;

    /** The contact info. */
    public HouseContactBean contact;

    /** The banner list. */
    public List imageList;

    /** The contact dialog. */
    public AlertDialog contactDialog = null;

    /** The house callback. */
    public final LotHouseSelectListener callback = new LotHouseSelectListener(this);

    /** The request options. */
    public final ImageOptions requestOptions;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * requestOptions is final and is built once here, then applied to every avatar load in
     * showContactDialog.
     */
    public LotFragment() {
        new ImageOptions();
        requestOptions = ImageOptions.create();
    }

    /**
     * Show house.
     */
    public static void showHouse(LotFragment fragment, HouseBean house) {
        if (house != null) {
            fragment.binding.houseLayout.setVisibility(View.VISIBLE);
            fragment.binding.emptyWrapper.setVisibility(View.GONE);
            // The three parts are joined with no separator. For example, building "B3", unit "2"
            // and house "101" display as "B32101".
            fragment.binding.houseName.setText(house.getBuildingName() + house.getUnitName() + house.getHouseNo());
            String id = house.getHouseId();
            // The contact request uses callback code 3, which keeps its response apart from the
            // house-list request that uses code 0 in onCreateView.
            ApiClient.getService().getHouseContact(id).enqueue(new LotDataCallback(fragment, 3));
        } else {
            fragment.binding.houseLayout.setVisibility(View.GONE);
            fragment.binding.emptyWrapper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Show contact.
     */
    public final void showContactDialog() {
        // With no contact loaded there is nothing to show, so the call returns before anything is
        // built.
        if (contact == null) {
            return;
        }

        // The dialog is built only while contactDialog is null. Later calls only show it again, so
        // the name, avatar and QR code stay as they were read from contact the first time.
        if (contactDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyDialog_Permission_style);
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_server_code, null);
            AppCompatImageView qrcode = dialogView.findViewById(R.id.qrcode);
            AppCompatTextView name = dialogView.findViewById(R.id.contact_name);
            AppCompatImageView avatar = dialogView.findViewById(R.id.avatar);
            AppCompatImageView close = dialogView.findViewById(R.id.close);
            ImageLoader.getInstance().loadCachedImage(qrcode, contact.getQrCodeUrl());

            // icon_avatar serves as the placeholder while the image loads and as the image shown
            // if the load fails.
            Glide.with(activity).load(contact.getAvatar())
                    .apply(requestOptions)
                    .placeholder(R.mipmap.icon_avatar)
                    .error(R.mipmap.icon_avatar)
                    .into(avatar);
            name.setText(contact.getContactName());
            qrcode.setOnLongClickListener(new QrLongClickListener(this));

            // With both setCanceledOnTouchOutside(false) and setCancelable(false), neither an
            // outside tap nor the back key dismisses the dialog. The close view's LotClickListener
            // with code 4 is the dismissal path set up here.
            contactDialog = builder.create();
            contactDialog.setCanceledOnTouchOutside(false);
            // 0.5 dims the screen behind the dialog to half brightness.
            contactDialog.getWindow().setDimAmount(0.5f);
            contactDialog.setCancelable(false);
            close.setOnClickListener(new LotClickListener(this, 4));
            // show() comes before setContentView on the window because the dialog installs its own
            // content when it is first shown. Setting dialogView afterwards replaces that content,
            // while setting it earlier would let the dialog's own setup overwrite it.
            contactDialog.show();
            contactDialog.getWindow().setContentView(dialogView);
        } else {
            contactDialog.show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Each lookup stores its id first, so when a lookup returns null the throw at the end
        // names the first missing view in this fixed order.
        View view = inflater.inflate(R.layout.fragment_lot, group, false);
        // id of the child being looked up, reported if it is missing
        int id = R.id.banner;
        XBanner banner = (XBanner) ViewFinder.findChildViewById(R.id.banner, view);
        if (banner != null) {
            id = R.id.emptyWrapper;
            EmptyWrapper wrapper = (EmptyWrapper) ViewFinder.findChildViewById(R.id.emptyWrapper, view);
            if (wrapper != null) {
                id = R.id.iCanPageContent;
                LinearLayoutCompat firstLayout = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.iCanPageContent, view);
                if (firstLayout != null) {
                    id = R.id.iNeedPageContent;
                    LinearLayoutCompat secondLayout = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.iNeedPageContent, view);
                    if (secondLayout != null) {
                        id = R.id.ivCode;
                        AppCompatImageView actionImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivCode, view);
                        if (actionImage != null) {
                            id = R.id.ivContactAvatar;
                            AppCompatImageView secondImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivContactAvatar, view);
                            if (secondImage != null) {
                                id = R.id.ivMobile;
                                AppCompatImageView moreImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivMobile, view);
                                if (moreImage != null) {
                                    id = R.id.llContactInfo;
                                    LinearLayoutCompat actionLayout = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.llContactInfo, view);
                                    if (actionLayout != null) {
                                        id = R.id.llHouseInfo;
                                        LinearLayoutCompat houseLayout = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.llHouseInfo, view);
                                        if (houseLayout != null) {
                                            id = R.id.noNoticeData;
                                            AppCompatTextView firstText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.noNoticeData, view);
                                            if (firstText != null) {
                                                id = R.id.noticeRecyclerView;
                                                RecyclerView noticeList = (RecyclerView) ViewFinder.findChildViewById(R.id.noticeRecyclerView, view);
                                                if (noticeList != null) {
                                                    id = R.id.tvContactDesc;
                                                    AppCompatTextView secondText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvContactDesc,
                                                            view);
                                                    if (secondText != null) {
                                                        id = R.id.tvContactName;
                                                        AppCompatTextView thirdText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvContactName,
                                                                view);
                                                        if (thirdText != null) {
                                                            id = R.id.tvDefaultHouse;
                                                            AppCompatTextView houseName = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvDefaultHouse,
                                                                    view);
                                                            if (houseName != null) {
                                                                id = R.id.tvNoticeMore;
                                                                AppCompatTextView contactText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvNoticeMore,
                                                                        view);
                                                                if (contactText != null) {
                                                                    // The root is cast to LinearLayoutCompat, so the
                                                                    // layout's top-level element must be of that type.
                                                                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                                                                    binding = new LotFragmentBinding(root, banner, wrapper, firstLayout,
                                                                            secondLayout, actionImage, secondImage, moreImage, actionLayout,
                                                                            houseLayout, firstText, noticeList, secondText, thirdText, houseName,
                                                                            contactText);
                                                                    // The notice adapter receives a BannerClickListener
                                                                    // bound to this fragment before it is attached to
                                                                    // noticeList.
                                                                    BannerClickListener bannerListener = new BannerClickListener(this);
                                                                    houseAdapter = new NoticeAdapter(bannerListener);
                                                                    binding.noticeList.setAdapter(houseAdapter);
                                                                    // Codes 0 to 3 pick what each LotClickListener does.
                                                                    // The dialog's close view uses code 4, so each of
                                                                    // these views gets its own code.
                                                                    binding.contactText.setOnClickListener(new LotClickListener(this, 0));
                                                                    binding.actionImage.setOnClickListener(new LotClickListener(this, 1));
                                                                    binding.contactLayout.setOnClickListener(new LotClickListener(this, 2));
                                                                    binding.contactActionView.setOnClickListener(new LotClickListener(this, 3));

                                                                    // The loading indicator is shown before the
                                                                    // house-list request is sent, and that request's
                                                                    // response goes to LotDataCallback with code 0.
                                                                    showLoading();
                                                                    ApiClient.getService().getMyHouses().enqueue(new LotDataCallback(this, 0));
                                                                    return root;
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
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, binding is null, and showHouse, which reads it, must not run until
        // onCreateView has created a new one.
        binding = null;
    }

    /**
     * Both groups are requested on every resume. Each LotThemeCallback carries its own title and
     * code, so the two responses stay separate whichever one arrives first.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ApiClient.getService().getItemsByCode("i_can").enqueue(new LotThemeCallback(this, "我能", "i_can"));
        ApiClient.getService().getItemsByCode("i_need").enqueue(new LotThemeCallback(this, "我要", "i_need"));
    }
}
