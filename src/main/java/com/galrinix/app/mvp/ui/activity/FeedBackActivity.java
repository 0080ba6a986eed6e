/*
 * Collects a feedback message and submits it through a presenter. onInitialization labels the
 * title bar and shows its back and submit controls. A click on submit sends non-empty text through
 * the presenter. The presenter reports back through getSuccess, which shows a toast and closes the
 * screen, or through getFailed, which shows the message and keeps the screen open for a retry.
 */
package com.galrinix.app.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrinix.app.R;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.mvp.contract.FeedBackContract;
import com.galrinix.app.mvp.presenter.FeedBackPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.stx.core.base.BaseMvpActivity;
import com.vondear.rxtools.RxDataTool;

public class FeedBackActivity extends BaseMvpActivity<FeedBackPresenter> implements FeedBackContract.getView {

    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.titlebar_text_right)
    TextView titlebarTextRight;
    @Bind(R.id.feedback_edittext)
    TextView feedbackEdittext;
    /**
     * Created in onInitialization, so onLoadPresenter returns null if it is called before that
     * method.
     */
    private FeedBackPresenter presenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onInitialization(Bundle bundle) {
        titlebarTitle.setText("意见反馈");
        titlebarTextRight.setText("提交");
        // The right text and back icon are shown explicitly here, because the title bar layout is
        // shared with other screens.
        titlebarTextRight.setVisibility(View.VISIBLE);
        titlebarBack.setVisibility(View.VISIBLE);
        presenter = new FeedBackPresenter();
    }
    @Override
    public void getSuccess(GeneralBean netStrBean) {
        ToastUtil.showToast("反馈成功！");
        // The screen closes only after a successful submit, so typed text survives a failure.
        finish();
    }

    @Override
    public void getFailed(String msg) {
        ToastUtil.showToast(msg);
    }
    @Override
    protected FeedBackPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.titlebar_back, R.id.titlebar_text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.titlebar_text_right:
                //提交
                if(!RxDataTool.isEmpty(feedbackEdittext.getText().toString())){
                    presenter.feedback(feedbackEdittext.getText().toString());
                }else {
                    ToastUtil.showToast("请输入反馈信息！");
                }
                break;
        }
    }
}
