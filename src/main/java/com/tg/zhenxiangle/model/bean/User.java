/*
 * Serializable user profile covering identity, bindings, verification and earnings. Apart from
 * accessors it only formats numbers: the ForStr methods turn the float amounts into text with at
 * most two decimals, and the int counts into plain decimal text. Four String fields start null
 * (weixin, invitePerson, androidPromotionCode and regTime); the other String fields start
 * non-null.
 */
package com.tg.zhenxiangle.model.bean;

import com.tg.zhenxiangle.model.base.BaseModel;

import java.text.DecimalFormat;

/**
 * 用户实体类
 */
public class User  extends BaseModel

{

    /**
     * Pinning the serial version at 1 stops Java serialization from rejecting stored objects just
     * because the class changed; an incompatible change to a field's type still fails when the
     * object is read.
     */
    private static final long serialVersionUID = 1L;

    private String id = "";
    private String user_name = ""; // 用户名
    private String avatar = ""; // 头像
    private String mobile = ""; // 手机号
    /**
     * Starts null, unlike the empty-string defaults around it, so callers must check it before
     * using it as text.
     */
    private String weixin; // 微信号
    private String invitePerson;
    private String inviteCode = ""; // 推广码
    /**
     * Money values are floats, so an amount such as 0.1 is held only approximately; the ForStr
     * getters round it for display.
     */
    private float cashAmount; // 提现金额
    private int subordCount; // 下线总人数
    private int promotionCount; // 下线直推人数
    private float totalCommission; // 累计佣金收益
    private float todayCommission; // 今日已得佣金
    private String androidPromotionCode;
    private String regTime;// 注册时间
    /**
     * The three binding flags default to false and are set independently; nothing here ties
     * isBindAliPayAccount to alipay_account being non-empty.
     */
    private boolean isNeedBindWechat = false;// 是否需要绑定微信
    private boolean isBindAliPayAccount = false;// 是否绑定了支付宝账号
    private boolean isBindMobile = false; // 是否绑定手机号
    /**
     * certifyState and certifyStateTitle have separate setters, so changing one leaves the other
     * stale until it is set too; they start as 0 and the pending-review title.
     */
    private int certifyState = 0;  // 实名认证状态
    private String certifyStateTitle = "待审核"; // 实名认证状态描述
    private String serviceQQ = ""; // 客服QQ
    private String groupName = ""; // 用户分组
    private String alipay_account = ""; // 支付宝账号
    private String real_name = ""; //  支付宝用户姓名
    /**
     * Plain counter with no upper bound and no increment logic in this class.
     */
    private int alipay_modify_count = 0; // 支付宝账号已经修改的次数

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getAlipay_modify_count() {
        return alipay_modify_count;
    }

    public void setAlipay_modify_count(int alipay_modify_count) {
        this.alipay_modify_count = alipay_modify_count;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getServiceQQ() {
        return serviceQQ;
    }

    public void setServiceQQ(String serviceQQ) {
        this.serviceQQ = serviceQQ;
    }

    public int getCertifyState() {
        return certifyState;
    }

    public void setCertifyState(int certifyState) {
        this.certifyState = certifyState;
    }

    public String getCertifyStateTitle() {
        return certifyStateTitle;
    }

    public void setCertifyStateTitle(String certifyStateTitle) {
        this.certifyStateTitle = certifyStateTitle;
    }

    public boolean isBindMobile() {
        return isBindMobile;
    }

    public void setBindMobile(boolean bindMobile) {
        isBindMobile = bindMobile;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public float getCashAmount() {
        return cashAmount;
    }

    /**
     * DecimalFormat("#.##") keeps at most two decimals, drops trailing zeros, rounds half-even and
     * uses the default locale's decimal separator. So 12.5f gives "12.5" and 3.0f gives "3".
     * Because the integer digit is optional, 0.126f gives ".13", while 0.0f gives "0".
     */
    public String getCashAmountForStr() {
        return new DecimalFormat("#.##").format(getCashAmount());
    }

    public void setCashAmount(float cashAmount) {
        this.cashAmount = cashAmount;
    }

    public int getSubordCount() {
        return subordCount;
    }

    /**
     * Plain decimal text with no grouping separators, so 12000 becomes "12000".
     */
    public String getSubordCountForStr() {
        return String.valueOf(getSubordCount());
    }

    public void setSubordCount(int subordCount) {
        this.subordCount = subordCount;
    }

    public int getPromotionCount() {
        return promotionCount;
    }

    public String getPromotionCountForStr() {
        return String.valueOf(getPromotionCount());
    }

    public void setPromotionCount(int promotionCount) {
        this.promotionCount = promotionCount;
    }

    public float getTotalCommission() {
        return totalCommission;
    }

    /**
     * Uses the same two-decimal formatting as getCashAmountForStr, so 1234.5f gives "1234.5", with
     * no grouping separator.
     */
    public String getTotalCommissionForStr() {
        return new DecimalFormat("#.##").format(getTotalCommission());
    }

    public void setTotalCommission(float totalCommission) {
        this.totalCommission = totalCommission;
    }

    public float getTodayCommission() {
        return todayCommission;
    }

    public String getTodayCommissionForStr() {
        return new DecimalFormat("#.##").format(getTodayCommission());
    }

    public void setTodayCommission(float todayCommission) {
        this.todayCommission = todayCommission;
    }

    public String getAndroidPromotionCode() {
        return androidPromotionCode;
    }

    public void setAndroidPromotionCode(String androidPromotionCode) {
        this.androidPromotionCode = androidPromotionCode;
    }

    public boolean isNeedBindWechat() {
        return isNeedBindWechat;
    }

    /**
     * The setter name drops the field's is prefix, which gives the bean property the name
     * needBindWechat.
     */
    public void setNeedBindWechat(boolean isNeedBindWechat) {
        this.isNeedBindWechat = isNeedBindWechat;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public boolean isBindAliPayAccount() {
        return isBindAliPayAccount;
    }

    public void setBindAliPayAccount(boolean bindAliPayAccount) {
        isBindAliPayAccount = bindAliPayAccount;
    }

    public String getInvitePerson() {
        return invitePerson;
    }

    public void setInvitePerson(String invitePerson) {
        this.invitePerson = invitePerson;
    }
}
