/*
 * Click handler that sends the holder's product card back into the session as a custom message, or
 * shows a toast when it cannot. The body checks d_2.g().f on the message's session id and then
 * com.qiyukf.unicorn.h.c.b(). If both allow it, the body clones the product attachment x, clears
 * its sendByUser flag and action text, and passes the built message to h.c.b. As with the other
 * listeners, the body runs through the AspectJ around-advice.
 */
package com.qiyukf.unicorn.ui.holder;

import android.view.View;

import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.msg.attachment.ProductAttachment;
import com.qiyukf.unicorn.d_2;
import com.tg.zhenxiangle.util.fastclick.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class f$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final f this$0;

    static {
        ajc$preClinit();
    }

    f$1(f outer) {
        this$0 = outer;
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", f$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick", "com.qiyukf.unicorn.ui.d.f$1", "android.view.View", "arg0", "",
                "void"), 0);
    }

    static final void onClick_aroundBody0(f$1 listener, View view, JoinPoint point) {
        int toastRes;
        // A result of 1 from f for this session id selects the ysf_send_card_robot toast, and
        // nothing is sent.
        if (d_2.g().f(listener.this$0.message.getSessionId()) == 1) {
            toastRes = R.string.ysf_send_card_robot;
        } else {
            if (com.qiyukf.unicorn.h.c.b()) {
                // The clone, not x itself, is edited and sent. A null clone sends nothing, yet the
                // method still returns without a toast.
                ProductAttachment attachment = listener.this$0.x.clone();
                if (attachment != null) {
                    attachment.setSendByUser(0);
                    attachment.setActionText("");
                    com.qiyukf.unicorn.h.c.b(MessageBuilder.createCustomMessage(listener.this$0.message.getSessionId(),
                            SessionTypeEnum.Ysf, attachment));
                }
                return;
            }
            // Reached only when f is not 1 and h.c.b() is false.
            toastRes = R.string.ysf_send_card_error;
        }
        com.qiyukf.basesdk.c.d.g.b(toastRes);
    }

    @Override
    public final void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectTest aspect = AspectTest.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.onClickLitener(new f$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable unchecked, so onClick needs no throws clause
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
