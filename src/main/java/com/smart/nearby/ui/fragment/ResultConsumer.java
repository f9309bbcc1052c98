/*
 * Raw Consumer that, depending on type, either sorts message beans into a MessageFragment's two
 * lists or appends topic names to a StringBuffer.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.ui.bean.MessageBean;
import com.smart.nearby.ui.bean.TopicBean;

import java.util.function.Consumer;

/**
 * Per-item consumer whose target depends on type. Type 0 needs a PageCallback owned by
 * a MessageFragment, and any other type needs a StringBuffer.
 */
public final class ResultConsumer implements Consumer {
    public final int type;
    /**
     * Held as Object and cast in accept, so a target of the wrong class for the type fails with
     * ClassCastException on the first item.
     */
    public final Object target;

    public ResultConsumer(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                PageCallback callback = (PageCallback) target;
                MessageBean messageBean = (MessageBean) obj;
                // Messages with isTop equal to 1 go to itemList and all others to extraList, each
                // list keeping the order in which items are accepted.
                if (messageBean.getIsTop() == 1) {
                    ((MessageFragment) callback.owner).itemList.add(messageBean);
                    return;
                } else {
                    ((MessageFragment) callback.owner).extraList.add(messageBean);
                    return;
                }
            default:
                StringBuffer stringBuffer = (StringBuffer) target;
                // Each topic adds a space, a hash and its name, so topics A and B give " #A #B".
                stringBuffer.append(" #" + ((TopicBean) obj).getName());
                return;
        }
    }
}
