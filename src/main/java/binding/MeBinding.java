/*
 * Holds the views of one inflated layout as public final fields, assigned once in the constructor
 * and never looked up or changed here. getRoot hands back the private root, a SwipeRefreshLayout,
 * which the caller also passes in as refreshLayout.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of fragment_me (MeFragment): profile header, statistics / benefit / honor lists and the themed components.
 */
public final class MeBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Private and exposed only through getRoot, typed as the refresh layout rather than a plain
     * View.
     */
    private final SwipeRefreshLayout rootView;

    /**
     * None of the three lists gets a layout manager or adapter here; whoever uses the binding must
     * set them.
     */
    public final RecyclerView honorRecycler;
    public final RecyclerView benefitRecycler;
    public final RecyclerView statisticsRecycler;
    public final AppCompatImageView avatarView;
    public final AppCompatImageView settingsButton;
    /** Column that the page's themed components are added to. */
    public final LinearLayoutCompat componentContainer;
    /** The root itself, which is the pull-to-refresh layout. */
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView descView;
    public final AppCompatTextView editView;
    public final AppCompatTextView nicknameView;

    /**
     * Only assigns; every argument is annotated non-null, so the code that builds this binding
     * must find each view first.
     */
    public MeBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView honorRecycler,
            @NonNull RecyclerView benefitRecycler,
            @NonNull RecyclerView statisticsRecycler,
            @NonNull AppCompatImageView avatarView,
            @NonNull AppCompatImageView settingsButton,
            @NonNull LinearLayoutCompat componentContainer,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull AppCompatTextView descView,
            @NonNull AppCompatTextView editView,
            @NonNull AppCompatTextView nicknameView
    ) {
        this.rootView = rootView;
        this.honorRecycler = honorRecycler;
        this.benefitRecycler = benefitRecycler;
        this.statisticsRecycler = statisticsRecycler;
        this.avatarView = avatarView;
        this.settingsButton = settingsButton;
        this.componentContainer = componentContainer;
        this.refreshLayout = refreshLayout;
        this.descView = descView;
        this.editView = editView;
        this.nicknameView = nicknameView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
