package com.tg.zhenxiangle;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Custom permission used by the push service; the string has to match the declared permission.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.tg.zhenxiangle.permission.JPUSH_MESSAGE";
    }
}
