package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.widget.EmptyWrapper;
import com.smart.nearby.widget.xbanner.XBanner;

/**
 * View binding of fragment_lot (LotFragment): banner, house bar, I-can / service-promise menus, notices and the butler card.
 */
public final class LotFragmentBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayoutCompat rootView;

    public final XBanner banner;
    /** Shown instead of the house bar when the user has no house. */
    public final EmptyWrapper emptyWrapper;
    /** "I can" menu area (iCanPageContent). */
    public final LinearLayoutCompat iCanContainer;
    /** Service-promise menu area (iNeedPageContent). */
    public final LinearLayoutCompat servicePromiseContainer;
    /** Opens the house's service code (ivCode). */
    public final AppCompatImageView actionImage;
    public final AppCompatImageView contactAvatar;
    /** Calls the butler (ivMobile); shown only with a butler. */
    public final AppCompatImageView contactActionView;
    /** Butler card (llContactInfo). */
    public final LinearLayoutCompat contactLayout;
    /** Current house bar (llHouseInfo). */
    public final LinearLayoutCompat houseLayout;
    /** Shown when there are no notices (noNoticeData). */
    public final AppCompatTextView noticeEmptyView;
    public final RecyclerView noticeList;
    /** Butler caption (tvContactDesc). */
    public final AppCompatTextView contactTitle;
    public final AppCompatTextView contactName;
    /** Current house name (tvDefaultHouse). */
    public final AppCompatTextView houseName;
    /** Opens the notice list (tvNoticeMore). */
    public final AppCompatTextView contactText;

    public LotFragmentBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull XBanner banner,
            @NonNull EmptyWrapper emptyWrapper,
            @NonNull LinearLayoutCompat iCanContainer,
            @NonNull LinearLayoutCompat servicePromiseContainer,
            @NonNull AppCompatImageView actionImage,
            @NonNull AppCompatImageView contactAvatar,
            @NonNull AppCompatImageView contactActionView,
            @NonNull LinearLayoutCompat contactLayout,
            @NonNull LinearLayoutCompat houseLayout,
            @NonNull AppCompatTextView noticeEmptyView,
            @NonNull RecyclerView noticeList,
            @NonNull AppCompatTextView contactTitle,
            @NonNull AppCompatTextView contactName,
            @NonNull AppCompatTextView houseName,
            @NonNull AppCompatTextView contactText
    ) {
        this.rootView = rootView;
        this.banner = banner;
        this.emptyWrapper = emptyWrapper;
        this.iCanContainer = iCanContainer;
        this.servicePromiseContainer = servicePromiseContainer;
        this.actionImage = actionImage;
        this.contactAvatar = contactAvatar;
        this.contactActionView = contactActionView;
        this.contactLayout = contactLayout;
        this.houseLayout = houseLayout;
        this.noticeEmptyView = noticeEmptyView;
        this.noticeList = noticeList;
        this.contactTitle = contactTitle;
        this.contactName = contactName;
        this.houseName = houseName;
        this.contactText = contactText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
