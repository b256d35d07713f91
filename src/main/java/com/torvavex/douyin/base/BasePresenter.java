package com.torvavex.douyin.base;

/**
 * Base of the presenters: holds the view while its screen lives.
 */
public class BasePresenter<V> {

    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public V getView() {
        return mView;
    }
}
