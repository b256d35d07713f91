/*
 * Callback the password-reset presenter uses to tell its screen that the server accepted the new
 * password.
 */
package com.v567m.douyin.login.foundPassword.view;

public interface FoundPasswordView  {

    void changePassWordSuccess();
}
