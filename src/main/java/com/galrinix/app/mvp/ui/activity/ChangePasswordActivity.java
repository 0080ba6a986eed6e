/*
 * Lets a user change a password by phone. One button asks the presenter to send a verification
 * code for a valid mobile number, and the next button checks the form locally before asking the
 * presenter to change the password. When getVerificationCodeSucess fires, the returned code is
 * kept in yzmCode and a 60-second countdown locks the code button. On submit, the typed code is
 * compared with yzmCode, the password rule and confirmation are checked, and an MD5 hash of the
 * password is sent. changeSuccess shows a toast and closes the screen, and onDestroy stops the
 * countdown.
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
import com.galrinix.app.mvp.contract.ChangePasswordContract;
import com.galrinix.app.mvp.presenter.ChangePasswordPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.widget.CustomDialog;
import com.stx.core.base.BaseMvpActivity;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxRegTool;
import com.vondear.rxtools.RxTool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePasswordActivity extends BaseMvpActivity<ChangePasswordPresenter> implements ChangePasswordContract.getChangePasswordView {


    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.change_password_phone_number_edit)
    EditText changePasswordPhoneNumberEdit;
    @Bind(R.id.change_password_message_edit)
    EditText changePasswordMessageEdit;
    @Bind(R.id.change_password_get_message_btn)
    TextView changePasswordGetMessageBtn;
    @Bind(R.id.change_password_password_edit)
    EditText changePasswordPasswordEdit;
    @Bind(R.id.change_password_confirm_password_edit)
    EditText changePasswordConfirmPasswordEdit;
    @Bind(R.id.change_password_next_btn)
    TextView changePasswordNextBtn;

    private ChangePasswordPresenter presenter;
    /**
     * Progress dialog created in initView and handed to the presenter when the presenter is
     * constructed.
     */
    private CustomDialog dialog;
    /**
     * Code from the last successful code request. It is null until one arrives, so the submit
     * check fails before then.
     */
    private String yzmCode;




    @Override
    protected int getLayoutResource() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onInitialization(Bundle bundle) {
        initView();
    }

    private void initView() {
        titlebarTitle.setText("修改密码");
        titlebarBack.setVisibility(View.VISIBLE);
        dialog = new CustomDialog(this, "正在修改");
        presenter = new ChangePasswordPresenter(dialog);
    }

    @Override
    protected ChangePasswordPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.change_password_get_message_btn, R.id.change_password_next_btn, R.id.titlebar_back})
    public void onViewClicked(View view) {
        // All four inputs are read on every click, including back, before the switch picks the
        // action.
        String mobile = changePasswordPhoneNumberEdit.getText().toString();
        String password = changePasswordPasswordEdit.getText().toString();
        String password_again = changePasswordConfirmPasswordEdit.getText().toString();
        String code = changePasswordMessageEdit.getText().toString();
        switch (view.getId()) {
            case R.id.change_password_get_message_btn:
                // Rejects an empty field or one whose value is still the prompt text, then checks
                // the number format before any request is made.
                if (mobile.equals("请输入手机号") || RxDataTool.isEmpty(mobile)) {
                    ToastUtil.showToast("手机号码不能为空！");

                } else {
                    if (!RxRegTool.isMobile(mobile)) {
                        ToastUtil.showToast("请输入正确手机号码！");
                    } else {
                        presenter.getVerificationCodeInfo(mobile);
                    }

                }
                break;
            case R.id.change_password_next_btn:
                // Every field must be non-empty before the password rule, the match check and the
                // code check run, in that order.
                if (RxDataTool.isEmpty(mobile) || RxDataTool.isEmpty(code) || RxDataTool.isEmpty(password) || RxDataTool.isEmpty(password_again)) {
                    ToastUtil.showToast("请完善信息！");
                } else {
                    boolean pswNum=validatePsw(password);
                    if (pswNum){
                        if (password.equals(password_again)) {
                            // The typed code is compared with the one stored from the server; a
                            // mismatch stops the request here.
                            if (code.equals(yzmCode)) {
                                // Only the MD5 of the password is passed on; the mobile number and
                                // code go as typed.
                                presenter.getChangeInfo(mobile, code,RxTool.Md5(password));
                            }else {
                                ToastUtil.showToast("请输入正确验证码！");
                            }
                        } else {
                            ToastUtil.showToast("两次输入密码不一致");
                        }
                    }else{
                        ToastUtil.showToast("密码格式不对，请输入6-12位数字，字母的组合");
                    }

                }

                break;
            case R.id.titlebar_back:
                finish();
                break;
        }
    }

    @Override
    public void changeSuccess(GeneralBean generalBean) {
        ToastUtil.showToast("修改成功");
        finish();
    }

    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getVerificationCodeSucess(VerificationCodeBean verificationCodeBean) {
        // The countdown starts only after the server answers, so a failed request leaves the
        // button usable.
        countDownTimer.start();
        yzmCode = verificationCodeBean.getData();
    }

    @Override
    public void getFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds left, for example 42500 ms becomes "42s"; the
            // button is disabled again on every tick.
            changePasswordGetMessageBtn.setText(millisUntilFinished / 1000 + "s");
            changePasswordGetMessageBtn.setClickable(false);
            changePasswordGetMessageBtn.setEnabled(false);
        }

        @Override
        public void onFinish() {
            changePasswordGetMessageBtn.setText("获取验证码");
            changePasswordGetMessageBtn.setClickable(true);
            changePasswordGetMessageBtn.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the button after the activity is
        // destroyed.
        countDownTimer.cancel();
    }
    /**
     * Accepts 6 to 12 letters or digits with at least one of each, since the lookaheads reject
     * all-digit and all-letter input. So "abc123" passes, while "123456", "abcdef" and "ab_123"
     * fail.
     */
    private  boolean validatePsw(String psw) {
        //Pattern是一个正则表达式经编译后的表现模式。
        Pattern pattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$");
        /**
         *Matcher不能直接new ，matcher实例应该通过Pattern.matcher(CharSequence input)方法得到。
         *Matcher类提供三个匹配操作方法，三个方法均返回boolean类型，当匹配到时返回true，没匹配到则返回false
         *      matches():对整个字符串进行匹配，只有整个字符串都匹配了才返回true
         *      lookingAt():对前面的字符串进行匹配，只有匹配到的字符串在最前面才返回true
         *      find（）:对字符串进行匹配，匹配到的字符串可以在任何位置
         **/
        Matcher matcher = pattern.matcher(psw);
        boolean isMatch = matcher.matches();
        return isMatch;
    }
}
