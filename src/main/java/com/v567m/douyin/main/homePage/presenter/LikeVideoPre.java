/*
 * Callback a like or unlike request uses to report its outcome.
 */
package com.v567m.douyin.main.homePage.presenter;

public interface LikeVideoPre {
    void onChangeLikeSuccess();

    void onChangeLikeFailed(String errorMsg);
}
