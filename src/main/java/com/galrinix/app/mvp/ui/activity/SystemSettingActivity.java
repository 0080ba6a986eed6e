/*
 * Builds a settings screen with no presenter. Setup tints the status bar, shows the version, shows
 * the logout button only for a signed-in user, and wires five clicks into one switch. Each row
 * either opens another screen or acts at once and reports the result in a toast.
 */
package com.galrinix.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.galrinix.app.R;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.utils.GlideCacheUtil;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.utils.UserDataUtils;
import com.vondear.rxtools.RxAppTool;
import com.zhy.autolayout.AutoLayoutActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * System settings, opened from the My tab: about us, feedback, clear the image cache, the version,
 * and log out. Logging out empties the stored user and posts an empty LoginBean, so the screens
 * that listen for logins reload and show the logged-out state.
 */
public class SystemSettingActivity extends AutoLayoutActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_color));
        setContentView(R.layout.activity_system_setting);
        ((TextView) findViewById(R.id.titlebar_title)).setText("系统设置");
        ImageView titlebarBack = (ImageView) findViewById(R.id.titlebar_back);
        titlebarBack.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.system_setting_version_name_text)).setText("v" + RxAppTool.getAppVersionName(this));
        // Checked once at creation, so the button's visibility reflects the login state at the
        // moment this screen opened.
        findViewById(R.id.system_setting_logout_btn).setVisibility(UserDataUtils.getLogin() ? View.VISIBLE : View.GONE);
        for (int id : new int[]{R.id.titlebar_back, R.id.system_setting_layout_about_us, R.id.system_setting_layout_feedback,
                R.id.system_setting_layout_clear_cache, R.id.system_setting_logout_btn}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.system_setting_layout_about_us://关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.system_setting_layout_feedback://意见反馈
                // Feedback needs a signed-in user; otherwise the login screen opens on top and
                // this screen stays below it.
                if (UserDataUtils.getLogin()) {
                    startActivity(new Intent(this, FeedBackActivity.class));
                } else {
                    ToastUtil.showToast("请先登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.system_setting_layout_clear_cache://清除缓存
                // The size is read before clearing, because afterwards it would report the emptied
                // cache; the toast therefore shows how much was freed.
                String size = GlideCacheUtil.getInstance().getCacheSize(this);
                GlideCacheUtil.getInstance().clearImageAllCache(this);
                ToastUtil.showToast("清除了" + size + "缓存");
                break;
            case R.id.system_setting_logout_btn://退出登录
                UserDataUtils.clearUserData();
                // A new LoginBean with no values stands for the logged-out user. It is posted
                // after clearUserData, so any listener reading stored user data at that moment
                // finds it cleared.
                EventBus.getDefault().post(new LoginBean());
                ToastUtil.showToast("已退出登录");
                finish();
                break;
        }
    }
}
