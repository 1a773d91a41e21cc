/*
 * Stand-in for the chat SDK's options; by default a clicked link opens in the browser.
 */
package com.qiyukf.unicorn.api;

import android.content.Intent;
import android.net.Uri;

public class UnicornOptions {
    public OnMessageItemClickListener onMessageItemClickListener = (context, url) ->
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
}
