/*
 * Stand-in for OpenInstall's AppInstallAdapter (com.fm.openinstall, not served by any registry
 * here): receives the install referral.
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
