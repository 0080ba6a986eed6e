/*
 * Drives the ring-lake screens in Robolectric: each test builds an activity, enters text with
 * type, taps with click (which also runs the main looper), and waits on server replies with the
 * inherited waitFor. Registration goes through the real form via fillRegistration, which works
 * every picker, the stage dialog, the avatar pick-and-crop results and the SMS code.
 * registerRingMember and loginRingUser set accounts up directly through post. The account and
 * login state they leave in SharedPreferences is what later screens read, so login must come
 * before the screen is built. findText and firstOf search the view tree depth-first from a given
 * root.
 */
package com.galrinix.app.ringlake;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galrinix.app.AppTestCase;
import com.galrinix.app.R;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.mvp.ui.activity.AboutUsActivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGameAgentWebViewActivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGameForgetPasswordActivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGameInformationActivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGameLoginActivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGamePersonalActtivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGamePersonalDetailActivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGameRegisteredActivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGameSystemSettingActivity;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.stx.core.utils.GsonUtil;
import com.yalantis.ucrop.UCrop;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ring-lake sub-app's screens against the stand-in backend: register, log in, reset the
 * password, news, personnel list and settings, plus the checks the forms make.
 */
public class RingLakeGameTest extends AppTestCase {

    // ---- what a user does ----

    @Test
    public void registerAccount() {
        // The user name gets a random suffix of up to six digits, for example "ring4821", so each
        // run registers a name that is unlikely to exist already.
        RingLakeGameRegisteredActivity a = Robolectric.buildActivity(RingLakeGameRegisteredActivity.class).setup().get();
        String username = "ring" + ThreadLocalRandom.current().nextInt(1_000_000);
        fillRegistration(a, username);
        // fillRegistration ticks the stage items at index 0 and 2. The stage field shows their
        // labels joined by a comma, so this check pins both the choice and the join format.
        assertEquals("第一赛段,第三赛段", text(a, R.id.ring_lake_game_stage_text));

        // With a complete form, the next button only opens a confirmation dialog. The request goes
        // out when 确定 in that dialog is clicked.
        click(a.findViewById(R.id.registered_next_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(hasText(confirm.getWindow().getDecorView(), "请核对您的注册信息，注册成功后将无法修改！"));
        clickText(confirm, "确定");
        // The request runs asynchronously: the test waits for the success toast, then checks that
        // the screen closes itself.
        waitFor(() -> "注册成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());

        // the new account exists and can log in
        String answer = post("loginH.do", "username", username, "password", "abc123", "sign", "qhty_android");
        assertEquals(answer, 0, GsonUtil.newGson().fromJson(answer, GeneralBean.class).getCode());
    }

    @Test
    public void logIn() {
        // The account is created through the backend rather than the form, so this test depends
        // only on the login screen.
        String username = registerRingMember("abc123");
        RingLakeGameLoginActivity a = Robolectric.buildActivity(RingLakeGameLoginActivity.class).setup().get();
        type(a, R.id.ring_lake_game_login_username_edit, username);
        type(a, R.id.ring_lake_game_login_password_edit, "abc123");
        click(a.findViewById(R.id.login_next_btn));

        // The login reply arrives asynchronously; the activity finishing is what marks it as
        // handled.
        waitFor(a::isFinishing);
        assertEquals(10259, shadowOf(a).getResultCode());
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // registerRingMember registers in group 秘书组, so ringZb must hold that group after login.
        // The level and a non-empty ringToken are stored from the same reply.
        assertEquals("2", SharedPreferencesUtils.getString("ringLevel", ""));
        assertEquals("秘书组", SharedPreferencesUtils.getString("ringZb", ""));
        assertFalse(SharedPreferencesUtils.getString("ringToken", "").isEmpty());
    }

    @Test
    public void resetPasswordAndLogInAgain() {
        String username = registerRingMember("abc123");
        // The mobile number is recovered from the user name that registerRingMember built from it.
        String mobile = mobileOf(username);
        RingLakeGameLoginActivity login = Robolectric.buildActivity(RingLakeGameLoginActivity.class).setup().get();
        click(login.findViewById(R.id.ring_lake_game_login_forget_password));
        // The reset screen is built with the intent the login screen started, so any extras it
        // passes are kept.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RingLakeGameForgetPasswordActivity.class.getName(), next.getComponent().getClassName());

        RingLakeGameForgetPasswordActivity a = Robolectric.buildActivity(RingLakeGameForgetPasswordActivity.class, next).setup().get();
        type(a, R.id.ring_lake_game_forget_mobile_edit, mobile);
        click(a.findViewById(R.id.ring_lake_game_forget_yzm_btn));
        // The code button's text ends in "s" once its countdown runs, which happens only after the
        // code request succeeded. Only after that can lastSmsCode find a code for this number.
        waitFor(() -> text(a, R.id.ring_lake_game_forget_yzm_btn).endsWith("s"));
        type(a, R.id.ring_lake_game_forget_yzm_edit, lastSmsCode(mobile));
        type(a, R.id.ring_lake_game_forget_password_edit, "xyz789");
        type(a, R.id.ring_lake_game_forget_confirm_password_edit, "xyz789");
        click(a.findViewById(R.id.ring_lake_game_forget_next_btn));
        waitFor(a::isFinishing);
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());

        // The first login screen is still alive and is reused: the old password must now be
        // refused, and only the new one closes the screen with the same result code.
        type(login, R.id.ring_lake_game_login_username_edit, username);
        type(login, R.id.ring_lake_game_login_password_edit, "abc123");
        click(login.findViewById(R.id.login_next_btn));
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.ring_lake_game_login_password_edit, "xyz789");
        click(login.findViewById(R.id.login_next_btn));
        waitFor(login::isFinishing);
        assertEquals(10259, shadowOf(login).getResultCode());
    }

    @Test
    public void browseNewsAndOpenArticle() {
        // visible() attaches the window so the RecyclerView can lay out rows and hand out view
        // holders.
        RingLakeGameInformationActivity a = Robolectric.buildActivity(RingLakeGameInformationActivity.class).setup().visible().get();
        assertEquals("环湖资讯", text(a, R.id.titlebar_title));
        RecyclerView news = firstRecycler(a.getWindow().getDecorView());
        waitFor(() -> news.getAdapter().getItemCount() > 0);
        // Running the looper lets the posted layout pass finish; without it,
        // findViewHolderForAdapterPosition(0) can return null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = news.findViewHolderForAdapterPosition(0);
        assertEquals("环湖赛新闻发布会召开", ((TextView) row.itemView.findViewById(R.id.item_information_timeview_title)).getText().toString());

        click(row.itemView);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(RingLakeGameAgentWebViewActivity.class.getName(), open.getComponent().getClassName());
        // The row passes its content id and type to the web screen, which uses the type to choose
        // its header.
        assertEquals("5201", open.getStringExtra("contId"));
        assertEquals("1", open.getStringExtra("type"));

        RingLakeGameAgentWebViewActivity web = Robolectric.buildActivity(RingLakeGameAgentWebViewActivity.class, open).setup().get();
        assertEquals("环湖资讯", text(web, R.id.tv_header_title));
        assertEquals(View.GONE, web.findViewById(R.id.titlebar_collection_img).getVisibility());
        // The WebView is found by type inside the container, and it must have loaded exactly the
        // url that came in with the intent.
        WebView page = firstOf(web.findViewById(R.id.container), WebView.class);
        assertEquals(open.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void newsComeBackAfterARestartAndAPageThatFailedToLoad() {
        // The first ask for the second page meets a network error.
        AtomicBoolean failed = failFirstRequestWith("page", "2");
        // The finally block re-initialises OkHttpUtils on every path, including a failed
        // assertion, because failFirstRequestWith changes that shared client.
        try {
            ActivityController<RingLakeGameInformationActivity> screen =
                    Robolectric.buildActivity(RingLakeGameInformationActivity.class).setup().visible();
            // The system rebuilds the screen, and its tabs, from their saved state.
            screen.recreate();
            // recreate replaces the activity, so the list is looked up again from screen.get();
            // the old views belong to the destroyed instance.
            RecyclerView news = firstRecycler(screen.get().getWindow().getDecorView());
            // Five rows make the first page.
            waitFor(() -> news.getAdapter().getItemCount() == 5);
            // Scrolling to the last row puts the list at its end, so the pull asks for page 2.
            // That first request for page 2 is the one set to fail.
            news.scrollToPosition(4);
            pullUp(news);
            // The failed request is allowed to finish before the flag is read.
            idleNetwork();
            assertTrue(failed.get());
            // The second pull must ask for page 2 again. A count of 6 shows the failed page was
            // not skipped; that page holds one row.
            news.scrollToPosition(4);
            pullUp(news);
            waitFor(() -> news.getAdapter().getItemCount() == 6);
            // Row 5 is scrolled into view so a holder exists for it before waiting and clicking.
            news.scrollToPosition(5);
            waitFor(() -> news.findViewHolderForAdapterPosition(5) != null);
            click(news.findViewHolderForAdapterPosition(5).itemView);
            assertEquals("1", shadowOf(screen.get()).getNextStartedActivity().getStringExtra("type"));
        } finally {
            OkHttpUtils.initClient(null);
        }
    }

    @Test
    public void browsePersonnelFilterLoadMoreAndOpenOne() {
        // The admin account sees all groups and states, so the list pages through everyone.
        loginRingUser("admin");
        RingLakeGamePersonalActtivity a = Robolectric.buildActivity(RingLakeGamePersonalActtivity.class).setup().visible().get();
        assertEquals("人员信息", text(a, R.id.titlebar_title));
        // The RecyclerView sits inside the drop-down menu view, so it is found by type from there.
        RecyclerView list = firstRecycler(a.findViewById(R.id.dropDownMenu));
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        // The pull appends page 2: 5 + 5 = 10 rows.
        pullUp(list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // filter by review state "审核通过": the rows are replaced by the filtered first page
        clickText(a.findViewById(R.id.dropDownMenu), "按审核状态");
        // Opening the tab adds a ListView of options inside the menu, and the first ListView there
        // is that options list.
        ListView menu = firstOf(a.findViewById(R.id.dropDownMenu), ListView.class);
        shadowOf(menu).performItemClick(2);
        // A filter starts over from the first page, so at most five rows remain, not ten plus the
        // new ones.
        waitFor(() -> list.getAdapter().getItemCount() <= 5);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Every laid-out row is checked, not just the count, so a leftover unfiltered row would
        // fail here.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("审核通过", ((TextView) list.getChildAt(i).findViewById(R.id.item_ring_lake_game_personal_state)).getText().toString());
        }

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((TextView) first.findViewById(R.id.item_ring_lake_game_personal_num)).getText().toString());
        assertEquals("执委会", ((TextView) first.findViewById(R.id.item_ring_lake_game_personal_group)).getText().toString());
        // The detail screen is started from the application context, so the started intent is read
        // from the application's shadow, not the activity's.
        click(first.findViewById(R.id.item_ring_lake_game_personal_operation));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RingLakeGamePersonalDetailActivity.class.getName(), open.getComponent().getClassName());
        RingLakeGamePersonalDetailActivity detail = Robolectric.buildActivity(RingLakeGamePersonalDetailActivity.class, open).setup().get();
        assertEquals("管理员", text(detail, R.id.ring_lake_game_personal_detail_name));
        assertEquals("男", text(detail, R.id.ring_lake_game_personal_detail_sex));
        assertEquals("青海省体育局", text(detail, R.id.ring_lake_game_personal_detail_work));
    }

    @Test
    public void personnelFilterAfterTheLastPagePagesAgain() {
        loginRingUser("admin");
        RingLakeGamePersonalActtivity a = Robolectric.buildActivity(RingLakeGamePersonalActtivity.class).setup().visible().get();
        RecyclerView list = firstRecycler(a.findViewById(R.id.dropDownMenu));
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // 医疗保障组 has one page, 国际裁判 two (8 members)
        clickText(a.findViewById(R.id.dropDownMenu), "按所属组别");
        // The first choice leaves two rows, fewer than a page of five, so that list has reached
        // its end.
        shadowOf(firstOf(a.findViewById(R.id.dropDownMenu), ListView.class)).performItemClick(17);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // After a choice the tab shows the chosen group's name, which is why it is now found by
        // that text.
        clickText(a.findViewById(R.id.dropDownMenu), "医疗保障组");
        shadowOf(firstOf(a.findViewById(R.id.dropDownMenu), ListView.class)).performItemClick(2);
        // A new group must start with paging switched back on, even though the previous filter had
        // reached its last page.
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        // a failed pull keeps its page for the next one
        withExpiredLogin("ringToken", () -> pullUp(list));
        pullUp(list);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
    }

    @Test
    public void personnelFiltersFollowTheLevel() {
        // level 1: the group is preset to the user's own and locked, the review state is free
        loginRingUser("caipan");
        RingLakeGamePersonalActtivity a = Robolectric.buildActivity(RingLakeGamePersonalActtivity.class).setup().get();
        View menu = a.findViewById(R.id.dropDownMenu);
        // findText returns the tab's own TextView, whose enabled state shows whether that filter
        // can be changed.
        assertFalse(findText(menu, "按所属组别").isEnabled());
        assertTrue(findText(menu, "按审核状态").isEnabled());
        RecyclerView list = firstRecycler(menu);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With the group locked, the rows come from the user's own group, so the first row's group
        // is checked.
        assertEquals("国际裁判", ((TextView) list.getChildAt(0).findViewById(R.id.item_ring_lake_game_personal_group)).getText().toString());

        // level 2: both locked
        loginRingUser("member1");
        a = Robolectric.buildActivity(RingLakeGamePersonalActtivity.class).setup().get();
        menu = a.findViewById(R.id.dropDownMenu);
        assertFalse(findText(menu, "按所属组别").isEnabled());
        assertFalse(findText(menu, "按审核状态").isEnabled());
    }

    @Test
    public void openSettingsAndClearImageCache() {
        // A 2048-byte file is placed in Glide's photo cache, so the size the clear-cache toast
        // reports is known.
        File cacheDir = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        File cached = new File(cacheDir, "cached.0");
        writeBytes(cached, 2048);
        RingLakeGameSystemSettingActivity a = Robolectric.buildActivity(RingLakeGameSystemSettingActivity.class).setup().get();
        assertEquals("系统设置", text(a, R.id.titlebar_title));
        assertTrue(text(a, R.id.ring_system_setting_version_name_text).startsWith("v"));

        click(a.findViewById(R.id.ring_system_setting_layout_clear_cache));
        // The expected size is formatted with the same Formatter call and context, so the check
        // does not depend on how the locale writes the size.
        assertEquals("清除了" + Formatter.formatFileSize(a, 2048) + "缓存", ShadowToast.getTextOfLatestToast());
        // The file may still exist when the toast shows, so the test waits until it is gone.
        waitFor(() -> !cached.exists());

        click(a.findViewById(R.id.ring_system_setting_layout_about_us));
        assertEquals(AboutUsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- the forms' checks ----

    @Test
    public void registrationFormChecks() {
        RingLakeGameRegisteredActivity a = Robolectric.buildActivity(RingLakeGameRegisteredActivity.class).setup().get();
        View next = a.findViewById(R.id.registered_next_btn);
        // An empty form is refused with a toast before any other check.
        click(next);
        assertEquals("请完善资料！", ShadowToast.getTextOfLatestToast());

        // A five-digit number is refused by the code button itself, so no code request is sent.
        type(a, R.id.ring_lake_game_phone_edittext, "12345");
        click(a.findViewById(R.id.ring_lake_game_verification_btn));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // A valid form comes first, so each case below breaks exactly one field and only that
        // field's message can appear.
        fillRegistration(a, "checker" + ThreadLocalRandom.current().nextInt(1_000_000));
        // Each row holds a view id as text, a bad value and the expected toast. Ids are stored as
        // strings to fit one String array and are parsed back in the loop.
        String[][] cases = {
                {"" + R.id.ring_lake_game_password_edittext, "abcdef", "密码格式不正确，请设置6-16位数字/字母组合！"},
                {"" + R.id.ring_lake_game_confirm_password_edittext, "abc124", "两次密码输入不一致，请重新输入！"},
                {"" + R.id.ring_lake_game_phone_edittext, "2390000000", "请输入正确的手机号"},
                {"" + R.id.ring_lake_game_id_edittext, "630102199001011234", "身份证格式不正确！"},
                {"" + R.id.ring_lake_game_email_edittext, "ring@mail", "邮箱格式不正确！"},
                {"" + R.id.ring_lake_game_username_edittext, "", "请完善资料！"},
        };
        for (String[] c : cases) {
            EditText field = a.findViewById(Integer.parseInt(c[0]));
            // The good value is kept and put back after the click, so cases never add up and the
            // order of the rows does not matter.
            String good = field.getText().toString();
            field.setText(c[1]);
            click(next);
            // The bad value is the assertion message, so a failure names the case.
            assertEquals(c[1], c[2], ShadowToast.getTextOfLatestToast());
            field.setText(good);
        }
        // a passport number is not checked as an id card; a password may begin with a digit
        type(a, R.id.ring_lake_game_password_edittext, "1abc23");
        type(a, R.id.ring_lake_game_confirm_password_edittext, "1abc23");
        // Option 1 of the id-type picker is 护照, as the next line checks. With it, the id check no
        // longer applies the identity-card format.
        chooseOption(a, R.id.ring_lake_game_id_type_layout, 1);
        assertEquals("护照", text(a, R.id.ring_lake_game_id_type_text));
        type(a, R.id.ring_lake_game_id_edittext, "E12345678");
        // No new toast plus the confirmation dialog means the whole form passed, including a
        // password that starts with a digit.
        int toasts = ShadowToast.shownToastCount();
        click(next);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请核对您的注册信息，注册成功后将无法修改！"));
    }

    @Test
    public void loginAndResetFormChecks() {
        RingLakeGameLoginActivity login = Robolectric.buildActivity(RingLakeGameLoginActivity.class).setup().get();
        type(login, R.id.ring_lake_game_login_username_edit, "admin");
        // Only a user name is filled in, so the empty password triggers the message.
        click(login.findViewById(R.id.login_next_btn));
        assertEquals("请输入用户名密码！", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.ring_lake_game_login_registered_text));
        assertEquals(RingLakeGameRegisteredActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        RingLakeGameForgetPasswordActivity a = Robolectric.buildActivity(RingLakeGameForgetPasswordActivity.class).setup().get();
        // A seven-digit number is refused before any code request.
        type(a, R.id.ring_lake_game_forget_mobile_edit, "1390000");
        click(a.findViewById(R.id.ring_lake_game_forget_yzm_btn));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // With every field empty, the next button shows the fill-in message first.
        click(a.findViewById(R.id.ring_lake_game_forget_next_btn));
        assertEquals("请填写资料！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ring_lake_game_forget_yzm_edit, "123456");
        type(a, R.id.ring_lake_game_forget_password_edit, "abc123");
        type(a, R.id.ring_lake_game_forget_confirm_password_edit, "abc124");
        click(a.findViewById(R.id.ring_lake_game_forget_next_btn));
        assertEquals("两次填写的密码不一致，请重新填写！", ShadowToast.getTextOfLatestToast());
        // A password mismatch keeps the reset screen open.
        assertFalse(a.isFinishing());
    }

    // ---- helpers ----

    /** Fills every field of the registration form as a user would. */
    private void fillRegistration(RingLakeGameRegisteredActivity a, String username) {
        // A fresh number is used so the SMS code and the registration are not refused for a number
        // that is already taken.
        String mobile = freeMobile();
        type(a, R.id.ring_lake_game_username_edittext, username);
        type(a, R.id.ring_lake_game_password_edittext, "abc123");
        type(a, R.id.ring_lake_game_confirm_password_edittext, "abc123");
        type(a, R.id.ring_lake_game_name_edittext, "张三");
        type(a, R.id.ring_lake_game_national_edit, "汉族");
        type(a, R.id.ring_lake_game_id_edittext, "630102199001011235");
        type(a, R.id.ring_lake_game_work_place_edittext, "西宁市体育局");
        type(a, R.id.ring_lake_game_email_edittext, "zhangsan@mail.example");
        type(a, R.id.ring_lake_game_place_edittext, "西宁市城西区");
        // Picker indexes: sex 0 is 男 and group 4 is 秘书组, as the checks below confirm. An index of
        // -1 keeps the preset date in each date picker.
        chooseOption(a, R.id.ring_lake_game_sex_layout, 0);
        chooseOption(a, R.id.ring_lake_game_id_type_layout, 0);
        chooseOption(a, R.id.ring_lake_game_group_layout, 4);
        chooseOption(a, R.id.ring_lake_game_birthday_layout, -1);
        chooseOption(a, R.id.ring_lake_game_reports_time_layout, -1);
        chooseOption(a, R.id.ring_lake_game_out_time_layout, -1);
        assertEquals("男", text(a, R.id.ring_lake_game_sex_text));
        assertEquals("秘书组", text(a, R.id.ring_lake_game_group_text));

        // stages: the first and the third
        click(a.findViewById(R.id.ring_lake_game_stage_layout));
        Dialog stages = ShadowDialog.getLatestDialog();
        ViewGroup items = stages.findViewById(R.id.rt_multi_check_items);
        // The stage dialog offers 13 check boxes; the test ticks the first and the third.
        assertEquals(13, items.getChildCount());
        ((CheckBox) items.getChildAt(0)).performClick();
        ((CheckBox) items.getChildAt(2)).performClick();
        clickText(stages, "确定");
        // 确定 must close the dialog, or later dialog lookups would find it again.
        assertFalse(stages.isShowing());

        // avatar: from the gallery, then cropped
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a.findViewById(R.id.ring_lake_game_headimg));
        clickText(ShadowDialog.getLatestDialog(), "从相册中选择");
        ShadowActivity sa = shadowOf(a);
        // The gallery request is answered with a real 64-byte file, because the screen then passes
        // that file on to the crop step.
        Intent pick = sa.getNextStartedActivityForResult().intent;
        File picked = new File(a.getCacheDir(), "picked.png");
        writeBytes(picked, 64);
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Receiving the picked image starts a UCrop request. The test writes a file at the output
        // uri that request names and returns that uri as the crop result.
        Intent crop = sa.getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        writeBytes(new File(cropped.getPath()), 64);
        sa.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        // SMS code
        type(a, R.id.ring_lake_game_phone_edittext, mobile);
        click(a.findViewById(R.id.ring_lake_game_verification_btn));
        // The countdown text shows the code was sent, so lastSmsCode has one for this number.
        waitFor(() -> text(a, R.id.ring_lake_game_verification_btn).endsWith("s"));
        type(a, R.id.ring_lake_game_verification_edittext, lastSmsCode(mobile));
    }

    /** Opens the picker behind layoutId and confirms option index (-1: keep the preset one). */
    private static void chooseOption(Activity a, int layoutId, int index) {
        // The layout's click opens a picker dialog, and the newest dialog is taken as that picker.
        click(a.findViewById(layoutId));
        Dialog picker = ShadowDialog.getLatestDialog();
        // A negative index leaves the picker's preset value, which 确定 then confirms.
        if (index >= 0) {
            firstOf(picker.getWindow().getDecorView(), NumberPicker.class).setValue(index);
        }
        clickText(picker, "确定");
    }

    /** Registers a ring-lake member through the backend, group 秘书组; returns its user name. */
    private static String registerRingMember(String password) {
        // The code is requested first, with type 2, so lastSmsCode can return it for the
        // registration call.
        String mobile = freeMobile();
        // The user name is "m" plus the mobile number, for example "m13700000042"; mobileOf
        // depends on this form.
        String username = "m" + mobile;
        post("getHYzm.do", "mobile", mobile, "type", "2");
        // A registration needs every form field, including a head image string and the stage. A
        // reply code of 0 counts as success, and the raw reply is the message if it is not.
        String answer = post("registerH.do", "headImgFile", "aGVhZA==", "username", username, "mobile", mobile,
                "yzm", lastSmsCode(mobile), "password", password, "name", "李四", "mz", "汉族", "birth", "1990-01-01",
                "sex", "1", "idtype", "护照", "idcard", "E1234567", "org", "单位", "email", "li@mail.example",
                "address", "西宁", "bdate", "2026-07-01", "ldate", "2026-07-20", "zb", "秘书组", "stage", "第二赛段 西宁绕圈赛 119公里");
        assertEquals(answer, 0, GsonUtil.newGson().fromJson(answer, GeneralBean.class).getCode());
        return username;
    }

    private static String mobileOf(String username) {
        // Drops the leading "m" that registerRingMember added, giving the mobile number back.
        return username.substring(1);
    }

    private static String freeMobile() {
        // Returns "137" plus eight zero-padded digits. For example, 42 becomes "13700000042",
        // always 11 characters.
        return String.format("137%08d", ThreadLocalRandom.current().nextInt(100_000_000));
    }

    /** Drags the list's frame upwards far enough for a load-more. */
    private static void pullUp(View content) {
        // Pending requests are allowed to finish first, so a pull is not swallowed by a load that
        // is still running.
        idleNetwork();
        // The touches go to the list's parent, the pull frame, which decides when a drag counts as
        // a load-more.
        View frame = (View) content.getParent();
        long t = SystemClock.uptimeMillis();
        float x = frame.getWidth() / 2f;
        float y = frame.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger moves 40 px, then 250 px above where it started, and is lifted there; the
        // events are 50 ms apart.
        float[] ys = {y, y - 40, y - 250, y - 250};
        for (int i = 0; i < actions.length; i++) {
            // Each event is recycled after dispatch, because MotionEvent.obtain takes it from a
            // shared pool.
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], x, ys[i], 0);
            frame.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static void writeBytes(File file, int size) {
        // The parent directory is created first, because a cache directory may not exist yet. The
        // file holds size zero bytes.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        } catch (IOException e) {
            // An IOException fails the test with the cause attached instead of being declared by
            // every caller.
            throw new AssertionError(e);
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks, then lets the main looper run (ButterKnife ignores a second click until then). */
    private static void click(View v) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here.
        assertTrue(v.performClick());
        // Running the main looper lets ButterKnife's debounce reset and any posted UI work finish
        // before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void clickText(Dialog d, String text) {
        clickText(d.getWindow().getDecorView(), text);
    }

    private static void clickText(View root, String text) {
        // A missing text fails with that text as the message instead of a NullPointerException.
        TextView v = findText(root, text);
        assertNotNull(text, v);
        click(v);
    }

    private static boolean hasText(View root, String text) {
        return findText(root, text) != null;
    }

    /**
     * Searches depth-first, checking a view before its children, for a TextView whose whole text
     * equals the given text. Returns the first match, or null if none matches.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView firstRecycler(View root) {
        return firstOf(root, RecyclerView.class);
    }

    /**
     * The same depth-first walk, matching by class: the root itself can match, and the first match
     * found is returned, or null if there is none.
     */
    private static <T extends View> T firstOf(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
