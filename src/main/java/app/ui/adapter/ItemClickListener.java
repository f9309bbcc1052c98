/*
 * Routes a click on a list item to the action for its item type; one listener instance carries the
 * view holder, the bound item and an integer kind, all fixed at construction. onClick switches on
 * kind, casts the holder and item to the types that case expects, and usually forwards the item to
 * the listener stored on the holder's adapter, doing nothing when that listener is null. Some
 * kinds act directly instead: they open web pages, dial a number, start activities, show a preview
 * or confirm dialog, or open a store page. Kinds 1, 7 and 8 also change adapter selection state
 * and redraw the list. Each value from 0 to 28 has its own case, so only values outside that range
 * reach the default branch.
 */
package app.ui.adapter;

import com.smart.nearby.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.ui.AppPermissionSettingActivity;
import com.smart.nearby.ui.LanguageActivity;
import com.smart.nearby.ui.MeActivity20260609;
import com.smart.nearby.ui.MeActivityActions;
import com.smart.nearby.ui.SettingActionCallback;
import com.smart.nearby.ui.SettingActivity;
import com.smart.nearby.ui.WaitingActivity;
import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.ActivityBean;
import com.smart.nearby.ui.bean.BadgeBean;
import com.smart.nearby.ui.bean.CalendarBean;
import com.smart.nearby.ui.bean.Category;
import com.smart.nearby.ui.bean.CommunityCard;
import com.smart.nearby.ui.bean.GoodsBean;
import com.smart.nearby.ui.bean.HouseContactBean;
import com.smart.nearby.ui.bean.MeStatisticsInfo;
import com.smart.nearby.ui.bean.MenuItemBean;
import com.smart.nearby.ui.bean.MessageBean;
import com.smart.nearby.ui.bean.NoticeBean;
import com.smart.nearby.ui.bean.PermissionModule;
import com.smart.nearby.ui.bean.PostBean;
import com.smart.nearby.ui.bean.ServiceModel;
import com.smart.nearby.ui.fragment.BannerClickListener;
import com.smart.nearby.ui.fragment.GoodsWaterfallFragment;
import com.smart.nearby.ui.fragment.GoodsWaterfallListener;
import com.smart.nearby.ui.fragment.LotFragment;
import com.smart.nearby.ui.fragment.MessageItemHandler;
import com.smart.nearby.ui.fragment.PhotoPreviewFragment;
import com.smart.nearby.widget.ComponentViewFactory;
import com.smart.nearby.widget.DialogConfig;
import com.smart.nearby.widget.MessageDialog;
import com.smart.nearby.widget.ServiceClickHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import delegate.LoginActivityHolder;
import glue.GsonProvider;
import permission.IntentBuilder;
import permission.PermissionHelper;
import app.text.StringUtils;
import app.util2.DialogHelper;
import app.util2.PickerListener;
import app.util2.ViewUtils;
import app.util2.WebUtils;

/**
 * Click listener shared by the list view holders; {@code kind} selects the holder and item type.
 */
public final class ItemClickListener
implements View.OnClickListener {
    /**
     * Item bound to the clicked view; its runtime type must match what the case for kind casts it
     * to, or onClick throws ClassCastException.
     */
    public final Serializable item;
    /**
     * Picks the switch case in onClick; it has to agree with both the holder class and the item
     * class, since each case casts both without checking.
     */
    public final int kind;
    /**
     * Holder the click belongs to; its adapter supplies the listener, context or selection state,
     * and some cases read its current layout position.
     */
    public final RecyclerView.ViewHolder holder;

    /**
     * Stores the three values as given; nothing is checked here, so a mismatched holder, item and
     * kind only shows up as a cast failure on click.
     */
    public ItemClickListener(RecyclerView.ViewHolder viewHolder, Serializable itemObj, int typeIndex) {
        this.kind = typeIndex;
        this.holder = viewHolder;
        this.item = itemObj;
    }

    @Override
    public final void onClick(View view) {
        // brandName and storeIndex are only used by the version-update branch of kind 15;
        // storeIndex starts at 0, which that branch relies on.
        int switchingField = this.kind;
        String brandName = null;
        int storeIndex = 0;
        Serializable serializable = this.item;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (switchingField) {
            default: {
                // Values outside 0..28 are treated as service-list entries and the service model
                // is handed to the click handler's handleClick.
                ServiceListViewHolder sLVH = (ServiceListViewHolder)viewHolder;
                ServiceModel sM = (ServiceModel)serializable;
                ServiceListListener sLL = sLVH.adapter.listener;
                // The listener is cast to the concrete click handler, so any other listener
                // implementation would fail the cast.
                if (sLL == null) break;
                ((ServiceClickHandler)sLL).handleClick(sM);
                break;
            }
            // Same handleClick path as the default branch, reached through the single-service
            // adapter's listener.
            case 26: {
                ServiceViewHolder sVH = (ServiceViewHolder)viewHolder;
                ServiceModel sM = (ServiceModel)serializable;
                ServiceListener sCL = sVH.adapter.listener;
                if (sCL == null) break;
                ((ServiceClickHandler)sCL).handleClick(sM);
                break;
            }
            // Unlike most kinds, the clicked view is passed to the listener along with the post.
            case 24: {
                PostHolder pH = (PostHolder)viewHolder;
                PostBean pB = (PostBean)serializable;
                PostClickListener pCL = pH.adapter.listener;
                if (pCL == null) break;
                pCL.onPostClick(view, pB);
                break;
            }
            // The bound item is ignored; the click only opens WaitingActivity from the listener's
            // context.
            case 23: {
                ItemViewHolder iVH = (ItemViewHolder)viewHolder;
                EducationClickListener wEL = iVH.adapter.listener;
                if (wEL == null) break;
                com.airbnb.lottie.ComponentItemClickListener cH = (com.airbnb.lottie.ComponentItemClickListener)wEL;
                int n = WaitingActivity.DEFAULT_CODE;
                Context context2 = cH.context;
                context2.startActivity(new Intent(context2, WaitingActivity.class));
                break;
            }
            // Service clicks here go to onServiceClick on the owner callbacks rather than to a
            // click handler.
            case 27: {
                ImageTitleHolder itH = (ImageTitleHolder)viewHolder;
                ServiceModel sM = (ServiceModel)serializable;
                ImageTitleListener itL = itH.adapter.listener;
                if (itL == null) break;
                ((androidx.fragment.app.OwnerCallbacks)itL).onServiceClick(sM);
                break;
            }
            // Opens a notice detail page: the notice id is appended to the portal path, e.g. id 42
            // ends the URL with noticeDetail?id=42, then toSiteUrl resolves it and WebActivity
            // shows it on the fragment's activity.
            case 25: {
                NoticeViewHolder nVH = (NoticeViewHolder)viewHolder;
                NoticeBean nB = (NoticeBean)serializable;
                ItemClickCallback nCL = nVH.adapter.listener;
                if (nCL == null) break;
                BannerClickListener bCL2 = (BannerClickListener)nCL;
                int n = LotFragment.DEFAULT_VALUE;
                LotFragment lF = bCL2.fragment;
                WebActivity.start(lF.getActivity(), WebUtils.toSiteUrl("https://portal.example//appH5/index.html#/servicePromise/noticeDetail?id=" + nB.getId()));
                break;
            }
            case 28: {
                ContactViewHolder cVH = (ContactViewHolder)viewHolder;
                HouseContactBean hCB = (HouseContactBean)serializable;
                int VIEW_TYPE6 = ContactViewHolder.VIEW_TYPE;
                // Nothing happens when the contact has no phone number or the adapter has no
                // context.
                if (!StringUtils.isNotEmpty(hCB.getContactPhone())) break;
                ContactAdapter cA = cVH.adapter;
                if (cA.context == null) break;
                // Builds a tel: URI, e.g. phone 12345 gives tel:12345, and opens it with a VIEW
                // intent rather than placing a call.
                Uri uri = Uri.parse(String.format("tel:%s", hCB.getContactPhone()));
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // A failure to start the intent, such as no app handling it, is caught and logged
                // so the click does not crash.
                try {
                    cA.context.startActivity(intent);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Points service entries take the same handleClick path as the other service lists.
            case 20: {
                PointsServiceHolder pSH = (PointsServiceHolder)viewHolder;
                ServiceModel sM = (ServiceModel)serializable;
                PointsServiceListener pSL = pSH.adapter.listener;
                if (pSL == null) break;
                ((ServiceClickHandler)pSL).handleClick(sM);
                break;
            }
            // Pinned messages and regular messages both end in the same onItemClick handler.
            case 22: {
                PinnedMessageViewHolder mVH2 = (PinnedMessageViewHolder)viewHolder;
                MessageBean mB = (MessageBean)serializable;
                MessageAdapterListener mAL = mVH2.adapter.listener;
                if (mAL == null) break;
                ((MessageItemHandler)mAL).onItemClick(mB);
                break;
            }
            // Regular message list; same handling as the pinned list above.
            case 21: {
                MessageViewHolder mVH = (MessageViewHolder)viewHolder;
                MessageBean mB = (MessageBean)serializable;
                MessageClickListener mCL = mVH.adapter.listener;
                if (mCL == null) break;
                ((MessageItemHandler)mCL).onItemClick(mB);
                break;
            }
            // Icon services go through handleRouteClick instead of handleClick.
            case 19: {
                ServiceIconHolder sIH = (ServiceIconHolder)viewHolder;
                ServiceModel sM = (ServiceModel)serializable;
                ServiceIconListener sIL = sIH.adapter.listener;
                if (sIL == null) break;
                sIH.getLayoutPosition();
                ((ServiceClickHandler)sIL).handleRouteClick(sM);
                break;
            }
            // Settings service entries use handleClick like the default branch.
            case 18: {
                SettingViewHolder sVH = (SettingViewHolder)viewHolder;
                ServiceModel sM = (ServiceModel)serializable;
                ServiceListener sSL = sVH.adapter.listener;
                if (sSL == null) break;
                ((ServiceClickHandler)sSL).handleClick(sM);
                break;
            }
            // Shows the badge icon full-size in a PhotoPreviewFragment dialog on the Me activity's
            // fragment manager.
            case 17: {
                BadgeViewHolder bVH = (BadgeViewHolder)viewHolder;
                BadgeBean bB = (BadgeBean)serializable;
                BadgeClickListener bCL = bVH.adapter.listener;
                if (bCL == null) break;
                MeActivityActions mAA = (MeActivityActions)bCL;
                int n = MeActivity20260609.NO_FLAG;
                FragmentActivity fA = mAA.activity;
                String string = bB.getIcon();
                PhotoPreviewFragment pPF = new PhotoPreviewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("URL", string);
                // Arguments are attached before show so the fragment already has the icon URL when
                // it is created.
                pPF.setArguments(bundle);
                pPF.show(fA.getSupportFragmentManager(), "image_preview");
                break;
            }
            // The listener receives the layout position as well, i.e. the index as currently laid
            // out rather than as bound.
            case 16: {
                StatisticsHolder sH = (StatisticsHolder)viewHolder;
                MeStatisticsInfo mSI = (MeStatisticsInfo)serializable;
                StatisticClickListener sCL = sH.adapter.listener;
                if (sCL == null) break;
                // getLayoutPosition is read at click time, so it reflects any reordering since the
                // item was bound.
                sCL.onStatisticClick(mSI, sH.getLayoutPosition());
                break;
            }
            // Settings menu: the branch is chosen by comparing the item's title string resource id
            // with known ids, checked in order; an id matching none of them does nothing.
            case 15: {
                CardViewHolder cVH = (CardViewHolder)viewHolder;
                MenuItemBean mIB = (MenuItemBean)serializable;
                androidx.fragment.app.OwnerCallbacks lC = cVH.adapter.host;
                if (lC == null) break;
                // The host's owner must be a SettingActivity; its currentActivity is used as the
                // context for every branch below.
                SettingActivity settingActivity = (SettingActivity)lC.owner;
                int n = SettingActivity.DEFAULT_CODE;
                if (mIB.getTitleResourceId() == R.string.change_psw) {
                    // Password change and account cancellation open portal pages with auth params
                    // appended.
                    WebActivity.start(settingActivity.currentActivity, WebUtils.appendAuthParams("https://portal.example//appH5/index.html#/setting/changePsw?scene=3"));
                    break;
                }
                if (mIB.getTitleResourceId() == R.string.personal_information_collection) {
                    Context context = settingActivity.currentActivity;
                    context.startActivity(new Intent(context, AppPermissionSettingActivity.class));
                    break;
                }
                if (mIB.getTitleResourceId() == R.string.cancel_account) {
                    WebActivity.start(settingActivity.currentActivity, WebUtils.appendAuthParams("https://portal.example//appH5/index.html#/setting/cancelAccount"));
                    break;
                }
                // The confirm dialog is built once and cached on the activity, so later
                // clear-cache clicks reuse the same dialog instance.
                if (mIB.getTitleResourceId() == R.string.clear_cache) {
                    if (settingActivity.confirmDialog == null) {
                        DialogConfig mCB = new DialogConfig(settingActivity);
                        Context ctx = mCB.context;
                        mCB.title = ctx.getString(R.string.confirm_operation);
                        mCB.message = ctx.getString(R.string.dialog_message_clean_up_all_data);
                        // The positive button gets the cancel label and the negative button the
                        // sure label; a SettingActionCallback with code 1 is attached as the
                        // dialog listener.
                        mCB.positiveText = ctx.getString(R.string.cancel);
                        mCB.negativeText = ctx.getString(R.string.sure);
                        mCB.canceledOnTouchOutside = false;
                        mCB.listener = new SettingActionCallback(settingActivity, 1);
                        settingActivity.confirmDialog = new MessageDialog(mCB);
                    }
                    settingActivity.confirmDialog.show();
                    break;
                }
                if (mIB.getTitleResourceId() == R.string.language) {
                    LanguageActivity.start(settingActivity.currentActivity);
                    break;
                }
                // With the item's red flag set the store page opens; without it a fixed toast
                // message is shown.
                if (mIB.getTitleResourceId() == R.string.version_update) {
                    if (mIB.isShowRed()) {
                        BaseActivity activity = settingActivity.currentActivity;
                        String packageName = activity.getPackageName();
                        String brand = Build.BRAND;
                        int mode = StringUtils.DEFAULT_MODE;
                        if (brand != null) {
                            // Lower-cased with Locale.ROOT so the brand match does not depend on
                            // the device language, e.g. Turkish dotted i.
                            brandName = brand.toLowerCase(Locale.ROOT);
                        }
                        // Pick the vendor's app store by device brand; -1 opens any market
                        switch (brandName) {
                            case "huawei":
                                break;
                            case "xiaomi":
                                storeIndex = 1;
                                break;
                            case "oppo":
                                storeIndex = 2;
                                break;
                            case "vivo":
                                storeIndex = 3;
                                break;
                            case "honor":
                                storeIndex = 4;
                                break;
                            case "redmi":
                                storeIndex = 5;
                                break;
                            default:
                                storeIndex = -1;
                                break;
                        }
                        // Index 0 is the first brand in the switch, whose case leaves storeIndex
                        // at its initial 0.
                        if (storeIndex == 0) {
                            // Each store branch targets that vendor's store package; if it is
                            // missing, startActivity throws and the generic update page opens
                            // instead.
                            try {
                                Uri uri = Uri.parse("market://details?id=" + packageName);
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                intent.setPackage("com.huawei.appmarket");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                            catch (Exception e) {
                                ViewUtils.openAppUpdatePage(activity);
                            }
                        } else if (storeIndex == 1 || storeIndex == 5) {
                            try {
                                Uri uri = Uri.parse("market://details?id=" + packageName + "&ref=AppDetailComment");
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                intent.setPackage("com.xiaomi.market");
                                // setFlags replaces any existing flags rather than adding, but on
                                // a fresh intent the result matches addFlags.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                            catch (Exception e) {
                                ViewUtils.openAppUpdatePage(activity);
                            }
                        } else if (storeIndex == 2) {
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse("market://details?id=" + packageName));
                                intent.setPackage("com.oppo.market");
                                activity.startActivity(intent);
                            }
                            catch (Exception e) {
                                ViewUtils.openAppUpdatePage(activity);
                            }
                        } else if (storeIndex == 3) {
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse("market://details?id=" + packageName));
                                intent.setPackage("com.bbk.appstore");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                            catch (Exception e) {
                                ViewUtils.openAppUpdatePage(activity);
                            }
                        } else if (storeIndex == 4) {
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse("market://details?id=" + packageName));
                                intent.setPackage("com.hihonor.appmarket");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                            catch (Exception e) {
                                ViewUtils.openAppUpdatePage(activity);
                            }
                        } else {
                            // Unmatched brands get a market intent with no package set, so any
                            // installed store able to handle it may open.
                            try {
                                Uri uri = Uri.parse("market://details?id=" + packageName);
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                            catch (Exception e) {
                                ViewUtils.openAppUpdatePage(activity);
                            }
                        }
                    } else {
                        // Fixed message shown when the flag is off.
                        settingActivity.showToast("\u5f53\u524d\u7248\u672c\u5df2\u662f\u6700\u65b0\u7248\u672c\uff01");
                    }
                    break;
                }
                // User agreement and privacy policy open through WebUtils helpers; privacy policy
                // is the last known id, so any other id ends the case here.
                if (mIB.getTitleResourceId() == R.string.user_protocol) {
                    WebUtils.openUserAgreement(settingActivity.currentActivity);
                    break;
                }
                if (mIB.getTitleResourceId() != R.string.privacy_policy) break;
                WebUtils.openPrivacyPolicy(settingActivity.currentActivity);
                break;
            }
            // Me statistics clicks pass only the info, without a position.
            case 14: {
                StatisticsViewHolder sVH = (StatisticsViewHolder)viewHolder;
                MeStatisticsInfo mSI = (MeStatisticsInfo)serializable;
                StatisticsListener sL = sVH.adapter.listener;
                if (sL == null) break;
                sL.onStatisticsClick(mSI);
                break;
            }
            // Grid services route through handleRouteClick, like the icon list.
            case 13: {
                ServiceHolder sH = (ServiceHolder)viewHolder;
                ServiceModel sM = (ServiceModel)serializable;
                ServiceGridListener sGL = sH.adapter.listener;
                if (sGL == null) break;
                sH.getLayoutPosition();
                ((ServiceClickHandler)sGL).handleRouteClick(sM);
                break;
            }
            // Local icon services go to onServiceClick on the owner callbacks.
            case 12: {
                LocalIconHolder sIH = (LocalIconHolder)viewHolder;
                ServiceModel sM = (ServiceModel)serializable;
                LocalIconListener sIL = sIH.adapter.listener;
                if (sIL == null) break;
                ((androidx.fragment.app.OwnerCallbacks)sIL).onServiceClick(sM);
                break;
            }
            // Header icon services use handleClick.
            case 11: {
                HeaderViewHolder hVH = (HeaderViewHolder)viewHolder;
                ServiceModel sM = (ServiceModel)serializable;
                IconServiceListener hSL = hVH.adapter.listener;
                if (hSL == null) break;
                ((ServiceClickHandler)hSL).handleClick(sM);
                break;
            }
            // Opens the goods detail page on the fragment's activity, e.g. goods id 7 gives
            // goods/detail?id=7 with auth params appended.
            case 10: {
                GoodsHolder gH = (GoodsHolder)viewHolder;
                GoodsBean gB = (GoodsBean)serializable;
                GoodsFilterListener gFL = gH.adapter.listener;
                if (gFL == null) break;
                GoodsWaterfallListener gWL = (GoodsWaterfallListener)gFL;
                int n = GoodsWaterfallFragment.DEFAULT_TYPE;
                GoodsWaterfallFragment gF = gWL.fragment;
                WebActivity.start(gF.activity, WebUtils.appendAuthParams("https://portal.example//appH5/index.html#/goods/detail?id=" + gB.getId()));
                break;
            }
            // Opens the business detail page: String.format appends the id, e.g. id 5 gives
            // business/detail?id=5, then auth params are added.
            case 9: {
                CommunityViewHolder cVH = (CommunityViewHolder)viewHolder;
                CommunityCard cC = (CommunityCard)serializable;
                CommunityAdapterListener cAL = cVH.adapter.listener;
                if (cAL == null) break;
                com.airbnb.lottie.ComponentItemClickListener cH = (com.airbnb.lottie.ComponentItemClickListener)cAL;
                ComponentViewFactory factory = ComponentViewFactory.instance;
                String string = WebUtils.appendAuthParams(String.format("%s?id=%s", "https://portal.example//appH5/index.html#/business/detail", cC.getId()));
                WebActivity.start(cH.context, string);
                break;
            }
            // Toggles the category filter: the check for a null listener comes first, so without a
            // listener selection never changes.
            case 8: {
                FilterViewHolder fVH = (FilterViewHolder)viewHolder;
                Category cat = (Category)serializable;
                CategoryFilterAdapter iIC = fVH.adapter;
                if (iIC.listener == null) break;
                // Clicking the selected category clears selectedId to the empty string and reports
                // null; any other category becomes selected and is reported. E.g. selectedId "3":
                // clicking "3" gives "" and null, clicking "4" gives "4".
                if (StringUtils.isEqual(cat.getId(), iIC.selectedId)) {
                    iIC.selectedId = "";
                    iIC.listener.onCategoryClick(null);
                } else {
                    iIC.selectedId = cat.getId();
                    iIC.listener.onCategoryClick(cat);
                }
                // Redraws every row so both the previously and newly selected items update.
                iIC.notifyDataSetChanged();
                break;
            }
            // The selected position is stored and the list redrawn before the null-listener check,
            // so the highlight moves even with no listener.
            case 7: {
                CalendarHolder cH = (CalendarHolder)viewHolder;
                CalendarBean cB = (CalendarBean)serializable;
                int DEFAULT_VALUE3 = CalendarHolder.DEFAULT_VALUE;
                int position = cH.getLayoutPosition();
                CalendarDayAdapter cA = cH.adapter;
                cA.selectedPosition = position;
                cA.notifyDataSetChanged();
                CalendarListener cL = cA.listener;
                if (cL == null) break;
                cL.onCalendarClick(cB);
                break;
            }
            // Calendar events open their redirect URL in WebActivity; events without one do
            // nothing.
            case 6: {
                EventHolder eVH = (EventHolder)viewHolder;
                CalendarBean.Event event = (CalendarBean.Event)serializable;
                EventListener eCL = eVH.adapter.listener;
                if (eCL == null) break;
                com.airbnb.lottie.ComponentItemClickListener cH = (com.airbnb.lottie.ComponentItemClickListener)eCL;
                ComponentViewFactory factory = ComponentViewFactory.instance;
                if (!StringUtils.isNotEmpty(event.getRedirectUrl())) break;
                String redirectUrl = event.getRedirectUrl();
                // Only URLs starting with the portal origin get auth params appended; any other
                // URL opens as given.
                String string = StringUtils.startsWith(redirectUrl, "https://portal.example/") ? WebUtils.appendAuthParams(redirectUrl) : redirectUrl;
                WebActivity.start(cH.context, string);
                break;
            }
            // The item is the picked option string; the shared picker dialog is dismissed, then
            // the owner's onItemSelected receives position and option.
            case 5: {
                TextButtonViewHolder tBVH = (TextButtonViewHolder)viewHolder;
                String option = (String)serializable;
                TabLoadCallback tLC = tBVH.adapter.listener;
                if (tLC == null) break;
                int position = tBVH.getLayoutPosition();
                // The owner is cast to PickerListener; the dialog is dismissed even when that
                // owner is null.
                PickerListener pL = (PickerListener)((androidx.fragment.app.OwnerCallbacks)tLC).owner;
                DialogHelper.pickerDialog.dismiss();
                if (pL == null) break;
                pL.onItemSelected(position, option);
                break;
            }
            // The bound item is not used; the click only asks the adapter's callback to refresh.
            case 4: {
                Refreshable r = ((BenefitViewHolder)viewHolder).adapter.callback;
                if (r == null) break;
                r.refresh();
                break;
            }
            // Permission rows: one fixed title requests MANAGE_EXTERNAL_STORAGE, another
            // POST_NOTIFICATIONS, and any other title builds the intent with an empty permission
            // list.
            case 3: {
                PermissionHolder pH = (PermissionHolder)viewHolder;
                PermissionModule pM = (PermissionModule)serializable;
                androidx.fragment.app.OwnerCallbacks lC = pH.adapter.fragment;
                if (lC == null) break;
                AppPermissionSettingActivity permissionActivity = (AppPermissionSettingActivity)lC.owner;
                int NO_FLAG2 = AppPermissionSettingActivity.NO_FLAG;
                if (StringUtils.isEqual(pM.getTitle(), "\u5b58\u50a8\u7a7a\u95f4\u4fe1\u606f")) {
                    Intent intent = IntentBuilder.build(permissionActivity, PermissionHelper.build(new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"}));
                    // Each branch starts the intent for result with request code 1025 through a
                    // LoginActivityHolder wrapping the settings activity.
                    GsonProvider.startForResult(new LoginActivityHolder(permissionActivity), intent, 1025);
                    break;
                }
                if (StringUtils.isEqual(pM.getTitle(), "\u901a\u77e5\u6743\u9650")) {
                    Intent intent = IntentBuilder.build(permissionActivity, PermissionHelper.build(new String[]{"android.permission.POST_NOTIFICATIONS"}));
                    GsonProvider.startForResult(new LoginActivityHolder(permissionActivity), intent, 1025);
                    break;
                }
                Intent intent = IntentBuilder.build(permissionActivity, new ArrayList<String>(0));
                GsonProvider.startForResult(new LoginActivityHolder(permissionActivity), intent, 1025);
                break;
            }
            // Activity menu items: jump URLs on one external article host open with only the
            // title-bar flag, wxVideo: URLs go to openWxVideo, and anything else opens the portal
            // activity detail for the item id.
            case 2: {
                MenuViewHolder mVH = (MenuViewHolder)viewHolder;
                ActivityBean aB = (ActivityBean)serializable;
                int DEFAULT_TYPE = MenuViewHolder.DEFAULT_TYPE;
                if (StringUtils.startsWith(aB.getJumpUrl(), "https://mp.weixin.qq.com")) {
                    WebActivity.start(mVH.adapter.context, WebUtils.withTitleBarFlag(aB.getJumpUrl()));
                    break;
                }
                if (StringUtils.startsWith(aB.getJumpUrl(), "wxVideo:")) {
                    ComponentViewFactory.openWxVideo(mVH.adapter.context, aB.getJumpUrl());
                    break;
                }
                // The fallback ignores the jump URL and builds activityNew/detail?id=<id> with
                // auth params, e.g. id 9 gives detail?id=9.
                WebActivity.start(mVH.adapter.context, WebUtils.appendAuthParams(String.format("%s?id=%s", "https://portal.example//appH5/index.html#/activityNew/detail", aB.getId())));
                break;
            }
            // Activity types: the selection moves and the list redraws before the listener check,
            // then the listener gets the position and category.
            case 1: {
                SimpleViewHolder sVH = (SimpleViewHolder)viewHolder;
                Category cat = (Category)serializable;
                int defaultType = SimpleViewHolder.DEFAULT_TYPE;
                int position = sVH.getLayoutPosition();
                ActivityTypeAdapter cA = sVH.adapter;
                cA.selectedPosition = position;
                cA.notifyDataSetChanged();
                CategoryListener cL = cA.listener;
                if (cL == null) break;
                cL.onCategoryClick(sVH.getLayoutPosition(), cat);
                break;
            }
            // Activity items go straight to the adapter listener's onActivityClick; as the last
            // case it needs no break.
            case 0: {
                ActivityViewHolder aVH = (ActivityViewHolder)viewHolder;
                ActivityBean aB = (ActivityBean)serializable;
                ActivityClickListener aCL = aVH.adapter.listener;
                if (aCL == null) break;
                aCL.onActivityClick(aB);
            }
        }
    }
}
