/*
 * Routes clicks from several screens through one listener. The type given to the constructor picks
 * a case in onClick, and that case casts owner and data to the types it expects, so a mismatched
 * pairing fails with a ClassCastException only when the view is tapped. Cases 0 to 7 open topic or
 * notice pages, forward to venue, service, reload or dialog callbacks, share media or request a
 * verification code. Every other type copies text to the clipboard. The fields are final, so each
 * instance stays tied to the row or dialog it was created for.
 */
package app.ui.adapter;

import com.smart.nearby.R;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.smart.nearby.SmartApplication;
import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.NoticeBean;
import com.smart.nearby.ui.bean.ServiceModel;
import com.smart.nearby.ui.bean.TopicBean;
import com.smart.nearby.ui.bean.VenueBean;
import com.smart.nearby.ui.fragment.HomeFragment;
import com.smart.nearby.ui.fragment.ImageItem;
import com.smart.nearby.ui.fragment.ImageViewHolder;
import com.smart.nearby.ui.fragment.ItemListener;
import com.smart.nearby.ui.fragment.ShareFragmentDialog;
import com.smart.nearby.ui.fragment.TopicRefreshListener;
import com.smart.nearby.widget.CompletionCallback;
import com.smart.nearby.widget.ComponentViewFactory;
import com.smart.nearby.widget.EmptyListener;
import com.smart.nearby.widget.EmptyWrapper;
import com.smart.nearby.widget.NoticeAdapter;
import com.smart.nearby.widget.RequestCallback;
import com.smart.nearby.widget.VerifyCodeDialog;

import app.network.ApiClient;
import app.util2.PhoneValidator;
import app.util2.SingletonHolder;
import app.util2.WebUtils;
import app.util2.WxApiManager;
import app.util2.WxShareTarget;
import app.text.StringUtils;
import app.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

// Shared click listener; the meaning of owner and data depends on type.
public final class ClickHandler implements View.OnClickListener {
    public final int type;
    /**
     * Usually the holder, fragment, dialog, wrapper or adapter that leads to the listener to
     * notify; in the default case it is a Context.
     */
    public final Object owner;
    public final Object data;

    public ClickHandler(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.data = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.data;
        Object obj2 = this.owner;
        switch (i) {
            case 0: {
                TopicViewHolder topicViewHolder = (TopicViewHolder) obj2;
                TopicBean data = (TopicBean) obj;
                EmptyMarker emptyMarker = topicViewHolder.adapter.listener;
                // Nothing happens when the topic adapter has no listener. Otherwise that listener
                // must be a TopicRefreshListener, and its fragment's context starts WebActivity on
                // the topic page for this topic's id, with auth parameters appended by WebUtils.
                if (emptyMarker != null) {
                    TopicRefreshListener topicRefreshListener = (TopicRefreshListener) emptyMarker;
                    WebActivity.start(topicRefreshListener.fragment.context,
                            WebUtils.appendAuthParams(String.format("%s?id=%s",
                            "https://h5.service.example//appH5/index.html#/activity/topic", data.getId())));
                }
                return;
            }
            case 1: {
                VenueHolder venueHolder = (VenueHolder) obj2;
                VenueBean venueBean = (VenueBean) obj;
                VenueClickListener venueClickListener = venueHolder.adapter.listener;
                // Forwards the bound venue to the adapter's listener, if one was given.
                if (venueClickListener != null) {
                    venueClickListener.onVenueClick(venueBean);
                }
                return;
            }
            case 2: {
                Fragment fragment = (HomeFragment) obj2;
                ServiceModel serviceModel = (ServiceModel) obj;
                // The fragment's activity is passed to the shared ComponentViewFactory instance
                // together with the tapped service.
                ComponentViewFactory.instance.handleServiceClick(fragment.getActivity(), serviceModel);
                return;
            }
            // Type 3: owner is an ImageViewHolder and data the tapped ImageItem. The listener is
            // cast to ShareDownloadListener: b, c hold the ShareFragmentDialog and its ShareEntity.
            case 3: {
                ImageViewHolder imageViewHolder = (ImageViewHolder) obj2;
                ImageItem imageItem = (ImageItem) obj;
                ItemListener itemListener = imageViewHolder.adapter.listener;
                if (itemListener != null) {
                    androidx.fragment.app.ShareDownloadListener shareCallback = (androidx.fragment.app.ShareDownloadListener) itemListener;
                    Fragment shareDialog = (ShareFragmentDialog) shareCallback.b;
                    ShareFragmentDialog.ShareEntity shareEntity = (ShareFragmentDialog.ShareEntity) shareCallback.c;
                    int imageRes = imageItem.imageRes;
                    // Only the share_wx and share_dy icons have a branch; a tap on any other icon
                    // is ignored.
                    if (imageRes == R.mipmap.share_wx) {
                        WxApiManager wxApiManager = WxApiManager.init(shareDialog.getContext());
                        Context context = shareDialog.getContext();
                        // If the app is not installed, the user gets a toast and no image is
                        // loaded.
                        if (WxApiManager.isWxInstalled()) {
                            // Goes ahead when the image list has entries or the share image is not
                            // blank; otherwise the error toast is shown.
                            if (shareEntity.getImageList() != null && shareEntity.getImageList().size() != 0
                                    || !StringUtils.isBlank(shareEntity.getShareImg())) {
                                String shareImg;
                                // The single share image wins over the list. For example, a null
                                // share image with the list [a.jpg, b.jpg] loads a.jpg.
                                if (StringUtils.isNotEmpty(shareEntity.getShareImg())) {
                                    shareImg = shareEntity.getShareImg();
                                } else if (shareEntity.getImageList() != null && shareEntity.getImageList().size() > 0) {
                                    shareImg = (String) shareEntity.getImageList().get(0);
                                } else {
                                    shareImg = "";
                                }
                                if (StringUtils.isNotEmpty(shareImg)) {
                                    // The image is fetched asynchronously as a Bitmap and
                                    // delivered to a WxShareTarget holding the WxApiManager and
                                    // the share entity.
                                    com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(context).asBitmap()
                                            .load(shareImg);
                                    request.into(new WxShareTarget(wxApiManager, shareEntity));
                                } else {
                                    Toast.makeText(SmartApplication.instance, "分享参数有误", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                ToastUtils.showToast("分享参数有误");
                            }
                        } else {
                            Toast.makeText(SmartApplication.instance, "请先安装微信", Toast.LENGTH_SHORT).show();
                        }
                    } else if (imageRes == R.mipmap.share_dy) {
                        // Creates the shared SingletonHolder on first use.
                        if (SingletonHolder.instance == null) {
                            SingletonHolder.instance = new SingletonHolder();
                        }
                        Context context = shareDialog.getContext();
                        boolean installed = true;
                        // getPackageInfo throws NameNotFoundException when the package is absent,
                        // and that is the only way installed becomes false.
                        try {
                            context.getPackageManager().getPackageInfo("com.ss.android.ugc.aweme", 1);
                        } catch (PackageManager.NameNotFoundException unused) {
                            installed = false;
                        }
                        if (installed) {
                            // A video path takes priority over the image list. A path that passes
                            // isNotEmpty but is blank is rejected with the error toast.
                            if (StringUtils.isNotEmpty(shareEntity.getVideoPath())) {
                                if (StringUtils.isBlank(shareEntity.getVideoPath())) {
                                    ToastUtils.showToast("分享参数有误");
                                } else {
                                    ArrayList<String> arrayList = new ArrayList<>();
                                    arrayList.add(shareEntity.getVideoPath());
                                    // The dialog's context is cast to Activity here, so this
                                    // branch needs the dialog to be hosted in an activity context.
                                    m4.a_2 douyinApi = l4.d_2.a((Activity) context);
                                    i4.b_2 shareRequest = new i4.b_2();
                                    // The single video path is wrapped in a one-element list
                                    // inside a VideoObject, placed in a MediaContent and set on
                                    // the request before it is sent.
                                    VideoObject videoObject = new VideoObject();
                                    videoObject.mVideoPaths = arrayList;
                                    MediaContent mediaContent = new MediaContent();
                                    mediaContent.mMediaObject = videoObject;
                                    shareRequest.b = mediaContent;
                                    douyinApi.e(shareRequest);
                                }
                            } else if (shareEntity.getImageList() != null && shareEntity.getImageList().size() != 0) {
                                ArrayList imageList = shareEntity.getImageList();
                                m4.a_2 douyinApi = l4.d_2.a((Activity) context);
                                i4.b_2 shareRequest = new i4.b_2();
                                ImageObject imageObject = new ImageObject();
                                // The entity's image list itself, the same reference, is placed in
                                // the ImageObject.
                                imageObject.mImagePaths = imageList;
                                MediaContent mediaContent = new MediaContent();
                                mediaContent.mMediaObject = imageObject;
                                shareRequest.b = mediaContent;
                                douyinApi.e(shareRequest);
                            } else {
                                ToastUtils.showToast("分享参数有误");
                            }
                        } else {
                            Toast.makeText(SmartApplication.instance, "请先安装抖音", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            }
            case 4: {
                VerifyCodeDialog verifyCodeDialog = (VerifyCodeDialog) obj2;
                CompletionCallback completionCallback = (CompletionCallback) obj;
                // A null callback is allowed; the dialog is dismissed either way.
                if (completionCallback != null) {
                    completionCallback.cancel();
                }
                verifyCodeDialog.dialog.dismiss();
                return;
            }
            // Type 5: data is the count-down view, which is handed to RequestCallback together
            // with the dialog.
            case 5: {
                VerifyCodeDialog verifyCodeDialog2 = (VerifyCodeDialog) obj2;
                View countDownButton = (View) obj;
                // The input is trimmed first, so a number typed with spaces around it is still
                // accepted, and an all-space entry counts as empty.
                String trim = verifyCodeDialog2.phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.showToastRes(R.string.please_enter_phone_num);
                } else if (!PhoneValidator.isValidPhoneNumber(trim)) {
                    ToastUtils.showToastRes(R.string.enter_phone_num_error);
                } else {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("mobile", trim);
                    // Scene 1 is sent when the dialog already holds a mobile value, and scene 2
                    // otherwise.
                    if (StringUtils.isNotEmpty(verifyCodeDialog2.mobile)) {
                        hashMap.put("scene", 1);
                    } else {
                        hashMap.put("scene", 2);
                    }
                    // The request runs asynchronously; RequestCallback type 0 gets the dialog and
                    // the count-down view to handle the reply.
                    ApiClient.getService().sendVerifyCode(hashMap)
                            .enqueue(new RequestCallback(0, verifyCodeDialog2, countDownButton));
                }
                return;
            }
            case 6: {
                EmptyWrapper emptyWrapper = (EmptyWrapper) obj2;
                View view2 = (View) obj;
                View.OnClickListener onClickListener = emptyWrapper.reloadClickListener;
                if (onClickListener != null) {
                    // The view passed on is the one stored as data, not the tapped view. Without a
                    // reload listener the tap does nothing.
                    onClickListener.onClick(view2);
                }
                return;
            }
            // Type 7 opens the notice detail page for the notice id. The listener is cast to ComponentItemClickListener,
            // whose context opens the page.
            case 7: {
                NoticeAdapter noticeAdapter = (NoticeAdapter) obj2;
                NoticeBean noticeBean = (NoticeBean) obj;
                EmptyListener refreshListen = noticeAdapter.noticeView.clickListener;
                // If the notice view has no listener, the tap is ignored.
                if (refreshListen != null) {
                    com.airbnb.lottie.ComponentItemClickListener noticeCallback = (com.airbnb.lottie.ComponentItemClickListener) refreshListen;
                    int callbackType = noticeCallback.kind;
                    Context context = noticeCallback.context;
                    switch (callbackType) {
                        case 7:
                            WebActivity.start(context,
                                    WebUtils.appendAuthParams(String.format("%s?id=%s",
                                    "https://h5.service.example//appH5/index.html#/notice/detail", noticeBean.getId())));
                            break;
                        default:
                            WebActivity.start(context,
                                    WebUtils.appendAuthParams(String.format("%s?id=%s",
                                    "https://h5.service.example//appH5/index.html#/notice/detail", noticeBean.getId())));
                            break;
                    }
                }
                return;
            }
            default: {
                // Any type without its own case, such as 8 or -1, ends here, so owner must be a
                // Context and data a String. The text replaces the current primary clip under the
                // label "label", and a success toast follows.
                Context context5 = (Context) obj2;
                String text = (String) obj;
                ((ClipboardManager) context5.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("label", text));
                ToastUtils.showToastRes(R.string.copy_success);
                return;
            }
        }
    }
}
