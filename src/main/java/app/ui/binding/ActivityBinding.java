/*
 * Holds the views of three different activity layouts in one type, and the constructor called
 * decides the variant. Each constructor assigns its own variant's views and sets every other field
 * to null. Which fields are usable therefore depends on how the binding was built, and reading a
 * field from another variant gives null. Several fields are shared by position across variants:
 * imageView, mainView and the five item fields hold different widgets depending on the
 * constructor. The item fields are typed as View, so callers cast them back to the concrete
 * widget. getRoot returns rootLayout for every variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.widget.BottomTab;
import com.smart.nearby.widget.EmptyWrapper;
import com.smart.nearby.widget.TitleBarWrapper;

/**
 * View binding shared by three screens: NewMainActivity (variant 0), PswLoginActivity (1) and YunGuActivity (2).
 */
public final class ActivityBinding implements androidx.viewbinding.ViewBinding {

    /** Root of every variant. */
    public final LinearLayoutCompat rootLayout;

    /** Variant 0: the lot image in the tab bar. Variant 1: the password visibility toggle. Variant 2: the filter arrow. */
    public final AppCompatImageView imageView;

    /** Variant 0 tabs: mall (first), home (second), me (third), life (fourth). Variant 1: phone and password inputs, then three text links. */
    public final View firstItem;
    /**
     * Variant 0 puts the home tab here and variant 1 the password input; variant 2 leaves it null.
     */
    public final View secondItem;
    /**
     * Variant 0 puts the me tab here and variant 1 the code-login text; variant 2 leaves it null.
     */
    public final View thirdItem;
    /**
     * Variant 0 puts the life tab here and variant 1 the forget text; variant 2 leaves it null.
     */
    public final View fourthItem;
    /**
     * Only variant 1 sets this field, to the message-login text; the other two leave it null.
     */
    public final View fifthItem;

    /** Variant 0: the lot zone of the tab bar. */
    public final RelativeLayout lotLayout;

    /** Variant 1: the sign-in button. */
    public final AppCompatButton mainView;

    /** Variant 2 views; titleText is the category filter text. */
    public final EmptyWrapper emptyWrapper;
    /**
     * Only the variant 2 constructor sets this field and the three below it; otherwise they are
     * null.
     */
    public final SmartRefreshLayout refreshLayout;
    public final TitleBarWrapper titleBar;
    public final AppCompatTextView titleText;
    public final RecyclerView recyclerView;

    /** Variant 0: activity_new_main. */
    public ActivityBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull AppCompatImageView lotImage,
            @NonNull RelativeLayout lotLayout,
            @NonNull BottomTab plazaTab,
            @NonNull BottomTab homeTab,
            @NonNull BottomTab meTab,
            @NonNull BottomTab lifeTab,
            @NonNull LinearLayout tabBar
    ) {
        // The tabBar parameter is not stored anywhere, so this binding cannot reach that view
        // afterwards.
        this.rootLayout = rootLayout;
        this.imageView = lotImage;
        this.lotLayout = lotLayout;
        // The four tabs fill the item fields in parameter order: plaza, home, me, life.
        this.firstItem = plazaTab;
        this.secondItem = homeTab;
        this.thirdItem = meTab;
        this.fourthItem = lifeTab;
        // All fields are final, so each constructor must assign every one of them. The unused ones
        // are set to null explicitly.
        this.fifthItem = null;
        this.mainView = null;
        this.emptyWrapper = null;
        this.refreshLayout = null;
        this.titleBar = null;
        this.titleText = null;
        this.recyclerView = null;
    }

    /** Variant 1: activity_psw_login. */
    public ActivityBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull AppCompatButton sureButton,
            @NonNull AppCompatEditText phoneEdit,
            @NonNull AppCompatEditText passwordEdit,
            @NonNull AppCompatImageView passwordToggle,
            @NonNull AppCompatTextView codeLoginText,
            @NonNull AppCompatTextView forgetText,
            @NonNull AppCompatTextView messageLoginText
    ) {
        // The sign-in button goes into mainView, the only field that variant 1 alone uses.
        this.rootLayout = rootLayout;
        this.mainView = sureButton;
        this.firstItem = phoneEdit;
        this.secondItem = passwordEdit;
        // The password toggle shares imageView with the variant 0 lot image and the variant 2
        // filter arrow.
        this.imageView = passwordToggle;
        this.thirdItem = codeLoginText;
        this.fourthItem = forgetText;
        this.fifthItem = messageLoginText;
        this.lotLayout = null;
        this.emptyWrapper = null;
        this.refreshLayout = null;
        this.titleBar = null;
        this.titleText = null;
        this.recyclerView = null;
    }

    /** Variant 2: activity_yungu. */
    public ActivityBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull EmptyWrapper emptyWrapper,
            @NonNull LinearLayoutCompat filterLayout,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TitleBarWrapper titleBar,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView imageView,
            @NonNull RecyclerView recyclerView
    ) {
        // filterLayout is accepted as a parameter but not stored.
        this.rootLayout = rootLayout;
        this.emptyWrapper = emptyWrapper;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        // All five item fields stay null in this variant, so callers must not read them here.
        this.firstItem = null;
        this.secondItem = null;
        this.thirdItem = null;
        this.fourthItem = null;
        this.fifthItem = null;
        this.lotLayout = null;
        this.mainView = null;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The same root field is returned whichever constructor built the binding.
        return rootLayout;
    }
}
