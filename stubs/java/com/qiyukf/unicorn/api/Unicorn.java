/*
 * Stand-in for the customer-service chat SDK's entry (com.qiyukf.unicorn, not served by any
 * registry): opens the stand-in chat screen and tells listeners the unread count.
 */
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public class Unicorn {
    private static final CopyOnWriteArrayList<UnreadCountChangeListener> listeners = new CopyOnWriteArrayList<>();

    /** The stand-in's chat runs in the app itself, so it is always there. */
    public static boolean isServiceAvailable() {
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class).putExtra("title", title);
        if (source != null) {
            intent.putExtra("source", source.title);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            listeners.addIfAbsent(listener);
        } else {
            listeners.remove(listener);
        }
    }

    /** Reports a new unread count to the registered listeners, on the main thread. */
    public static void setUnreadCount(int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (UnreadCountChangeListener listener : listeners) {
                listener.onUnreadCountChange(count);
            }
        });
    }
}
