/*
 * Stand-in for the chat SDK's robot answer rating: "useful" (2) or "not useful" (3), then submit;
 * each change is saved with the message.
 */
package com.qiyukf.unicorn.ui.holder;

import android.view.View;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.unicorn.protocol.attach.evaluate.EvaluateAttachment;

public class RobotEvaluateHolder extends MsgViewHolderBase {
    View firstOptionView;
    View secondOptionView;

    @Override
    protected void bindContentView() {
        EvaluateAttachment attachment = (EvaluateAttachment) message.getAttachment();
        firstOptionView = addRow("有用", new RobotEvaluateHolder$1(this, attachment));
        secondOptionView = addRow("没用", new RobotEvaluateHolder$2(this, attachment));
        addRow("提交", new RobotEvaluateHolder$4(this, attachment));
        select(attachment.getEvaluation());
    }

    private void select(int evaluation) {
        firstOptionView.setSelected(evaluation == 2);
        secondOptionView.setSelected(evaluation == 3);
    }

    static boolean canEvaluate(RobotEvaluateHolder holder, EvaluateAttachment attachment) {
        return attachment.isEvaluable();
    }

    static void evaluate(RobotEvaluateHolder holder, int evaluation) {
        ((EvaluateAttachment) holder.message.getAttachment()).setEvaluation(evaluation);
        holder.select(evaluation);
        NIMClient.getService(MsgService.class).updateMessage(holder.message, true);
    }

    /** Submitting closes the rating. */
    static void submitEvaluate(RobotEvaluateHolder holder) {
        ((EvaluateAttachment) holder.message.getAttachment()).setEvaluable(false);
        NIMClient.getService(MsgService.class).updateMessage(holder.message, true);
    }
}
