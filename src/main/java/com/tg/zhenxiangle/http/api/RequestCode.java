/*
 * Integer codes that name kinds of request, in two groups: app requests numbered from 0, and alias
 * and tag operations numbered 19 to 27. Values 19 and 20 appear in both groups, so one switch
 * cannot use names from both groups with the same value as case labels, because duplicate labels
 * do not compile.
 */
package com.tg.zhenxiangle.http.api;

public class RequestCode {

    //默认
    public static final int REQUEST_CODE_DEFAULT = 0;
    //获取帮助中心
    public static final int REQUEST_CODE_HELPCENTER = 1;
    //获取滚动消息
    public static final int REQUEST_CODE_TG = 2;
    //获取用户信息
    public static final int REQUEST_CODE_USERINFO = 3;
    //获取验证码
    public static final int REQUEST_CODE_GETCODE = 4;
    //手机号登录
    public static final int REQUEST_LOGIN_PHONE = 5;
    //微信登录
    public static final int REQUEST_LOGIN_WX = 6;
    //检验实名认证
    public static final int REQUEST_REALNAME = 7;
    //绑定支付宝
    public static final int REQUEST_MINE_BINDALIPAY = 8;
    //版本更新
    public static final int REQUEST_CODE_VERSIONUPDATE = 9;
    //获取任务列表
    public static final int REQUEST_CODE_GETTASK = 10;
    //提现次数 信息
    public static final int REQUEST_CODE_WITHDRAWLIMIT = 11;
    //请求认证审核信息
    public static final int REQUEST_CODE_USERREVIEW = 12;
    //客服QQ
    public static final int REQUEST_CODE_QQ = 13;
    //任务审核信息
    public static final int REQUEST_CODE_TASKREVIEW = 14;
    //任务审核图片信息
    public static final int REQUEST_CODE_TASKREVIEW_IMGS = 15;
    //认证日志信息
    public static final int REQUEST_CODE_REVIEW_LIST = 16;
    //认证团队列表
    public static final int REQUEST_CODE_REVIEW_GROUP = 17;
    //滚动列表
    public static final int REQUEST_SCROLL_LIST = 18;
    //用户今日收益
    public static final int REQUEST_CODE_USERTODAYAMOUT = 19;
    /**
     * It equals ALIAS_DELETE, so compare it only with codes from the app group.
     */
    public static final int REQUEST_CODE_CREATEOFFTOOKEN = 20;
    /**
     * 28 follows TAG_CLEAN (27), so no alias or tag code shares this value; the app group leaves
     * 21 to 27 unused.
     */
    public static final int REQUEST_RESET_SHARECODE = 28;


    //获取别名
    public static final int ALIAS_GET = 19;
    //删除别名
    public static final int ALIAS_DELETE = 20;
    //设置别名
    public static final int ALIAS_SET = 21;
    //添加标签
    public static final int TAG_ADD = 22;
    //设置标签
    public static final int TAG_SET = 23;
    //删除标签
    public static final int TAG_DELETE = 24;
    //查询标签绑定状态
    public static final int TAG_CHECK = 25;
    //查询该应用所有标签
    public static final int TAG_GET = 26;
    //清空标签列表
    public static final int TAG_CLEAN = 27;

}
