/*
 * Callbacks that a presenter uses to tell the code-login screen how a login ended.
 */
package com.torvavex.douyin.login.useCodeLogin.view;

public interface UseCodeLoginView {
  void openMainPage();

  void openUserDetailPage(String is_user_insert);

  void loginFailure();
}
