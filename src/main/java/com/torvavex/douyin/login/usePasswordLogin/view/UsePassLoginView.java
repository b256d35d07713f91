package com.torvavex.douyin.login.usePasswordLogin.view;

/**
 * What UsePassLoginPresenter calls once the password login has succeeded.
 */
public interface UsePassLoginView {
    void openMainPage();
}
