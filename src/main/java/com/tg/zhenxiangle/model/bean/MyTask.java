/*
 * Serializable data holder that combines a task's own details with one user's participation and
 * review state. It has only fields and accessors. The one piece of logic swaps an empty string for
 * a null image URL. Counts and states are raw ints with no range checks, and the reward is kept as
 * text.
 */
package com.tg.zhenxiangle.model.bean;

import com.tg.zhenxiangle.model.base.BaseModel;

import java.util.ArrayList;

public class MyTask extends BaseModel {

    /**
     * id and userMissionId are separate fields, and setting one never changes the other.
     */
    private String id; // 我的任务id
    private String userMissionId; // 用户任务id
    private String title; // 任务标题
    private String call_index;// 任务Id
    private String img_url; // 任务图片
    /**
     * Both counts default to 0, and nothing here keeps join_nums at or below nums_limit.
     */
    private int nums_limit; // 任务总人数
    private int join_nums; // 任务参与人数
    private String remarks; // 备注
    private String share_content; // 分享内容
    private String share_link; // 分享链接
    private String billing_intro; // 计费说明
    private String handle_intro; // 操作说明
    private int sort_id; // 排序id
    /**
     * Kept as a String, so no rounding or formatting is applied here, unlike the float amounts in
     * User.
     */
    private String amount; // 奖励
    private String add_time; // 任务添加时间
    private ArrayList<ImageUrl> missionAlbumList; // 添加任务时的图片
    private boolean isParticipate; // 是否参与任务
    /**
     * mission_state and view_state are plain ints with no named constants in this class, and both
     * default to 0.
     */
    private int mission_state; // 审核状态
    private String userMissionRemarks; // 拒绝理由
    private int view_state; //查看任务是否可点击

    public int getView_state() {
        return view_state;
    }

    public void setView_state(int view_state) {
        this.view_state = view_state;
    }

    public String getUserMissionRemarks() {
        return userMissionRemarks;
    }

    public void setUserMissionRemarks(String userMissionRemarks) {
        this.userMissionRemarks = userMissionRemarks;
    }

    public int getMission_state() {
        return mission_state;
    }

    public void setMission_state(int mission_state) {
        this.mission_state = mission_state;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCall_index() {
        return call_index;
    }

    public void setCall_index(String call_index) {
        this.call_index = call_index;
    }

    /**
     * Returns an empty string instead of null, so callers receive a non-null value even when the
     * URL was never set.
     */
    public String getImg_url() {
        return img_url == null ? "" : img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getNums_limit() {
        return nums_limit;
    }

    public void setNums_limit(int nums_limit) {
        this.nums_limit = nums_limit;
    }

    public int getJoin_nums() {
        return join_nums;
    }

    public void setJoin_nums(int join_nums) {
        this.join_nums = join_nums;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public String getBilling_intro() {
        return billing_intro;
    }

    public void setBilling_intro(String billing_intro) {
        this.billing_intro = billing_intro;
    }

    public String getHandle_intro() {
        return handle_intro;
    }

    public void setHandle_intro(String handle_intro) {
        this.handle_intro = handle_intro;
    }

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * The raw ArrayList return type drops the ImageUrl element type, so callers cast elements
     * themselves.
     */
    public ArrayList getMissionAlbumList() {
        return missionAlbumList;
    }

    /**
     * Accepts any ArrayList without a type check and stores the reference, so later changes to the
     * caller's list show through.
     */
    public void setMissionAlbumList(ArrayList missionAlbumList) {
        this.missionAlbumList = missionAlbumList;
    }

    public boolean isParticipate() {
        return isParticipate;
    }

    /**
     * The getter and setter drop the field's is prefix, which gives the bean property the name
     * participate.
     */
    public void setParticipate(boolean participate) {
        isParticipate = participate;
    }

    public String getUserMissionId() {
        return userMissionId;
    }

    public void setUserMissionId(String userMissionId) {
        this.userMissionId = userMissionId;
    }
}
