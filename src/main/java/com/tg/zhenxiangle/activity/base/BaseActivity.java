/*
 * Base screen for the app's activities. onCreate locks the screen to portrait and finishes a
 * duplicate launcher start. Otherwise it inflates the subclass layout, binds views, fills the
 * shared fields and registers the activity on the ActivityManagerUtils stack, then hands over to
 * init. onDestroy cancels the queued requests filed under TAG and pops the activity off that
 * stack. The two refreshInit overloads apply one page of a list response to a SmartRefreshLayout,
 * an adapter and loadService, switching between success, error and empty pages; a subclass must
 * assign loadService before calling either.
 */
package com.tg.zhenxiangle.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.kingja.loadsir.core.LoadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tg.zhenxiangle.adapter.BaseAdapter.BaseNetprofitApdater;
import com.tg.zhenxiangle.adapter.BaseAdapter.BaseRecyleAdapter;
import com.tg.zhenxiangle.customview.dialog.PermissionView;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.http.core.RequestQueueHelper;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.Page;
import com.tg.zhenxiangle.util.ActivityManagerUtils;
import com.tg.zhenxiangle.util.loadpage.EmptyCallback;
import com.tg.zhenxiangle.util.loadpage.ErrorCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity父类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate, so it is null until onCreate has run.
     */
    public Context ctx;

    /**
     * Holds the runtime class's simple name, for example "LoginActivity" for a subclass of that
     * name, and is the tag passed to cancelAll in onDestroy.
     */
    public String TAG;

    public PermissionView permissionView;

    /**
     * Never assigned in this class; both refreshInit overloads call it first, so a subclass must
     * register it before a response arrives.
     */
    public LoadService loadService;

    /**
     * Layout resource passed to setContentView; it must be ready before ButterKnife binds the
     * views.
     */
    protected abstract int getLayoutId();

    /**
     * Runs last in onCreate, after views are bound and ctx, permissionView, inputMethodManager,
     * fragmentManager and TAG are set. It is not reached when the duplicate-launch check finishes
     * the activity.
     */
    protected abstract void init(Bundle savedInstanceState);

    protected InputMethodManager inputMethodManager;

    public FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // When this activity is not the root of its task but was started by a MAIN action with the
        // LAUNCHER category, a task for the app already exists, so the new copy is finished. The
        // return skips the layout, the stack push and init.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the bound views come from the inflated
        // layout.
        ButterKnife.bind(this);
        ctx = this;
        permissionView = new PermissionView(this);
        // Every activity that gets past the launch check is pushed here, and onDestroy pops it.
        ActivityManagerUtils.getInstance().pushActivity(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        fragmentManager = getSupportFragmentManager();
        TAG = getClass().getSimpleName();
        init(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; it is paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cancel is wrapped so an exception from the request queue is only printed, and
        // popActivity below still runs.
        try {
            RequestQueueHelper.getInstance(ctx).cancelAll(TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityManagerUtils.getInstance().popActivity(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void back() {
        finish();
    }

    protected void hideSoftKeyboard() {
        // peekDecorView does not create the decor view; if none exists yet there is no window
        // token and nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void showSoftKeyboard(EditText editText) {
        if (inputMethodManager != null) {
            // Focus is requested first so the implicit show request applies to this EditText.
            editText.requestFocus();
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 权限申请
     *
     * @param activity    上下文
     * @param rationale   提示消息
     * @param requestCode 权限码
     * @param perms       权限
     */
    public static void requestPermission(Activity activity, String rationale, int requestCode, String[] perms) {
        // Static, so it works for any Activity. The results come back through
        // onRequestPermissionsResult, which passes them on to EasyPermissions with this activity
        // as the receiver.
        EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 刷新初始化
     */
    public void refreshInit(RequestInfo request, BaseResponse baseT, SmartRefreshLayout refreshLayout, List items, Page page, BaseNetprofitApdater apdater, int page_num) {
        // Success is shown first and then replaced by the error or empty page where needed. A null
        // item list or a null page in the response stops both animations and shows ErrorCallback.
        // For REFRESH the list is replaced and load-more stays on only for a full page: with
        // page_num 20, 20 items keep it on and 15 turn it off. An empty refresh shows
        // EmptyCallback. LOADMORE appends and turns load-more off after a short page. Any other
        // status finishes neither animation.
        loadService.showSuccess();
        // The response page is used only for the null check above.
        Page pages = baseT.getPage();
        if (items == null || pages == null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            loadService.showCallback(ErrorCallback.class);
            return;
        }
        if (request.getStatusRefresh().equals("REFRESH")) {
            refreshLayout.finishRefresh();
            if (items.size() > 0) {
                apdater.setItems(items);
                if (items.size() < page_num) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                refreshLayout.setEnableLoadMore(false);
                loadService.showCallback(EmptyCallback.class);
            }
        } else if (request.getStatusRefresh().equals("LOADMORE")) {
            refreshLayout.finishLoadMore();
            apdater.addItems(items);
            if (items.size() < page_num) {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 刷新初始化
     */
    public void refreshInit(RequestInfo request, BaseResponse baseT, SmartRefreshLayout refreshLayout, List items, Page page, BaseRecyleAdapter apdater, int page_num) {
        // Same flow as the BaseNetprofitApdater overload, applied to a BaseRecyleAdapter.
        loadService.showSuccess();
        Page pages = baseT.getPage();
        if (items == null || pages == null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            loadService.showCallback(ErrorCallback.class);
            return;
        }
        if (request.getStatusRefresh().equals("REFRESH")) {
            refreshLayout.finishRefresh();
            if (items.size() > 0) {
                apdater.setItems(items);
                if (items.size() < page_num) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                refreshLayout.setEnableLoadMore(false);
                loadService.showCallback(EmptyCallback.class);
            }
        } else if (request.getStatusRefresh().equals("LOADMORE")) {
            refreshLayout.finishLoadMore();
            apdater.addItems(items);
            if (items.size() < page_num) {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }
}
