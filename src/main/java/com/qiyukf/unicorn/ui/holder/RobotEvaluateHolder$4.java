/*
 * Click handler that submits the robot evaluation through the holder when evaluation is allowed
 * for this attachment, and shows the disabled-evaluation toast otherwise.
 */
package com.qiyukf.unicorn.ui.holder;

import android.view.View;

import com.qiyukf.basesdk.utils.ui.ToastUtils2;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.evaluate.EvaluateAttachment;

final class RobotEvaluateHolder$4 implements View.OnClickListener {
    final EvaluateAttachment val$attachment;
    final RobotEvaluateHolder this$0;

    RobotEvaluateHolder$4(RobotEvaluateHolder holder, EvaluateAttachment attachment) {
        this.this$0 = holder;
        this.val$attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        // Unlike the option handlers, there is no selected-state check here, so every allowed
        // click submits.
        if (RobotEvaluateHolder.canEvaluate(this.this$0, this.val$attachment)) {
            RobotEvaluateHolder.submitEvaluate(this.this$0);
        } else {
            ToastUtils2.showToast(R.string.ysf_robot_evaluate_disable);
        }
    }
}
