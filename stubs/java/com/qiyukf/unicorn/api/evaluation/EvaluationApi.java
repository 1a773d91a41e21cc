/*
 * Stand-in for the chat SDK's evaluation hooks: an app listener replaces the built-in evaluation.
 */
package com.qiyukf.unicorn.api.evaluation;

import android.content.Context;

public class EvaluationApi {
    private static final EvaluationApi instance = new EvaluationApi();
    private OnEvaluationEventListener onEvaluationEventListener;

    public static EvaluationApi getInstance() {
        return instance;
    }

    public OnEvaluationEventListener getOnEvaluationEventListener() {
        return onEvaluationEventListener;
    }

    public void setOnEvaluationEventListener(OnEvaluationEventListener listener) {
        onEvaluationEventListener = listener;
    }

    public interface OnEvaluationEventListener {
        void onEvaluationMessageClick(long sessionId, Context context);
    }
}
