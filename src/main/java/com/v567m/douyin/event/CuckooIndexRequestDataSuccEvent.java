package com.v567m.douyin.event;

/**
 * 首页获取数据成功事件
 */
public class CuckooIndexRequestDataSuccEvent {
}
