/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android, not served by any registry here), a plain
 * stand-in of the push service: keeps the app's alias and tags (SharedPreferences "jpush", keys
 * "alias" and "tags") and broadcasts each call's result, with the caller's sequence and error code
 * 0, to the app's RECEIVE_MESSAGE receiver, which gets it later on the main thread. A failing
 * code set with setNextErrorCode applies to the next call only, which then changes nothing.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static final int SET = 0, ADD = 1, DELETE = 2, GET = 3, CLEAN = 4;
    private static int nextErrorCode;

    public static void setNextErrorCode(int errorCode) {
        nextErrorCode = errorCode;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        alias(context, sequence, true, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias(context, sequence, true, null);
    }

    public static void getAlias(Context context, int sequence) {
        alias(context, sequence, false, null);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        tags(context, sequence, SET, tags);
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        tags(context, sequence, ADD, tags);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        tags(context, sequence, DELETE, tags);
    }

    public static void getAllTags(Context context, int sequence) {
        tags(context, sequence, GET, null);
    }

    public static void cleanTags(Context context, int sequence) {
        tags(context, sequence, CLEAN, null);
    }

    /**
     * Unlike JPush, which asks its service whether the device holds the tag, this stub only looks
     * in the tags stored in its own preferences.
     */
    public static void checkTagBindState(Context context, int sequence, String tag) {
        JPushMessage message = new JPushMessage(sequence, takeErrorCode());
        message.checkTag = tag;
        message.tagCheckStateResult = storedTags(context).contains(tag);
        deliver(context, "check", message);
    }

    /**
     * The stub keeps the alias only on the device and checks nothing about it, while JPush
     * validates the alias and can report its own nonzero error codes; here a call fails only after
     * setNextErrorCode.
     */
    private static void alias(Context context, int sequence, boolean write, String alias) {
        SharedPreferences prefs = prefs(context);
        JPushMessage message = new JPushMessage(sequence, takeErrorCode());
        if (write && message.errorCode == 0) {
            prefs.edit().putString("alias", alias).apply();
        }
        message.alias = prefs.getString("alias", null);
        deliver(context, "alias", message);
    }

    /**
     * The stub makes no check on tag format, length or count, which JPush rejects with a nonzero
     * code; here the tags change unless setNextErrorCode set a failing code.
     */
    private static void tags(Context context, int sequence, int op, Set<String> given) {
        JPushMessage message = new JPushMessage(sequence, takeErrorCode());
        Set<String> tags = storedTags(context);
        if (op != GET && message.errorCode == 0) {
            if (op == SET || op == CLEAN) tags.clear();
            if (op == SET || op == ADD) tags.addAll(given);
            if (op == DELETE) tags.removeAll(given);
            prefs(context).edit().putStringSet("tags", tags).apply();
        }
        message.tags = tags;
        deliver(context, "tags", message);
    }

    private static Set<String> storedTags(Context context) {
        return new HashSet<>(prefs(context).getStringSet("tags", Collections.<String>emptySet()));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    private static int takeErrorCode() {
        int errorCode = nextErrorCode;
        nextErrorCode = 0;
        return errorCode;
    }

    private static void deliver(Context context, String kind, JPushMessage message) {
        String pkg = context.getPackageName();
        context.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(pkg)
                .addCategory(pkg).putExtra("kind", kind).putExtra("message", message));
    }
}
