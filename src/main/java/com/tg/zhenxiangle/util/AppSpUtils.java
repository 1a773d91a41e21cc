/*
 * Stores app settings and objects in one private SharedPreferences file named by Constant.SP_NAME,
 * opened through the application context. Strings, booleans and ints are written with setValue and
 * read with typed getters that fall back to "", false or 0. Objects go through Java serialization
 * and Base64 text in save and the private get. The stored user and the login token work as a pair:
 * isLogin reads the token, getUser and saveUser handle the user, and clearUser resets both.
 */
package com.tg.zhenxiangle.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.fragment.app.FragmentManager;

import com.tg.zhenxiangle.Constant;
import com.tg.zhenxiangle.MyApplication;
import com.tg.zhenxiangle.customview.dialog.LoginView;
import com.tg.zhenxiangle.model.bean.User;
import com.tg.zhenxiangle.util.jpush.JpushUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class AppSpUtils {

    /**
     * Uses the application-wide context so callers need no Context; MODE_PRIVATE keeps the file
     * readable only by this app.
     */
    public static SharedPreferences getSharedPreferences(String spName) {
        return MyApplication.mContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * Writes only String, Boolean and Integer; for any other type, such as a Long, no put runs and
     * apply commits an empty edit. apply writes to disk asynchronously, unlike save. Exceptions
     * are logged instead of thrown.
     */
    public static void setValue(String key, Object value) {
        try {
            SharedPreferences.Editor editor = getSP().edit();
            if (editor != null) {
                if (value instanceof String) {
                    editor.putString(key, (String) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                }
                editor.apply();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static SharedPreferences getSP() {
        return AppSpUtils.getSharedPreferences(Constant.SP_NAME);
    }

    public static boolean isLogin(LoginView loginView, FragmentManager fragmentManager, String tag) {
        // getStringValue returns "" for a missing key, so length() cannot meet a null; any
        // non-empty token counts as logged in.
        boolean isLogin = AppSpUtils.getStringValue(Constant.TOKEN).length() > 0;
        if (isLogin) {
            return true;
        } else {
            // When the caller passes a login dialog it is shown; the result is false with or
            // without one.
            if (loginView != null) {
                loginView.show(fragmentManager, tag);
            }
            return false;
        }
    }

    public static User getUser() {
        // get returns null when the key is absent or deserialization fails, so a blank User is
        // returned instead and callers never receive null.
        User user = (User) get(Constant.SP_USER);
        if (null == user) {
            user = new User();
        }
        return user;
    }

    public static synchronized void saveUser(User user) {
        // A null user is ignored so the stored user is not overwritten.
        if (user != null) {
            save(Constant.SP_USER, user);
        }
    }

    public static void clearUser() {
        // Unbinds push first, then stores an empty User instead of removing the key, then blanks
        // the token so isLogin returns false.
        JpushUtils.unbindJpush();
        save(Constant.SP_USER, new User());
        AppSpUtils.setValue(Constant.TOKEN, "");
    }

    public static String getStringValue(String key) {
        SharedPreferences sp = getSP();
        if (sp != null) {
            return sp.getString(key, "");
        }
        return "";
    }

    public static long getLongValue(String key) {
        SharedPreferences sp = getSP();
        if (sp != null) {
            return sp.getLong(key, 0);
        }
        return 0;
    }

    public static boolean getBoolValue(String key) {
        SharedPreferences sp = getSP();
        if (sp != null) {
            return sp.getBoolean(key, false);
        }
        return false;
    }

    public static int getIntValue(String key) {
        SharedPreferences sp = getSP();
        if (sp != null) {
            return sp.getInt(key, 0);
        }
        return 0;
    }

    /**
     * 用于保存对象
     */
    private static String Object2String(Object object) {
        // Serializes with ObjectOutputStream and Base64 DEFAULT flags; any IOException, such as a
        // non-serializable object, yields null.
        String objectBase64;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            byte[] b = byteArrayOutputStream.toByteArray();
            objectBase64 = new String(Base64.encode(b, Base64.DEFAULT));
            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            objectBase64 = null;
        }

        return objectBase64;
    }

    /**
     * 用于获取对象
     */
    private static Object String2Object(String string) {
        Object object = null;
        // Any failure while decoding or reading, such as a changed class, is caught and leaves the
        // result null.
        byte[] base64 = Base64.decode(string.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(base64);
        ObjectInputStream objectInputStream;
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            object = objectInputStream.readObject();
            objectInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }

    /**
     * 保存对象
     */
    public static void save(String saveKey, Object object) {
        SharedPreferences.Editor editor = getSP().edit();
        String objectBase64 = Object2String(object);
        editor.putString(saveKey, objectBase64);
        // commit writes synchronously, so a following get sees the value.
        editor.commit();
    }

    private static Object get(String saveKey) {
        Object actualObject;
        SharedPreferences sp = getSP();
        // A null default tells an absent key apart from a stored string.
        String objectBase64 = sp.getString(saveKey, null);
        if (objectBase64 != null) {

            actualObject = String2Object(objectBase64);
        } else {
            actualObject = null;
        }

        return actualObject;
    }
}
