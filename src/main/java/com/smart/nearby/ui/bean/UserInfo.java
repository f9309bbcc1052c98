/*
 * Holds a user's profile, house, wallet and social details as plain fields, most passed straight
 * through their getters and setters. The exception is getVipLevel, which derives a level from the
 * honor object's theme colour each time it is called. Nested objects such as PayWallet and the
 * HouseBean room list are held by reference. Java serialization writes them out with the user, so
 * each non-null one must be serializable.
 */
package com.smart.nearby.ui.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {

    /**
     * 用户头像
     */
    private String avatar;

    /**
     * 未使用福利券个数
     */
    private Long benefitUnUseCount;

    /**
     * 默认房间
     */
    private HouseBean defaultRoom;

    /**
     * 用户个性签名
     */
    private String description;

    /**
     * 经验值
     */
    private Long experience;

    /**
     * 关注信息
     */
    private Follow follow;

    /**
     * 勋章信息
     */
    private Honor honor;

    /**
     * 用户的唯一编号
     */
    private long id;

    /**
     * 统计信息
     */
    private Interaction interaction;

    /**
     * 是否为房主
     */
    private boolean isLandlord;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 用户昵称
     */
    private String nickname;

    /**
     * 装扮包的url
     */
    private String outfitUrl;

    /**
     * 用户钱包信息
     */
    private PayWallet payWallet;

    /**
     * 积分
     */
    private Long point;

    /**
     * 房间列表
     */
    private List<HouseBean> rooms;

    /**
     * 性别
     */
    private String sex;


    /**
     * 普通用户为0
     * gold 勋章为1
     * copper 勋章为2
     * black 勋章为3
     */
    private int vipLevel = 0;


    public final boolean isLandlord() {
        return isLandlord;
    }

    public String getAvatar() {
        return avatar;
    }

    public Long getBenefitUnUseCount() {
        return benefitUnUseCount;
    }

    public HouseBean getDefaultRoom() {
        return defaultRoom;
    }

    public String getDescription() {
        return description;
    }

    public Long getExperience() {
        return experience;
    }

    public Follow getFollow() {
        return follow;
    }

    public Honor getHonor() {
        return honor;
    }

    /**
     * id is a primitive long, so an unset user reports 0.
     */
    public long getId() {
        return id;
    }

    public Interaction getInteraction() {
        return interaction;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOutfitUrl() {
        return outfitUrl;
    }

    public PayWallet getPayWallet() {
        return payWallet;
    }

    public Long getPoint() {
        return point;
    }

    public List<HouseBean> getRooms() {
        return rooms;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Compares the honor theme colour with "gold", "copper" and "black" in that order and returns
     * 1, 2 or 3 for the first match, else 0. A null honor skips all three branches, and
     * TextUtils.equals treats a null colour as unequal, so both cases give 0. The match is exact
     * and case-sensitive: "copper" fails the first test and returns 2, while "Copper" or "gold "
     * returns 0. getHonor is read again in each branch, so the result follows the honor set at
     * call time.
     */
    public int getVipLevel() {
        if(getHonor() != null && TextUtils.equals("gold", getHonor().getHonorThemeColor())){
            return 1;
        }else if(getHonor() != null && TextUtils.equals("copper", getHonor().getHonorThemeColor())){
            return 2;
        }else if(getHonor() != null && TextUtils.equals("black", getHonor().getHonorThemeColor())){
            return 3;
        }
        return 0;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBenefitUnUseCount(Long benefitUnUseCount) {
        this.benefitUnUseCount = benefitUnUseCount;
    }

    public void setDefaultRoom(HouseBean defaultRoom) {
        this.defaultRoom = defaultRoom;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExperience(Long experience) {
        this.experience = experience;
    }

    public void setFollow(Follow follow) {
        this.follow = follow;
    }

    public void setHonor(Honor honor) {
        this.honor = honor;
    }

    /**
     * Takes a boxed Long but stores it into a primitive long. Passing null therefore throws
     * NullPointerException on unboxing.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }

    public void setLandlord(boolean landlord) {
        isLandlord = landlord;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOutfitUrl(String outfitUrl) {
        this.outfitUrl = outfitUrl;
    }

    public void setPayWallet(PayWallet payWallet) {
        this.payWallet = payWallet;
    }

    public void setPoint(Long point) {
        this.point = point;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show through
     * getRooms.
     */
    public void setRooms(List<HouseBean> rooms) {
        this.rooms = rooms;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
