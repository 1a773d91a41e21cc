/*
 * Runs the app's main screen: it builds three bottom tabs backed by fragments, then runs a series
 * of start-up steps from init. The permission check leads to the version request in getData, and
 * onSuccess hands its result to the update dialog. An EventBus subscriber takes install intents
 * and push-open events, and push extras become screen launches in dumpActivity. The order in init
 * matters: the subscriber is registered first, and initKefu runs before initPushMsg.
 * onActivityResult and both permission callbacks route back into the same permission check or
 * version request.
 */
package com.tg.zhenxiangle.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qiyukf.unicorn.api.Unicorn;
import com.tg.zhenxiangle.Constant;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.customview.dialog.ExitView;
import com.tg.zhenxiangle.domain.TYPE;
import com.tg.zhenxiangle.fragment.HomeFragment;
import com.tg.zhenxiangle.fragment.MineFragment;
import com.tg.zhenxiangle.fragment.RankFragment;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.interfaces.DialogSureClick;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.MainMenu;
import com.tg.zhenxiangle.model.bean.MyTask;
import com.tg.zhenxiangle.model.bean.PermissionModel;
import com.tg.zhenxiangle.model.bean.Version;
import com.tg.zhenxiangle.util.ActivityManagerUtils;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.CameraUtils;
import com.tg.zhenxiangle.util.CommonUtil;
import com.tg.zhenxiangle.util.LogUtils;
import com.tg.zhenxiangle.util.ToastUtils;
import com.tg.zhenxiangle.util.UpdateManager;
import com.tg.zhenxiangle.util.handler.MessageEvent;
import com.tg.zhenxiangle.util.jpush.JpushUtils;
import com.tg.zhenxiangle.util.json.JsonTools;
import com.tg.zhenxiangle.util.taskqueue.TaskQueueThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 这是主页面
 */
public class MainActivity extends BaseActivity implements HttpCallbackListener, EasyPermissions.PermissionCallbacks, DialogSureClick {
    /**
     * Assigned by the view binder for this layout; it must be bound before init runs initview,
     * which sets its tab data.
     */
    @BindView(R.id.tab_menu)
    CommonTabLayout tab_menu;

    /**
     * Created once in initview, with this activity as its confirm listener, so confirming calls
     * sureClick and exits the app.
     */
    private ExitView exitView;//退出dialog
    Context mContext;

    /**
     * Filled in initview, one MainMenu per index of the three menu arrays, in the same order as
     * mFragments.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();//Fragment的集合

    //本地数据菜单
    private int[] menuTile = new int[]{R.string.text_menu_task, R.string.text_menu_rank, R.string.text_menu_mine};//标题
    /**
     * The three menu arrays are read by the same index i, and the loop bound is menuTile.length,
     * so all three must keep the same length and order.
     */
    private int[] menuNormal = new int[]{R.mipmap.icon_menu_task_normal, R.mipmap.icon_menu_rank_normal, R.mipmap.icon_menu_mime_normal};//未选中的图标
    private int[] menuPress = new int[]{R.mipmap.icon_menu_task_press, R.mipmap.icon_menu_rank_press, R.mipmap.icon_menu_mine_press};//选中的图标

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext=this;
        // Registered before initPushMsg posts its event, so that event reaches the subscriber
        // below; unregistered in onDestroy.
        EventBus.getDefault().register(this);

        initview();
        // A device with no camera ends the app here, but the calls after this one in init still
        // run.
        initMoniter();//判断是否开启了模拟器，如果开启则退出

        // When permissions are already held, this goes straight on to the version request in
        // getData.
        checkPermiss();//检测授权
        getInstallData();//安装数据
        // Runs before initPushMsg because it can replace the intent with an empty one, and a
        // customer-service launch then is not taken as a push open.
        initKefu();//初始化客服
        initPushMsg();//初始化推送接收的类容
        initCheckPush();//初始检查推送信息
        TaskQueueThread.getInstance();//初始化队列线程
    }

    /**
     * 检测是否为模拟器（无摄像头）
     */
    private void initMoniter() {
        // A device without a camera is treated as not allowed: a short toast is shown and the
        // whole app is closed.
        if (!CameraUtils.hasCamera()) {
            Toast.makeText(mContext, "请勿开启模拟器", Toast.LENGTH_SHORT).show();
            ActivityManagerUtils.getInstance().exitApp();//结束APP
        }
    }

    /**
     * 已登录时检查推送信息
     */
    private void initCheckPush() {
        // Push state is checked only when the user is logged in.
        if (AppSpUtils.isLogin(null, getSupportFragmentManager(), TAG)) {
            JpushUtils.checkJpush();
        }
    }

    /**
     * 初始化极光推送消息
     */
    private void initPushMsg() {
        // Any extras on the launching intent count as a push open. The event carries no Bundle, so
        // the subscriber falls back to getIntent().getExtras().
        if (getIntent().getExtras() != null) {
            EventBus.getDefault().post(new MessageEvent("JPUSH_NOTIFICATION_OPEN"));
        } else {
            Log.d("MianActivity bunddle", "data=空");
        }
    }

    /**
     * 初始化客服
     */
    private void initKefu() {
        // The boolean extra "data" opens the customer-service screen once. The intent is then
        // replaced so that a later read of the extras does not open it again.
        if (getIntent().getBooleanExtra("data", false)) {
            Unicorn.openServiceActivity(this, mContext.getResources().getString(R.string.str_mine_kefu_title), null);
            setIntent(new Intent());
        }
    }

    private void initview() {
        //初始化退出dialog
        if (exitView == null) {
            exitView = new ExitView(mContext);
            exitView.setDialogSureClick(MainActivity.this);
        }
        //初始化底下的tab
        for (int i = 0; i < menuTile.length; i++) {
            // For index 0 this pairs the task title with its pressed and normal icons; pressed
            // comes before normal in the MainMenu arguments.
            mTabEntities.add(new MainMenu(mContext.getString(menuTile[i]), menuPress[i], menuNormal[i]));
        }
        //添加fragment
        mFragments.add(new HomeFragment());
        mFragments.add(new RankFragment());
        mFragments.add(new MineFragment());
        //添加适配fragment
        tab_menu.setTabData(mTabEntities, this, R.id.ftlt_info, mFragments);
        tab_menu.setCurrentTab(0);
    }

    /**
     * 首先检测授权权限
     */
    private void checkPermiss() {
        //检查权限
        if (!EasyPermissions.hasPermissions(mContext, Constant.permsPermission)) {
            // Request code 0 is the one onPermissionsGranted checks for before it calls getData.
            requestPermission(this, getResources().getString(R.string.str_permission_tip), 0, Constant.permsPermission);
        } else {
            getData();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 消息订阅
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MessageEvent event) {
        // The delivered messages are "INSTALL_APK", whose object must be an Intent, and
        // "JPUSH_NOTIFICATION_OPEN", whose object may be a Bundle or null; any other message is
        // ignored.
        String message = event.getMessgae();
        Object object = event.getObject();
        switch (message) {
            case "INSTALL_APK":
                // Started for result code 1, so returning from it goes through onActivityResult,
                // which runs the permission check again.
                startActivityForResult((Intent) object, 1);
                break;
            case "JPUSH_NOTIFICATION_OPEN":
                try {
                    if (object != null) {
                        dumpActivity((Bundle) object);
                    } else {
                        // A null object means the event came from initPushMsg, so the extras are
                        // read from the activity's own intent.
                        dumpActivity(getIntent().getExtras());
                    }
                } catch (JSONException e) {
                    // Bad JSON in the push extra is only printed, and no screen is opened.
                    e.printStackTrace();
                }
                break;

        }
    }


    /**
     * 获取数据
     */
    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        // The installed version is sent so the server can answer with update details, which
        // onSuccess handles under the same request code.
        params.put("version", CommonUtil.getVersion(mContext));
        HttpHelper.getInstance(mContext).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_VERSIONUPDATE), Apis.VERSION_UPDATE, params, this);
    }

    /**
     * Does not call super, so no instance state is saved for this activity or its fragments.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onSuccess(RequestInfo info, Object bean) {
        // Only the version request is handled here. Its data must hold an "updateAndroidInfo"
        // entry, which is parsed into a Version and shown in the update dialog.
        BaseResponse response = (BaseResponse) bean;
        switch (info.getRequestCode()) {
            case RequestCode.REQUEST_CODE_VERSIONUPDATE://请求当前版本
                Version mVersion = JsonTools.parseModel(response.getData().get("updateAndroidInfo").toString(), Version.class);
                UpdateManager.getInstatce(this).showUpdateDialog(mVersion);
                break;
        }
    }


    /**
     * Failures, errors, timeouts and invalid tokens are all ignored, so no update dialog appears
     * in those cases.
     */
    @Override
    public void onFailure(RequestInfo info, Object obj) {

    }

    @Override
    public void onError(RequestInfo info, String error) {

    }

    @Override
    public void onTimeOut(RequestInfo info, String msg) {

    }

    @Override
    public void onTokenInvalid(RequestInfo info, String error) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue thread is stopped and the subscriber removed here, pairing the setup done in
        // init.
        TaskQueueThread.stop();//关闭队列
        EventBus.getDefault().unregister(this);

    }


    //返回键弹出退出dialog
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed and never finishes the activity directly. The exit dialog
            // decides, and its confirm button calls sureClick.
            case KeyEvent.KEYCODE_BACK:
                showExitDialog();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //显示退出dialog
    private void showExitDialog() {
        exitView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the login screen with the login result code is skipped. Any other
        // result, such as code 1 from an install or code 2 from the settings screen, dismisses the
        // permission dialog and checks again.
        if (requestCode == Constant.TOLOGIN_REQUEST && resultCode == Constant.FROMLOGIN_RESULT) {
            return;
        }
        permissionView.dismiss();
        if (!EasyPermissions.hasPermissions(mContext, Constant.permsPermission)) {
            requestPermission(this, "", 0, Constant.permsPermission);
        } else {
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 授权回调
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 0) {
            // Only a grant covering every requested permission counts as success; for a partial
            // grant nothing is done here.
            if (perms.size() == Constant.permsPermission.length) {
                permissionView.dismiss();
                ToastUtils.showToast(R.string.str_permission_success);
                getData();//授权成功后请求版本信息
                LogUtils.d(getString(R.string.str_permission_success));
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> permsPermission) {
        // One model is built per denied permission. Only the first two entries of
        // Constant.permsPermission get a title and description; any other denied permission adds
        // an empty model.
        List<PermissionModel> mPermissionModels = new ArrayList<>();
        for (int i = 0; i < permsPermission.size(); i++) {
            PermissionModel mPermsissionModel = new PermissionModel();
            if (permsPermission.get(i).equals(Constant.permsPermission[0])) {
                mPermsissionModel.setPermission(Constant.permsPermission[0]);//存储权限名字
                mPermsissionModel.setTitle(getString(R.string.str_permission_write_title));
                mPermsissionModel.setDescription(getString(R.string.str_permission_write_content));
            }
            if (permsPermission.get(i).equals(Constant.permsPermission[1])) {
                mPermsissionModel.setPermission(Constant.permsPermission[1]);//存储权限名字
                mPermsissionModel.setTitle(getString(R.string.str_permission_readphone_title));
                mPermsissionModel.setDescription(getString(R.string.str_permission_readphone_content));
            }
            mPermissionModels.add(mPermsissionModel);
        }
        // When some permission is permanently denied, the dialog button (mode 2) opens this app's
        // settings page for result 2. Otherwise the button (mode 1) asks for the permissions
        // again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, permsPermission)) {
            for (int i = 0; i < Constant.permsPermission.length; i++) {
                // The first permission for which no rationale would be shown decides it; the
                // dialog is set up and shown once, and then the loop breaks.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Constant.permsPermission[i])) {
                    permissionView.mAdapter.setItems(mPermissionModels);
                    permissionView.setBtbText(2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, 2);
                        }
                    });
                    permissionView.show();
                    break;
                }
            }
        } else if (!EasyPermissions.hasPermissions(this, Constant.permsPermission)) {
            permissionView.mAdapter.setItems(mPermissionModels);
            permissionView.setBtbText(1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!EasyPermissions.hasPermissions(mContext, Constant.permsPermission)) {
                        requestPermission(MainActivity.this, getResources().getString(R.string.str_permission_tip), 0, Constant.permsPermission);
                    }
                }
            });
            permissionView.show();
        }
    }

    /**
     * The exit dialog's confirm button closes the whole app through the activity manager utility.
     */
    @Override
    public void sureClick() {
        ActivityManagerUtils.getInstance().exitApp();
    }


    /**
     * open.install
     */
    public void getInstallData() {
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                //获取渠道数据
                Constant.channel = appData.getChannel();
                Constant.invite_code = appData.getData();
                // The install data is read as a JSON object; a null result means no data came, and
                // the invite code is cleared.
                JsonObject jsonObject = new Gson().fromJson(Constant.invite_code, JsonObject.class);
                if (jsonObject != null) {
                    try {
                        // The key name comes from the string resource openinstall_code. A missing
                        // key or a value that isn't a string throws, and the catch clears the
                        // code.
                        Constant.invite_code = jsonObject.get(getString(R.string.openinstall_code))
                                .getAsString().length() > 0 ? jsonObject.get(getString(R.string.openinstall_code))
                                .getAsString() : "";
                        // The code is saved only on the parse path, which saves an empty string
                        // when the value is empty.
                        AppSpUtils.setValue(Constant.INVITED_CODE, Constant.invite_code);//写入邀请码
                    } catch (Exception e) {
                        Constant.invite_code = "";
                    }
                } else {
                    Constant.invite_code = "";
                }
            }
        });
    }

    //处理JPUSH
    //MissionReview：任务详情跳转
    //UserQualify：资格信息跳转
    //UserWithdraw：提现记录跳转
    private void dumpActivity(Bundle bundle) throws JSONException {
        // Push extras open screens only for a logged-in user; otherwise a toast asks the user to
        // log in.
        if (AppSpUtils.isLogin(null, getSupportFragmentManager(), TAG)) {
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String content = bundle.getString("cn.jpush.android.ALERT");
            String json = bundle.getString("cn.jpush.android.EXTRA");
            //处理任务信息
            if (json == null)
                return;
            // The extra may hold several keys, and each one present opens its own screen, so one
            // push can start up to three activities.
            JSONObject object = new JSONObject(json);
            if (object.has("MissionReview") && object.has("MissionType")) {
                // This default is kept unless a matching TYPE is found below. The equals checks
                // compare the raw JSON value with each type string, so a number or other
                // non-string value is treated as undefined.
                TYPE missionType = TYPE.photo;
                if (object.get("MissionType").equals(TYPE.link.getType()) || object.get("MissionType").equals(TYPE.photo.getType()) || object.get("MissionType").equals(TYPE.video.getType())) {
                    for (int i = 0; i < TYPE.values().length; i++) {
                        if (object.get("MissionType").equals(TYPE.values()[i].getType())) {
                            missionType = TYPE.values()[i];
                        }
                    }
                } else {
                    // The return here leaves the whole method, so an undefined mission type also
                    // skips the qualification and withdrawal handling below.
                    Log.e("接收通知跳转activity错误", "未定义的类型:" + object.get("MissionType"));
                    return;
                }
                MyTask mMyTask = new MyTask();
                // The task id is the JSON value's text; for example, 12 becomes "12".
                mMyTask.setId(object.get("MissionReview").toString());
                Intent intent = new Intent(mContext, TaskDetailActivity.class);
                intent.putExtra("data", mMyTask);
                intent.putExtra("type", missionType);
                startActivity(intent);
            }
            //处理资格认证信息
            if (object.has("UserQualify")) {
                Intent intent = new Intent(mContext, ReviewActivity.class);
                intent.putExtra("data", object.get("UserQualify").toString());
                startActivity(intent);
            }
            //处理提现记录
            if (object.has("UserWithdraw")) {
                Intent intent = new Intent(mContext, MyRecordActivity.class);
                startActivity(intent);
            }
        } else {
            Toast.makeText(mContext, "需要登录才能查看审核内容", Toast.LENGTH_SHORT).show();
        }
    }


}
