/*
 * Shows one instructor's detail record. initView reads the "id" extra from the launching Intent,
 * creates the loading dialog and a SocialBodyInstructorDetailPresenter, and asks the presenter for
 * that record. The presenter answers through the contract's getSuccess or getFailed and wraps the
 * request with showLoading and hideLoading. getSuccess copies each field of the bean's data object
 * into the bound views and loads the head image with Glide.
 */
package com.galrinix.app.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galrinix.app.R;
import com.galrinix.app.entity.SocialBodyInstructorDetailBean;
import com.galrinix.app.mvp.contract.SociaBodyInstructorDetailContract;
import com.galrinix.app.mvp.presenter.SocialBodyInstructorDetailPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.widget.CustomDialog;
import com.galrinix.app.widget.RoundImageView;
import com.stx.core.base.BaseMvpActivity;

/**
 * 社体指导员详细信息
 */
public class SocialBodyInstructorDetailActivity extends BaseMvpActivity<SocialBodyInstructorDetailPresenter> implements SociaBodyInstructorDetailContract.getView {

    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.social_body_instuctor_detail_headImg)
    RoundImageView socialBodyInstuctorDetailHeadImg;
    @Bind(R.id.social_body_instuctor_detail_name_text)
    TextView socialBodyInstuctorDetailNameText;
    @Bind(R.id.social_body_instuctor_detail_sex_text)
    TextView socialBodyInstuctorDetailSexText;
    @Bind(R.id.social_body_instuctor_detail_birthday_text)
    TextView socialBodyInstuctorDetailBirthdayText;
    @Bind(R.id.social_body_instuctor_detail_national_text)
    TextView socialBodyInstuctorDetailNationalText;
    @Bind(R.id.social_body_instuctor_detail_level_text)
    TextView socialBodyInstuctorDetailLevelText;
    @Bind(R.id.social_body_instuctor_detail_peoject_text)
    TextView socialBodyInstuctorDetailPeojectText;
    @Bind(R.id.social_body_instuctor_detail_id_number_text)
    TextView socialBodyInstuctorDetailIdNumberText;
    /**
     * Record key taken from the Intent; getStringExtra yields null if the caller put no "id"
     * extra, and that value goes to the presenter unchanged.
     */
    private String id;
    private SocialBodyInstructorDetailPresenter presenter;
    /**
     * Built in initView; showLoading and hideLoading use it directly.
     */
    CustomDialog dialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_social_instructor_detail;
    }

    @Override
    protected void onInitialization(Bundle bundle) {
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        titlebarTitle.setText("社会体育指导员详细信息");
        titlebarBack.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");
        dialog = new CustomDialog(this, "正在获取详情，请稍后");
        // Kept in a field because onLoadPresenter hands this same instance to the base class.
        presenter = new SocialBodyInstructorDetailPresenter();
        presenter.getInfo(id);
    }

    // 点击处理事件
    @OnClick(R.id.titlebar_back)
    public void onViewClicked() {
        this.finish();
    }

    /**
     * Returns whatever initView stored, so the result is null if this runs before initView.
     */
    @Override
    protected SocialBodyInstructorDetailPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    public void getSuccess(SocialBodyInstructorDetailBean bean) {
        // Glide loads the head image URL asynchronously into the round view and ties the request
        // to this activity's lifecycle.
        Glide.with(this).load(bean.getData().getHeadimg()).into(socialBodyInstuctorDetailHeadImg);
        socialBodyInstuctorDetailNameText.setText(bean.getData().getName());
        // Sex code "0" shows 男; every other value shows 女.
        if (bean.getData().getSex().equals("0")) {
            socialBodyInstuctorDetailSexText.setText("男");
        } else {
            socialBodyInstuctorDetailSexText.setText("女");
        }
        socialBodyInstuctorDetailBirthdayText.setText(bean.getData().getBirth());
        socialBodyInstuctorDetailNationalText.setText(bean.getData().getNation());
        socialBodyInstuctorDetailLevelText.setText(bean.getData().getInstructorlevel());
        socialBodyInstuctorDetailPeojectText.setText(bean.getData().getProject());
        socialBodyInstuctorDetailIdNumberText.setText(bean.getData().getIdNumber());
    }

    @Override
    public void getFailed(String msg) {
        // Shows the presenter's message unchanged as a toast.
        ToastUtil.showToast(msg);
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields once the base class's onCreate has returned.
        ButterKnife.bind(this);
    }
}
