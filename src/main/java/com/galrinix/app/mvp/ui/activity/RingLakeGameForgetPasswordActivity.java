/*
 * Resets a password in two steps: the user requests a verification code for a mobile number, then
 * submits the number, the code and a new password twice. onViewClicked validates the inputs and
 * calls the presenter. The presenter's callbacks start a 60-second resend countdown after a code
 * is sent, close the screen after a successful reset, or toast the error. The countdown timer is
 * shared between the code callback and onDestroy, which cancels it.
 */
package com.galrinix.app.mvp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrinix.app.R;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.VerificationCodeBean;
import com.galrinix.app.mvp.contract.RingLakeGameForgetPasswordContract;
import com.galrinix.app.mvp.presenter.RingLakeGameForgetPasswordPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.stx.core.base.BaseMvpActivity;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxRegTool;

public class RingLakeGameForgetPasswordActivity extends BaseMvpActivity<RingLakeGameForgetPasswordPresenter> implements RingLakeGameForgetPasswordContract.getView {

    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.ring_lake_game_forget_mobile_edit)
    EditText ringLakeGameForgetMobileEdit;
    @Bind(R.id.ring_lake_game_forget_yzm_edit)
    EditText ringLakeGameForgetYzmEdit;
    @Bind(R.id.ring_lake_game_forget_yzm_btn)
    TextView ringLakeGameForgetYzmBtn;
    @Bind(R.id.ring_lake_game_forget_password_edit)
    EditText ringLakeGameForgetPasswordEdit;
    @Bind(R.id.ring_lake_game_forget_confirm_password_edit)
    EditText ringLakeGameForgetConfirmPasswordEdit;
    @Bind(R.id.ring_lake_game_forget_next_btn)
    TextView ringLakeGameForgetNextBtn;
    private RingLakeGameForgetPasswordPresenter presenter;
    private String yzmCode;
    /**
     * The timer ticks every 1000 ms for 60000 ms. A tick at 42500 ms left shows "42s", because
     * integer division truncates.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled on every tick, so it cannot be pressed while the countdown
            // runs.
            ringLakeGameForgetYzmBtn.setText(millisUntilFinished / 1000 + "s");
            ringLakeGameForgetYzmBtn.setClickable(false);
            ringLakeGameForgetYzmBtn.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the button's label and re-enables it for another request.
            ringLakeGameForgetYzmBtn.setText("获取验证码");
            ringLakeGameForgetYzmBtn.setClickable(true);
            ringLakeGameForgetYzmBtn.setEnabled(true);
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ring_lake_game_forget_password;
    }

    @Override
    protected void onInitialization(Bundle bundle) {
        presenter = new RingLakeGameForgetPasswordPresenter();
    }

    @Override
    protected RingLakeGameForgetPasswordPresenter onLoadPresenter() {
        return presenter;
    }

    /**
     * A reset that succeeds ends the flow by closing the screen.
     */
    @Override
    public void Success(GeneralBean bean) {
        ToastUtil.showToast("修改密码成功！");
        finish();
    }

    @Override
    public void Failed(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void getVerificationCodeSucess(VerificationCodeBean bean) {
        // The countdown starts only after the server confirms the code request, so a failed
        // request leaves the button usable.
        countDownTimer.start();
        yzmCode = bean.getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views after the activity is gone.
        countDownTimer.cancel();
    }

    @OnClick({R.id.titlebar_back, R.id.ring_lake_game_forget_yzm_btn, R.id.ring_lake_game_forget_next_btn})
    public void onViewClicked(View view) {
        // All four fields are read on every click, even for back, so each branch sees the same
        // current values.
        String mobile = ringLakeGameForgetMobileEdit.getText().toString(); //手机号码
        String passWord = ringLakeGameForgetPasswordEdit.getText().toString(); //新密码
        String confirmPassWord = ringLakeGameForgetConfirmPasswordEdit.getText().toString(); //确认新密码
        String yzm = ringLakeGameForgetYzmEdit.getText().toString();  //验证码
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.ring_lake_game_forget_yzm_btn:
                // The mobile check runs before the code request; an invalid number toasts a
                // message and sends nothing.
                if(!RxRegTool.isMobile(mobile)){
                    ToastUtil.showToast("请输入正确的手机号");
                }else{
                    presenter.getVerificationCodeInfo(mobile);
                }
                break;
            case R.id.ring_lake_game_forget_next_btn:
                // Any empty field stops submission with a single toast, before the passwords are
                // compared.
                if (RxDataTool.isEmpty(mobile) ||
                        RxDataTool.isEmpty(yzm) ||
                        RxDataTool.isEmpty(passWord) ||
                        RxDataTool.isEmpty(confirmPassWord)) {
                    ToastUtil.showToast("请填写资料！");
                    return;
                }
                // The comparison is exact and case-sensitive, so "abc" and "abc " count as
                // different.
                if (!passWord.equals(confirmPassWord)) {
                    ToastUtil.showToast("两次填写的密码不一致，请重新填写！");
                    return;
                }
                // This sends the code the user typed; the stored yzmCode is not compared here.
                presenter.forgetPassWord( mobile, yzm, passWord);
                break;

        }
    }

}
