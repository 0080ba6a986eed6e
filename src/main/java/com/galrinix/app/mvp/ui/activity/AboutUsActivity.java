/*
 * Shows a static about screen whose title bar has a visible back button that closes the activity.
 */
package com.galrinix.app.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galrinix.app.R;
import com.zhy.autolayout.AutoLayoutActivity;

public class AboutUsActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_color));
        setContentView(R.layout.activity_about_us);
        // Binding must come after setContentView, because the fields are found in the inflated
        // layout. Without it the next two lines would run on null fields.
        ButterKnife.bind(this);
        titlebarTitle.setText("关于我们");
        titlebarBack.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.titlebar_back)
    public void onViewClicked() {
        finish();
    }
}
