package text;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.text.SubtitleDecoder;

/**
 * Makes the subtitle decoder of a text format.
 */
public interface DecoderFactory {
    boolean isTextFormatSupported(Format format);

    SubtitleDecoder createSubtitleDecoder(Format format);
}
