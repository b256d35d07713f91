package com.v567m.douyin.event;

/**
 * VideoList中去用户主页的事件
 */
public class CuckooVideoListGoUserHomePageEvent {
}
