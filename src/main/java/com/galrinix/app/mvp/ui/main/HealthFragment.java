/*
 * Shows the user's health figures (height, weight, BMI, health, symptoms and advice) on a
 * main-screen tab and opens the profile-edit and sports-knowledge screens. In the base class's
 * onInitView hook it styles the title bar, creates the presenter and, if a user is logged in,
 * starts a fetch; the presenter answers through getHealthInfoSuccess or getHealthInfoFailed. An
 * EventBus login event triggers the same fetch later. The Umeng share callbacks only show toasts,
 * and activity results are forwarded to the share SDK.
 */
package com.galrinix.app.mvp.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.galrinix.app.mvp.ui.activity.PersonalInformationEditActivity;
import com.galrinix.app.mvp.ui.activity.SportsKnowledgeActivity;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.utils.UserDataUtils;
import com.stx.core.base.BaseMvpFragment;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthFragment extends BaseMvpFragment<HealthInfoPresenter> implements HealthInfoContract.getHealthInfoView, UMShareListener {
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.titlebar_text_right)
    TextView titlebarTextRight;
    @Bind(R.id.toolbar)
    AutoRelativeLayout toolbar;
    @Bind(R.id.titlebar_right_img)
    ImageView titlebarRightImg;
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
     * Created in initView rather than at construction, so it is null until onInitView has run.
     * Both fetch paths and onLoadPresenter read this field.
     */
    private HealthInfoPresenter presenter;


    public static HealthFragment newInstance() {
        return new HealthFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main_health;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; while registered, the default bus delivers
        // LoginBean posts to loginEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initView();
        // Fetches only when logged in; otherwise the fields show whatever the layout holds until a
        // login event arrives.
        if (UserDataUtils.getLogin())
            presenter.getHealthInfo();
    }

    /**
     * Dereferences the bound views, so ButterKnife.bind in onCreateView must have run first.
     */
    private void initView() {
        titlebarTitle.setText("健康信息");
        titlebarTitle.setTextColor(getResources().getColor(R.color.TextColorBlack));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        titlebarTextRight.setVisibility(View.VISIBLE);
        titlebarTextRight.setText("编辑");
        titlebarTextRight.setTextColor(getActivity().getResources().getColor(R.color.TextColorBlack));
        presenter = new HealthInfoPresenter();
    }

    @Override
    public void getHealthInfoSuccess(HealthBean bean) {

        // Numbers are joined with their units, so a height of 175 gives "175 CM" and a weight of
        // 60 gives "60 KG". bean.getData() must not be null here.
        mainHealthHeightText.setText(bean.getData().getHeight() + " " + "CM");
        mainHealthWeightText.setText(bean.getData().getWeight() + " " + "KG");
        mainHealthBIMText.setText(" " + bean.getData().getBmi());
        // Concatenating with the empty string makes this call the CharSequence overload of
        // setText, whatever type getHealth returns.
        mainHealthHealthText.setText(""+bean.getData().getHealth());
        mainHealthSymptomsText.setText(bean.getData().getIllness());
        mainHealthAdviceText.setText(bean.getData().getOpinion());
    }

    @Override
    public void getHealthInfoFailed(String msg) {
        // Shows the message, then resets the numeric fields to zero placeholders. The symptoms and
        // advice texts keep whatever they showed before.
        ToastUtil.showToast(msg);
        mainHealthHeightText.setText("0 CM");
        mainHealthWeightText.setText("0 KG");
        mainHealthBIMText.setText(" 0.0");
        mainHealthHealthText.setText("");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void loginEvent(LoginBean bean) {
        if (UserDataUtils.getLogin())
            presenter.getHealthInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected HealthInfoPresenter onLoadPresenter() {
        // Hands the base class the field set in initView, which is null if read before onInitView.
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view from getLayoutResource, and binding that view here fills
        // the @Bind fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.titlebar_text_right)
    public void onViewClicked() {
        // Opens the profile editing screen through the base class's startActivity helper.
        startActivity(PersonalInformationEditActivity.class);
    }

    @OnClick(R.id.main_health_sports_knowledge_layout)
    public void onSportsKnowledgeClicked() {
        startActivity(SportsKnowledgeActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to Umeng's share API, which needs it to complete flows started from
        // this fragment and to report them to the listener methods below.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 友盟分享监听
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Each share callback only shows a toast naming its stage: start, success, failure or
        // cancel.
        ToastUtil.showToast("分享开始");
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtil.showToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtil.showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.showToast("取消分享");
    }
}
