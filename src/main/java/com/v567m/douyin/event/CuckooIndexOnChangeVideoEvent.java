package com.v567m.douyin.event;

/**
 * 首页视频切换事件
 */
public class CuckooIndexOnChangeVideoEvent {
}
