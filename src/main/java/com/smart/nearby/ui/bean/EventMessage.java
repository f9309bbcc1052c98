/*
 * Message object pairing an int type with up to two payload objects. Unlike the beans beside it,
 * it is not Serializable.
 */
package com.smart.nearby.ui.bean;

/**
 * <p>描述：事件消息</p>
 */
public class EventMessage {
    public int type;//消息类型
    public Object message;//需要传递的消息1
    public Object otherMessage;//需要传递的消息2

    /**
     * This two-argument form leaves otherMessage null.
     */
    public EventMessage(int type, Object message) {
        this.type = type;
        this.message = message;
    }

    public EventMessage(int type, Object message, Object otherMessage) {
        this.type = type;
        this.message = message;
        this.otherMessage = otherMessage;
    }

    public Object getMessage() {
        return this.message;
    }

    public Object getOtherMessage() {
        return otherMessage;
    }

    public int getType() {
        return this.type;
    }

    /**
     * This setter accepts only a String, although the constructors and the field take any Object.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setOtherMessage(Object otherMessage) {
        this.otherMessage = otherMessage;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public final String toString() {
        // otherMessage is left out of this text, and a null message prints as "null".
        return "type=" + this.type + "--message= " + this.message;
    }

    public interface Constant {

    }

}
