/*
 * Callbacks that report the outcome of a like change, with a failure message.
 */
package com.v567m.douyin.main.homePage.view;

public interface VideoViewInterface {

    void onChangeLikeSuccess();

    void onChangeLikeFailed(String msg);
}
