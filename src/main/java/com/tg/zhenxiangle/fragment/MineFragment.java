/*
 * Shows the signed-in user's profile, balances and counters, a rotating ticker of recent
 * withdrawals and an unread-message badge for the support chat. Data comes from four HTTP requests
 * that all report back to this fragment's callbacks, and onSuccess routes each result by its
 * request code. Pull-to-refresh, EventBus events and showing the fragment again start those
 * requests. A Timer asks the main thread every five seconds to slide the ticker line up; the end
 * of that animation moves to the next entry and slides it back in. Most buttons open an activity,
 * and many first pass a login check.
 */
package com.tg.zhenxiangle.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tg.zhenxiangle.Constant;
import com.tg.zhenxiangle.MyApplication;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.BindAlipayActivity;
import com.tg.zhenxiangle.activity.BindPhoneActivity;
import com.tg.zhenxiangle.activity.HelperActivity;
import com.tg.zhenxiangle.activity.InvitaitonCodeActivity;
import com.tg.zhenxiangle.activity.LoginActivity;
import com.tg.zhenxiangle.activity.MyRecordActivity;
import com.tg.zhenxiangle.activity.MyReleaseActivity;
import com.tg.zhenxiangle.activity.MyShareActivity;
import com.tg.zhenxiangle.activity.MyTeamActivity;
import com.tg.zhenxiangle.activity.RecruitActivity;
import com.tg.zhenxiangle.activity.ReviewActivity;
import com.tg.zhenxiangle.activity.SettingActivity;
import com.tg.zhenxiangle.activity.UserUpdateActivity;
import com.tg.zhenxiangle.activity.WithdrawActivity;
import com.tg.zhenxiangle.customview.CircleImageView;
import com.tg.zhenxiangle.customview.dialog.KefuView;
import com.tg.zhenxiangle.customview.dialog.LoadView;
import com.tg.zhenxiangle.customview.dialog.LoginView;
import com.tg.zhenxiangle.domain.TASK;
import com.tg.zhenxiangle.fragment.base.BaseFragment;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.User;
import com.tg.zhenxiangle.model.bean.Withdraw;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.DisplayImageUtil;
import com.tg.zhenxiangle.util.StringUtils;
import com.tg.zhenxiangle.util.handler.MessageEvent;
import com.tg.zhenxiangle.util.jpush.JpushUtils;
import com.tg.zhenxiangle.util.json.JsonTools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class MineFragment extends BaseFragment implements HttpCallbackListener, Animation.AnimationListener, OnRefreshListener {
    @BindView(R.id.iv_mine_ico)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_mine_name)
    TextView tvName;
    @BindView(R.id.tv_mine_inviteperson)
    TextView tvInvitePerson;
    @BindView(R.id.tv_mine_bindphone)
    TextView tvBindPhone;
    @BindView(R.id.tv_mine_team)
    TextView tvTeam;
    @BindView(R.id.tv_mine_amount)
    TextView tvAmount;
    @BindView(R.id.tv_autotext)
    TextView tvAuto;
    @BindView(R.id.tv_mine_taskfreeze)
    TextView tvTaskFreeze;
    @BindView(R.id.tv_mine_tgfreeze)
    TextView tvTgFreeze;
    @BindView(R.id.tv_mine_income_today)
    TextView tvIncomeToday;
    @BindView(R.id.tv_mine_income_total)
    TextView tvIncomeTotal;
    @BindView(R.id.tv_mine_tg_total)
    TextView tvTgTotal;
    @BindView(R.id.tv_mine_review)
    TextView tvReview;
    @BindView(R.id.tv_mine_bindalipay)
    TextView tvBindAlipay;
    @BindView(R.id.tv_mine_groupname)
    TextView tvGroupname;
    @BindView(R.id.tv_mine_message_count)
    TextView tvMsgCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_mine_chakan)
    LinearLayout llytChakan;
    @BindView(R.id.llyt_mine_recruit)
    LinearLayout llytRecruit;
    /**
     * Entries the ticker cycles through; the scroll-list response replaces the whole list.
     */
    private List<Withdraw> data = new ArrayList<>();
    /**
     * Index into data of the entry the ticker shows; it is reset to 0 whenever a new list arrives.
     */
    private int positon = 0;
    /**
     * Gates the ticker: the timer posts nothing while this is false. It starts false and changes
     * only in onHiddenChanged.
     */
    private boolean isShow = false;
    private Timer tmr;
    private Handler handler;
    private AnimationSet animationSetUp, animationSetDown;
    private Animation transupAnimationUp, transupAnimationDown, alphaAnimationDown, alphaAnimationUp;

    private Context mContext;
    private LoadView loadView;
    private LoginView loginView;
    private KefuView kefuView;

    /**
     * Shows a short toast for message codes 1, 2 and 3 and ignores any other code; returning false
     * lets the Handler's own handleMessage run as well.
     */
    private Handler myHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    Toast.makeText(mContext, "成功", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(mContext, "失败", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(mContext, "退出", Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = getActivity();
        // Paired with the unregister in onDestroy; events arrive on the main thread through
        // EventBusMain.
        EventBus.getDefault().register(this);

        initView();
        // Runs after initView because the listener writes to qBadgeView, which initView creates.
        addUnreadCountChangeListener(true);
    }


    /**
     * Builds the dialogs and the badge, which is bound to the message-count text. It turns off
     * load-more so the refresh layout only pulls to refresh, then prepares the ticker animations
     * before starting its timer.
     */
    private void initView() {

        loadView = new LoadView(mContext);
        kefuView = new KefuView(mContext);
        loginView = new LoginView();
        qBadgeView = new QBadgeView(mContext);
        qBadgeView.bindTarget(tvMsgCount);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);

        initAnimation();
        initRollText();
    }

    /**
     * The scroll list and the QQ value are fetched whatever the login state; user info and today's
     * income are fetched only when logged in, otherwise the views fall back to placeholders and
     * zeros.
     */
    private void initData() {
        getDataQQ();
        getDataForScro();
        if (AppSpUtils.isLogin(null, getFragmentManager(), TAG)) {
            getData(null);
            getDataTodayAmout();
        } else {
            hideUserInfo();
        }
    }

    private void getDataForScro() {
        HashMap<String, String> params = new HashMap<>();
        HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_SCROLL_LIST), Apis.USER_WITHDRAWSCRO, params, this);
    }

    /**
     * The TimerTask runs on the Timer's own thread, so it hands the view work to a Handler created
     * on the thread that calls init. The first run is immediate and later runs come every 5000 ms;
     * each run is skipped while the fragment is not shown or the list is empty.
     */
    private void initRollText() {
        tmr = new Timer();
        handler = new Handler();
        tmr.schedule(new TimerTask() {

            @Override
            public void run() {
                if (isShow) {
                    if (data != null && data.size() > 0) {
                        handler.post(updateText);
                    }
                }
            }

        }, 0, 5000);
    }

    /**
     * The up set moves the line from its place to above it by the dimension plus 10 px, and the
     * down set brings it from the same distance below back to its place, each over 500 ms. If the
     * dimension resolved to 48 px, both moves would cover 58 px. Both sets report to this
     * fragment, and onAnimationEnd tells them apart by identity. The null checks keep repeated
     * calls from rebuilding them.
     */
    private void initAnimation() {
        if (animationSetUp == null) {
            alphaAnimationUp = new AlphaAnimation(1.0f, 0.3f);
            alphaAnimationUp.setDuration(500);
            transupAnimationUp = new TranslateAnimation(0, 0, 0, -getResources().getDimension(R.dimen.textsize_sixteen) - 10);
            transupAnimationUp.setDuration(500);
            animationSetUp = new AnimationSet(true);
            animationSetUp.addAnimation(transupAnimationUp);
            animationSetUp.setAnimationListener(this);
        }
        if (animationSetDown == null) {
            alphaAnimationDown = new AlphaAnimation(0.3f, 1.0f);
            alphaAnimationDown.setDuration(500);
            transupAnimationDown = new TranslateAnimation(0, 0, getResources().getDimension(R.dimen.textsize_sixteen) + 10, 0);
            transupAnimationDown.setDuration(500);
            animationSetDown = new AnimationSet(true);
            animationSetDown.addAnimation(transupAnimationDown);
            animationSetDown.setAnimationListener(this);
        }
    }

    /**
     * Only starts the upward move; changing the text and the return move happen in onAnimationEnd.
     */
    private Runnable updateText = new Runnable() {

        @Override
        public void run() {
            // 开始执行动画
            tvAuto.startAnimation(animationSetUp);
        }
    };

    /**
     * Fills every profile view from the server's user, then syncs the push service before saving
     * that user locally.
     */
    private void showUserInfo(User item) {
        DisplayImageUtil.displayImageDefault(ivPhoto, item.getAvatar(), R.mipmap.icon_default_man);
        tvName.setText(item.getUser_name());
        tvInvitePerson.setText("邀请人:" + item.getInvitePerson());
        tvTeam.setText(item.getSubordCountForStr());
        tvAmount.setText(item.getCashAmountForStr());

        tvIncomeTotal.setText(item.getTotalCommissionForStr());
        tvTgTotal.setText(item.getPromotionCountForStr());
        tvReview.setText(item.getCertifyStateTitle());
        tvGroupname.setText(StringUtils.formatString(R.string.str_mine_groupname, item.getGroupName()));
        tvBindAlipay.setText(item.getAlipay_account());
        tvBindPhone.setText(item.getMobile());

        // The stored user is read before saveUser below overwrites it, so it still holds the
        // previous state for the comparisons.
        User user = AppSpUtils.getUser();
        // An empty stored id takes the binding path with the new user. Otherwise the push tag is
        // replaced only when both group names are non-empty and differ; for example, stored "A"
        // and new "B" sets the tag to "B".
        if (user.getId().equals("")) {
            JpushUtils.bindJpush(item);
        } else if (!item.getGroupName().equals("") && !user.getGroupName().equals("")) {
            if (!item.getGroupName().equals(user.getGroupName())) {
                Set<String> tagsSet = new HashSet<String>();
                tagsSet.add(item.getGroupName().trim());
                JpushUtils.initTags(MyApplication.getContext(), RequestCode.TAG_SET, tagsSet);

                user.setCertifyState(item.getCertifyState());
                user.setCertifyStateTitle(item.getCertifyStateTitle());
                user.setGroupName(item.getGroupName());
            }
        }

        AppSpUtils.saveUser(item);
    }

    private void hideUserInfo() {
        ivPhoto.setImageResource(R.mipmap.icon_default_face);
        tvName.setText("未登录");
        tvInvitePerson.setText("邀请人:");
        // Even when logged out, the review label keeps the certification title of the locally
        // stored user.
        tvReview.setText(AppSpUtils.getUser().getCertifyStateTitle());
        tvGroupname.setText("会员组：");
        tvBindAlipay.setText("");
        tvBindPhone.setText("");
        setZero(new TextView[]{tvTeam, tvAmount, tvIncomeToday, tvIncomeTotal, tvTgTotal});
    }

    /**
     * title becomes the refresh status of the request: onRefresh passes "REFRESH" and every other
     * caller passes null.
     */
    public void getData(String title) {
        HashMap<String, String> params = new HashMap<>();
        if (title != null) {
            HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_USERINFO, title), Apis.USER_USERINFO, params, this);
        } else {
            HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_USERINFO), Apis.USER_USERINFO, params, this);
        }
    }

    public void getDataTodayAmout() {
        HashMap<String, String> params = new HashMap<>();
        HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_USERTODAYAMOUT), Apis.USER_AMOUT_TODAY, params, this);
    }

    public void getDataQQ() {
        HashMap<String, String> params = new HashMap<>();
        HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_QQ), Apis.USER_SERVER_QQ, params, this);
    }


    /**
     * Writes "0" into each given view, used for the numeric fields of a logged-out profile.
     */
    private void setZero(TextView[] mtxts) {
        for (int i = 0; i < mtxts.length; i++) {
            mtxts[i].setText("0");
        }
    }

    /**
     * Delivered on the main thread, so views can be touched directly. The message must be non-null
     * because it is switched on as a String. Login and logout rerun the full initData, while push
     * and profile-update events only refetch user info. The phone and Alipay events expect a
     * non-null object whose text is shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMain(MessageEvent event) {
        String messgae = event.getMessgae();
        Object object = event.getObject();
        switch (messgae) {
            case "JPUSH_NOTIFICATION_RECEIVED":
                getData(null);
                break;
            case "LOGIN_SUCCESS":
                initData();
                break;
            case "UPDATE_USER_INFO":
                getData(null);
                break;
            case "USER_EXIT":
                initData();
                break;
            case "UPDATE_PHONE":
                tvBindPhone.setText(object.toString());
                break;
            case "UPDATE_ALIPAY":
                tvBindAlipay.setText(object.toString());
                break;
        }
    }

    @OnClick(R.id.tv_mine_userreview)
    public void toReview() {
        if (AppSpUtils.isLogin(null, getFragmentManager(), TAG)) {
            Intent intent = new Intent(mContext, ReviewActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.llyt_mine_setting)
    public void toSetting() {
        startActivity(new Intent(mContext, SettingActivity.class));
    }

    /**
     * Opens code entry only when the stored user has no inviting person; otherwise it only reports
     * that a code is already bound.
     */
    @OnClick(R.id.llyt_mine_invitation)
    public void bindcode() {
        if (AppSpUtils.isLogin(loginView, getFragmentManager(), TAG)) {
            String invitation = AppSpUtils.getUser().getInvitePerson();
            if (invitation.length() <= 0) {
                startActivity(new Intent(mContext, InvitaitonCodeActivity.class));
            } else {
                Toast.makeText(mContext, "您已经绑定过邀请码了", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Unlike most buttons here, a logged-out tap goes straight to LoginActivity instead of relying
     * on the login check alone.
     */
    @OnClick({R.id.tv_mine_bindphone, R.id.tv_mine_rightarow, R.id.iv_mine_rightarow})
    public void toUserUpdate() {
        if (AppSpUtils.isLogin(null, getFragmentManager(), TAG)) {
            startActivity(new Intent(mContext, UserUpdateActivity.class));
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @OnClick(R.id.tv_mine_withdraw)
    public void toWithdraw() {
        if (AppSpUtils.isLogin(loginView, getFragmentManager(), TAG)) {
            startActivity(new Intent(mContext, WithdrawActivity.class));
        }
    }

    @OnClick(R.id.llyt_mine_helper)
    public void hommakemoney() {
        startActivity(new Intent(mContext, HelperActivity.class));
    }

    /**
     * Like the invitation button, it opens binding only when the stored user has no phone bound
     * yet.
     */
    @OnClick(R.id.llyt_mine_bindphone)
    public void bindphone() {
        if (AppSpUtils.isLogin(loginView, getFragmentManager(), TAG)) {
            if (!AppSpUtils.getUser().isBindMobile()) {
                startActivity(new Intent(mContext, BindPhoneActivity.class));
            } else {
                Toast.makeText(mContext, "您已经绑定过手机号了", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.llyt_mine_binding)
    public void mywallet() {
        if (AppSpUtils.isLogin(loginView, getFragmentManager(), TAG)) {
            //我的钱包
            startActivity(new Intent(mContext, BindAlipayActivity.class));
        }
    }

    @OnClick(R.id.llyt_mine_kf)
    public void toKefu() {
        toKefuChat();
    }

    @OnClick(R.id.llyt_mine_qq)
    public void toQQ() {
        kefuView.show();

    }

    /**
     * 跳转到在线客服聊天页面
     */
    private void toKefuChat() {
        // 设置访客来源，标识访客是从哪个页面发起咨询的，
        // 第三个参数表示机器人反向提问时的继续提问的内容，为null，或者""，则只显示标题，不显示继续提问的item项目
        ConsultSource source = new ConsultSource(Constant.WEB_URL, "赚分享", null);

        // When the chat service is unavailable, the tap does nothing.
        if (Unicorn.isServiceAvailable()) {
            Unicorn.openServiceActivity(getActivity(), getResources().getString(R.string.str_mine_kefu_title), source);
        }
    }

    QBadgeView qBadgeView;

    private void addUnreadCountChangeListener(boolean add) {
        Unicorn.addUnreadCountChangeListener(listener, add);
    }

    /**
     * A positive count shows the badge with that number; zero or less hides it.
     */
    private UnreadCountChangeListener listener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int i) {
            if (i > 0) {
                qBadgeView.hide(false);
                qBadgeView.setBadgeNumber(i);
            } else {
                qBadgeView.hide(true);
            }
        }
    };

    @OnClick({R.id.llyt_mine_recruit})
    public void recruit() {
        startActivity(new Intent(mContext, RecruitActivity.class));
    }


    /**
     * One handler serves four rows and branches on the clicked view's id. The release and share
     * pages get their TASK value in the "data" extra.
     */
    @OnClick({R.id.llyt_mint_myrelease, R.id.llyt_mint_myshare, R.id.llyt_mint_myteam, R.id.llyt_mine_myjilu})
    public void toMyTeam(LinearLayout llyt) {
        if (AppSpUtils.isLogin(loginView, getFragmentManager(), TAG)) {
            switch (llyt.getId()) {
                case R.id.llyt_mint_myrelease:
                    Intent releaseIntent = new Intent(mContext, MyReleaseActivity.class);
                    releaseIntent.putExtra("data", TASK.release);
                    startActivity(releaseIntent);
                    break;
                case R.id.llyt_mint_myshare:
                    Intent shareIntent = new Intent(mContext, MyShareActivity.class);
                    shareIntent.putExtra("data", TASK.share);
                    startActivity(shareIntent);
                    break;
                case R.id.llyt_mint_myteam:
                    startActivity(new Intent(mContext, MyTeamActivity.class));
                    break;
                case R.id.llyt_mine_myjilu:
                    startActivity(new Intent(mContext, MyRecordActivity.class));
                    break;
            }
        }
    }

    /**
     * Expects the host activity to contain a CommonTabLayout with id tab_menu, and switches it to
     * the tab at index 1.
     */
    @OnClick(R.id.llyt_mine_withdrawRank)
    public void withdrawRank() {
        ((CommonTabLayout) getActivity().findViewById(R.id.tab_menu)).setCurrentTab(1);
    }

    /**
     * Unregisters from EventBus and the unread-count listener that init registered, and stops the
     * ticker's timer, so none calls back into a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        addUnreadCountChangeListener(false);
        if (tmr != null) tmr.cancel();
    }

    /**
     * Time in milliseconds of the last successful user-info response; 0 means none has arrived
     * yet.
     */
    long lastPost = 0;

    @Override
    public void onSuccess(RequestInfo info, Object result) {
        // Every response clears the loading dialog and ends the pull-to-refresh, whatever request
        // it answers.
        loadView.dismiss();
        refreshLayout.finishRefresh();

        BaseResponse response = (BaseResponse) result;

        // The request codes are checked in independent ifs, each reading only its own fields from
        // the response data.
        if (info.getRequestCode() == RequestCode.REQUEST_CODE_USERINFO) {
            lastPost = System.currentTimeMillis();

            String tag = info.getStatusRefresh();
            tag.equals("REFRESH");
            // The user sits under "user" in the response data and is parsed from its JSON text.
            User item = JsonTools.parseModel(response.getData().get("user").toString(), User.class);
            showUserInfo(item);
        }
        if (info.getRequestCode() == RequestCode.REQUEST_CODE_QQ) {
            // The value is nested under a second "serviceQQ" key and stored for the dialog.
            String qq = response.getData().get("serviceQQ").getAsJsonObject().get("serviceQQ").getAsString();
            AppSpUtils.setValue("QQ", qq == null ? "" : qq);
        }
        if (info.getRequestCode() == RequestCode.REQUEST_CODE_USERTODAYAMOUT) {
            // "#.##" keeps at most two decimals and drops trailing zeros, so 12.5 shows "12.5" and
            // 7.0 shows "7".
            DecimalFormat df = new DecimalFormat("#.##");
            float todayMoney = response.getData().get("todayIncome").getAsFloat();
            tvIncomeToday.setText(df.format(todayMoney));
        }
        if (info.getRequestCode() == RequestCode.REQUEST_SCROLL_LIST) {
            data = JsonTools.parseJsonArray(response.getData().get("userWithdrawScrollList").toString(), Withdraw.class);
            // The first entry is shown right away, so the line is not blank before the first tick;
            // an empty list leaves the old text in place.
            if (data.size() > 0) {
                positon = 0;
                tvAuto.setText(StringUtils.formatString(R.string.str_booktask_withdraw_rank, data.get(positon).getUserName(), data.get(positon).getAmount()));
            }
        }

    }

    @Override
    public void onReload(View v) {

    }

    @Override
    protected void loadData() {
        // Starts the refresh animation, which calls onRefresh, where the requests are made.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            isShow = false;
        } else {
            isShow = true;
            // User info is fetched again only if a previous fetch succeeded and more than 30 s
            // have passed. A success at t followed by showing the fragment at t+45 s refetches,
            // while showing it at t+20 s does not.
            if (System.currentTimeMillis() - lastPost > 30000 && lastPost != 0) {
                getData(null);
            }
        }
    }

    /**
     * Each failure path clears the same indicators as onSuccess, so the dialog and the refresh
     * spinner always stop; only the toast text differs.
     */
    @Override
    public void onFailure(RequestInfo info, Object result) {
        loadView.dismiss();
        refreshLayout.finishRefresh();
        BaseResponse response = (BaseResponse) result;
        Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTokenInvalid(RequestInfo request, String msg) {
        loadView.dismiss();
        refreshLayout.finishRefresh();
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(RequestInfo info, String msg) {
        loadView.dismiss();
        refreshLayout.finishRefresh();
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeOut(RequestInfo request, String msg) {
        loadView.dismiss();
        refreshLayout.finishRefresh();
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A refresh may have emptied the list while the line was moving; the ticker then stops.
        if (data.size() == 0) return;
        // The end of the down move only writes the current entry again, since the text was already
        // set before that move began.
        if (animation == animationSetDown) {
            tvAuto.setText(StringUtils.formatString(R.string.str_booktask_withdraw_rank, data.get(positon).getUserName(), data.get(positon).getAmount()));
        } else {
            // The index moves forward and wraps: with three entries it goes 0, 1, 2, 0. The new
            // text is set while the line is out of view, just before it slides back in.
            if ((positon + 1) < data.size()) {
                positon = positon + 1;
            } else {
                positon = 0;
            }
            tvAuto.setText(StringUtils.formatString(R.string.str_booktask_withdraw_rank, data.get(positon).getUserName(), data.get(positon).getAmount()));
            tvAuto.startAnimation(animationSetDown);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Unlike initData, a logged-out refresh leaves the profile views as they are and sends only
     * the scroll-list and QQ requests.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getDataForScro();
        getDataQQ();
        if (AppSpUtils.isLogin(null, getFragmentManager(), TAG)) {
            getDataTodayAmout();
            getData("REFRESH");
        }
    }

}
