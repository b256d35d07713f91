/*
 * Callbacks the code-login activity implements for login results and showing the invite-code
 * field.
 */
package com.v567m.douyin.login.useCodeLogin.view;

public interface UseCodeLoginView {
    void openMainPage();

    void openUserDetailPage(String token);

    void loginFailure();

    void invitecode();
}
