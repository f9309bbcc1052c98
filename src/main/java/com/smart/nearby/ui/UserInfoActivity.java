/*
 * Shows and edits the signed-in user's profile. The screen is filled first from the profile cached
 * in AppPrefs, then a getUserInfo request is enqueued and its result goes to UserInfoActions. A
 * new avatar comes from the camera or the album, passes through a square uCrop step capped at 500
 * by 500 pixels, and the cropped file is read into memory and uploaded as a multipart "file" part.
 * An EventMessage of type 0 carries an auth code that is sent to bindWechat. The binding field is
 * set in onCreate and cleared in onDestroy, so any code that touches views must run between the
 * two.
 */
package com.smart.nearby.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.InlineHelpers;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.network.ApiClient;
import app.ui.binding.ContentBinding;
import app.util2.AppPrefs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.smart.nearby.R;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.ui.bean.UserInfo;
import com.smart.nearby.ui.bean.WxUserInfo;
import com.smart.nearby.widget.MessageDialog;
import com.smart.nearby.widget.VerifyCodeDialog;
import com.yalantis.ucrop.UCropActivity;

import compat.Defaults;
import app.image.ImageOptions;
import resources.ColorHelper;
import app.view.ViewFinder;
import app.text.StringUtils;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Holds the view binding, the cached profile and the state the picture steps share: imageUri for a
 * camera capture, the lazily built crop options, and the request codes that route
 * onActivityResult.
 */
public class UserInfoActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Built in onCreate only after every required view is found, and set to null in onDestroy.
     */
    public ContentBinding binding;
    /**
     * Replaced from AppPrefs on each bindUserInfo call; while it is null, no view is written and
     * no listener is attached.
     */
    public UserInfo userInfo;
    /**
     * Glide options applied to the avatar load in bindUserInfo, together with the default-header
     * placeholder and error image.
     */
    public final ImageOptions requestOptions = new ImageOptions().defaults();
    public MessageDialog dialog = null;
    public VerifyCodeDialog loadingDialog3 = null;
    public Uri imageUri;
    /**
     * onActivityResult uses these three request codes to tell camera, album and crop results
     * apart, so each must differ from the other two.
     */
    public final int REQUEST_CAMERA = 2;
    public final int REQUEST_ALBUM = 4;
    public final int REQUEST_CROP = 5;
    /**
     * Created on the first startCrop call and reused afterwards, so the three colors are read only
     * once per activity instance.
     */
    public UCrop.Options cropOptions = null;



    public WxUserInfo wxUserInfo;




    /**
     * The result is handled by UserInfoActions mode 2; the same 32 is sent as "type" when
     * binding WeChat.
     */
    public final void fetchUserInfo() {
        ApiClient.getService().getUserInfo(32).enqueue(new UserInfoActions(this, 2));
    }

    /**
     * Copies the profile cached in AppPrefs into the views and attaches the seven click listeners.
     * It reads only the cache, never the network. When nothing is cached it returns without
     * touching any view, which leaves the layout defaults and no listeners.
     */
    public final void bindUserInfo() {
        userInfo = AppPrefs.getInstance().getUserInfo();
        if(userInfo!=null){
            
            // An empty nickname falls back to a placeholder string, the same one used for an
            // unknown sex further down.
            if(!TextUtils.isEmpty(userInfo.getNickname())){
                ((AppCompatTextView) binding.toolbarView).setText(userInfo.getNickname());
            }else{
                ((AppCompatTextView) binding.toolbarView).setText(R.string.invitation_h_fc_2065);
            }
            if(!TextUtils.isEmpty(userInfo.getDescription())){
                binding.nameText.setText(userInfo.getDescription());
            }else{
                // The text is cleared explicitly when the description is empty, so a later re-bind
                // never leaves an older description on screen.
                binding.nameText.setText("");
            }
            //是否填写手机号码
            if(StringUtils.isNotEmpty(userInfo.getMobile())){
                // With a phone number on file, the row is disabled so taps no longer reach its
                // listener, and the number's compound drawables are removed. With no number, the
                // row stays enabled and shows a prompt instead.
                binding.gridContainer.setEnabled(false);
                binding.priceText.setText(userInfo.getMobile());
                binding.priceText.setCompoundDrawables(null,null,null,null);
            }else{
                binding.gridContainer.setEnabled(true);
                binding.priceText.setText(R.string.invitation_h_fc_1687);
            }
            ((RequestBuilder) ((RequestBuilder) Glide.with(currentActivity)
                    .load(userInfo.getAvatar())
                    .apply(requestOptions)
                    .placeholder(R.mipmap.default_header))
                    .error(R.mipmap.default_header))
                    .into(binding.avatarImage);

            // Sex is stored as a string code. "1" and "2" each pick their own label, and anything
            // else, including null, shows the placeholder.
            if(TextUtils.equals(userInfo.getSex(),"1")){
                binding.actionText.setText(R.string.common_text_998_m436);
            }else if(TextUtils.equals(userInfo.getSex(),"2")){
                binding.actionText.setText(R.string.invitation_h_fc_1696);
            }else{
                binding.actionText.setText(R.string.invitation_h_fc_2065);
            }

            // Set click listeners manually
            binding.headerView.setSelected(true);
            // All seven listeners are the same class built with this activity, so the index from 0
            // to 6 is the only thing that tells them apart; changing an index changes what that
            // view does.
            binding.emptyContainer.setOnClickListener(new UserInfoClickListener(this, 0));
            binding.dividerView.setOnClickListener(new UserInfoClickListener(this, 1));
            binding.listContainer.setOnClickListener(new UserInfoClickListener(this, 2));
            binding.headerView.setOnClickListener(new UserInfoClickListener(this, 3));
            binding.subtitleText.setOnClickListener(new UserInfoClickListener(this, 4));
            binding.badgeView.setOnClickListener(new UserInfoClickListener(this, 5));
            binding.gridContainer.setOnClickListener(new UserInfoClickListener(this, 6));
        }
    }

    /**
     * Launches UCropActivity on sourceUri and writes the output to a new JPEG in the cache
     * directory. The result comes back to onActivityResult under REQUEST_CROP.
     */
    public final void startCrop(Uri sourceUri) {
        // The file name is a timestamp to the second, so two crops started within the same second
        // get the same name.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File cropFile = new File(getCacheDir(), InlineHelpers.concat("CROP_", name, ".jpg"));
        Uri destinationUri = Uri.fromFile(cropFile);
        if (cropOptions == null) {
            cropOptions = new UCrop.Options();
            Object lock = Defaults.LOCK;
            int statusBarColor = ColorHelper.getColor(this, R.color.ucrop_bg);
            cropOptions.getOptionBundle().putInt("com.yalantis.ucrop.StatusBarColor", statusBarColor);
            int toolbarColor = ColorHelper.getColor(this, R.color.ucrop_bg);
            cropOptions.getOptionBundle().putInt("com.yalantis.ucrop.ToolbarColor", toolbarColor);
            int widgetColor = ColorHelper.getColor(this, R.color.color_white);
            cropOptions.getOptionBundle().putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", widgetColor);
        }

        // The intent is assembled by hand with uCrop's extra keys, so these keys must match the
        // ones UCropActivity reads.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        // The option bundle is copied in after the two Uris, and the aspect ratio and size limits
        // are then added on top of it.
        bundle.putAll(cropOptions.getOptionBundle());
        // A 1:1 aspect ratio forces a square crop.
        float aspectRatioX = 1.0f;
        float aspectRatioY = 1.0f;
        bundle.putFloat("com.yalantis.ucrop.AspectRatioX", aspectRatioX);
        bundle.putFloat("com.yalantis.ucrop.AspectRatioY", aspectRatioY);
        // The output is limited to 500 pixels on each side.
        int maxSizeX = 500;
        bundle.putInt("com.yalantis.ucrop.MaxSizeX", maxSizeX);
        int maxSizeY = 500;
        bundle.putInt("com.yalantis.ucrop.MaxSizeY", maxSizeY);
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result is read from imageUri, not from data, and the early return skips the
        // album and crop checks.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            if (imageUri != null && imageUri != null) {
                startCrop(imageUri);
                return;
            }
        }
        // An album pick delivers the chosen image as the data Uri; when the intent or its Uri is
        // null, no crop starts.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK) {
            Uri uri = null;
            if(data != null){
                uri = data.getData();
            }
            if(uri!=null){
                startCrop(uri);
            }
        }else if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            // The cropped file's Uri comes back under the same output key that startCrop set.
            Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if(resultUri!=null){
                try {
                    ContentResolver contentResolver = getContentResolver();
                    String mimeType = contentResolver.getType(resultUri);
                    if (mimeType == null) {
                        mimeType = "image/*";
                    }

                    // The whole file is read into memory in 1 KB chunks before the upload. The
                    // finally block closes the stream even when a read fails. Any exception in
                    // this block is only printed, so no upload starts and no dialog is shown.
                    InputStream inputStream = contentResolver.openInputStream(resultUri);
                    MediaType mediaType = MediaType.parse(mimeType);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    try {
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            byteArrayOutputStream.write(buffer, 0, bytesRead);
                        }
                    } finally {
                        inputStream.close();
                    }

                    byte[] fileBytes = byteArrayOutputStream.toByteArray();
                    RequestBody requestFile = RequestBody.create(mediaType, fileBytes);
                    // The part goes out as form field "file", named after the current time in
                    // milliseconds followed by .jpg.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", System.currentTimeMillis()+".jpg", requestFile);
                    Call call = ApiClient.getService().uploadFile(part);
                    // The loading dialog is shown before the call is enqueued, and UserInfoActions
                    // mode 0 receives the upload result.
                    showLoadingDialog();
                    call.enqueue(new UserInfoActions(this, 0));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                // When there is no output Uri, the error extra is read and printed if it is
                // present.
                Throwable throwable = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
                if (throwable!=null) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_user_info, null, false);
        int missingId = R.id.btnSubmit;
        AppCompatButton button = (AppCompatButton) ViewFinder.findChildViewById(R.id.btnSubmit, view);
        if (button != null) {
            missingId = R.id.ivAvatar;
            AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivAvatar, view);
            if (imageView != null) {
                missingId = R.id.llDesc;
                LinearLayoutCompat layout1 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.llDesc, view);
                if (layout1 != null) {
                    missingId = R.id.llPhone;
                    LinearLayoutCompat layout2 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.llPhone, view);
                    if (layout2 != null) {
                        // The inflated root is cast to LinearLayoutCompat here, so the layout's
                        // top element must be that type.
                        LinearLayoutCompat rootLayout = (LinearLayoutCompat) view;
                        missingId = R.id.llSex;
                        LinearLayoutCompat layout3 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.llSex, view);
                        if (layout3 != null) {
                            missingId = R.id.llUserInfo;
                            LinearLayoutCompat layout4 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.llUserInfo, view);
                            if (layout4 != null) {
                                missingId = R.id.llWx;
                                LinearLayoutCompat layout5 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.llWx, view);
                                if (layout5 != null) {
                                    missingId = R.id.tvDesc;
                                    AppCompatTextView textView1 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvDesc, view);
                                    if (textView1 != null) {
                                        missingId = R.id.tvEdit;
                                        AppCompatTextView textView2 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvEdit, view);
                                        if (textView2 != null) {
                                            missingId = R.id.tvPhone;
                                            AppCompatTextView textView3 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvPhone, view);
                                            if (textView3 != null) {
                                                missingId = R.id.tvSex;
                                                AppCompatTextView textView4 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvSex, view);
                                                if (textView4 != null) {
                                                    missingId = R.id.tvUserName;
                                                    AppCompatTextView textView5 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvUserName,
                                                            view);
                                                    if (textView5 != null) {
                                                        missingId = R.id.tvWx;
                                                        AppCompatTextView textView6 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvWx,
                                                                view);
                                                        if (textView6 != null) {
                                                            // The same root object fills two slots of
                                                            // ContentBinding.
                                                            binding = new ContentBinding(rootLayout, button, imageView, layout1,
                                                                    layout2, rootLayout, layout3, layout4, layout5, textView1,
                                                                    textView2, textView3, textView4, textView5, textView6);
                                                            setContentView(rootLayout);

                                                            // bindUserInfo must follow the binding assignment
                                                            // because it writes to the binding's views. It runs
                                                            // before fetchUserInfo, so the cached profile is on
                                                            // screen while the request is in flight.
                                                            bindUserInfo();
                                                            fetchUserInfo();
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
        // Reached only when a lookup failed, and missingId then holds that view's id. For example,
        // if the first four lookups succeed, the message names llSex.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared so the destroyed view tree is not held through the binding; anything that runs
        // later finds the binding null.
        binding = null;
    }





    @Override
    public final void onEventMainThread(EventMessage eventMessage) {
        super.onEventMainThread(eventMessage);
        //关联微信
        if (eventMessage != null &&
                eventMessage.getType() == 0) {
            // The message is cast to String as the auth code. The dialog is shown before the
            // request, and UserInfoActions mode 1 handles the result.
            String code = (String) eventMessage.getMessage();
            showMessageDialog(getString(R.string.refresh_alarm_clock_th_m563));
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("code", code);
            hashMap.put("state", "default");
            hashMap.put("type", 32);
            ApiClient.getService().bindWechat(hashMap).enqueue(new UserInfoActions(this, 1));
        }
    }
}
