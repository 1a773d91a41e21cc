/*
 * Stand-in for the chat SDK's message service: keeps every message sent or updated, in order, in
 * place of a server.
 */
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MsgService {
    private final List<IMMessage> messages = new ArrayList<>();

    public synchronized void sendMessage(IMMessage message, boolean resend) {
        keep(message);
    }

    public synchronized void updateMessage(IMMessage message, boolean notify) {
        keep(message);
    }

    /** The kept messages of one session, oldest first. */
    public synchronized List<IMMessage> queryMessages(String sessionId) {
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage message : messages) {
            if (message.getSessionId().equals(sessionId)) {
                result.add(message);
            }
        }
        return result;
    }

    private void keep(IMMessage message) {
        if (!messages.contains(message)) {
            messages.add(message);
        }
    }
}
