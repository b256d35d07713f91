/*
 * Drives the code-login, password-login and password-recovery screens against the in-process test
 * server, checking the UI state, the toasts, and what a successful login stores. After a login,
 * the token in SharedPerferenceUtil, the user in DBManager and the model in CuckooModelUtils are
 * compared with the server's record. The helpers wrap view lookups, and click idles the main
 * looper after each tap so that toasts raised on the main thread can be asserted at once. Network
 * results are awaited with waitFor. Sent codes are read back through server.lastCode, so each flow
 * asks for a code before typing it.
 */
package com.torvavex.douyin.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavex.douyin.AppTestBase;
import com.torvavex.douyin.MyApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.db.DBManager;
import com.torvavex.douyin.login.foundPassword.view.FoundPasswordActivity;
import com.torvavex.douyin.login.useCodeLogin.view.UseCodeLoginActivity;
import com.torvavex.douyin.login.usePasswordLogin.view.UsePasswordLoginActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

public class LoginTest extends AppTestBase {

    /**
     * setText fires the field's text watchers at once, which is why visibility and clickability
     * can be asserted right after typing.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Idling the main looper runs whatever the tap posted, so toasts and view changes from the
     * click are visible to the next assertion.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String sendButtonText(Activity a) {
        return ((TextView) a.findViewById(R.id.get_send_code_btn)).getText().toString();
    }

    @Test
    public void codeLoginLogsSeededUserIn() {
        UseCodeLoginActivity a = Robolectric.buildActivity(UseCodeLoginActivity.class).setup().get();
        View agreement = a.findViewById(R.id.layout_user_agreement_ok);
        View social = a.findViewById(R.id.layout_other_social_login);
        // Before any input the social-login area shows and the agreement area is hidden; typing a
        // single digit swaps them.
        assertEquals(View.VISIBLE, social.getVisibility());
        assertEquals(View.GONE, agreement.getVisibility());
        type(a, R.id.tel_no_edit, "1");
        assertEquals(View.VISIBLE, agreement.getVisibility());
        assertEquals(View.GONE, social.getVisibility());
        // With one digit the send button is still not clickable; the full 11-digit number makes it
        // clickable.
        assertFalse(a.findViewById(R.id.get_send_code_btn).isClickable());
        type(a, R.id.tel_no_edit, "13800000001");
        assertTrue(a.findViewById(R.id.get_send_code_btn).isClickable());

        click(a, R.id.get_send_code_btn);
        waitFor(() -> server.lastCode("13800000001") != null);
        // The countdown starts at 60 seconds; idleFor advances the main looper clock by 61
        // seconds, past the whole countdown, so the button text is reset.
        assertEquals("60秒后重新获取", sendButtonText(a));
        assertFalse(a.findViewById(R.id.get_send_code_btn).isClickable());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", sendButtonText(a));

        type(a, R.id.send_code_edit, server.lastCode("13800000001"));
        click(a, R.id.login_btn);
        // A successful login finishes the activity, after which the token saved on the device, the
        // database user and the user model must all match the server's record for 10001.
        waitFor(a::isFinishing);
        String token = server.store().userByMobile("13800000001").token;
        assertEquals(token, SharedPerferenceUtil.getToken());
        assertEquals("10001", DBManager.getUser().getUid());
        assertEquals(token, CuckooModelUtils.getUserInfoModel().getToken());
    }

    @Test
    public void codeLoginChecksInputCodeAndInvitation() {
        UseCodeLoginActivity a = Robolectric.buildActivity(UseCodeLoginActivity.class).setup().get();
        // An empty phone number is rejected before the code is checked, so the code toast only
        // appears once a number is typed.
        click(a, R.id.login_btn);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.tel_no_edit, "13900000009");
        click(a, R.id.login_btn);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        click(a, R.id.get_send_code_btn);
        waitFor(() -> server.lastCode("13900000009") != null);
        type(a, R.id.send_code_edit, "000000"); // codes are 4 digits
        click(a, R.id.login_btn);
        // After a wrong code the user is not logged in, the screen stays open and the wait dialog
        // is closed again.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.getInstance().isIsLogin());
        assertFalse(a.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // a new number: the user exists after the right code, but without an invite code nobody logs in
        type(a, R.id.send_code_edit, server.lastCode("13900000009"));
        click(a, R.id.login_btn);
        waitFor(() -> "请填写邀请码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.getInstance().isIsLogin());
        assertFalse(a.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // An invitation code the server does not know is refused with its own toast, and still
        // nobody is logged in.
        type(a, R.id.et_invite_code, "ZZZ999");
        click(a, R.id.login_btn);
        waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.getInstance().isIsLogin());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        type(a, R.id.et_invite_code, "AAA111");
        // the server out of reach: the wait dialog closes and the failure shows
        String reachable = System.getProperty("api.server");
        // The unreachable address makes the login request fail; the test relies on the next
        // request reading api.server again, so restoring it lets the same inputs succeed on the
        // retry.
        System.setProperty("api.server", "http://127.0.0.1:1");
        click(a, R.id.login_btn);
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        System.setProperty("api.server", reachable);
        click(a, R.id.login_btn);
        waitFor(a::isFinishing);
        Store.User created = server.store().userByMobile("13900000009");
        // invitation1 holds the uid of the user who owns the invitation code AAA111, here 10001.
        assertEquals(10001, created.invitation1);
        assertEquals(created.uid, CuckooModelUtils.getUserInfoModel().getUid());
    }

    @Test
    public void codeLoginLinksAndButtons() {
        UseCodeLoginActivity a = Robolectric.buildActivity(UseCodeLoginActivity.class).setup().get();
        TextView link = a.findViewById(R.id.text_user_agreement_btn);
        // The label's clickable span runs from its start to the end of the text, so that slice
        // must be exactly the agreement title.
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.getText().length(), ClickableSpan.class);
        assertEquals("《用户协议》", link.getText().subSequence(((Spanned) link.getText()).getSpanStart(spans[0]),
                link.getText().length()).toString());
        // The span's onClick is called directly, since performClick on the TextView would not
        // reach the span.
        spans[0].onClick(link);
        assertEquals("打开用户协议页面", ShadowToast.getTextOfLatestToast());
        click(a, R.id.login_wrong_qa_btn);
        assertEquals("打开常见问题画面", ShadowToast.getTextOfLatestToast());
        click(a, R.id.go_to_pass_login);
        assertEquals(UsePasswordLoginActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.use_code_login_finish);
        assertTrue(a.isFinishing());
    }

    @Test
    public void passwordLoginFromCodeLogin() {
        UseCodeLoginActivity code = Robolectric.buildActivity(UseCodeLoginActivity.class).setup().get();
        click(code, R.id.go_to_pass_login);
        // The password screen is built from the intent the code screen started, so it runs with
        // whatever extras that screen passed.
        Intent intent = shadowOf(code).getNextStartedActivity();
        UsePasswordLoginActivity a = Robolectric.buildActivity(UsePasswordLoginActivity.class, intent).setup().get();
        type(a, R.id.pass_login_tel_edit, "13800000002");
        type(a, R.id.pass_login_password_edit, "654321");
        click(a, R.id.pass_login_btn);
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // A wrong password leaves no token saved and keeps the password screen open.
        assertTrue(SharedPerferenceUtil.getToken().isEmpty());

        type(a, R.id.pass_login_password_edit, "123456");
        click(a, R.id.pass_login_btn);
        waitFor(a::isFinishing);
        assertEquals(server.store().userByMobile("13800000002").token, SharedPerferenceUtil.getToken());
        assertEquals("10002", CuckooModelUtils.getUserInfoModel().getUid());
    }

    @Test
    public void passwordRecoveryFromPasswordLogin() {
        UsePasswordLoginActivity login = Robolectric.buildActivity(UsePasswordLoginActivity.class).setup().get();
        type(login, R.id.pass_login_tel_edit, "13800000003");
        // The typed number travels to the recovery screen as the "tel" extra, which is why that
        // screen can ask for a code for 13800000003 without the number being typed again.
        click(login, R.id.forget_password_btn);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals("13800000003", intent.getStringExtra("tel"));
        FoundPasswordActivity a = Robolectric.buildActivity(FoundPasswordActivity.class, intent).setup().get();

        click(a, R.id.get_send_code_btn);
        waitFor(() -> server.lastCode("13800000003") != null);
        assertEquals("60秒后重新获取", sendButtonText(a));
        assertFalse(a.findViewById(R.id.get_send_code_btn).isClickable());

        // The code is read before the wrong attempt so the right one can be typed afterwards.
        String code = server.lastCode("13800000003");
        type(a, R.id.found_pass_send_code_edit, "000000");
        click(a, R.id.change_pass_btn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(a, R.id.found_pass_send_code_edit, code);
        type(a, R.id.new_pass_edit, "abcdef");
        click(a, R.id.change_pass_btn);
        waitFor(() -> "更改密码成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful password change also logs the user in: the database holds user 10003, and
        // the saved token matches the server's.
        assertNotNull(DBManager.getUser());
        assertEquals("10003", DBManager.getUser().getUid());
        assertEquals("abcdef", server.store().userByMobile("13800000003").password);
        assertEquals(server.store().userByMobile("13800000003").token, SharedPerferenceUtil.getToken());
    }
}
