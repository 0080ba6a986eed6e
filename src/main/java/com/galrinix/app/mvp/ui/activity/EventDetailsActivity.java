/*
 * Shows one event's details and lets the user open sign-up or toggle a favourite. onInitialization
 * hides two header icons, creates the presenter with a progress dialog, reads "conId" from the
 * intent and asks for the details. On success the header image, labels and rich-text introduction
 * are filled, and the sign-up button is enabled only when isApply is not "0". After the first
 * layout, the header bar's alpha follows the scroll offset across the image. conId and the loaded
 * title are the state that the click handler later sends to the sign-up screen.
 */
package com.galrinix.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galrinix.app.R;
import com.galrinix.app.entity.EnrollmentDetailBean;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.mvp.contract.EventDetailsInfoContract;
import com.galrinix.app.mvp.presenter.EventDetailsInfoPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.widget.CustomDialog;
import com.galrinix.app.widget.ObservableScrollView;
import com.stx.core.base.BaseMvpActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

public class EventDetailsActivity extends BaseMvpActivity<EventDetailsInfoPresenter> implements EventDetailsInfoContract.getEventDetailsInfoView, ObservableScrollView.OnObservableScrollViewListener {
    @Bind(R.id.tv_main_topImg)
    ImageView mTopImg;
    @Bind(R.id.event_details_detail_sign_up_btn)
    TextView eventDetailsDetailSignUpBtn;
    @Bind(R.id.sv_main_content)
    ObservableScrollView mObservableScrollView;
    @Bind(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @Bind(R.id.iv_forword_img)
    ImageView ivForwordimg;
    @Bind(R.id.iv_collection_img)
    ImageView ivCollectionImg;
    @Bind(R.id.ll_header_content)
    AutoLinearLayout mHeaderContent;
    @Bind(R.id.event_details_detail_title_text)
    TextView eventDetailsDetailTitleText;
    @Bind(R.id.event_details_detail_place_text)
    TextView eventDetailsDetailPlaceText;
    @Bind(R.id.event_details_detail_game_time_text)
    TextView eventDetailsDetailGameTimeText;
    @Bind(R.id.event_details_detail_sign_up_time_text)
    TextView eventDetailsDetailSignUpTimeText;
    @Bind(R.id.event_details_detail_qualification_text)
    TextView eventDetailsDetailQualificationText;
    @Bind(R.id.event_details_detail_introduction_text)
    TextView eventDetailsDetailIntroductionText;
    /**
     * The scroll distance over which the header fades in, equal to the image height minus the
     * header height. It stays 0 until the first layout pass has measured both views.
     */
    private int mHeight;
    private CustomDialog dialog;
    private EventDetailsInfoPresenter presenter;
    /**
     * conId comes from the launching intent and title from a successful load; both are put into
     * the bundle for the sign-up screen.
     */
    private String conId,title;
    private String isCollect;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_event_details;
    }

    @Override
    protected void onInitialization(Bundle bundle) {
        initView();
        // The launching intent must carry extras holding "conId". getExtras returns null when it
        // has none, and this line then throws.
        conId=getIntent().getExtras().getString("conId");
        presenter.getEventDetailsInfo(conId,"10");
    }

    private void initView() {
        // Both icons start hidden, and nothing in this class makes them visible again.
        ivForwordimg.setVisibility(View.GONE);
        ivCollectionImg.setVisibility(View.GONE);
        dialog = new CustomDialog(this, "请在获取信息，请稍后！");
        // The presenter is created here, so onLoadPresenter returns null until initView has run.
        presenter = new EventDetailsInfoPresenter(dialog);
        ViewTreeObserver viewTreeObserver = mTopImg.getViewTreeObserver();
        // View heights are still 0 before layout, so mHeight is computed in a global layout
        // callback.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Below API 16 the callback neither removes itself nor attaches the scroll
                // listener, so the header never fades there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removing the listener first makes the body run once, because later layout
                    // passes would call it again.
                    mTopImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mHeight = mTopImg.getHeight() - mHeaderContent.getHeight();
                    // The scroll listener is attached only after mHeight is known, so the fade
                    // never divides by a height that is still 0.
                    mObservableScrollView.setOnObservableScrollViewListener(EventDetailsActivity.this);
                }
            }
        });
        // RichText needs its cache directory before the introduction is rendered in the success
        // callback.
        RichText.initCacheDir(this);
        RichText.debugMode=true;
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // Example with mHeight 400: t 0 gives alpha 0, t 100 gives 255*100/400 = 63.75, cast to
        // 63, and t 400 or more gives 255. The colour stays the same throughout.
        if (t <= 0) {
            mHeaderContent.setBackgroundColor(Color.argb(0, 55, 163, 243));
        } else if (t < mHeight) {
            mHeaderContent.setBackgroundColor(Color.argb((int) (255f * t / mHeight), 55, 163, 243));
        } else {
            mHeaderContent.setBackgroundColor(Color.argb(255, 55, 163, 243));
        }
    }

    @Override
    public void getEventDetailsInfoSuccess(EnrollmentDetailBean eventBean) {
        // Only the first item of data is used; an empty list throws IndexOutOfBoundsException here
        // before any view is filled.
        Glide.with(this).load(eventBean.getData().get(0).getTitleImg()).into(mTopImg);
        // Kept in a field because the sign-up click needs the title after this callback returns.
        title=eventBean.getData().get(0).getTitle();
        eventDetailsDetailTitleText.setText(eventBean.getData().get(0).getTitle());
        eventDetailsDetailPlaceText.setText(eventBean.getData().get(0).getLabelOne());
        eventDetailsDetailGameTimeText.setText(eventBean.getData().get(0).getLabelTwo());
        eventDetailsDetailSignUpTimeText.setText(eventBean.getData().get(0).getLabelThree());
        eventDetailsDetailQualificationText.setText(eventBean.getData().get(0).getLabelFour());

        final Display display = getWindowManager().getDefaultDisplay();
        final int widthDisplay = display.getWidth();
        // Example: a 1080 pixel wide display gives 1080*3/4 = 810.
        final int heightDisplay = widthDisplay * 3 / 4;
        // autoFix(false) stops the library from sizing images itself, so the onSizeReady callback
        // below sets the size of every image instead.
        RichText.from(eventBean.getData().get(0).getText()).autoFix(false)
                .fix(new ImageFixCallback() {
                    @Override
                    public void onInit(ImageHolder holder) {
                    }

                    @Override
                    public void onLoading(ImageHolder holder) {
                    }

                    @Override
                    public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                        // images take the screen width at a 4:3 ratio
                        sizeHolder.setSize(widthDisplay, heightDisplay);
                    }

                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                    }
                    @Override
                    public void onFailure(ImageHolder holder, Exception e) {
                    }
                }).imageClick(new OnImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                Intent intent = new Intent(EventDetailsActivity.this, PhotoViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The cast needs the library to pass an ArrayList at runtime, because
                // putStringArrayListExtra accepts only that type.
                intent.putStringArrayListExtra("paths", (ArrayList<String>) imageUrls);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        }).resetSize(true).scaleType(ImageHolder.ScaleType.fit_auto).into(eventDetailsDetailIntroductionText);
        // Exactly "0" turns the button gray and blocks clicks, and any other value turns it orange
        // and clickable. A null isApply throws here.
        if (eventBean.getData().get(0).getIsApply().equals("0")) {
            eventDetailsDetailSignUpBtn.setBackground(getResources().getDrawable(R.drawable.round_textview_gray));
            eventDetailsDetailSignUpBtn.setEnabled(false);
            eventDetailsDetailSignUpBtn.setClickable(false);
        } else {
            eventDetailsDetailSignUpBtn.setBackground(getResources().getDrawable(R.drawable.round_textview_orange));
            eventDetailsDetailSignUpBtn.setEnabled(true);
            eventDetailsDetailSignUpBtn.setClickable(true);
        }
    }
    @Override
    public void collectionSuccess(GeneralBean bean) {
        // The message text alone decides which star is shown. An exact match with this text
        // selects star1, and any other message selects star2.
        if(bean.getMsg().equals("取消收藏")){
            ToastUtil.showToast("取消收藏成功");
            ivCollectionImg.setImageDrawable(getResources().getDrawable(R.drawable.star1));
        }else {
            ToastUtil.showToast("收藏成功");
            ivCollectionImg.setImageDrawable(getResources().getDrawable(R.drawable.star2));
        }
    }

    @Override
    public void getEventDetailsInfoFailed(String msg) {
        ToastUtil.showToast(msg);
        // A failed load leaves the button gray and unclickable, the same state as isApply "0".
        eventDetailsDetailSignUpBtn.setBackground(getResources().getDrawable(R.drawable.round_textview_gray));
        eventDetailsDetailSignUpBtn.setEnabled(false);
        eventDetailsDetailSignUpBtn.setClickable(false);
    }

    @Override
    protected EventDetailsInfoPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first, then ButterKnife fills the @Bind fields through the
        // activity's ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.event_details_detail_sign_up_btn, R.id.iv_header_back, R.id.iv_collection_img})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.event_details_detail_sign_up_btn:
                bundle = new Bundle();
                bundle.putString("conId", conId);
                bundle.putString("title", title);
                //跳转报名界面
                startActivity(IWantToSignUpActivity.class, bundle);
                break;
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.iv_collection_img:
                // The presenter toggles the favourite state on the server, and its reply arrives
                // in collectionSuccess, which updates the star.
                presenter.collection(conId,"10");
                break;
        }
    }
}
