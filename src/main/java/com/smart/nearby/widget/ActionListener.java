/*
 * Two-button callback: DialogButtonListener calls onCancel for action 0, onConfirm otherwise.
 */
package com.smart.nearby.widget;

public interface ActionListener {
    public void onCancel();

    public void onConfirm();

}
