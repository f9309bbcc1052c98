/*
 * Acts as a Glide target: the loaded image becomes the thumbnail of a mini-program card, whose
 * path, title and description come from the share entity. The card is then sent to a chat through
 * WxApiManager's static api, which init must have set.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.smart.nearby.ui.fragment.ShareFragmentDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 微信分享目标处理
 */
public final class WxShareTarget extends CustomTarget {

    /**
     * 微信API管理器
     */
    public final WxApiManager apiManager;

    /**
     * 分享实体
     */
    public final ShareFragmentDialog.ShareEntity entity;

    public WxShareTarget(WxApiManager wxApiManager,
                         ShareFragmentDialog.ShareEntity shareEntity) {
        this.apiManager = wxApiManager;
        this.entity = shareEntity;
    }

    @Override
    public void onResourceReady(Object resource,
                                Transition transition) {
        // The target is untyped, so the resource is only checked as a Bitmap when this cast runs.
        Bitmap bitmap = (Bitmap) resource;

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://www.company.example";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;

        // 小程序原始ID
        miniProgramObj.userName = "MINI_PROGRAM_ID_PLACEHOLDER";

        // 小程序页面路径
        miniProgramObj.path = entity.getUrl();

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = entity.getTitle();
        msg.description = entity.getDescription();

        // 缩放缩略图并转换为JPEG字节数组
        bitmap = Bitmap.createScaledBitmap(bitmap, 400, 320, true);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Scaling to 400x320 stretches any source to a 5:4 ratio; JPEG quality 85 keeps the
        // thumbnail bytes small.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
        // Recycle only after compress has written the JPEG bytes. If the source is already
        // 400x320, createScaledBitmap can return the same object, and then the loaded bitmap
        // is left to its loader.
        if (bitmap != resource) {
            bitmap.recycle();
        }
        msg.thumbData = stream.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time-based tag identifies this request so its response can be matched.
        req.transaction = "miniprogram_" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends the card to a chat conversation rather than to moments or
        // favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        WxApiManager.api.sendReq(req);
    }

    /**
     * No view holds the bitmap, so there is nothing to release when the load is cleared.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
