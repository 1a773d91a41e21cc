/*
 * Stand-in for the chat SDK's listener for links clicked in chat messages.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnMessageItemClickListener {
    void onURLClicked(Context context, String url);
}
