/*
 * Shows the signed-in user's profile as a read-only screen, with an edit action in the title bar.
 * The avatar, nickname, height, weight, birthday and sex all come from shared-preference keys.
 * onCreate binds the views and initView fills them once. After that, loginEvent refills them from
 * the same keys whenever a LoginBean is posted on the default EventBus; the activity stays
 * registered from onCreate until onDestroy. The right title text opens
 * PersonalInformationEditActivity, and back closes the screen.
 */
package com.galrinix.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.galrinix.app.R;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.widget.RoundImageView;
import com.vondear.rxtools.RxImageTool;
import com.zhy.autolayout.AutoLayoutActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInformationActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.titlebar_text_right)
    TextView titlebarTextRight;
    @Bind(R.id.personal_information_edit_headImg)
    RoundImageView personalInformationEditHeadImg;
    @Bind(R.id.personal_information_edit_nickName_text)
    TextView personalInformationEditNickNameText;
    @Bind(R.id.personal_information_edit_height_text)
    TextView personalInformationEditHeightText;
    @Bind(R.id.personal_information_edit_weight_text)
    TextView personalInformationEditWeightText;
    @Bind(R.id.personal_information_edit_birthday_text)
    TextView personalInformationEditBirthdayText;
    @Bind(R.id.personal_information_edit_sex_text)
    TextView personalInformationEditSexText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(PersonalInformationActivity.this, getResources().getColor(R.color.app_color));
        setContentView(R.layout.activity_personal_information);
        // Must run before initView: the bound fields stay null until binding, so the setText calls
        // would throw.
        ButterKnife.bind(PersonalInformationActivity.this);
        // Registering here is paired with the unregister in onDestroy, so the bus stops delivering
        // to this instance once it is destroyed.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        titlebarTitle.setText("个人信息");
        titlebarBack.setVisibility(View.VISIBLE);
        titlebarTextRight.setVisibility(View.VISIBLE);
        titlebarTextRight.setText("编辑");
        Drawable drawable = getResources().getDrawable(R.drawable.personal_information_edit_img);
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, uses whatever bounds the
        // drawable already has. Setting them to the minimum size draws the icon at its natural
        // size, left of the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titlebarTextRight.setCompoundDrawables(drawable, null, null, null);
        titlebarTextRight.setCompoundDrawablePadding(RxImageTool.px2dp(26));
        Glide.with(this).load(SharedPreferencesUtils.getString("headImg", "")).into(personalInformationEditHeadImg);
        personalInformationEditNickNameText.setText(SharedPreferencesUtils.getString("nickname", ""));
        // The unit suffix is always appended. A stored "175" shows "175cm", while a missing key
        // falls back to the empty default and shows just "cm".
        personalInformationEditHeightText.setText(SharedPreferencesUtils.getString("height", "") + "cm");
        personalInformationEditWeightText.setText(SharedPreferencesUtils.getString("weight", "") + "kg");
        personalInformationEditBirthdayText.setText(SharedPreferencesUtils.getString("birthday", ""));
        // Only the exact string "0" picks the first label. "1", the empty default from a missing
        // key, or any other value all fall to the else branch.
        if (SharedPreferencesUtils.getString("sex", "").equals("0")) {
            personalInformationEditSexText.setText("男");
        } else {
            personalInformationEditSexText.setText("女");
        }
    }

    /**
     * Runs on the main thread, so the views can be updated directly. The bean's fields are never
     * read: the event only triggers a reload of the same preference keys initView uses, so whoever
     * posts it must write the preferences first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void loginEvent(LoginBean bean) {
        Glide.with(this).load(SharedPreferencesUtils.getString("headImg", "")).into(personalInformationEditHeadImg);
        personalInformationEditNickNameText.setText(SharedPreferencesUtils.getString("nickname", ""));
        personalInformationEditHeightText.setText(SharedPreferencesUtils.getString("height", "") + "cm");
        personalInformationEditWeightText.setText(SharedPreferencesUtils.getString("weight", "") + "kg");
        personalInformationEditBirthdayText.setText(SharedPreferencesUtils.getString("birthday", ""));
        if (SharedPreferencesUtils.getString("sex", "").equals("0")) {
            personalInformationEditSexText.setText("男");
        } else {
            personalInformationEditSexText.setText("女");
        }
    }

    /**
     * These ids match the ones the view binder gives listeners to. A new clickable id needs a
     * listener in the binder and a case in this switch.
     */
    @OnClick({R.id.titlebar_back, R.id.titlebar_text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.titlebar_text_right:
                // The edit screen is only started, with no result expected; this screen relies on
                // the LoginBean event to learn about changes.
                startActivity(new Intent(this, PersonalInformationEditActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the default bus would keep a reference to the destroyed activity and keep
        // calling loginEvent on it.
        EventBus.getDefault().unregister(this);
    }
}
