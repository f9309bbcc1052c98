/*
 * Supplies the smart refresh layout with default classic header and footer views, and writes the
 * OAID that Umeng reports to the debug log under the "Umeng" tag. One instance can be registered
 * for all three listener interfaces.
 */
package app.subtitle;

import android.content.Context;
import android.util.Log;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * App-wide callbacks picked by tag: 6 makes the default refresh header, 7 the default footer,
 * 8 receives the device OAID from Umeng.
 */
public final class TaggedCallback implements DefaultRefreshHeaderCreator, DefaultRefreshFooterCreator, OnGetOaidListener {
    /**
     * No method reads this value, so every instance builds the same header and footer and logs the
     * OAID the same way.
     */
    public final int tag;

    public TaggedCallback(int tag) {
        this.tag = tag;
    }

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new ClassicsHeader(context);
    }

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context);
    }

    @Override
    public void onGetOaid(String oaid) {
        // The OAID is logged exactly as received, so a null value logs as "oaid: null".
        Log.d("Umeng", "oaid: " + oaid);
    }
}
