/*
 * Shows the details of one venue service record. On start it reads the record id, a collected flag
 * and a list position from the intent extras, builds the presenter and asks it for the details and
 * for the current collection state. The view-contract callbacks then fill the texts, the rating
 * bar and the star icon. Scrolling fades the header bar from transparent to opaque over the height
 * of the top image. Tapping the star toggles collection through the presenter, and the latest
 * result is posted on the EventBus when the screen is destroyed, tagged with the stored list
 * position.
 */
package com.galrinix.app.mvp.ui.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.galrinix.app.Event.CollectEvent;
import com.galrinix.app.R;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.VenuesServiceDetailBean;
import com.galrinix.app.mvp.contract.VenuesServiceDetailInfoContract;
import com.galrinix.app.mvp.presenter.VenuesServiceDetailInfoPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.widget.CustomDialog;
import com.galrinix.app.widget.ObservableScrollView;
import com.galrinix.app.widget.RatingBarView;
import com.stx.core.base.BaseMvpActivity;
import com.vondear.rxtools.RxDeviceTool;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 场馆服务详情
 */
public class VenuesServiceDetailActivity extends BaseMvpActivity<VenuesServiceDetailInfoPresenter> implements VenuesServiceDetailInfoContract.getVenuesServiceDetailInfoView, ObservableScrollView.OnObservableScrollViewListener {
    @Bind(R.id.tv_main_topImg)
    ImageView mTopImg;
    @Bind(R.id.venues_service_detail_title_text)
    TextView venuesServiceDetailTitleText;
    @Bind(R.id.venues_service_detail_place_text)
    TextView venuesServiceDetailPlaceText;
    @Bind(R.id.venues_service_detail_service_text)
    TextView venuesServiceDetailServiceText;
    @Bind(R.id.venues_service_detail_bus_text)
    TextView venuesServiceDetailBusText;
    @Bind(R.id.venues_service_detail_mobile_text)
    TextView venuesServiceDetailMobileText;
    @Bind(R.id.venues_service_detail_introduction_text)
    TextView venuesServiceDetailIntroductionText;
    @Bind(R.id.sv_main_content)
    ObservableScrollView mObservableScrollView;
    @Bind(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @Bind(R.id.iv_forword_img)
    ImageView ivForwordImg;
    @Bind(R.id.iv_collection_img)
    ImageView ivCollectionImg;
    @Bind(R.id.ll_header_content)
    AutoLinearLayout mHeaderContent;

    /**
     * Scroll distance over which the header fades in: the top image height minus the header
     * height, measured once after the first layout pass.
     */
    private int mHeight;
    private CustomDialog dialog;
    private VenuesServiceDetailInfoPresenter presenter;
    /**
     * Record id taken from the extras and sent with every presenter request.
     */
    private String conId;
    /**
     * Collected flag from the extras; it is only used to decide whether onDestroy posts the event.
     */
    private boolean isCollect=false;
    /**
     * List position from the extras, copied into every CollectEvent.
     */
    private int position=0;
    /**
     * Result of the most recent successful toggle, rebuilt on each one; it stays null until the
     * first toggle.
     */
    CollectEvent event;
    @Bind(R.id.custom_ratingbar)
    RatingBarView ratingbar;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_venues_service_detail;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // The starting intent must carry extras; a missing key gives null, false or 0 for the
        // three reads below.
        Bundle bundle = getIntent().getExtras();
        conId=bundle.getString("conId");
        isCollect=bundle.getBoolean("isCollect");
        position=bundle.getInt("position");
        // Must run before the two requests, because it creates the presenter they use.
        initView();
        presenter.getVenuesServiceInfo(conId);
        presenter.isCollection(conId,"8");
    }

    private void initView() {
        ivForwordImg.setVisibility(View.GONE);
        dialog = new CustomDialog(this, "正在获取信息，请稍后");
        presenter = new VenuesServiceDetailInfoPresenter(dialog);
        ViewTreeObserver vto = mTopImg.getViewTreeObserver();
        // Heights are still zero before layout, so the fade distance is computed in the first
        // global layout callback. The listener removes itself so this runs once, and the scroll
        // listener is attached only after mHeight is known.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mTopImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mHeight = mTopImg.getHeight() - mHeaderContent.getHeight();
                    mObservableScrollView.setOnObservableScrollViewListener(VenuesServiceDetailActivity.this);
                }
            }
        });
        // The rating bar only displays the score, so taps on it are disabled.
        ratingbar.setClickable(false);
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // Alpha grows linearly with the vertical offset t. For example, with mHeight 400 and t
        // 100, scale is 0.25 and alpha is 63.75, cast to 63. At t 400 or more the bar is fully
        // opaque, and at 0 or less it is fully transparent. If mHeight is 0 or less, the middle
        // branch never runs, so it never divides by zero.
        if (t <= 0) {
            mHeaderContent.setBackgroundColor(Color.argb(0, 55, 163, 243));
        } else if (t > 0 && t < mHeight) {
            float scale = (float) t / mHeight;
            float alpha = (255 * scale);
            // 只是layout背景透明
            mHeaderContent.setBackgroundColor(Color.argb((int) alpha, 55, 163, 243));
        } else {
            mHeaderContent.setBackgroundColor(Color.argb(255, 55, 163, 243));

        }
    }

    @Override
    protected VenuesServiceDetailInfoPresenter onLoadPresenter() {
        // Returns the field set in initView, which is null until initView has run.
        return presenter;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields once the base onCreate has finished.
        ButterKnife.bind(this);
    }

    @Override
    public void getInfoSuccess(VenuesServiceDetailBean venuesServiceDetailBean) {
        // Only the first element of the data list is shown; an empty list makes this line throw.
        Glide.with(this).load(venuesServiceDetailBean.getData().get(0).getTitleImg()).into(mTopImg);
        venuesServiceDetailTitleText.setText(venuesServiceDetailBean.getData().get(0).getTitle());
        venuesServiceDetailPlaceText.setText(venuesServiceDetailBean.getData().get(0).getLabelOne());
        venuesServiceDetailServiceText.setText(venuesServiceDetailBean.getData().get(0).getLabelTwo());
        venuesServiceDetailBusText.setText(venuesServiceDetailBean.getData().get(0).getLabelThree());
        // This text is later dialled as the phone number when it is tapped.
        venuesServiceDetailMobileText.setText(venuesServiceDetailBean.getData().get(0).getLabelFour());
        venuesServiceDetailIntroductionText.setText(venuesServiceDetailBean.getData().get(0).getContent());
        ratingbar.setStar(venuesServiceDetailBean.getData().get(0).getAppraise(),true);
    }

    @Override
    public void collectionSuccess(GeneralBean bean) {
        event=new CollectEvent();
        event.setPosition(position);
        // The reply message alone decides the new state. The cancel text means the record is no
        // longer collected (star1, collect "0"); any other message counts as collected (star2,
        // collect "1").
        if (bean.getMsg().equals("取消收藏")){
            ToastUtil.showToast("取消收藏成功");
            ivCollectionImg.setImageDrawable(getResources().getDrawable(R.drawable.star1));
            event.setCollect("0");
        }else{
            ToastUtil.showToast("收藏成功");
            ivCollectionImg.setImageDrawable(getResources().getDrawable(R.drawable.star2));
            event.setCollect("1");
        }
    }

    @Override
    public void isCollectionSuccess(GeneralBean bean) {
        // Any message other than the not-collected text shows the filled star.
        if (bean.getMsg().equals("未收藏")){
            ivCollectionImg.setImageDrawable(getResources().getDrawable(R.drawable.star1));
        }else{
            ivCollectionImg.setImageDrawable(getResources().getDrawable(R.drawable.star2));
        }
    }

    @Override
    public void getInfoFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    @OnClick({R.id.iv_header_back, R.id.iv_forword_img, R.id.iv_collection_img,R.id.venues_service_detail_mobile_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.iv_collection_img:
                // The outcome of the toggle arrives in collectionSuccess; the "8" matches the
                // argument used in the initial isCollection request.
                presenter.collection(conId,"8");
                break;
            case R.id.venues_service_detail_mobile_text:
                // CALL_PHONE is requested at runtime. Once it is granted, the call uses whatever
                // text the mobile field shows at that moment.
                PermissionsUtil.requestPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {

                        RxDeviceTool.callPhone(VenuesServiceDetailActivity.this,venuesServiceDetailMobileText.getText().toString());
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        ToastUtil.showToast(  "请打开权限！");
                    }
                }, Manifest.permission.CALL_PHONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted only when the screen was opened with isCollect true and at least one
        // toggle succeeded; it carries only the latest state.
        if (isCollect&&event!=null){
            EventBus.getDefault().post(event);
        }
    }
}
