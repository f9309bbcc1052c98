package app.util2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.ByteArrayOutputStream;

/**
 * Glide target of the page's "share image to a WeChat friend": sends the loaded picture to a WeChat chat.
 */
public final class WxImageShareTarget extends CustomTarget {

    public final WxApiManager apiManager;

    public WxImageShareTarget(WxApiManager wxApiManager) {
        this.apiManager = wxApiManager;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // WeChat limits the thumbnail to 32 KB: a 150 px wide JPEG keeps well under it.
        int thumbHeight = Math.max(1, bitmap.getHeight() * 150 / Math.max(1, bitmap.getWidth()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, thumbHeight, true);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, stream);
        msg.thumbData = stream.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img_" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // init has set the static api before this target was made.
        if (WxApiManager.api != null) {
            WxApiManager.api.sendReq(req);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
