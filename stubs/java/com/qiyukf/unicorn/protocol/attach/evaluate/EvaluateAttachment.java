/*
 * Stand-in for the chat SDK's robot answer rating: whether it can still be rated and the rating
 * chosen (2 useful, 3 not useful, 0 none).
 */
package com.qiyukf.unicorn.protocol.attach.evaluate;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public class EvaluateAttachment implements MsgAttachment {
    private boolean evaluable;
    private int evaluation;

    public EvaluateAttachment(boolean evaluable) {
        this.evaluable = evaluable;
    }

    public boolean isEvaluable() {
        return evaluable;
    }

    public void setEvaluable(boolean evaluable) {
        this.evaluable = evaluable;
    }

    public int getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }
}
