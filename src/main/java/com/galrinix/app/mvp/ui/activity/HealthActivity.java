/*
 * Shows the user's health profile: height, weight, BMI, health status, symptoms and advice. The
 * data comes from HealthInfoPresenter, and its callbacks either fill the text views
 * (getHealthInfoSuccess) or show a toast (getHealthInfoFailed). onCreate binds the views and
 * registers with EventBus. A fetch is requested in onInitialization, again on every onResume, and
 * after a LoginBean event if the user is logged in. One click handler either closes the screen or
 * opens the edit or sports-knowledge screen.
 */
package com.galrinix.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrinix.app.R;
import com.galrinix.app.entity.HealthBean;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.mvp.contract.HealthInfoContract;
import com.galrinix.app.mvp.presenter.HealthInfoPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.utils.UserDataUtils;
import com.stx.core.base.BaseMvpActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthActivity extends BaseMvpActivity<HealthInfoPresenter> implements HealthInfoContract.getHealthInfoView {


    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.titlebar_text_right)
    TextView titlebarTextRight;
    @Bind(R.id.toolbar)
    AutoRelativeLayout toolbar;
    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.main_health_height_text)
    TextView mainHealthHeightText;
    @Bind(R.id.main_health_weight_text)
    TextView mainHealthWeightText;
    @Bind(R.id.main_health_BIM_text)
    TextView mainHealthBIMText;
    @Bind(R.id.main_health_health_text)
    TextView mainHealthHealthText;
    @Bind(R.id.main_health_symptoms_text)
    TextView mainHealthSymptomsText;
    @Bind(R.id.main_health_advice_text)
    TextView mainHealthAdviceText;

    /**
     * Assigned in initView; every fetch request on this screen goes through this field.
     */
    private HealthInfoPresenter presenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main_health;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // initView must run first because it creates the presenter that the next line calls.
        initView();
        presenter.getHealthInfo();
    }

    private void initView() {
        titlebarTitle.setText("健康信息");
        titlebarTitle.setTextColor(getResources().getColor(R.color.TextColorBlack));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        titlebarBack.setVisibility(View.VISIBLE);
        titlebarBack.setImageDrawable(getResources().getDrawable(R.drawable.titlebar_back_black));
        titlebarTextRight.setVisibility(View.VISIBLE);
        titlebarTextRight.setText("编辑");
        titlebarTextRight.setTextColor(getResources().getColor(R.color.TextColorBlack));
        presenter = new HealthInfoPresenter();
    }

    @Override
    public void getHealthInfoSuccess(HealthBean healthBean) {
        mainHealthHeightText.setText(healthBean.getData().getHeight() + " CM");
        mainHealthWeightText.setText(healthBean.getData().getWeight() + " KG");
        mainHealthBIMText.setText(" " + healthBean.getData().getBmi());
        mainHealthHealthText.setText("" + healthBean.getData().getHealth());
        mainHealthSymptomsText.setText(healthBean.getData().getIllness());
        mainHealthAdviceText.setText(healthBean.getData().getOpinion());
    }

    @Override
    public void getHealthInfoFailed(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * No loading indicator is shown, so both loading callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Pairs with the register in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it can lead to view updates; a login event refetches only
     * while UserDataUtils reports a logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void loginEvent(LoginBean event) {
        if (UserDataUtils.getLogin()) {
            presenter.getHealthInfo();
        }
    }

    @Override
    public void onResume() {
        // Refetching on every resume makes changes saved on the edit screen appear when the user
        // returns here.
        super.onResume();
        presenter.getHealthInfo();
    }

    @Override
    protected HealthInfoPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through HealthActivity$$ViewBinder and attaches the click
        // listeners that call onViewClicked.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.titlebar_back, R.id.titlebar_text_right, R.id.main_health_sports_knowledge_layout})
    public void onViewClicked(View view) {
        // Both title-bar buttons and the sports-knowledge row share this one handler, and the switch
        // on the view id tells them apart.
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.titlebar_text_right:
                // The right title text opens the screen for editing the same personal data shown
                // here.
                startActivity(PersonalInformationEditActivity.class);
                break;
            case R.id.main_health_sports_knowledge_layout:
                startActivity(SportsKnowledgeActivity.class);
                break;
        }
    }

}
