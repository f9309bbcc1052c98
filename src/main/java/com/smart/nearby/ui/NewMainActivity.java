/*
 * Hosts a bottom-tab screen that swaps five fragments in one container. Each fragment stays alive
 * once created and is afterwards only hidden or shown. onCreate inflates and checks the layout,
 * builds the binding, recovers fragments by tag after recreation, gives click listeners to the
 * four tab views and the image view, and starts the push agent plus the config and theme requests.
 * switchTab does the swapping and records currentTabId so repeat taps are ignored; its tag strings
 * must match the ones onCreate looks up. onBackPressed needs two presses within two seconds before
 * the default back handling runs.
 */
package com.smart.nearby.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.ActivityBinding;
import com.bumptech.glide.Glide;
import com.smart.nearby.R;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.ui.bean.theme.Property;
import com.smart.nearby.ui.fragment.HomeFragment;
import com.smart.nearby.ui.fragment.LifeFragment;
import com.smart.nearby.ui.fragment.LotFragment;
import com.smart.nearby.ui.fragment.MallFragment;
import com.smart.nearby.ui.fragment.MeFragment;
import com.smart.nearby.widget.BottomTab;
import com.umeng.message.PushAgent;
import app.network.ApiClient;
import app.text.StringUtils;
import app.view.ViewFinder;

public class NewMainActivity extends BaseActivity {
    public ActivityBinding binding;
    public String backgroundImageUrl;
    /**
     * View id of the tab last shown; it starts at 0, which is never a valid resource id, so the
     * first switchTab call always goes ahead.
     */
    public int currentTabId;
    /**
     * Handed to the home fragment as its "property" argument, and only at creation, so a value set
     * after the fragment exists never reaches it; lifeProperty and meProperty work the same way
     * for their fragments.
     */
    public Property homeProperty;
    public String lotImageUrl;
    public Property lifeProperty;
    public Property meProperty;
    public FragmentManager fragmentManager;
    /**
     * Each fragment field stays null until switchTab first creates it or onCreate recovers it by
     * tag; a non-null field means hide or show it, a null one means create and add it.
     */
    public HomeFragment homeFragment = null;
    public LifeFragment lifeFragment = null;
    public MallFragment mallFragment = null;
    public MeFragment meFragment = null;
    public LotFragment lotFragment = null;
    public Toast exitToast;
    /**
     * Time in milliseconds of the press that armed the exit; 0 means no press has armed it yet.
     */
    public long lastBackPressTime = 0;

    /**
     * Does nothing when tab or item is null; otherwise hands the item's active icon URL, normal
     * icon URL and text to the tab in that order.
     */
    public static void setTabIcon(NewMainActivity activity, BottomTab tab, Property.TabBarItem item) {
        if (tab != null && item != null) {
            tab.setIcon(item.getActiveIconUrl(), item.getIconUrl(), item.getText());
        }
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, (Class<?>) NewMainActivity.class));
    }

    /**
     * Works from the clicked view's id. Every existing fragment is hidden and every tab view
     * deselected in one transaction before the matching fragment is shown or created. An id that
     * matches no branch leaves all fragments hidden yet is still stored in currentTabId.
     */
    public final void switchTab(View clickView) {
        int id = clickView.getId();
        if (this.currentTabId == id) {
            return;
        }
        // Hide every fragment, then show or add the one for the clicked tab
        androidx.fragment.app.FragmentTransaction ft = this.fragmentManager.beginTransaction();
        HomeFragment homeFragment = this.homeFragment;
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        LifeFragment lifeFragment = this.lifeFragment;
        if (lifeFragment != null) {
            ft.hide(lifeFragment);
        }
        MallFragment mallFragment = this.mallFragment;
        if (mallFragment != null) {
            ft.hide(mallFragment);
        }
        MeFragment meFragment = this.meFragment;
        if (meFragment != null) {
            ft.hide(meFragment);
        }
        LotFragment lotFragment = this.lotFragment;
        if (lotFragment != null) {
            ft.hide(lotFragment);
        }
        ((BottomTab) this.binding.secondItem).updateSelected(false);
        ((BottomTab) this.binding.fourthItem).updateSelected(false);
        ((BottomTab) this.binding.firstItem).updateSelected(false);
        ((BottomTab) this.binding.thirdItem).updateSelected(false);
        // The shared background is reloaded on every switch, which replaces the lot image loaded
        // further down once another tab is chosen; with an empty URL the previous image stays.
        if (StringUtils.isNotEmpty(this.backgroundImageUrl)) {
            Glide.with(this.currentActivity).load(this.backgroundImageUrl).into(this.binding.imageView);
        }
        // Ids map as follows: m_tab_home to HomeFragment and secondItem, m_tab_msg to LifeFragment
        // and fourthItem, m_tab_plaza to MallFragment and firstItem, m_tab_me to MeFragment and
        // thirdItem; m_lot_image selects no tab view.
        if (id == R.id.m_tab_home) {
            HomeFragment homeFragment2 = this.homeFragment;
            if (homeFragment2 == null) {
                // If homeProperty is still null at this moment, the new fragment receives a null
                // "property" argument.
                Property property = this.homeProperty;
                HomeFragment homeFragment3 = new HomeFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("property", property);
                homeFragment3.setArguments(bundle);
                this.homeFragment = homeFragment3;
                // The tag must equal the one onCreate looks up; otherwise a recreated activity
                // could not refill this field and would add a second copy over the restored
                // fragment.
                ft.add(R.id.content, homeFragment3, "HomeFragment");
            } else {
                ft.show(homeFragment2);
            }
            ((BottomTab) this.binding.secondItem).updateSelected(true);
        } else if (id == R.id.m_tab_msg) {
            LifeFragment lifeFragment2 = this.lifeFragment;
            if (lifeFragment2 == null) {
                Property property2 = this.lifeProperty;
                LifeFragment lifeFragment3 = new LifeFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("property", property2);
                lifeFragment3.setArguments(bundle2);
                this.lifeFragment = lifeFragment3;
                ft.add(R.id.content, lifeFragment3, "LifeFragment");
            } else {
                ft.show(lifeFragment2);
            }
            ((BottomTab) this.binding.fourthItem).updateSelected(true);
        } else if (id == R.id.m_tab_plaza) {
            MallFragment mallFragment2 = this.mallFragment;
            if (mallFragment2 == null) {
                // MallFragment gets no arguments, unlike the home, life and me fragments.
                MallFragment mallFragment3 = new MallFragment();
                this.mallFragment = mallFragment3;
                ft.add(R.id.content, mallFragment3, "MallFragment");
            } else {
                ft.show(mallFragment2);
            }
            ((BottomTab) this.binding.firstItem).updateSelected(true);
        } else if (id == R.id.m_tab_me) {
            MeFragment meFragment2 = this.meFragment;
            if (meFragment2 == null) {
                Property property3 = this.meProperty;
                MeFragment meFragment3 = new MeFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("property", property3);
                // Only MeFragment also receives a "type" argument, set to 1.
                bundle3.putInt("type", 1);
                meFragment3.setArguments(bundle3);
                this.meFragment = meFragment3;
                ft.add(R.id.content, meFragment3, "MeFragment");
            } else {
                ft.show(meFragment2);
            }
            ((BottomTab) this.binding.thirdItem).updateSelected(true);
        } else if (id == R.id.m_lot_image) {
            LotFragment lotFragment2 = this.lotFragment;
            if (lotFragment2 == null) {
                LotFragment lotFragment3 = new LotFragment();
                this.lotFragment = lotFragment3;
                ft.add(R.id.content, lotFragment3, "LotFragment");
            } else {
                ft.show(lotFragment2);
            }
            // Loaded after the background above, this image replaces it in the same image view
            // while the lot fragment is shown.
            if (StringUtils.isNotEmpty(this.lotImageUrl)) {
                Glide.with(this.currentActivity).load(this.lotImageUrl).into(this.binding.imageView);
            }
        }
        // Tab switches stay off the back stack, so the back key reaches onBackPressed instead of
        // stepping back through earlier tabs.
        ft.disallowAddToBackStack();
        ft.commit();
        // Stored only after commit, and also for ids that matched no branch.
        this.currentTabId = id;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // A second press within two seconds leaves the app; otherwise show a hint
        long currentTime = System.currentTimeMillis();
        // Example: with the field at 0, a press at 10000 ms only arms it and shows the hint. A
        // press at 11500 ms is 1500 ms later, within 2000, so the hint is cancelled and the
        // default back handling runs. A press at 12500 ms would instead re-arm the timer and show
        // the hint again.
        if (this.lastBackPressTime != 0 && currentTime - this.lastBackPressTime <= 2000) {
            Toast toast = this.exitToast;
            if (toast != null) {
                toast.cancel();
            }
            super.onBackPressed();
            return;
        }
        this.lastBackPressTime = currentTime;
        Toast toast2 = this.exitToast;
        // Any earlier hint is cancelled before a new one is made, so repeated presses don't stack
        // toasts.
        if (toast2 != null) {
            toast2.cancel();
        }
        this.exitToast = Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT);
        this.exitToast.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent so that the root itself can become the content view.
        View layoutInflate = getLayoutInflater().inflate(R.layout.activity_new_main, (ViewGroup) null, false);
        // root holds the id of the view being looked up, so a failed lookup leaves it naming
        // exactly that view; e.g. if m_tab_me is absent, root was just set to m_tab_me and the
        // exception reports it.
        int root = R.id.m_root;
        // The m_root frame is only checked for presence; it is not passed to the binding.
        if (((FrameLayout) ViewFinder.findChildViewById(R.id.m_root, layoutInflate)) != null) {
            root = R.id.m_lot_image;
            AppCompatImageView lotImage = (AppCompatImageView) ViewFinder.findChildViewById(R.id.m_lot_image, layoutInflate);
            if (lotImage != null) {
                root = R.id.m_rl_background;
                RelativeLayout background = (RelativeLayout) ViewFinder.findChildViewById(R.id.m_rl_background, layoutInflate);
                if (background != null) {
                    root = R.id.m_tab_plaza;
                    BottomTab plazaTab = (BottomTab) ViewFinder.findChildViewById(R.id.m_tab_plaza, layoutInflate);
                    if (plazaTab != null) {
                        root = R.id.m_tab_home;
                        BottomTab homeTab = (BottomTab) ViewFinder.findChildViewById(R.id.m_tab_home, layoutInflate);
                        if (homeTab != null) {
                            root = R.id.m_tab_me;
                            BottomTab meTab = (BottomTab) ViewFinder.findChildViewById(R.id.m_tab_me, layoutInflate);
                            if (meTab != null) {
                                root = R.id.m_tab_msg;
                                BottomTab msgTab = (BottomTab) ViewFinder.findChildViewById(R.id.m_tab_msg, layoutInflate);
                                if (msgTab != null) {
                                    root = R.id.m_tabbar;
                                    LinearLayout tabbar = (LinearLayout) ViewFinder.findChildViewById(R.id.m_tabbar, layoutInflate);
                                    if (tabbar != null) {
                                        LinearLayoutCompat rootLayout = (LinearLayoutCompat) layoutInflate;
                                        this.binding = new ActivityBinding(rootLayout, lotImage, background, plazaTab, homeTab, meTab, msgTab, tabbar);
                                        setContentView(rootLayout);
                                        Bundle bundle = savedInstanceState;
                                        this.fragmentManager = getSupportFragmentManager();
                                        // After recreation the fragment manager has already
                                        // restored the fragments, so the fields are refilled by
                                        // tag; without this, switchTab would see nulls and add
                                        // duplicates over the restored ones.
                                        if (bundle != null) {
                                            this.homeFragment = (HomeFragment) this.fragmentManager.findFragmentByTag("HomeFragment");
                                            this.lifeFragment = (LifeFragment) this.fragmentManager.findFragmentByTag("LifeFragment");
                                            this.mallFragment = (MallFragment) this.fragmentManager.findFragmentByTag("MallFragment");
                                            this.meFragment = (MeFragment) this.fragmentManager.findFragmentByTag("MeFragment");
                                            this.lotFragment = (LotFragment) this.fragmentManager.findFragmentByTag("LotFragment");
                                        }
                                        ((BottomTab) this.binding.secondItem).setOnClickListener(new NewMainClickListener(this, 0));
                                        ((BottomTab) this.binding.fourthItem).setOnClickListener(new NewMainClickListener(this, 1));
                                        ((BottomTab) this.binding.firstItem).setOnClickListener(new NewMainClickListener(this, 2));
                                        ((BottomTab) this.binding.thirdItem).setOnClickListener(new NewMainClickListener(this, 3));
                                        // The image view gets listener index 4, and the four tab
                                        // views above get 0 to 3.
                                        this.binding.imageView.setOnClickListener(new NewMainClickListener(this, 4));
                                        // Push startup and both requests run only once the binding
                                        // and all listeners exist; each request is queued with a
                                        // callback object that holds this activity.
                                        PushAgent.getInstance(this).onAppStart();
                                        ApiClient.getService().loadConfig().enqueue(new NewMainCallback(this, 1));
                                        ApiClient.getService().loadTheme(1098L).enqueue(new MainThemeCallback(this));
                                        applyGrayscaleIfConfigured();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, and the message uses the resource name of the id left
        // in root.
        String strFormat = "Missing required view with ID: ".concat(layoutInflate.getResources().getResourceName(root));
        throw new NullPointerException(strFormat);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the binding lets go of its view references once the activity is destroyed.
        this.binding = null;
    }
}
