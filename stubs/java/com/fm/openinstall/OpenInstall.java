/*
 * Stand-in for the OpenInstall client (com.fm.openinstall, not served by any registry here), a
 * plain stand-in of the install-referral service: the referral is empty ("" channel and data)
 * unless setInstallData gives one; getInstall hands it over on the main thread; reportRegister
 * counts the registrations reported.
 */
package com.fm.openinstall;

import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    private static AppData installData = new AppData("", "");
    private static int registerReports;

    /** Sets the referral that this install came with. */
    public static void setInstallData(String channel, String data) {
        installData = new AppData(channel, data);
    }

    public static void getInstall(final AppInstallAdapter adapter) {
        final AppData data = installData;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onInstall(data);
            }
        });
    }

    public static void reportRegister() {
        registerReports++;
    }

    public static int getRegisterReports() {
        return registerReports;
    }
}
