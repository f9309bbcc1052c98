package codec;

import android.media.MediaCodecInfo;

/**
 * The device's media codecs, by index.
 */
public interface CodecListSource {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);
}
