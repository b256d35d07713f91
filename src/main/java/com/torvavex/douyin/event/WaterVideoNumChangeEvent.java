package com.torvavex.douyin.event;

/**
 * Posted when the VIP watch numbers (SharedPerferenceUtil) changed; subscribers read them again.
 */
public class WaterVideoNumChangeEvent {
}
