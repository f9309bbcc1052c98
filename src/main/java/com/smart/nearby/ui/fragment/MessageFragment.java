/*
 * Builds the message screen. onCreateView resolves the required children into a
 * BindingOrLocationHelper, shows PinnedMessageAdapter in a three-column grid and MessageAdapter in
 * a second list, and calls loadMessages, which only enqueues a request answered by PageCallback.
 * Refresh and item actions go to MessageItemHandler instances with their own indexes, and the
 * empty view's reload goes to an ActionClickListener. The EventBus registration lasts as long as
 * the view, and an event of type 4 reloads the messages.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter.MessageAdapter;
import app.ui.adapter.PinnedMessageAdapter;
import app.base.BaseFragment;
import com.smart.nearby.ui.MessageActivity;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.widget.EmptyWrapper;
import com.smart.nearby.widget.GridSpacingDecoration;
import com.smart.nearby.widget.TitleBarWrapper;
import app.ui.listener.ActionClickListener;
import app.network.ApiClient;
import app.view.ViewFinder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment {

    public static final int NONE = 0;

    /**
     * Set in onCreateView and cleared in onDestroyView; its members are cast to their view types
     * where they are used.
     */
    public androidx.appcompat.widget.BindingOrLocationHelper binding;
    /**
     * Both adapters are created anew on every onCreateView, so they belong to the current view.
     */
    public PinnedMessageAdapter messageAdapter;
    public final ArrayList itemList = new ArrayList<>();
    public MessageAdapter sideAdapter;
    public final ArrayList extraList = new ArrayList<>();


    /**
     * Resolves children in order, moving missingId forward before each lookup. For example, a
     * layout without titleBarWrapper fails with that name, and topRecyclerView is never checked.
     * The root itself serves as the SwipeRefreshLayout and is passed to the helper twice.
     */
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_message, container, false);

        // Look up every required child view; the id of the first missing one is reported below.
        int missingId = R.id.bottomRecyclerView;
        RecyclerView sideRecycler = (RecyclerView) ViewFinder.findChildViewById(R.id.bottomRecyclerView, view);
        if (sideRecycler != null) {
            missingId = R.id.emptyBox;
            EmptyWrapper emptyWrapper = (EmptyWrapper) ViewFinder.findChildViewById(R.id.emptyBox, view);
            if (emptyWrapper != null) {
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;
                missingId = R.id.titleBarWrapper;
                TitleBarWrapper titleBar = (TitleBarWrapper) ViewFinder.findChildViewById(R.id.titleBarWrapper, view);
                if (titleBar != null) {
                    missingId = R.id.topRecyclerView;
                    RecyclerView messageRecycler = (RecyclerView) ViewFinder.findChildViewById(R.id.topRecyclerView, view);
                    if (messageRecycler != null) {
                        binding = new androidx.appcompat.widget.BindingOrLocationHelper(refreshLayout, sideRecycler, emptyWrapper,
                                refreshLayout, titleBar, messageRecycler, 5);
                        SwipeRefreshLayout root = (SwipeRefreshLayout) binding.b;
                        // Because the subscription is sticky, registering here delivers the latest
                        // posted EventMessage right away. onDestroyView unregisters so the next
                        // view creation can register again.
                        EventBus.getDefault().register(this);



                        ((SwipeRefreshLayout) binding.e).setOnRefreshListener(new MessageItemHandler(this, 0));

                        // The pinned messages use a three-column grid, and the spacing decoration
                        // is given the same column count of 3.
                        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(3, 25, false);
                        ((RecyclerView) binding.g).addItemDecoration(spacingDecoration);
                        GridLayoutManager messageLayoutManager = new GridLayoutManager(activity, 3);
                        ((RecyclerView) binding.g).setLayoutManager(messageLayoutManager);
                        messageAdapter = new PinnedMessageAdapter(new MessageItemHandler(this, 1));
                        ((RecyclerView) binding.g).setAdapter(messageAdapter);

                        sideAdapter = new MessageAdapter(new MessageItemHandler(this, 2));
                        ((RecyclerView) binding.c).setAdapter(sideAdapter);

                        loadMessages();
                        ((EmptyWrapper) binding.d).setReloadClickListener(new ActionClickListener(14, this));
                        // The back button is shown only when the host is MessageActivity;
                        // otherwise the title bar keeps its default.
                        if (activity instanceof MessageActivity) {
                            ((TitleBarWrapper) binding.f).setBackVisibility(true);
                        }
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    /**
     * Only enqueues the request; the result is handled asynchronously by PageCallback with index
     * 8.
     */
    public final void loadMessages() {
        ApiClient.getService().getMessages().enqueue(
                new PageCallback(this, 8));
    }


    /**
     * Only type 4 reacts: it reloads the messages and attaches a fresh reload listener to the
     * empty view. A null event returns early.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        if (event == null) {
            return;
        }

        switch (event.getType()) {
            case 4: {
                loadMessages();
                ((EmptyWrapper) binding.d).setReloadClickListener(new ActionClickListener(14, this));
                break;
            }
        }
    }

}
