/*
 * Shows one association's details: it reads an ID and a type from the launching intent, asks the
 * presenter for the record, and fills the top image and three text views when getSucess is called
 * back. A one-time layout pass measures how far the content must scroll before the header bar
 * becomes fully opaque. It then registers the activity as the scroll listener, so the header's
 * blue background fades in with the scroll offset. The back image closes the screen. The
 * collection image asks the presenter to toggle the favourite, and collectionSuccess picks the
 * star icon from the server's reply message.
 */
package com.galrinix.app.mvp.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galrinix.app.R;
import com.galrinix.app.entity.AssociationDetailsBean;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.mvp.contract.AssociationDetailsInfoContract;
import com.galrinix.app.mvp.presenter.AssociationDetailsInfoPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.widget.ObservableScrollView;
import com.stx.core.base.BaseMvpActivity;
import com.zhy.autolayout.AutoLinearLayout;

public class AssociationDetailsActivity extends BaseMvpActivity<AssociationDetailsInfoPresenter> implements AssociationDetailsInfoContract.getAssociationDetailsInfoView, ObservableScrollView.OnObservableScrollViewListener {

    @Bind(R.id.tv_main_topImg)
    ImageView mTopImg;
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
    @Bind(R.id.association_details_title_text)
    TextView associationDetailsTitleText;
    @Bind(R.id.association_details_service_project_text)
    TextView associationDetailsServiceProjectText;
    @Bind(R.id.association_details_introduce_text)
    TextView associationDetailsIntroduceText;
    /**
     * Scroll distance at which the header becomes opaque: top image height minus header height,
     * set once after the first layout.
     */
    private int mHeight;

    private AssociationDetailsInfoPresenter presenter;
    /**
     * ID and type taken from the intent extras; both are sent with the details request and with
     * the collection toggle.
     */
    private String conId;
    private String type;
    private String isCollect;




    @Override
    protected int getLayoutResource() {
        return R.layout.activity_association_details;
    }

    @Override
    protected void onInitialization(Bundle bundle) {
        Bundle data=getIntent().getExtras();
        conId=data.getString("conId");
        type=data.getString("type");
        // initView must run first because it creates the presenter used on the next line.
        initView();
        presenter.getAssociationDetailsInfo(conId,type);
    }

    private void initView() {
        ivForwordImg.setVisibility(View.GONE);
        ivCollectionImg.setVisibility(View.GONE);
        presenter=new AssociationDetailsInfoPresenter();
        // View heights are zero until layout, so measuring waits for the global layout callback
        // and then unregisters it, so the measurement happens only once.
        ViewTreeObserver observer=mTopImg.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
                    mTopImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // For example, a 600-pixel image under a 120-pixel header gives 480.
                    mHeight=mTopImg.getHeight()-mHeaderContent.getHeight();
                    // The listener is attached only after mHeight is set. When mHeight is zero or
                    // less, every positive offset falls to the opaque branch, so the division
                    // below never runs with a zero divisor.
                    mObservableScrollView.setOnObservableScrollViewListener(AssociationDetailsActivity.this);
                }
            }
        });
    }

    // Fades the header background in as the content scrolls past the top image.
    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        if (t <= 0) {
            mHeaderContent.setBackgroundColor(Color.argb(0, 55, 163, 243));
        } else if (t > 0 && t < mHeight) {
            // With t = 120 and mHeight = 480, scale is 0.25 and alpha is 63.75, which the cast
            // truncates to 63.
            float scale = (float) t / mHeight;
            float alpha = (255 * scale);
            mHeaderContent.setBackgroundColor(Color.argb((int) alpha, 55, 163, 243));
        } else {
            mHeaderContent.setBackgroundColor(Color.argb(255, 55, 163, 243));
        }
    }

    @Override
    protected AssociationDetailsInfoPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    public void getSucess(AssociationDetailsBean associationDetailsBean) {
        Glide.with(this).load(associationDetailsBean.getData().getTitleImg()).into(mTopImg);
        associationDetailsTitleText.setText(associationDetailsBean.getData().getTitle());
        associationDetailsServiceProjectText.setText(associationDetailsBean.getData().getLabelThree());
        associationDetailsIntroduceText.setText(associationDetailsBean.getData().getText());
    }

    @Override
    public void collectionSuccess(GeneralBean generalBean) {

        // Only a reply message equal to the cancel text selects the empty star; any other message
        // is treated as a new favourite.
        if (generalBean.getMsg().equals("取消收藏")) {
            ToastUtil.showToast("取消收藏成功");
            ivCollectionImg.setImageDrawable(getResources().getDrawable(R.drawable.star1));
        } else {
            ToastUtil.showToast("收藏成功");
            ivCollectionImg.setImageDrawable(getResources().getDrawable(R.drawable.star2));
        }
    }

    @Override
    public void getFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_header_back, R.id.iv_collection_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.iv_collection_img:
                    presenter.collection(conId, type);
                break;
        }
    }
}
