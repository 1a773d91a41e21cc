/*
 * Wraps the JPush alias and tag calls for the logged-in user and handles their results. bindJpush,
 * unbindJpush and checkJpush build an alias from Constant.JPUSH_ALIAS plus the user id, and a
 * one-element tag set from the trimmed group name. They send both through initAlias and initTags,
 * which pass the RequestCode value to JPush as its sequence number. MyJPushMessageReceiver gets
 * that sequence back and hands it to requestJpush, which uses it to pick a branch. A failed alias
 * set or tag set is queued for a retry 60 seconds later, and the retry reads the user from
 * AppSpUtils again at that time.
 */
package com.tg.zhenxiangle.util.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.tg.zhenxiangle.Constant;
import com.tg.zhenxiangle.MyApplication;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.model.bean.User;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.taskqueue.TaskQueueThread;

import java.util.HashSet;
import java.util.Set;

public class JpushUtils {
    /**
     * jpush别名
     */
    public static void initAlias(Context context, int flag, String alias) {
        switch (flag) {
            case RequestCode.ALIAS_SET: {
                JPushInterface.setAlias(context, flag, alias);
                break;
            }
            case RequestCode.ALIAS_DELETE: {
                JPushInterface.deleteAlias(context, flag);
                break;
            }
            case RequestCode.ALIAS_GET: {
                JPushInterface.getAlias(context, flag);
                break;
            }
            default:
                Log.e("Jpush绑定", "未配置的动作");
                break;
        }
    }

    /**
     * jpush绑定tags
     */
    public static void initTags(Context context, int type, Set<String> sets) {
        if (sets == null) {
            Log.e("Jpush绑定", "绑定的别名或者tags不能为空");
        }
        switch (type) {
            case RequestCode.TAG_SET://设置
                JPushInterface.setTags(context, type, sets);
                break;
            case RequestCode.TAG_ADD://增加
                JPushInterface.addTags(context, type, sets);
                break;
            case RequestCode.TAG_DELETE://删除
                JPushInterface.deleteTags(context, type, sets);
                break;
            case RequestCode.TAG_GET://查询
                JPushInterface.getAllTags(context, type);
                break;
            case RequestCode.TAG_CLEAN://清除
                JPushInterface.cleanTags(context, type);
                break;

            case RequestCode.TAG_CHECK://查询当前tag 是否已经绑定到此设备上
                JPushInterface.checkTagBindState(context, type, (String) sets.toArray()[0]);
                break;

            default:
                Log.e("Jpush绑定", "未配置的动作");
                break;
        }
    }

    /**
     * jpush接收消息处理
     */
    public static void requestJpush(int type, JPushMessage data) {
        switch (type) {
            case RequestCode.ALIAS_SET://设置别名
                if (data.getErrorCode() == 0) {
                    Log.d("极光回调：设置别名成功",
                            "code=" + data.getErrorCode() + "  data = " + data.toString());
                } else {
                    // 延迟 60 秒后重新设置别名
                    Log.d("极光回调：设置别名失败,一分钟后重新设置",
                            "code=" + data.getErrorCode() + "  data = " + data.toString());
                    // Retries the same alias set after 60 seconds; if that attempt fails too, its
                    // callback arrives here again and queues another retry, with no limit on the
                    // count.
                    afterRegisterAlias();
                }
                break;
            case RequestCode.ALIAS_DELETE://删除别名
                if (data.getErrorCode() == 0) {
                    Log.d("极光回调：删除别名成功",
                            "code=" + data.getErrorCode() + "  data = " + data.toString());
                } else {
                    Log.d("极光回调：删除别名失败",
                            "code=" + data.getErrorCode() + "  data = " + data.toString());
                }
                break;
            case RequestCode.ALIAS_GET://查询别名
                if (data.getErrorCode() == 0) {
                    Log.d("极光回调：查询别名成功",
                            "code=" + data.getErrorCode() + "  data = " + data.toString());
                } else {
                    Log.d("极光回调：查询别名失败",
                            "code=" + data.getErrorCode() + "  data = " + data.toString());
                }
                break;
            case RequestCode.TAG_SET://设置TAGS
                if (data.getErrorCode() == 0) {
                    Log.d("极光回调：设置TAGS成功",
                            "code=" + data.getErrorCode() + "  data = " + data.toString());
                } else if (data.getErrorCode() == 6018) {//6018	tags 数量超出限制
                    // The clean request is sent at once, but the tag set is only resent after the
                    // 60 second wait, so the new set reaches JPush after the clean has been
                    // requested.
                    clearTags();
                    afterRegisterTags();
                    Log.e("极光回调：设置TAGS失败",
                            "tags 数量超出限制，清空后一分钟后重新设置  data = " + data.toString());
                } else {
                    Log.d("极光回调：设置TAGS失败",
                            "一分钟后重新设置 code=" + data.getErrorCode() + "  data = " + data.toString());
                    afterRegisterTags();
                }
                break;
            case RequestCode.TAG_ADD://增加TAGS
                if (data.getErrorCode() == 0) {
                    Log.d("极光回调：增加TAGS成功",
                            "code=" + data.getErrorCode() + "  data = " + data.toString());
                } else {
                    Log.d("极光回调：增加TAGS失败",
                            "code=" + data.getErrorCode() + "  data = " + data.toString());
                }
                break;
            case RequestCode.TAG_DELETE://删除TAGS
                if (data.getErrorCode() == 0) {
                    Log.d("极光回调：删除TAGS成功",
                            "code=" + data.getErrorCode() + "  data = " + data.toString());
                } else {
                    Log.d("极光回调：删除TAGS失败",
                            "code=" + data.getErrorCode() + "  data = " + data.toString());
                }
                break;
            case RequestCode.TAG_CHECK://查询TAG绑定状态
                if (data.getErrorCode() == 0) {
                    Log.d("极光回调：修改TAGS成功",
                            "code=" + data.getErrorCode() + "  data = " + data.toString());
                } else {
                    Log.d("极光回调：修改TAGS失败",
                            "code=" + data.getErrorCode() + "  data = " + data.toString());
                }
                break;
            case RequestCode.TAG_GET://查询TAGS
                if (data.getErrorCode() == 0) {
                    Log.d("极光回调：查询TAGS成功",
                            "code=" + data.getErrorCode() + "  data = " + data.toString());
                } else {
                    Log.d("极光回调：查询TAGS失败",
                            "code=" + data.getErrorCode() + "  data = " + data.toString());
                }
                break;
            case RequestCode.TAG_CLEAN://清空TAGS
                if (data.getErrorCode() == 0) {
                    Log.d("极光回调：清空TAGS成功",
                            "code=" + data.getErrorCode() + "  data = " + data.toString());
                } else {
                    Log.d("极光回调：清空TAGS失败",
                            "code=" + data.getErrorCode() + "  data = " + data.toString());
                }
                break;
        }
    }

    /**
     * 退出登录解绑jpush
     */
    public static void unbindJpush() {
        // The alias is the constant prefix plus the user id with every hyphen removed; for
        // example, id "a1-b2-c3" gives the prefix followed by "a1b2c3". This matches the alias
        // that bindJpush builds.
        JpushUtils.initAlias(MyApplication.getContext(), RequestCode.ALIAS_DELETE, Constant.JPUSH_ALIAS + AppSpUtils.getUser().getId().replace("-", ""));//别名
        Set<String> sets = new HashSet<String>();
        // Only the current group-name tag is deleted; any other tags bound to the device are left
        // in place.
        sets.add(AppSpUtils.getUser().getGroupName().trim());
        JpushUtils.initTags(MyApplication.getContext(), RequestCode.TAG_DELETE, sets);//删除标签
    }

    /**
     * 登录绑定jpush
     */
    public static void bindJpush(User user) {
        JpushUtils.initAlias(MyApplication.getContext(), RequestCode.ALIAS_SET, Constant.JPUSH_ALIAS + user.getId().replace("-", ""));//别名
        Set<String> sets = new HashSet<String>();
        sets.add(user.getGroupName().trim());
        // Uses TAG_SET rather than TAG_ADD, so the device ends up bound to just this one group
        // tag.
        JpushUtils.initTags(MyApplication.getContext(), RequestCode.TAG_SET, sets);//标签
    }

    /**
     * app启动查询jpush
     */
    public static void checkJpush() {
        // initAlias ignores the alias for ALIAS_GET and initTags ignores the set for TAG_GET, so
        // both calls only query and their results are logged in requestJpush.
        JpushUtils.initAlias(MyApplication.getContext(), RequestCode.ALIAS_GET, Constant.JPUSH_ALIAS + AppSpUtils.getUser().getId().replace("_", ""));//别名
        Set<String> sets = new HashSet<String>();
        sets.add(AppSpUtils.getUser().getGroupName().trim());
        JpushUtils.initTags(MyApplication.getContext(), RequestCode.TAG_GET, sets);//标签
    }

    /**
     * 一分钟后，重设别名
     */
    public static void afterRegisterAlias() {
        TaskQueueThread.getInstance().put(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(60000);
                    if (!AppSpUtils.getUser().getId().equals("")) {
                        JpushUtils.initAlias(MyApplication.getContext(), RequestCode.ALIAS_SET, Constant.JPUSH_ALIAS + AppSpUtils.getUser().getId().replace("-", ""));//别名
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 一分钟后，重设标签
     */

    public static void afterRegisterTags() {
        TaskQueueThread.getInstance().put(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(60000);
                    if (!AppSpUtils.getUser().getGroupName().equals("")) {
                        Set<String> sets = new HashSet<String>();
                        sets.add(AppSpUtils.getUser().getGroupName().trim());
                        JpushUtils.initTags(MyApplication.getContext(), RequestCode.TAG_SET, sets);//标签
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 清空标签
     */
    public static void clearTags() {
        // null is passed because the TAG_CLEAN branch of initTags never reads the set; the outcome
        // comes back to requestJpush under TAG_CLEAN.
        JpushUtils.initTags(MyApplication.getContext(), RequestCode.TAG_CLEAN, null);//标签
    }
}
