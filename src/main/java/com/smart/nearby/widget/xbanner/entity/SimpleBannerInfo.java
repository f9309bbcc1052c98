package com.smart.nearby.widget.xbanner.entity;

import java.io.Serializable;

/**
 * Base of a banner model: XBanner shows the image at getXBannerUrl() and, when set, the title.
 */
public abstract class SimpleBannerInfo implements Serializable {

    /** Image to show: a URL string, a resource id or anything Glide can load. */
    public abstract Object getXBannerUrl();

    /** Banner caption; none by default. */
    public String getXBannerTitle() {
        return null;
    }
}
