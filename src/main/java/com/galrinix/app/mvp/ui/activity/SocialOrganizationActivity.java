/*
 * Shows a menu screen with two entries that both open SocialOrganizationDetailListActivity and
 * differ only in the "type" extra they send. getLayoutResource names the layout and
 * onInitialization sets the title bar text and back button. onCreate binds the views with
 * ButterKnife after the base onCreate returns. The ViewBinder delivers clicks on the back button
 * and on both entries to onViewClicked.
 */
package com.galrinix.app.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrinix.app.R;
import com.galrinix.app.entity.HomeInfoBean;
import com.galrinix.app.mvp.contract.SocialOrganizationListContract;
import com.galrinix.app.mvp.presenter.SocialOrganizationListPresenter;
import com.stx.core.base.BaseMvpActivity;

/**
 * 社会组织页面
 */

public class SocialOrganizationActivity extends BaseMvpActivity<SocialOrganizationListPresenter> implements SocialOrganizationListContract.getView {
    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.social_organization_association_layout)
    LinearLayout socialOrganizationAssociationLayout;
    @Bind(R.id.social_organization_club_layout)
    LinearLayout socialOrganizationClubLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_social_organization;
    }

    @Override
    protected void onInitialization(Bundle bundle) {
        initView();
    }

    private void initView() {
        titlebarTitle.setText("社会组织");
        titlebarBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void getSuccess(HomeInfoBean homeInfoBean) {

    }

    @Override
    public void getFailed(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Returns null, so this screen hands the base class no presenter.
     */
    @Override
    protected SocialOrganizationListPresenter onLoadPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    // 点击事件 社会组织
    @OnClick({R.id.titlebar_back, R.id.social_organization_association_layout, R.id.social_organization_club_layout})
    public void onViewClicked(View view) {
        Bundle bundle;
        // Each branch builds its own Bundle: the association entry sends "6" and the club entry
        // sends "7". Both go through the base class's startActivity overload that takes a target
        // class and a Bundle.
        switch (view.getId()) {
            // Back finishes this activity, returning to whatever launched it.
            case R.id.titlebar_back:
                this.finish();
                break;
            case R.id.social_organization_association_layout:
                bundle = new Bundle();
                bundle.putString("type", "6");
                startActivity(SocialOrganizationDetailListActivity.class, bundle);
                break;
            case R.id.social_organization_club_layout:
                bundle = new Bundle();
                bundle.putString("type", "7");
                startActivity(SocialOrganizationDetailListActivity.class, bundle);
                break;
        }
    }
}
