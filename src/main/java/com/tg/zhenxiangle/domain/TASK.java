/*
 * The two entry points into the user's task list, with no extra data on either value.
 */
package com.tg.zhenxiangle.domain;

/**
 * 我的任务入口：发布的任务、分享的任务
 */
public enum TASK {
    release,
    share
}
