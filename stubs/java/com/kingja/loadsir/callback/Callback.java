/*
 * Stand-in for LoadSir's Callback (com.kingja.loadsir, not served by any registry here): one
 * state page (loading, error, empty, ...) that a LoadService shows in place of its content.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    protected void onViewCreate(Context context, View view) {
    }

    /**
     * @return true when the callback handles the click itself and no reload follows
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public boolean getSuccessVisible() {
        return false;
    }

    /**
     * Inflates this state's page into parent; a click on it reloads unless onReloadEvent takes it.
     */
    public View createView(ViewGroup parent, final OnReloadListener listener) {
        final Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, v) && listener != null) {
                listener.onReload(v);
            }
        });
        onViewCreate(context, view);
        return view;
    }
}
