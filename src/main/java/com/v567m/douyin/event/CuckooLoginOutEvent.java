package com.v567m.douyin.event;

/**
 * 退出登录事件
 */
public class CuckooLoginOutEvent {
}
