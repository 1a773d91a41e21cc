/*
 * Stand-in for LoadSir's LoadService (com.kingja.loadsir, not served by any registry here): a
 * layout holding the content view and, on demand, one state page in its place.
 */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

public class LoadService {
    private final FrameLayout loadLayout;
    private final View content;
    private final List<Class<? extends Callback>> callbacks;
    private final Callback.OnReloadListener listener;
    private View stateView;
    private Class<? extends Callback> current;

    LoadService(View content, List<Class<? extends Callback>> callbacks, Callback.OnReloadListener listener) {
        this.content = content;
        this.callbacks = callbacks;
        this.listener = listener;
        loadLayout = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            parent.removeView(content);
            parent.addView(loadLayout, index, params);
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    /**
     * @return the callback shown now, or null while the content shows
     */
    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    public void showSuccess() {
        removeStateView();
        current = null;
        content.setVisibility(View.VISIBLE);
    }

    /**
     * LoadSir moves a call made off the main thread onto it and reuses the page of a callback
     * already shown; this stub runs on the calling thread and builds a new callback and page on
     * every call.
     */
    public void showCallback(Class<? extends Callback> callbackClass) {
        if (!callbacks.contains(callbackClass)) {
            throw new IllegalArgumentException(callbackClass.getName() + " is not registered with LoadSir");
        }
        removeStateView();
        Callback callback;
        try {
            callback = callbackClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        stateView = callback.createView(loadLayout, listener);
        loadLayout.addView(stateView);
        content.setVisibility(callback.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
        current = callbackClass;
    }

    private void removeStateView() {
        if (stateView != null) {
            loadLayout.removeView(stateView);
            stateView = null;
        }
    }
}
