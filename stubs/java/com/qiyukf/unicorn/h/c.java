/*
 * Stand-in for the chat SDK's sender: b() tells whether a message can be sent now, b(message)
 * sends it through the message service.
 */
package com.qiyukf.unicorn.h;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.Unicorn;

public class c {
    public static boolean b() {
        return Unicorn.isServiceAvailable();
    }

    public static void b(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }
}
