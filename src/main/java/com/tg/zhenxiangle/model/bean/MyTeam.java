/*
 * Serializable record of one team member, holding five String values that the constructor sets
 * together.
 */
package com.tg.zhenxiangle.model.bean;

import com.tg.zhenxiangle.model.base.BaseModel;

public class MyTeam extends BaseModel {

    /**
     * The fields have no access modifier, so code in the same package can read and write them
     * without the accessors.
     */
    String userName;
    String avatar;
    String rebate_count;
    String add_time;
    String layer;

    /**
     * The only constructor takes all five Strings in a fixed order: userName, avatar,
     * rebate_count, add_time, layer. Swapped arguments still compile, so call sites must keep this
     * order.
     */
    public MyTeam(String userName, String avatar, String rebate_count, String add_time, String layer) {
        this.userName = userName;
        this.avatar = avatar;
        this.rebate_count = rebate_count;
        this.add_time = add_time;
        this.layer = layer;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRebate_count() {
        return rebate_count;
    }

    public void setRebate_count(String rebate_count) {
        this.rebate_count = rebate_count;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getLayer() {
        return layer;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }
}
