package app.decode;

import android.graphics.ImageDecoder;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.target.Target;

/**
 * Sets up an ImageDecoder decode (API 28+) from the image loader's options: software memory unless
 * hardware bitmaps are allowed, low-RAM decoding for RGB_565, and a target size scaled by the
 * downsample strategy to the requested width and height (unless either is SIZE_ORIGINAL).
 */
public final class HeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    private final int requestedWidth;
    private final int requestedHeight;
    private final Options options;

    public HeaderListener(int requestedWidth, int requestedHeight, Options options) {
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Boolean allowHardware = options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
        if (allowHardware == null || !allowHardware) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }
        if (options.get(Downsampler.DECODE_FORMAT) == DecodeFormat.PREFER_RGB_565) {
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }
        Size size = info.getSize();
        if (requestedWidth == Target.SIZE_ORIGINAL || requestedHeight == Target.SIZE_ORIGINAL) {
            return;
        }
        DownsampleStrategy strategy = options.get(DownsampleStrategy.OPTION);
        if (strategy == null) {
            return;
        }
        float scale = strategy.getScaleFactor(size.getWidth(), size.getHeight(), requestedWidth, requestedHeight);
        int width = Math.round(scale * size.getWidth());
        int height = Math.round(scale * size.getHeight());
        if (width > 0 && height > 0 && (width != size.getWidth() || height != size.getHeight())) {
            decoder.setTargetSize(width, height);
        }
    }
}
