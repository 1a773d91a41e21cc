/*
 * Stand-in for the chat SDK's core: its options (e()) and its session state (g()): the mode of each
 * chat (1 = robot) and its staff session id (0 = none yet).
 */
package com.qiyukf.unicorn;

import com.qiyukf.unicorn.api.UnicornOptions;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    private static final UnicornOptions options = new UnicornOptions();
    private static final d_2 sessions = new d_2();
    private final Map<String, Integer> modes = new HashMap<>();
    private final Map<String, Long> staffSessions = new HashMap<>();

    public static UnicornOptions e() {
        return options;
    }

    public static d_2 g() {
        return sessions;
    }

    /** Records the state of a chat, as the server would report it. */
    public void a(String sessionId, int mode, long staffSessionId) {
        modes.put(sessionId, mode);
        staffSessions.put(sessionId, staffSessionId);
    }

    public int f(String sessionId) {
        return modes.getOrDefault(sessionId, 0);
    }

    public long c(String sessionId) {
        return staffSessions.getOrDefault(sessionId, 0L);
    }

    public b_2 c() {
        return b_2.a();
    }
}
