/*
 * Click handler for the robot evaluation's second option. It ignores clicks while the option is
 * already selected. Otherwise it evaluates with value 3 when the holder allows evaluation for this
 * attachment, and shows the disabled-evaluation toast when it does not.
 */
package com.qiyukf.unicorn.ui.holder;

import android.view.View;

import com.qiyukf.basesdk.utils.ui.ToastUtils2;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.evaluate.EvaluateAttachment;

final class RobotEvaluateHolder$2 implements View.OnClickListener {
    final EvaluateAttachment val$attachment;
    final RobotEvaluateHolder this$0;

    RobotEvaluateHolder$2(RobotEvaluateHolder holder, EvaluateAttachment attachment) {
        this.this$0 = holder;
        this.val$attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        if (!this.this$0.secondOptionView.isSelected()) {
            if (RobotEvaluateHolder.canEvaluate(this.this$0, this.val$attachment)) {
                // Where the first option's handler passes 2, this one passes 3, so the holder can
                // tell which option was chosen.
                RobotEvaluateHolder.evaluate(this.this$0, 3);
            } else {
                ToastUtils2.showToast(R.string.ysf_robot_evaluate_disable);
            }
        }
    }
}
