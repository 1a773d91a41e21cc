/*
 * Click handler for the robot evaluation's first option. A click on an option that is already
 * selected does nothing. Otherwise it evaluates with value 2 when the holder allows evaluation for
 * this attachment, and shows the disabled-evaluation toast when it does not.
 */
package com.qiyukf.unicorn.ui.holder;

import android.view.View;

import com.qiyukf.basesdk.utils.ui.ToastUtils2;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.evaluate.EvaluateAttachment;

final class RobotEvaluateHolder$1 implements View.OnClickListener {
    final EvaluateAttachment val$attachment;
    final RobotEvaluateHolder this$0;

    RobotEvaluateHolder$1(RobotEvaluateHolder holder, EvaluateAttachment attachment) {
        this.this$0 = holder;
        this.val$attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        // Skipping an already selected option keeps a repeated tap from sending the same
        // evaluation again.
        if (!this.this$0.firstOptionView.isSelected()) {
            if (RobotEvaluateHolder.canEvaluate(this.this$0, this.val$attachment)) {
                RobotEvaluateHolder.evaluate(this.this$0, 2);
            } else {
                ToastUtils2.showToast(R.string.ysf_robot_evaluate_disable);
            }
        }
    }
}
