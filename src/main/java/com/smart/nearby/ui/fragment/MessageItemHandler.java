/*
 * Handles message events for a MessageFragment. Tapping a message opens the message list web page
 * in WebActivity, with the message's id as categoryId. A refresh asks the fragment to reload
 * through loadMessages.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.MessageBean;

import app.ui.adapter.MessageAdapterListener;
import app.ui.adapter.MessageClickListener;
import app.base.BaseFragment;
import listener.ItemCallback;
import app.util2.WebUtils;

public final class MessageItemHandler implements ItemCallback, MessageAdapterListener, MessageClickListener {
    /**
     * Chooses the branch in onItemClick, but type 1 and the default build the same URL, so every
     * type opens the same page.
     */
    public final int type;
    public final MessageFragment fragment;

    public MessageItemHandler(MessageFragment messageFragment, int type) {
        this.type = type;
        this.fragment = messageFragment;
    }

    public final void onItemClick(MessageBean messageBean) {
        switch (this.type) {
            case 1:
                // The message id fills the categoryId query parameter, and appendAuthParams then
                // adds its parameters to the URL.
                WebActivity.start(((BaseFragment) this.fragment).context,
                        WebUtils.appendAuthParams(String.format("%s?categoryId=%s",
                                "https://portal.example//appH5/index.html#/message/list", messageBean.getId())));
                return;
            default:
                WebActivity.start(((BaseFragment) this.fragment).context,
                        WebUtils.appendAuthParams(String.format("%s?categoryId=%s",
                                "https://portal.example//appH5/index.html#/message/list", messageBean.getId())));
                return;
        }
    }

    @Override
    public final void onRefresh() {
        // No page counter is kept here; reloading is left entirely to the fragment.
        this.fragment.loadMessages();
    }
}
