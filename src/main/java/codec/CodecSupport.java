package codec;

import android.media.MediaCodecInfo;

/**
 * Whether a codec decodes secure (DRM-protected) content.
 */
public interface CodecSupport {
    boolean isSecureDecoder(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isSecureAvcDecoder(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}
