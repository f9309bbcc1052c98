package com.smart.nearby.ui.bean;

import java.io.Serializable;
import java.util.List;

/** A message category of the message centre: its latest messages and unread count; isTop 1 puts it in the top grid. */
public class MessageBean implements Serializable {
    private String id;
    private String name;
    private String picUrl;
    private int isTop;
    private long unreadCount;
    private List<Message> messages;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getIsTop() {
        return isTop;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public List<Message> getMessages() {
        return messages;
    }

    /** One message; createTime is epoch milliseconds. */
    public static class Message implements Serializable {
        private String title;
        private long createTime;

        public String getTitle() {
            return title;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
