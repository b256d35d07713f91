package com.torvavex.douyin.base;

/**
 * The bean for answers whose data carries nothing the caller reads.
 */
public class EmptyBean {
}
