/*
 * Serializable description of one menu row: a title resource id, flags for arrow, red marker,
 * switch state and radio group, an enabled flag, two radio texts with a selected id, and an extra
 * info string.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

public class MenuItemBean implements Serializable {
    private int titleResourceId;

    private boolean isShowArrow;
    private boolean isSwitchChecked;
    private boolean isShowRed;
    private boolean isShowSwitch;
    private boolean isShowRadioGroup;

    /**
     * enabled is the only field with a non-default starting value, so a new row starts enabled.
     * Like isShowRadioGroup, it has a setter but no getter in this class.
     */
    private boolean enabled = true;

    /**
     * checkRadioButtonId starts at 0 and is stored as given; nothing checks it against the two
     * radio texts.
     */
    private int checkRadioButtonId;
    private String radioButtonText1;
    private String radioButtonText2;

    private String moreInfo;

    /**
     * The four flag getters are final, so a subclass cannot change how they read; their setters
     * drop the "is" prefix, e.g. setShowArrow.
     */
    public final boolean isShowArrow() {
        return this.isShowArrow;
    }

    public final boolean isShowRed() {
        return this.isShowRed;
    }

    public final boolean isShowSwitch() {
        return this.isShowSwitch;
    }

    public final boolean isSwitchChecked() {
        return this.isSwitchChecked;
    }

    public int getCheckRadioButtonId() {
        return this.checkRadioButtonId;
    }

    public String getMoreInfo() {
        return this.moreInfo;
    }

    public String getRadioButtonText1() {
        return this.radioButtonText1;
    }

    public String getRadioButtonText2() {
        return this.radioButtonText2;
    }

    public int getTitleResourceId() {
        return this.titleResourceId;
    }

    public void setCheckRadioButtonId(int checkRadioButtonId) {
        this.checkRadioButtonId = checkRadioButtonId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }

    public void setRadioButtonText1(String radioButtonText1) {
        this.radioButtonText1 = radioButtonText1;
    }

    public void setRadioButtonText2(String radioButtonText2) {
        this.radioButtonText2 = radioButtonText2;
    }

    /**
     * All display flags start false until a setter turns them on.
     */
    public void setShowArrow(boolean isShowArrow) {
        this.isShowArrow = isShowArrow;
    }

    public void setShowRadioGroup(boolean isShowRadioGroup) {
        this.isShowRadioGroup = isShowRadioGroup;
    }

    public void setShowRed(boolean isShowRed) {
        this.isShowRed = isShowRed;
    }

    public void setShowSwitch(boolean isShowSwitch) {
        this.isShowSwitch = isShowSwitch;
    }

    public void setSwitchChecked(boolean isSwitchChecked) {
        this.isSwitchChecked = isSwitchChecked;
    }

    public void setTitleResourceId(int titleResourceId) {
        this.titleResourceId = titleResourceId;
    }
}
