/*
 * Connects TaskDetailActivity's fields and handler methods to the views under a root view, and
 * takes them apart again. The constructor looks up each required id and stores it in the
 * activity's field. For each tappable id it also keeps the view in a private field, so unbind can
 * detach that view's listener later. Taps go through DebouncingOnClickListener into the activity's
 * handlers, and the two grids pass on only the clicked position. unbind clears target first, so a
 * second call throws IllegalStateException. It then nulls every activity field and removes each
 * listener the constructor set.
 */
package com.tg.zhenxiangle.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.customview.CustomGridView;

import indi.liyi.viewer.ImageViewer;

/**
 * Binds TaskDetailActivity's views, its click handlers and the two grids' item clicks; unbind may
 * be called only once.
 */
public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  private TaskDetailActivity target;

  /**
   * This field and the View fields below hold the views that got a listener in the constructor.
   * They are kept only so unbind can remove those listeners.
   */
  private View backView;

  private View findVideoView;

  private View linkView;

  private View photoFontView;

  private View lookReviewView;

  private View shareView;

  private View commitView;

  private View helpView;

  private View copyShareView;

  private View saveImgView;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.load_content, "field 'scrollView'", ScrollView.class);
    // One lookup serves both the field and the listener, so the description names both, and a
    // missing id points to each.
    view = Utils.findRequiredView(source, R.id.common_head_left, "field 'rlytBack' and method 'back'");
    target.rlytBack = Utils.castView(view, R.id.common_head_left, "field 'rlytBack'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession before it
    // calls back(), so a burst of taps runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.common_head_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_taskdeetail_findvideo, "field 'tvFindVideo' and method 'findvideo'");
    target.tvFindVideo = Utils.castView(view, R.id.tv_taskdeetail_findvideo, "field 'tvFindVideo'", TextView.class);
    findVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findvideo();
      }
    });
    target.tvFindVideoInfo = Utils.findRequiredViewAsType(source, R.id.tv_taskdetail_checkinfo, "field 'tvFindVideoInfo'", TextView.class);
    target.llytFindVideoInfo = Utils.findRequiredViewAsType(source, R.id.llyt_taskdeetail_findvideo, "field 'llytFindVideoInfo'", LinearLayout.class);
    target.llytLinkContent = Utils.findRequiredViewAsType(source, R.id.llyt_taskdetail_link_content, "field 'llytLinkContent'", LinearLayout.class);
    target.ivLink = Utils.findRequiredViewAsType(source, R.id.iv_taskdetail_link, "field 'ivLink'", ImageView.class);
    target.tvTitleLink = Utils.findRequiredViewAsType(source, R.id.tv_taskdetail_linktitle, "field 'tvTitleLink'", TextView.class);
    target.tvRemarksLink = Utils.findRequiredViewAsType(source, R.id.tv_taskdetail_linkremaks, "field 'tvRemarksLink'", TextView.class);
    // The link's image and texts are bound above as plain fields; only this container row responds
    // to taps.
    view = Utils.findRequiredView(source, R.id.llyt_taskdetail_link, "field 'llytLink' and method 'toLinkDetail'");
    target.llytLink = Utils.castView(view, R.id.llyt_taskdetail_link, "field 'llytLink'", LinearLayout.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLinkDetail();
      }
    });
    target.llytPhotoFont = Utils.findRequiredViewAsType(source, R.id.llyt_taskdetail_photofont, "field 'llytPhotoFont'", LinearLayout.class);
    target.tvYaoqiu = Utils.findRequiredViewAsType(source, R.id.tv_taskdetail_yaoqiu, "field 'tvYaoqiu'", TextView.class);
    target.tvBilling = Utils.findRequiredViewAsType(source, R.id.tv_taskdetail_billing_intro, "field 'tvBilling'", TextView.class);
    target.tvShareYu = Utils.findRequiredViewAsType(source, R.id.tv_taskdetail_shareyu, "field 'tvShareYu'", TextView.class);
    // A grid gets an item listener rather than a click listener. castView has already checked that
    // the view is a CustomGridView, and the cast to AdapterView is needed for
    // setOnItemClickListener. Only the position p2 reaches onitemClick1, not the row view or the
    // id.
    view = Utils.findRequiredView(source, R.id.gv_taskdetail_photofont, "field 'gvTaskDetail' and method 'onitemClick1'");
    target.gvTaskDetail = Utils.castView(view, R.id.gv_taskdetail_photofont, "field 'gvTaskDetail'", CustomGridView.class);
    photoFontView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onitemClick1(p2);
      }
    });
    // Same pattern for the second grid. Its positions go to onitemClick2, so each grid has its own
    // handler.
    view = Utils.findRequiredView(source, R.id.gv_taskdetail_lookreview, "field 'gvLookReview' and method 'onitemClick2'");
    target.gvLookReview = Utils.castView(view, R.id.gv_taskdetail_lookreview, "field 'gvLookReview'", CustomGridView.class);
    lookReviewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onitemClick2(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taskdetail_share, "field 'tvShare' and method 'share'");
    target.tvShare = Utils.castView(view, R.id.tv_taskdetail_share, "field 'tvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taskdetail_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = Utils.castView(view, R.id.tv_taskdetail_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taskdetail_help, "field 'tvHelp' and method 'help'");
    target.tvHelp = Utils.castView(view, R.id.tv_taskdetail_help, "field 'tvHelp'", TextView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taskdetail_copyshare, "field 'tvCopyShare' and method 'copyshare'");
    target.tvCopyShare = Utils.castView(view, R.id.tv_taskdetail_copyshare, "field 'tvCopyShare'", TextView.class);
    copyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyshare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taskdetail_saveimg, "field 'tvSaveImg' and method 'saveimg'");
    target.tvSaveImg = Utils.castView(view, R.id.tv_taskdetail_saveimg, "field 'tvSaveImg'", TextView.class);
    saveImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveimg();
      }
    });
    // The image viewer has no listener, so unbind only nulls its field.
    target.imagePreivew = Utils.findRequiredViewAsType(source, R.id.imagePreivew, "field 'imagePreivew'", ImageViewer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    // Reading target and then nulling it makes unbind one-shot: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each activity field drops the activity's references to the bound views.
    target.scrollView = null;
    target.rlytBack = null;
    target.tv_title = null;
    target.tvFindVideo = null;
    target.tvFindVideoInfo = null;
    target.llytFindVideoInfo = null;
    target.llytLinkContent = null;
    target.ivLink = null;
    target.tvTitleLink = null;
    target.tvRemarksLink = null;
    target.llytLink = null;
    target.llytPhotoFont = null;
    target.tvYaoqiu = null;
    target.tvBilling = null;
    target.tvShareYu = null;
    target.gvTaskDetail = null;
    target.gvLookReview = null;
    target.tvShare = null;
    target.tvCommit = null;
    target.tvHelp = null;
    target.tvCopyShare = null;
    target.tvSaveImg = null;
    target.imagePreivew = null;

    // Removes exactly the listeners the constructor added. Each anonymous listener holds the final
    // target, so detaching it stops the view from calling into the activity afterwards.
    backView.setOnClickListener(null);
    backView = null;
    findVideoView.setOnClickListener(null);
    findVideoView = null;
    linkView.setOnClickListener(null);
    linkView = null;
    ((AdapterView<?>) photoFontView).setOnItemClickListener(null);
    photoFontView = null;
    ((AdapterView<?>) lookReviewView).setOnItemClickListener(null);
    lookReviewView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    copyShareView.setOnClickListener(null);
    copyShareView = null;
    saveImgView.setOnClickListener(null);
    saveImgView = null;
  }
}
