/*
 * Robolectric tests that drive the login screens the way a user would: tapping views, typing into
 * fields, then checking the toast, started intent or loaded URL that follows. Each test builds a
 * fresh LoginAct and follows the intents it starts into the next screen with the inherited
 * nextStarted and launch helpers. One flow can therefore span login, password reset,
 * first-password change and the main screen. The field checks are exercised in the order the
 * screen reports them: account, password, agreement tick, then the server's answer.
 */
package com.solvivo.chaoshihotel;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.ui.activity.login.FirstPwdAct;
import com.solvivo.chaoshihotel.ui.activity.login.ForgetBeforeAct;
import com.solvivo.chaoshihotel.ui.activity.login.LoginAct;
import com.solvivo.chaoshihotel.ui.activity.login.LoginPwdAct;
import com.solvivo.chaoshihotel.ui.activity.login.SplashAct;
import com.solvivo.chaoshihotel.ui.activity.main.MainAct;
import com.solvivo.chaoshihotel.ui.activity.web.CommonWebViewActivity;
import com.solvivo.chaoshihotel.utils.AccountHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestCase {

    /**
     * Fills both login fields in one step. An empty password leaves the account filled, so the
     * next tap reaches the password check.
     */
    private static void type(LoginAct login, String account, String password) {
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(password);
    }

    @Test
    public void loginChecksItsFieldsThenOpensMainAndIsKept() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        tap(login.findViewById(R.id.login_button));
        // With both fields empty, the account prompt comes first, so the account is checked before
        // the password.
        waitForToast("请输入用户名");
        type(login, "admin", "");
        tap(login.findViewById(R.id.login_button));
        waitForToast("请输入密码");
        type(login, "admin", "123456");
        tap(login.findViewById(R.id.login_button));
        // Valid credentials are not enough on their own. The agreement toast appears before any
        // password error, so the tick is checked before the server is asked.
        waitForToast("请同意爱往住宿商家版《用户协议》和《隐私政策》");

        // Tapping the whole check layout ticks the agreement. Every later login in this test
        // relies on that tick staying set on this same activity.
        tap(login.findViewById(R.id.login_check_layout));
        type(login, "admin", "wrong1");
        tap(login.findViewById(R.id.login_button));
        waitForToast("密码错误");
        // A rejected password must leave no token stored.
        assertEquals(null, AccountHelper.getToken());

        type(login, "admin", "123456");
        tap(login.findViewById(R.id.login_button));
        // With the agreement ticked and the right password, the next intent LoginAct starts must
        // target MainAct.
        assertEquals(MainAct.class.getName(), nextStartedClassName(login));

        // A brand-new SplashAct going straight to MainAct shows that the login outlives the
        // LoginAct instance that made it.
        SplashAct again = Robolectric.buildActivity(SplashAct.class).setup().get();
        assertEquals(MainAct.class.getName(), nextStartedClassName(again));
    }

    @Test
    public void passwordEyeAndAgreementTickToggle() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        EditText pwd = login.findViewById(R.id.login_pwd);
        // Before the eye is tapped, the password must be masked: it needs some transformation, and
        // not the show-text one.
        assertFalse(pwd.getTransformationMethod() == null
                || pwd.getTransformationMethod() instanceof android.text.method.HideReturnsTransformationMethod);
        tap(login.findViewById(R.id.login_pwd_type));
        assertTrue(pwd.getTransformationMethod() instanceof android.text.method.HideReturnsTransformationMethod);
        tap(login.findViewById(R.id.login_check_agree));
        // The tick is checked by the resource its drawable was created from, which the Robolectric
        // shadow records.
        assertEquals(R.mipmap.ic_blue_round_true,
                shadowOf(((android.widget.ImageView) login.findViewById(R.id.login_check_agree)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void agreementOpensItsPageInTheWebView() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        tap(login.findViewById(R.id.login_privacy));
        Intent intent = nextStarted(login);
        assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
        CommonWebViewActivity web = launch(intent);
        DWebView view = web.findViewById(R.id.web_view);
        // The web view must load exactly the URL the login screen passed under Constant.KEYSTRING.
        assertEquals(intent.getStringExtra(Constant.KEYSTRING), shadowOf(view).getLastLoadedUrl());

        // its insurance item opens the insurance page the same way
        shadowOf(web).clickMenuItem(R.id.menu_insurance);
        // The menu item's intent carries its address under the "Url" extra rather than
        // Constant.KEYSTRING, and the new page must load that value.
        Intent insurance = nextStarted(web);
        CommonWebViewActivity page = launch(insurance);
        assertEquals(insurance.getStringExtra("Url"), shadowOf((DWebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        tap(login.findViewById(R.id.login_forget_pwd));
        ForgetBeforeAct before = launch(nextStarted(login));
        tap(before.findViewById(R.id.forget_before_next));
        // Next with an empty account only toasts; the account is filled before the tap that leads
        // on.
        waitForToast("请输入账号");
        ((EditText) before.findViewById(R.id.forget_before_account)).setText("admin");
        tap(before.findViewById(R.id.forget_before_next));
        Intent next = nextStarted(before);
        assertEquals(LoginPwdAct.class.getName(), next.getComponent().getClassName());

        LoginPwdAct reset = launch(next);
        // The reset screen shows the account's phone number with its middle digits masked before
        // any code is sent.
        assertTrue(shows(reset, "需要先验证您的手机号+86 138****0001"));
        TextView getCode = reset.findViewById(R.id.login_pwd_get_code);
        tap(getCode);
        // Button text ending in "s" marks a running countdown, which shows the code request was
        // made.
        waitUntil(() -> getCode.getText().toString().endsWith("s"));
        ((EditText) reset.findViewById(R.id.login_pwd_code)).setText("000000");
        ((EditText) reset.findViewById(R.id.login_pwd_input)).setText("abc12345");
        tap(reset.findViewById(R.id.login_pwd_submit));
        // A made-up code is refused with this toast and no screen closes.
        waitForToast("验证码错误");

        ((EditText) reset.findViewById(R.id.login_pwd_code)).setText(server.lastCode("13800000001"));
        // Resubmitted with the code the test server last issued for that number, the reset
        // succeeds and shows a confirm dialog.
        tap(reset.findViewById(R.id.login_pwd_submit));
        waitForDialogWith(R.id.tv_right).findViewById(R.id.tv_right).performClick();
        // Confirming closes both reset screens but keeps LoginAct, so the user lands back on
        // login.
        assertTrue(reset.isFinishing() && before.isFinishing());
        assertFalse(login.isFinishing());

        // The new password must now be accepted. The agreement is ticked again because this
        // LoginAct was never ticked.
        type(login, "admin", "abc12345");
        tap(login.findViewById(R.id.login_check_layout));
        tap(login.findViewById(R.id.login_button));
        assertEquals(MainAct.class.getName(), nextStartedClassName(login));
    }

    @Test
    public void firstLoginChangesThePassword() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        // This account's first login, after the same field checks, leads to FirstPwdAct instead of
        // MainAct.
        type(login, "newuser", "123456");
        tap(login.findViewById(R.id.login_check_layout));
        tap(login.findViewById(R.id.login_button));
        Intent next = nextStarted(login);
        assertEquals(FirstPwdAct.class.getName(), next.getComponent().getClassName());

        FirstPwdAct first = launch(next);
        ((EditText) first.findViewById(R.id.first_pwd)).setText("123456");
        ((EditText) first.findViewById(R.id.first_new_pwd)).setText("new2pass");
        ((EditText) first.findViewById(R.id.first_new_pwd_again)).setText("new2pasS");
        tap(first.findViewById(R.id.first_pwd_submit));
        // The repeat differs from the new password only in the case of its last letter, and is
        // still refused, so the comparison is case-sensitive.
        waitForToast("两次输入的新密码不一致");
        ((EditText) first.findViewById(R.id.first_new_pwd_again)).setText("new2pass");
        tap(first.findViewById(R.id.first_pwd_submit));
        assertEquals(MainAct.class.getName(), nextStartedClassName(first));

        // Clearing the user cache forces the next login to depend on the server accepting the
        // changed password.
        AccountHelper.clearUserCache();
        type(login, "newuser", "new2pass");
        // No agreement tap is needed here: the tick set earlier in this test is still on this
        // LoginAct.
        tap(login.findViewById(R.id.login_button));
        assertEquals(MainAct.class.getName(), nextStartedClassName(login));
        assertNotNull(AccountHelper.getToken());
    }
}
