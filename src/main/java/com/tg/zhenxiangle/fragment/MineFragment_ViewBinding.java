/*
 * Binds the layout's views into a MineFragment's fields and wires click handlers on them, then
 * undoes both in unbind. The constructor looks up each view in the given root and casts it where
 * it fills a field. It also attaches a DebouncingOnClickListener that calls one of the fragment's
 * methods. Views that only carry a click handler are kept in this object's own fields rather than
 * on the fragment. unbind may run only once; afterwards the fragment's view fields and every
 * stored view's listener are null.
 */
package com.tg.zhenxiangle.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.customview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private MineFragment target;

  /**
   * Each View field below holds a view that got a click listener, so unbind can detach it later; a
   * view is kept here even when it is also stored on the fragment.
   */
  private View ivPhotoView;

  private View tvNameView;

  private View tvInvitePersonView;

  private View llytRecruitView;

  private View llytChakanView;

  private View userReviewView;

  private View settingView;

  private View bindcodeView;

  private View withdrawView;

  private View howMakeMoneyView;

  private View bindPhoneView;

  private View walletView;

  private View kefuView;

  private View qqView;

  private View myTeamView;

  private View myShareView;

  private View myReleaseView;

  private View myJiluView;

  /**
   * Every lookup is required: if an id is missing from source, findRequiredView throws with a
   * message naming the field and method that wanted it, so the layout and these ids must stay in
   * step.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so an error for a missing view
    // points at both.
    view = Utils.findRequiredView(source, R.id.iv_mine_ico, "field 'ivPhoto' and method 'toUserUpdate'");
    // castView throws if the found view is not a CircleImageView, instead of leaving a wrong type
    // in the field.
    target.ivPhoto = Utils.castView(view, R.id.iv_mine_ico, "field 'ivPhoto'", CircleImageView.class);
    ivPhotoView = view;
    // The listener captures the final target, so the view keeps a reference to the fragment until
    // unbind sets its listener to null. ButterKnife's DebouncingOnClickListener ignores clicks
    // that arrive while an earlier debounced click is still pending, across all such listeners, so
    // two fast taps call toUserUpdate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserUpdate();
      }
    });
    // The photo, the name and the invite text all lead to the same toUserUpdate handler.
    view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'tvName' and method 'toUserUpdate'");
    target.tvName = Utils.castView(view, R.id.tv_mine_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_inviteperson, "field 'tvInvitePerson' and method 'toUserUpdate'");
    target.tvInvitePerson = Utils.castView(view, R.id.tv_mine_inviteperson, "field 'tvInvitePerson'", TextView.class);
    tvInvitePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserUpdate();
      }
    });
    // These views only fill fields and get no listener, so findRequiredViewAsType does lookup and
    // cast in one call and nothing is kept here for unbind.
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_mine_team, "field 'tvTeam'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_mine_amount, "field 'tvAmount'", TextView.class);
    target.tvTaskFreeze = Utils.findRequiredViewAsType(source, R.id.tv_mine_taskfreeze, "field 'tvTaskFreeze'", TextView.class);
    target.tvTgFreeze = Utils.findRequiredViewAsType(source, R.id.tv_mine_tgfreeze, "field 'tvTgFreeze'", TextView.class);
    target.tvIncomeToday = Utils.findRequiredViewAsType(source, R.id.tv_mine_income_today, "field 'tvIncomeToday'", TextView.class);
    target.tvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_mine_income_total, "field 'tvIncomeTotal'", TextView.class);
    target.tvTgTotal = Utils.findRequiredViewAsType(source, R.id.tv_mine_tg_total, "field 'tvTgTotal'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_mine_review, "field 'tvReview'", TextView.class);
    target.tvGroupname = Utils.findRequiredViewAsType(source, R.id.tv_mine_groupname, "field 'tvGroupname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_mine_recruit, "field 'llytRecruit' and method 'recruit'");
    target.llytRecruit = Utils.castView(view, R.id.llyt_mine_recruit, "field 'llytRecruit'", LinearLayout.class);
    llytRecruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recruit();
      }
    });
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_mine_message_count, "field 'tvMsgCount'", TextView.class);
    target.tvBindAlipay = Utils.findRequiredViewAsType(source, R.id.tv_mine_bindalipay, "field 'tvBindAlipay'", TextView.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_bindphone, "field 'tvBindPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_mine_chakan, "field 'llytChakan' and method 'withdrawRank'");
    target.llytChakan = Utils.castView(view, R.id.llyt_mine_chakan, "field 'llytChakan'", LinearLayout.class);
    llytChakanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawRank();
      }
    });
    target.tvAuto = Utils.findRequiredViewAsType(source, R.id.tv_autotext, "field 'tvAuto'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This view only needs a click handler, so it is never stored on the fragment; the local field
    // is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.tv_mine_userreview, "method 'toReview'");
    userReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_setting, "method 'toSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_bindcode, "method 'bindcode'");
    bindcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_withdraw, "method 'toWithdraw'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWithdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_howmakemoney, "method 'hommakemoney'");
    howMakeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hommakemoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_bindphone, "method 'bindphone'");
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindphone();
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_wallet, "method 'mywallet'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mywallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_kefu, "method 'toKefu'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toKefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_QQ, "method 'toQQ'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toQQ();
      }
    });
    // Four rows share toMyTeam and pass the clicked view itself, so toMyTeam must tell them apart
    // by that view; castParam throws if the clicked view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.llyt_mint_myteam, "method 'toMyTeam'");
    myTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyTeam(Utils.castParam(p0, "doClick", 0, "toMyTeam", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mint_myshare, "method 'toMyTeam'");
    myShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyTeam(Utils.castParam(p0, "doClick", 0, "toMyTeam", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mint_myrelease, "method 'toMyTeam'");
    myReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyTeam(Utils.castParam(p0, "doClick", 0, "toMyTeam", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_mine_myjilu, "method 'toMyTeam'");
    myJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyTeam(Utils.castParam(p0, "doClick", 0, "toMyTeam", 0, LinearLayout.class));
      }
    });
  }

  /**
   * Drops the fragment's references to its views and detaches every click listener, so neither the
   * views nor the listeners keep the fragment reachable through this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest runs, so any later call fails the check above even though this call
    // keeps working on the local copy.
    this.target = null;

    // Only fields filled in the constructor are cleared here; the click-only views were never
    // stored on the fragment.
    target.ivPhoto = null;
    target.tvName = null;
    target.tvInvitePerson = null;
    target.tvTeam = null;
    target.tvAmount = null;
    target.tvTaskFreeze = null;
    target.tvTgFreeze = null;
    target.tvIncomeToday = null;
    target.tvIncomeTotal = null;
    target.tvTgTotal = null;
    target.tvReview = null;
    target.tvGroupname = null;
    target.llytRecruit = null;
    target.tvMsgCount = null;
    target.tvBindAlipay = null;
    target.tvBindPhone = null;
    target.llytChakan = null;
    target.tvAuto = null;
    target.refreshLayout = null;

    // Setting the listener to null drops the anonymous listener and the target it captured; the
    // field is nulled afterwards so this binding holds no views either.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvInvitePersonView.setOnClickListener(null);
    tvInvitePersonView = null;
    llytRecruitView.setOnClickListener(null);
    llytRecruitView = null;
    llytChakanView.setOnClickListener(null);
    llytChakanView = null;
    userReviewView.setOnClickListener(null);
    userReviewView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    bindcodeView.setOnClickListener(null);
    bindcodeView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    howMakeMoneyView.setOnClickListener(null);
    howMakeMoneyView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    myTeamView.setOnClickListener(null);
    myTeamView = null;
    myShareView.setOnClickListener(null);
    myShareView = null;
    myReleaseView.setOnClickListener(null);
    myReleaseView = null;
    myJiluView.setOnClickListener(null);
    myJiluView = null;
  }
}
