/*
 * Stand-in for the chat SDK's internal access to its options.
 */
package com.qiyukf.unicorn;

import com.qiyukf.unicorn.api.UnicornOptions;

public class UnicornSdk {
    public static UnicornOptions getOptions() {
        return d_2.e();
    }
}
