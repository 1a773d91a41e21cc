/*
 * Binds evaluation holders to custom messages, clicks their rows, and checks listener calls,
 * attachment state, saved messages, toasts and dialogs. Each test uses its own session name and
 * reads kept() for that name.
 */
package com.qiyukf.unicorn.ui.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qiyukf.ChatTest;
import com.qiyukf.unicorn.api.evaluation.EvaluationApi;
import com.qiyukf.unicorn.protocol.attach.evaluate.EvaluateAttachment;
import com.qiyukf.unicorn.protocol.attach.evaluate.EvaluateMessageAttachment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EvaluationHoldersTest extends ChatTest {
    /**
     * Counts calls to the adapter's evaluateListener.
     */
    private int told;
    /**
     * Session id received by the app-level evaluation listener.
     */
    private long evaluatedSession;

    @Test
    public void rateServiceTellsTheAppAndSavesTheMark() {
        EvaluateMessageAttachment attachment = new EvaluateMessageAttachment();
        MessageEvaluateHolder holder = bind(new MessageEvaluateHolder(), "rate-service", attachment);
        holder.getAdapter().evaluateListener = () -> told++;
        click(row(holder, 0));

        assertEquals(1, told);
        assertTrue(attachment.isEvaluated());
        // The clicked message must also be the one saved under the session.
        assertEquals(holder.message, kept("rate-service").get(0));
    }

    @Test
    public void robotRatingIsSavedUntilSubmitted() {
        EvaluateAttachment attachment = new EvaluateAttachment(true);
        RobotEvaluateHolder holder = bind(new RobotEvaluateHolder(), "rate-robot", attachment);
        click(holder.firstOptionView);
        assertEquals(2, attachment.getEvaluation());
        assertTrue(holder.firstOptionView.isSelected());
        // One message is saved for the session after the first choice.
        assertEquals(1, kept("rate-robot").size());

        click(row(holder, 2));
        click(holder.secondOptionView);
        // After the third row is clicked, choosing the second option is refused with a toast and
        // the rating 2 stays.
        assertEquals("当前回答不能评价", ShadowToast.getTextOfLatestToast());
        assertEquals(2, attachment.getEvaluation());
    }

    @Test
    public void invitationTimesOut() {
        long twoHoursAgo = System.currentTimeMillis() - 2 * 3600_000L;
        // Stamped two hours in the past, the invitation must end in the timeout toast and open no
        // dialog.
        click(row(bind(new c(), "invite-late", new com.qiyukf.unicorn.f.a.c.d(7, twoHoursAgo, 30)), 0));

        assertEquals("评价已超时", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void invitationOpensOneEvaluationDialog() {
        c holder = bind(new c(), "invite", new com.qiyukf.unicorn.f.a.c.d(7, System.currentTimeMillis(), 30));
        click(row(holder, 0));
        // The second click must not open a second dialog.
        click(row(holder, 0));

        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissed so the dialog is not left showing.
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void appEvaluationListenerTakesTheInvitation() {
        // The listener records the session it is given; it is expected to take the place of the
        // built-in dialog.
        EvaluationApi.getInstance().setOnEvaluationEventListener((session, context) -> evaluatedSession = session);
        try {
            click(row(bind(new c(), "invite-app", new com.qiyukf.unicorn.f.a.c.d(7, 0, 30)), 0));
        } finally {
            // EvaluationApi.getInstance() is shared, so the listener is cleared even if the click
            // throws, keeping it out of other tests.
            EvaluationApi.getInstance().setOnEvaluationEventListener(null);
        }

        // The 7 given to the invitation is the session the listener gets, even with a timestamp of
        // 0.
        assertEquals(7, evaluatedSession);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
