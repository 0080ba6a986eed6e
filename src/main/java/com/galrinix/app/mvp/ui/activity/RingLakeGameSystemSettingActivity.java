/*
 * Shows a settings screen with the app's version name, rows for an about page and for clearing the
 * image cache, and a back arrow. onCreate colors the status bar, inflates the layout, binds the
 * views and then fills in the title and version text. One onViewClicked handles all bound clicks
 * by switching on the clicked view's id.
 */
package com.galrinix.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galrinix.app.R;
import com.galrinix.app.utils.GlideCacheUtil;
import com.galrinix.app.utils.ToastUtil;
import com.vondear.rxtools.RxAppTool;
import com.zhy.autolayout.AutoLayoutActivity;

public class RingLakeGameSystemSettingActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.ring_system_setting_version_name_text)
    TextView ringSystemSettingVersionNameText;
    @Bind(R.id.ring_system_setting_layout_about_us)
    RelativeLayout ringSystemSettingLayoutAboutUs;
    @Bind(R.id.ring_system_setting_layout_version_information)
    RelativeLayout ringSystemSettingLayoutVersionInformation;
    @Bind(R.id.ring_system_setting_layout_clear_cache)
    RelativeLayout ringSystemSettingLayoutClearCache;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_color));
        setContentView(R.layout.activity_ring_lake_game_system_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titlebarTitle.setText("系统设置");
        titlebarBack.setVisibility(View.VISIBLE);
        // The version name comes from the installed package, so the label is the letter v followed
        // by whatever versionName the build declares.
        ringSystemSettingVersionNameText.setText("v" + RxAppTool.getAppVersionName(this));
    }

    @OnClick({R.id.titlebar_back, R.id.ring_system_setting_layout_about_us, R.id.ring_system_setting_layout_clear_cache, R.id.ring_system_setting_layout_version_information})
    public void onViewClicked(View view) {
        // Each case matches one id from the OnClick list; a bound id with no case does nothing
        // when clicked.
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.ring_system_setting_layout_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.ring_system_setting_layout_clear_cache:
                // The size is read before clearImageAllCache, and its string is placed between the
                // two fixed parts of the toast text.
                String cacheSize = GlideCacheUtil.getInstance().getCacheSize(this);
                GlideCacheUtil.getInstance().clearImageAllCache(this);
                ToastUtil.showToast("清除了" + cacheSize+"缓存");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
