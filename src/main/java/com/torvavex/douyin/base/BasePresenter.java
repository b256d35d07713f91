package com.torvavex.douyin.base;

/**
 * Base of the presenters.
 */
public class BasePresenter<V> {
}
