/*
 * Endpoint URLs, each built at class initialization by adding a path to ApiSDE.SERVER_URL. Java
 * stores the joined string in each field, so they keep the base address, including any
 * system-property override, as it stood when Apis was first loaded; a later change to
 * ApiSDE.SERVER_URL does not reach them. HttpHelper.request appends "?" and the query to its
 * urlPath, so a constant passed there must not carry its own query string.
 */
package com.tg.zhenxiangle.http.api;

/**
 * <pre>
 * 请求地址
 * </pre>
 */
public final class Apis {

    // 基础
    public static String MINE_HELPER = ApiSDE.SERVER_URL + "/api/Help/GetAllHelpContentList"; //帮助中心
    /**
     * These basic lookups cover help, version, ranking, income and withdrawal records;
     * RECORD_OUTLAY uses the same path as MINE_RECORD below.
     */
    public static String VERSION_UPDATE = ApiSDE.SERVER_URL + "/api/Update/GetUpdateForAndriod"; //获取版本更新信息
    public static String RANK_WITHDRAWLIST = ApiSDE.SERVER_URL + "/api/UserWithdraw/GetWithdrawRankingListWithPage"; //获取排行榜
    public static String RECORD_INCOME = ApiSDE.SERVER_URL + "/api/Cash/GetCashDetailList"; //获取收益记录
    public static String RECORD_OUTLAY = ApiSDE.SERVER_URL + "/api/Cash/UserWithdrawList"; //获取提现记录

    //登录相关
    public static String LOGIN_GET_CODE = ApiSDE.SERVER_URL + "/api/Login/GetSmsVerificationCode"; //获取验证码
    /**
     * These login endpoints cover the SMS code, phone login or sign-up, WeChat login and sign-out;
     * LOGIN_GET_CODE shares its path with BOOK_LOGIN_CODE.
     */
    public static String LOGIN_LOGIN_REGISTER = ApiSDE.SERVER_URL + "/api/Login/UserLoginForMobile";//登录/注册
    /**
     * Same path as USER_LOGIN_WXCODE, so either constant reaches the same endpoint.
     */
    public static String LOGIN_WECHAT = ApiSDE.SERVER_URL + "/api/Login/UserLoginForWeChat";//微信登录
    public static String LOGIN_EXIT = ApiSDE.SERVER_URL + "/api/User/SignOut";//登出

    //我的相关
    public static String USER_USERINFO = ApiSDE.SERVER_URL + "/api/User/GetUserInfo"; //用户信息
    /**
     * User profile, team and the user's own missions.
     */
    public static String MINE_TEAM = ApiSDE.SERVER_URL + "/api/MyTeam/GetMyTeam";//我的团队
    public static String MINE_TASK = ApiSDE.SERVER_URL + "/api/Mission/GetMyMission"; //我的任务
    public static String MINE_RECORD = ApiSDE.SERVER_URL + "/api/Cash/UserWithdrawList";//提现记录

    //任务相关
    public static String HOME_CHICLD_LIST = ApiSDE.SERVER_URL + "/api/Mission/GetMissionList";  //任务列表
    /**
     * Mission detail and mission claim both work with one mission, the "ById" paths.
     */
    public static String TASK_DETAIL = ApiSDE.SERVER_URL + "/api/Mission/GetMissionDetailById"; //任务详情
    public static String TASK_GET = ApiSDE.SERVER_URL + "/api/Mission/RecieveMissionById"; //领取任务

    //提现相关
    public static String USER_WITHDRAWLIMIT = ApiSDE.SERVER_URL + "/api/UserWithdraw/GetWithdrawLimit"; //提现信息
    /**
     * Binding and updating the payout account are separate endpoints with separate paths.
     */
    public static String USER_BIND_ALIPAY = ApiSDE.SERVER_URL + "/api/User/BindAalipayAccount"; //绑定账号
    public static String USER_BIND_UPDATE = ApiSDE.SERVER_URL + "/api/User/UpdateAlipay"; //更新支付宝账号
    public static String USER_WITHDRAW_REALNAME = ApiSDE.SERVER_URL + "/api/UserWithdraw/CheckUserRealName"; //检查真实姓名
    public static String USER_LOGIN_WXCODE = ApiSDE.SERVER_URL + "/api/Login/UserLoginForWeChat"; //微信登录
    public static String USER_UPDATE = ApiSDE.SERVER_URL + "/api/User/UpdateUserInfo"; //修改用户信息
    public static String USER_PRIVATE_AGREE = ApiSDE.SERVER_URL + "/api/User/GetPrivacyAgreement"; //隐私协议
    public static String BOOK_LOGIN_CODE = ApiSDE.SERVER_URL + "/api/Login/GetSmsVerificationCode"; //发送验证码
    public static String USER_BINDPHONE = ApiSDE.SERVER_URL + "/api/User/GetBounsForBindPhoneNumber"; //绑定手机获取红包
    /**
     * Upload and the OSS access token sit directly under /api, with no controller segment.
     */
    public static String IMAGE_UPLOAD = ApiSDE.SERVER_URL + "/api/Upload"; //图片上传
    public static String USER_WITHDRAW = ApiSDE.SERVER_URL + "/api/UserWithdraw/ApplyWithdraw"; //申请提现
    public static String USER_PROMOTION_CODE = ApiSDE.SERVER_URL + "/api/User/GetUserPromotionCode"; //获取推广信息
    public static String USER_PROMOTION_CODE_REFRESH = ApiSDE.SERVER_URL + "/api/User/RefreshPromotionCode"; //重新获取推广二维码
    public static String USER_REVIEW = ApiSDE.SERVER_URL + "/api/User/SubmitUserReview"; //修改审核
    public static String USER_SERVER_QQ = ApiSDE.SERVER_URL + "/api/User/GetServiceQQ"; //客服QQ
    /**
     * Mission review and its image list live under the Mission controller, unlike the other
     * user-facing reviews under User.
     */
    public static String USER_TASK_REVIEW = ApiSDE.SERVER_URL + "/api/Mission/ReviewMission"; //任务审核
    public static String USER_TASK_REVIEW_IMGS = ApiSDE.SERVER_URL + "/api/Mission/GetUserMissionImages"; //任务审核图片列表
    public static String USER_AMOUT_TODAY = ApiSDE.SERVER_URL + "/api/User/GetUserTodayCommison"; //用户今日收益
    public static String USER_REVIEW_LIST = ApiSDE.SERVER_URL + "/api/User/GetUserCertifyLog"; //认证日志
    public static String USER_REVIEW_GROUP = ApiSDE.SERVER_URL + "/api/User/GetAllUserGroupList"; //团体认证列表
    public static String USER_WITHDRAWSCRO = ApiSDE.SERVER_URL + "/api/UserWithdraw/GetWithdrawScrollList"; //滚动数据
    public static String CODE_VERIFICATION = ApiSDE.SERVER_URL + "/api/User/SmsVerification"; //验证码校验
    public static String USER_INVITECODE = ApiSDE.SERVER_URL + "/api/User/BindInviteCode"; //绑定邀请码
    /**
     * Last entry; a new endpoint follows the same pattern of a path joined onto ApiSDE.SERVER_URL.
     */
    public static String USER_OSS_TOKEN = ApiSDE.SERVER_URL + "/api/GetAccessToken"; //获取上传OSS token
}
