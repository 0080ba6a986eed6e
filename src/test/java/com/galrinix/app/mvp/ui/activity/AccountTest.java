/*
 * Drives the login, registration and password-reset screens through ScreenDriver taps, typing and
 * picker choices against the backend that AppTestCase posts to. It then checks the toasts shown,
 * the values saved through SharedPreferencesUtils and UserDataUtils, and what the backend returns
 * afterwards. Each real SMS code comes from getCode, which taps a screen's code button, waits for
 * its countdown and reads the code sent to that mobile through lastSmsCode. Tests that need an
 * existing account start from registerNewUser, while the registration test draws its own mobile
 * with newMobile. LoginCatcher must be registered on the default EventBus before a login to
 * capture the LoginBean it posts.
 */
package com.galrinix.app.mvp.ui.activity;

import com.galrinix.app.AppTestCase;
import com.galrinix.app.R;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.utils.UserDataUtils;
import com.stx.core.utils.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.ThreadLocalRandom;

import static com.galrinix.app.mvp.ui.activity.ScreenDriver.follow;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.pick;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.tap;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.text;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.toast;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register, log in (password, SMS code, WeChat / QQ) and reset the password, as a user does. */
public class AccountTest extends AppTestCase {

    /** Catches the LoginBean a login posts. */
    public static class LoginCatcher {
        /**
         * Holds the LoginBean last posted while the catcher was registered; it stays null until a
         * post arrives, so reading it without a successful login throws on getToken.
         */
        LoginBean bean;

        /**
         * EventBus delivers every posted LoginBean here, and a later post overwrites an earlier
         * one.
         */
        @Subscribe
        public void on(LoginBean bean) {
            this.bean = bean;
        }
    }

    /**
     * Builds an 11-digit mobile: 13 followed by a random 0 to 999999999 padded to nine digits, so
     * a draw of 42 gives 13000000042; a fresh number per run keeps registration from meeting an
     * already registered mobile, though two draws can repeat.
     */
    private static String newMobile() {
        return String.format("13%09d", ThreadLocalRandom.current().nextInt(1_000_000_000));
    }

    /** Taps the get-code button and waits for its countdown, then returns the code the phone got. */
    private static String getCode(android.app.Activity screen, int button, String mobile) {
        // The countdown text, such as 60s, shows that the code request has gone out, so reading
        // the code any earlier could find none yet.
        tap(screen, button);
        waitFor(() -> text(screen, button).matches("\\d+s"));
        return lastSmsCode(mobile);
    }

    /**
     * Only fills the password form and taps next; callers wait on isFinishing or a toast
     * themselves, because the login answer arrives later from the backend.
     */
    private static LoginActivity logIn(String name, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_username_mobie_edit, name);
        type(login, R.id.login_username_password_edit, password);
        tap(login, R.id.login_next_btn);
        return login;
    }

    @Test
    public void registerANewAccount() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.login_free_registered);
        RegisteredActivity screen = follow(login, RegisteredActivity.class);
        String mobile = newMobile();
        type(screen, R.id.registered_phone_number_edit, mobile);
        type(screen, R.id.registered_message_edit, getCode(screen, R.id.registered_get_message_btn, mobile));
        type(screen, R.id.registered_password_edit, "run2024");
        type(screen, R.id.registered_confirm_password_edit, "run2024");
        // The female radio button is what the backend later reports as sex 1.
        tap(screen, R.id.registered_female_radiobtn);
        tap(screen, R.id.registered_birthday_text);
        // pick(null) keeps the picker's preselected birthday, while height 168 and weight 55 are
        // chosen explicitly so the backend's stored values can be checked.
        pick(null);
        tap(screen, R.id.registered_height_layout);
        pick(168);
        tap(screen, R.id.registered_weight_layout);
        pick(55);
        // The height text shows the picked value with its unit.
        assertEquals("168cm", text(screen, R.id.registered_height_text));
        tap(screen, R.id.registered_next_btn);

        // The screen closes only after the backend has accepted the registration, so the toast and
        // the direct login below follow it.
        waitFor(screen::isFinishing);
        assertEquals("注册成功！", toast());
        // Logs in straight against login.do with the MD5 of the password instead of through the
        // UI, so the checks cover what the backend stored: height 168, weight 55 and sex 1 for the
        // female choice.
        LoginBean account = GsonUtil.newGson().fromJson(post("login.do", "type", "1", "username", mobile,
                "password", md5("run2024"), "sign", "test", "mobile", "", "yzm", ""), LoginBean.class);
        assertEquals(0, account.getCode());
        assertEquals(168, account.getHeight());
        assertEquals(55, account.getWeight());
        assertEquals(1, account.getSex());
    }

    @Test
    public void logInWithPasswordSavesTheUserAndTellsTheApp() {
        String mobile = registerNewUser();
        LoginCatcher catcher = new LoginCatcher();
        // Registered before the login starts so the LoginBean posted on success is caught; the
        // finally unregisters it even when waiting fails, so it does not stay on the default bus
        // for later tests.
        EventBus.getDefault().register(catcher);
        try {
            LoginActivity login = logIn(mobile, PASSWORD);
            waitFor(login::isFinishing);
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
        assertTrue(UserDataUtils.getLogin());
        // The default nickname is 用户 plus the last four digits: substring(7) of an 11-digit mobile
        // such as 13000000042 gives 0042.
        assertEquals("用户" + mobile.substring(7), SharedPreferencesUtils.getString("nickname", ""));
        assertEquals("175", SharedPreferencesUtils.getString("height", ""));
        // The token saved locally must be the one carried by the posted LoginBean.
        assertEquals(catcher.bean.getToken(), SharedPreferencesUtils.getString("token", ""));
        // A password login must not be flagged as a third-party login.
        assertFalse(UserDataUtils.isThirdLogin());
    }

    @Test
    public void logInBySmsCode() {
        String mobile = registerNewUser();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Switches the login screen to its SMS-code form before the mobile and code are typed.
        tap(login, R.id.login_mobile_text);
        type(login, R.id.login_mobile_verification_code_phone_edit, mobile);
        type(login, R.id.login_mobile_verification_code_edit, getCode(login, R.id.login_mobile_message_btn, mobile));
        tap(login, R.id.login_next_btn);

        waitFor(login::isFinishing);
        assertTrue(UserDataUtils.getLogin());
        assertEquals("175", SharedPreferencesUtils.getString("height", ""));
    }

    @Test
    public void logInWithWeChatOrQq() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.login_third_weixin);
        waitFor(login::isFinishing);
        assertTrue(UserDataUtils.getLogin());
        assertTrue(UserDataUtils.isThirdLogin());
        // The thireType key, spelled as the app stores it, records wx for a WeChat login.
        assertEquals("wx", SharedPreferencesUtils.getString("thireType", ""));
        assertTrue(SharedPreferencesUtils.getString("nickname", "").startsWith("微信用户"));

        // A second screen logging in by QQ overwrites thireType with qq, so the latest third-party
        // login wins.
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        tap(again, R.id.login_third_qq);
        waitFor(again::isFinishing);
        assertEquals("qq", SharedPreferencesUtils.getString("thireType", ""));
    }

    @Test
    public void resetThePasswordThenLogInWithTheNewOne() {
        String mobile = registerNewUser();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.login_forget_password);
        ChangePasswordActivity screen = follow(login, ChangePasswordActivity.class);
        assertEquals("修改密码", text(screen, R.id.titlebar_title));
        type(screen, R.id.change_password_phone_number_edit, mobile);
        type(screen, R.id.change_password_message_edit, getCode(screen, R.id.change_password_get_message_btn, mobile));
        type(screen, R.id.change_password_password_edit, "new2024");
        type(screen, R.id.change_password_confirm_password_edit, "new2024");
        tap(screen, R.id.change_password_next_btn);
        waitFor(screen::isFinishing);
        assertEquals("修改成功", toast());

        LoginActivity old = logIn(mobile, PASSWORD);
        // The old password now fails: the error toast comes back from the backend, so it is waited
        // for, and that screen stays open.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertFalse(old.isFinishing());
        LoginActivity fresh = logIn(mobile, "new2024");
        waitFor(fresh::isFinishing);
        assertTrue(UserDataUtils.getLogin());
    }

    @Test
    public void loginChecksItsInput() {
        // Both fields are empty, so the check runs before any request and the toast can be read at
        // once.
        LoginActivity login = logIn("", "");
        assertEquals("用户名或密码不能为空！", toast());

        tap(login, R.id.login_mobile_text);
        tap(login, R.id.login_mobile_message_btn);
        assertEquals("手机号不能为空！", toast());
        // 2380000000 has ten digits and starts with 2, so the mobile check rejects it before a
        // code is requested.
        type(login, R.id.login_mobile_verification_code_phone_edit, "2380000000");
        tap(login, R.id.login_mobile_message_btn);
        assertEquals("请输入正确的手机号", toast());
        // Without a typed code, next reports the missing mobile or code.
        tap(login, R.id.login_next_btn);
        assertEquals("手机号或验证码不能为空！", toast());
        // 123456 was never sent to this number, so the code check fails and the screen stays open.
        type(login, R.id.login_mobile_verification_code_edit, "123456");
        tap(login, R.id.login_next_btn);
        assertEquals("请输入正确的验证码！", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerAndResetFormsCheckTheirInput() {
        RegisteredActivity register = Robolectric.setupActivity(RegisteredActivity.class);
        tap(register, R.id.registered_get_message_btn);
        assertEquals("手机号码不能为空！", toast());
        // Seven digits fail the register form's mobile check.
        type(register, R.id.registered_phone_number_edit, "1380000");
        tap(register, R.id.registered_get_message_btn);
        assertEquals("请输入正确手机号码！", toast());
        type(register, R.id.registered_message_edit, "123456");
        type(register, R.id.registered_password_edit, "123456");
        type(register, R.id.registered_confirm_password_edit, "123456");
        tap(register, R.id.registered_next_btn);
        // With birthday, height and weight still unpicked, the form counts as incomplete, and this
        // is reported before the password format is checked.
        assertEquals("请完善信息！", toast());
        tap(register, R.id.registered_birthday_text);
        pick(null);
        tap(register, R.id.registered_height_layout);
        pick(null);
        tap(register, R.id.registered_weight_layout);
        pick(null);
        tap(register, R.id.registered_next_btn);
        // The all-digit 123456 fails the password format even though its length lies within 6 to
        // 12.
        assertEquals("密码格式不对，请输入6-12位数字，字母的组合", toast());
        type(register, R.id.registered_password_edit, "abc123");
        tap(register, R.id.registered_next_btn);
        // abc123 passes the format check, but the confirmation still holds 123456.
        assertEquals("两次输入密码不一致", toast());
        type(register, R.id.registered_confirm_password_edit, "abc123");
        tap(register, R.id.registered_next_btn);
        // Only after the format and match checks pass is the code checked, and 123456 was never
        // sent.
        assertEquals("请输入正确验证码！", toast());

        ChangePasswordActivity reset = Robolectric.setupActivity(ChangePasswordActivity.class);
        tap(reset, R.id.change_password_get_message_btn);
        assertEquals("手机号码不能为空！", toast());
        // The trailing letter makes the mobile invalid.
        type(reset, R.id.change_password_phone_number_edit, "13800000001x");
        tap(reset, R.id.change_password_get_message_btn);
        assertEquals("请输入正确手机号码！", toast());
        // With the mobile still invalid and the code and passwords empty, next reports incomplete
        // information.
        tap(reset, R.id.change_password_next_btn);
        assertEquals("请完善信息！", toast());
        type(reset, R.id.change_password_message_edit, "123456");
        // abcdefg is letters only, so it fails the format check just as an all-digit password
        // does.
        type(reset, R.id.change_password_password_edit, "abcdefg");
        type(reset, R.id.change_password_confirm_password_edit, "abcdefg");
        tap(reset, R.id.change_password_next_btn);
        assertEquals("密码格式不对，请输入6-12位数字，字母的组合", toast());
        // Seven characters that mix letters and digits pass the format check, but the confirmation
        // still holds abcdefg.
        type(reset, R.id.change_password_password_edit, "abc1234");
        tap(reset, R.id.change_password_next_btn);
        assertEquals("两次输入密码不一致", toast());
        type(reset, R.id.change_password_confirm_password_edit, "abc1234");
        tap(reset, R.id.change_password_next_btn);
        assertEquals("请输入正确验证码！", toast());
    }
}
