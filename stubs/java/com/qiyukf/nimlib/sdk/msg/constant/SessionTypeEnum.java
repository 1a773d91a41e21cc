/*
 * Stand-in for the chat SDK's session types; customer service chats are Ysf.
 */
package com.qiyukf.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    Ysf
}
