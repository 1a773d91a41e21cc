/*
 * Stand-in for JPush's JPushMessage (cn.jpush.android, not served by any registry here): the result
 * of an alias or tag call, with the caller's sequence and an error code (0 on success).
 */
package cn.jpush.android.api;

import java.io.Serializable;
import java.util.Set;

public class JPushMessage implements Serializable {
    final int sequence;
    final int errorCode;
    /**
     * Unlike JPush's JPushMessage, these fields have no public getters here.
     */
    String alias;
    Set<String> tags;
    String checkTag;
    boolean tagCheckStateResult;

    JPushMessage(int sequence, int errorCode) {
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", errorCode=" + errorCode + ", alias=" + alias
                + ", tags=" + tags + ", checkTag=" + checkTag + ", tagCheckStateResult=" + tagCheckStateResult + "}";
    }
}
