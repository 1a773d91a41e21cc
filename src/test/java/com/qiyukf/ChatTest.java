package com.qiyukf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.ui.holder.MsgAdapter;
import com.qiyukf.unicorn.ui.holder.MsgViewHolderBase;
import com.tg.zhenxiangle.MineTab;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Base of the chat tests: a holder bound to a message in an activity, clicks, results. The chat
 * needs none of the app's start-up, so a plain Application runs them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class ChatTest {
    public static Activity activity() {
        // Each call builds a new activity, so started-activity checks must use the activity the
        // view was created in.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static <H extends MsgViewHolderBase> H bind(H holder, String session, MsgAttachment attachment) {
        holder.create(activity(), new MsgAdapter());
        holder.bind(MessageBuilder.createCustomMessage(session, SessionTypeEnum.Ysf, attachment));
        return holder;
    }

    public static View row(MsgViewHolderBase holder, int index) {
        // index is the child position in the holder's root view; the root must be a ViewGroup or
        // the cast fails.
        return ((ViewGroup) holder.view).getChildAt(index);
    }

    public static void click(View view) {
        MineTab.click(view);
    }

    public static List<IMMessage> kept(String session) {
        // Reads what the message service stored for the session, to check which messages were
        // kept.
        return NIMClient.getService(MsgService.class).queryMessages(session);
    }

    /** The link the default item-click listener opened from this activity. */
    public static String openedUrl(Context activity) {
        // getNextStartedActivity consumes the intent, so a second call sees the next one, or null
        // if there is none.
        return shadowOf((Activity) activity).getNextStartedActivity().getDataString();
    }
}
