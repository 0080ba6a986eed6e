/*
 * Drives the profile, profile editor, avatar upload, settings, feedback, log-out and health report
 * screens, using ScreenDriver's helpers to tap, type, pick values and follow started screens. A
 * screen started for a result is built from its recorded intent, and its result is handed back
 * with receiveResult. account() logs in again and reads the backend's copy of the user, to check
 * what was saved there. hostHealthFragment mounts the health tab in a bare FragmentActivity, so
 * the tab can be checked next to HealthActivity and both can be watched for updates.
 */
package com.galrinix.app.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrinix.app.AppTestCase;
import com.galrinix.app.R;
import com.galrinix.app.adapter.InformationListAdapter;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.mvp.ui.main.HealthFragment;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.utils.UserDataUtils;
import com.stx.core.utils.GsonUtil;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static com.galrinix.app.mvp.ui.activity.ScreenDriver.choose;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.follow;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.pick;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.tap;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.text;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.toast;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, profile editor, avatar, settings, feedback, log out and the health report. */
public class ProfileTest extends AppTestCase {

    /** Logs in again through the backend and returns what it now holds for the account. */
    private static LoginBean account(String mobile) {
        // Login type "1" sends the mobile as username and the MD5 of PASSWORD. The JSON answer
        // becomes a LoginBean, for example one whose headImg was changed by an upload.
        return GsonUtil.newGson().fromJson(post("login.do", "type", "1", "username", mobile,
                "password", md5(PASSWORD), "sign", "test", "mobile", "", "yzm", ""), LoginBean.class);
    }

    private static HealthFragment hostHealthFragment() {
        // A plain FragmentActivity hosts the tab on its own. commitNow adds it at once, so
        // getView() is already set when the fragment is returned.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        HealthFragment fragment = HealthFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void seeMyProfile() {
        // The account loginNewUser creates holds height 175, weight 70, birthday 1990-01-01 and
        // sex 男, and the profile shows these values with their units.
        LoginBean user = loginNewUser();
        PersonalInformationActivity profile = Robolectric.setupActivity(PersonalInformationActivity.class);
        assertEquals("个人信息", text(profile, R.id.titlebar_title));
        assertEquals(user.getNickname(), text(profile, R.id.personal_information_edit_nickName_text));
        assertEquals("175cm", text(profile, R.id.personal_information_edit_height_text));
        assertEquals("70kg", text(profile, R.id.personal_information_edit_weight_text));
        assertEquals("1990-01-01", text(profile, R.id.personal_information_edit_birthday_text));
        assertEquals("男", text(profile, R.id.personal_information_edit_sex_text));
    }

    @Test
    public void editNicknameAndHeightAndSeeThemOnTheProfile() {
        loginNewUser();
        PersonalInformationActivity profile = Robolectric.setupActivity(PersonalInformationActivity.class);
        tap(profile, R.id.titlebar_text_right);
        PersonalInformationEditActivity editor = follow(profile, PersonalInformationEditActivity.class);

        tap(editor, R.id.info_edit_layout_nickname);
        // The nickname editor is started for a result. Robolectric only records it, so the test
        // builds it from the recorded intent.
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        PersonalInformationNickNameEditActivity nickName =
                Robolectric.buildActivity(PersonalInformationNickNameEditActivity.class, asked.intent).setup().get();
        assertEquals("保存", text(nickName, R.id.titlebar_text_right));
        tap(nickName, R.id.titlebar_text_right);
        // An empty nickname is refused with a toast, and the screen stays open.
        assertEquals("昵称不能为空", toast());
        type(nickName, R.id.nickName_edit, "晨跑达人");
        tap(nickName, R.id.titlebar_text_right);
        assertTrue(nickName.isFinishing());
        // Results are not delivered on their own, so the nickname screen's code and intent are
        // passed back to the editor here.
        shadowOf(editor).receiveResult(asked.intent, shadowOf(nickName).getResultCode(), shadowOf(nickName).getResultIntent());
        assertEquals("晨跑达人", text(editor, R.id.info_edit_nickname_text));

        tap(editor, R.id.info_edit_layout_height);
        // pick sets 182 in the picker that the height row opened.
        pick(182);
        tap(editor, R.id.titlebar_text_right);
        // Saving posts to the backend, and the editor finishes only after the answer, so the test
        // waits for that.
        waitFor(editor::isFinishing);
        assertEquals("修改成功", toast());
        // The profile screen, still open underneath, shows the new values without being rebuilt.
        assertEquals("晨跑达人", text(profile, R.id.personal_information_edit_nickName_text));
        assertEquals("182cm", text(profile, R.id.personal_information_edit_height_text));
    }

    @Test
    public void uploadAnAvatar() throws Exception {
        String mobile = registerNewUser();
        // The fresh account is saved as the logged-in user, so the editor has a token for the
        // upload.
        UserDataUtils.saveUserData(account(mobile));
        // Both permissions are granted up front, so the photo source chooser opens without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalInformationEditActivity editor = Robolectric.setupActivity(PersonalInformationEditActivity.class);
        tap(editor, R.id.info_edit_layout_headimg);
        choose("从相册中选择");
        ShadowActivity.IntentForResult gallery = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File photo = new File(editor.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8x8 PNG in the cache directory stands in for the photo picked from the gallery.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // uCrop's screen writes the cropped square to the output it was given and answers with it
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The photo is moved to the path uCrop was told to write to, which is what the crop screen
        // does with its result.
        assertTrue(photo.renameTo(new File(output.getPath())));
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));

        waitFor(() -> "头像上传成功".equals(toast()));
        // Locally, headImg keeps the cropped file's URI, and the backend's copy is a URL under
        // /api/img/head.
        assertEquals(output.toString(), SharedPreferencesUtils.getString("headImg", ""));
        assertTrue(account(mobile).getHeadImg().startsWith("http://api.example/api/img/head"));
    }

    @Test
    public void sendFeedback() {
        loginNewUser();
        SystemSettingActivity settings = Robolectric.setupActivity(SystemSettingActivity.class);
        tap(settings, R.id.system_setting_layout_feedback);
        FeedBackActivity feedback = follow(settings, FeedBackActivity.class);
        assertEquals("意见反馈", text(feedback, R.id.titlebar_title));
        tap(feedback, R.id.titlebar_text_right);
        assertEquals("请输入反馈信息！", toast());
        type(feedback, R.id.feedback_edittext, "希望增加更多夜间开放的场馆");
        tap(feedback, R.id.titlebar_text_right);
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功！", toast());
    }

    @Test
    public void readAboutUsAndLogOutFromSettingsThenLoginIsAskedAgain() {
        loginNewUser();
        SystemSettingActivity settings = Robolectric.setupActivity(SystemSettingActivity.class);
        // The version label starts with "v".
        assertTrue(text(settings, R.id.system_setting_version_name_text).startsWith("v"));
        tap(settings, R.id.system_setting_layout_about_us);
        AboutUsActivity about = follow(settings, AboutUsActivity.class);
        assertEquals("关于我们", text(about, R.id.titlebar_title));
        tap(settings, R.id.system_setting_layout_clear_cache);
        // The clear-cache toast starts with 清除了, followed by the amount cleared.
        assertTrue(toast().startsWith("清除了"));

        tap(settings, R.id.system_setting_logout_btn);
        assertTrue(settings.isFinishing());
        assertFalse(UserDataUtils.getLogin());
        // The default "x" proves the token key was rewritten to "" and not simply left missing.
        assertEquals("", SharedPreferencesUtils.getString("token", "x"));

        SystemSettingActivity again = Robolectric.setupActivity(SystemSettingActivity.class);
        // A fresh settings screen hides the log-out button once no one is logged in.
        assertEquals(View.GONE, again.findViewById(R.id.system_setting_logout_btn).getVisibility());
        tap(again, R.id.system_setting_layout_feedback);
        // Feedback needs a login, so it shows the login-first toast and starts LoginActivity.
        assertEquals("请先登录！", toast());
        follow(again, LoginActivity.class);
    }

    @Test
    public void seeMyHealthReportOnTheScreenAndTheTab() {
        loginNewUser();
        HealthActivity report = Robolectric.setupActivity(HealthActivity.class);
        // BMI is 70 / 1.75² = 22.857, shown with one decimal and a leading space as " 22.9".
        waitFor(() -> " 22.9".equals(text(report, R.id.main_health_BIM_text)));
        assertEquals("175 CM", text(report, R.id.main_health_height_text));
        assertEquals("70 KG", text(report, R.id.main_health_weight_text));
        assertEquals("正常", text(report, R.id.main_health_health_text));
        assertEquals("无明显症状", text(report, R.id.main_health_symptoms_text));
        assertFalse(text(report, R.id.main_health_advice_text).isEmpty());

        HealthFragment tab = hostHealthFragment();
        // This text overload reads from the fragment's view, not from an activity.
        waitFor(() -> " 22.9".equals(text(tab.getView(), R.id.main_health_BIM_text)));
        assertEquals("健康信息", text(tab.getView(), R.id.titlebar_title));
        assertEquals("70 KG", text(tab.getView(), R.id.main_health_weight_text));
    }

    @Test
    public void theHealthTabAndScreenOpenSportsKnowledge() {
        loginNewUser();
        HealthFragment tab = hostHealthFragment();
        tab.getView().findViewById(R.id.main_health_sports_knowledge_layout).performClick();
        SportsKnowledgeActivity knowledge = follow(tab.getActivity(), SportsKnowledgeActivity.class);
        RecyclerView list = knowledge.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // The first sports-knowledge row is the first item of page 1.
        assertEquals("运动前为什么要热身", ((InformationListAdapter) list.getAdapter()).getData().get(0).getTitle());

        HealthActivity report = Robolectric.setupActivity(HealthActivity.class);
        tap(report, R.id.main_health_sports_knowledge_layout);
        follow(report, SportsKnowledgeActivity.class);
    }

    @Test
    public void changeHeightAndWeightInTheEditorAndSeeTheBmiChange() {
        loginNewUser();
        HealthFragment tab = hostHealthFragment();
        // The tab is mounted before the edit, so that both it and the report are on screen when
        // the new values are saved.
        HealthActivity report = Robolectric.setupActivity(HealthActivity.class);
        waitFor(() -> " 22.9".equals(text(report, R.id.main_health_BIM_text)));
        tap(report, R.id.titlebar_text_right);
        PersonalInformationEditActivity editor = follow(report, PersonalInformationEditActivity.class);
        tap(editor, R.id.info_edit_layout_height);
        pick(160);
        tap(editor, R.id.info_edit_layout_weight);
        pick(64);
        tap(editor, R.id.titlebar_text_right);
        waitFor(editor::isFinishing);

        // the report and the tab both reload on the LoginBean the editor posts
        waitFor(() -> " 25.0".equals(text(report, R.id.main_health_BIM_text)));
        assertEquals("160 CM", text(report, R.id.main_health_height_text));
        assertEquals("超重", text(report, R.id.main_health_health_text));
        waitFor(() -> " 25.0".equals(text(tab.getView(), R.id.main_health_BIM_text)));
    }
}
