/*
 * Stand-in for the chat SDK's custom message attachment type.
 */
package com.qiyukf.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
}
