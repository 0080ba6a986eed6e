/*
 * Drives a login screen with two modes, account plus password and phone plus SMS code, and a
 * third-party login through UMShareAPI for the QQ and WEIXIN platforms. Clicks arrive in
 * onViewClicked, which validates input and calls LoginInfoPresenter. The presenter answers through
 * the view callbacks, which save the user with UserDataUtils, post a LoginBean on the EventBus and
 * close the screen. The fields type, yzmCode and thirdType carry state from one step to the next.
 */
package com.galrinix.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrinix.app.R;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.entity.LoginThirdBean;
import com.galrinix.app.entity.VerificationCodeBean;
import com.galrinix.app.mvp.contract.LoginInfoContract;
import com.galrinix.app.mvp.presenter.LoginInfoPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.utils.UserDataUtils;
import com.galrinix.app.widget.CustomDialog;
import com.stx.core.base.BaseMvpActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxRegTool;
import com.vondear.rxtools.RxTool;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseMvpActivity<LoginInfoPresenter> implements LoginInfoContract.getLoginInfoView {

    @Bind(R.id.login_username_text)
    TextView loginUsernameText;
    @Bind(R.id.login_mobile_text)
    TextView loginMobileText;
    @Bind(R.id.login_username_mobie_edit)
    EditText loginUsernameMobieEdit;
    @Bind(R.id.login_username_password_edit)
    EditText loginUsernamePasswordEdit;
    @Bind(R.id.login_password_according_img)
    ImageView loginPasswordAccordingImg;
    @Bind(R.id.login_username_layout)
    LinearLayout loginUsernameLayout;
    @Bind(R.id.login_mobile_message_btn)
    TextView loginMobileMessageBtn;
    @Bind(R.id.login_mobile_verification_code_phone_edit)
    EditText loginMobileVerificationCodePhoneEdit;
    @Bind(R.id.login_mobile_verification_code_edit)
    EditText loginMobileVerificationCodeEdit;
    @Bind(R.id.login_next_btn)
    TextView loginNextBtn;
    @Bind(R.id.login_mobile_layout)
    LinearLayout loginMobileLayout;
    @Bind(R.id.login_free_registered)
    TextView loginFreeRegistered;
    @Bind(R.id.login_forget_password)
    TextView loginForgetPassword;
    @Bind(R.id.login_third_weixin)
    ImageView loginThirdWeixin;
    @Bind(R.id.login_third_qq)
    ImageView loginThirdQq;
    /**
     * Tracks whether the password is currently shown; each tap on the eye icon flips it before the
     * icon and transformation are chosen.
     */
    private boolean isOpen = false;
    /**
     * Login mode sent to the presenter: 1 for account and password, 2 for phone and code. It
     * starts in mode 1 and is set by the two tab labels.
     */
    private int type = 1;
    /**
     * Platform code for third-party login: 1 QQ, 2 WEIXIN, 3 SINA, and 0 after an ordinary login.
     * authListener sets it before loginThird runs because getLoginThirdSuccess reads it
     * afterwards.
     */
    private int thirdType = 0;
    private LoginInfoPresenter presenter;
    private CustomDialog dialog;
    /**
     * Sixty-second cooldown for the SMS button, ticking once a second. It is started only when the
     * server confirms a code was sent and is cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 42500 ms left shows as 42s; the button is kept
            // disabled on every tick.
            loginMobileMessageBtn.setText((millisUntilFinished / 1000) + "s");
            loginMobileMessageBtn.setClickable(false);
            loginMobileMessageBtn.setEnabled(false);
        }


        @Override
        public void onFinish() {
            loginMobileMessageBtn.setText("获取验证码");
            loginMobileMessageBtn.setClickable(true);
            loginMobileMessageBtn.setEnabled(true);
        }
    };
    private String yzmCode;
    private UMShareAPI umShareAPI;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }


    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // The dialog and presenter are created here, so showLoading, hideLoading and
        // onLoadPresenter depend on this having run first.
        dialog = new CustomDialog(this, "正在登陆");
        presenter = new LoginInfoPresenter();
        umShareAPI = UMShareAPI.get(this);
    }


    @Override
    public void getLoginSuccess(LoginBean bean) {
        // Resets the platform to 0 so an account login is recorded as non-third-party. The bean is
        // saved before the event is posted and the screen closed.
        thirdType = 0;
        UserDataUtils.saveUserData(bean);
        UserDataUtils.thirdLogin(false, thirdType);
        EventBus.getDefault().post(bean);
        finish();
    }

    @Override
    public void getLoginThirdSuccess(LoginThirdBean bean) {
        // Copies the third-party result into a LoginBean so listeners receive the same type as
        // after an ordinary login; birth and mobile are not taken from the third-party bean.
        LoginBean loginBean = new LoginBean();
        loginBean.setRId(bean.getRId());
        //0 男 1女
        if (bean.getSex() == 0) {
            loginBean.setSex(0);
        } else {
            loginBean.setSex(1);
        }
        loginBean.setSign(bean.getSign());
        loginBean.setNickname(bean.getNickname());
        loginBean.setToken(bean.getToken());
        loginBean.setHeadImg(bean.getHeadImg());
        loginBean.setBirth("");
        loginBean.setWeight(bean.getWeight());
        loginBean.setHeight(bean.getHeight());
        loginBean.setMobile("");
        UserDataUtils.saveUserData(loginBean);
        UserDataUtils.thirdLogin(true, thirdType);
        EventBus.getDefault().post(loginBean);
        finish();
    }

    @Override
    public void getLoginInfoFailed(String msg) {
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
    public void getVerificationCodeSucess(VerificationCodeBean bean) {
        // The timer starts only after the server replies, so a failed request leaves the button
        // usable. The returned code is kept for the comparison made when the next button is
        // pressed.
        countDownTimer.start();
        yzmCode = bean.getData();
    }

    @Override
    protected LoginInfoPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate attaches the fields and click listeners. onViewClicked
        // reads the edit fields on every click, so it needs this binding in place.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.login_username_text, R.id.login_mobile_text, R.id.login_password_according_img, R.id.login_mobile_message_btn,
            R.id.login_next_btn, R.id.login_free_registered, R.id.login_forget_password, R.id.login_third_weixin, R.id.login_third_qq})
    public void onViewClicked(View view) {
        String name_phone = loginUsernameMobieEdit.getText().toString();
        String password = loginUsernamePasswordEdit.getText().toString();
        String phone = loginMobileVerificationCodePhoneEdit.getText().toString();
        String phone_num = loginMobileVerificationCodePhoneEdit.getText().toString();
        String yanzhengma = loginMobileVerificationCodeEdit.getText().toString();

        switch (view.getId()) {
            // The two tab cases mirror each other. The chosen tab turns blue and is disabled so it
            // cannot be re-selected, the other becomes clickable, only its form is visible, and
            // type records the mode.
            case R.id.login_username_text:
                loginUsernameText.setTextColor(getResources().getColor(R.color.TextColorBlue));
                loginMobileText.setTextColor(getResources().getColor(R.color.TextColorBlack));
                loginUsernameText.setEnabled(false);
                loginUsernameText.setClickable(false);
                loginMobileText.setEnabled(true);
                loginMobileText.setClickable(true);
                loginUsernameLayout.setVisibility(View.VISIBLE);
                loginMobileLayout.setVisibility(View.GONE);
                type = 1;
                break;
            case R.id.login_mobile_text:
                loginUsernameText.setTextColor(getResources().getColor(R.color.TextColorBlack));
                loginMobileText.setTextColor(getResources().getColor(R.color.TextColorBlue));
                loginMobileText.setEnabled(false);
                loginMobileText.setClickable(false);
                loginUsernameText.setEnabled(true);
                loginUsernameText.setClickable(true);
                loginUsernameLayout.setVisibility(View.GONE);
                loginMobileLayout.setVisibility(View.VISIBLE);
                type = 2;
                break;
            case R.id.login_password_according_img:
                isOpen = !isOpen;
                if (isOpen) {
                    loginPasswordAccordingImg.setImageResource(R.drawable.login_eye_open_img);
                    //显示密码
                    loginUsernamePasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    loginPasswordAccordingImg.setImageResource(R.drawable.login_eye_close_img);
                    //隐藏密码
                    loginUsernamePasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.login_mobile_message_btn:
                // Requests an SMS code only for a non-empty number that passes the RxRegTool
                // mobile check. Either failure shows a toast and returns without calling the
                // presenter.
                if (RxDataTool.isEmpty(phone_num)) {
                    ToastUtil.showToast("手机号不能为空！");
                    return;
                }
                if (!RxRegTool.isMobile(phone_num)) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                presenter.getVerificationCodeInfo(phone_num);
                break;
            case R.id.login_next_btn:
                // Mode 1 requires both account and password. Mode 2 requires phone and code, and
                // the code must equal the one stored by getVerificationCodeSucess, so a code
                // entered before any was requested never matches.
                if (type == 1) {
                    if (RxDataTool.isEmpty(name_phone) || RxDataTool.isEmpty(password)) {
                        ToastUtil.showToast("用户名或密码不能为空！");
                        return;
                    }
                } else if (type == 2) {
                    if (RxDataTool.isEmpty(phone) || RxDataTool.isEmpty(yanzhengma)) {
                        ToastUtil.showToast("手机号或验证码不能为空！");
                        return;
                    }
                    if (!yanzhengma.equals(yzmCode)) {
                        ToastUtil.showToast("请输入正确的验证码！");
                        return;
                    }
                }
                // One call serves both modes: it always passes the account text, the MD5 of the
                // password, a fresh sign, the phone and the code, and type tells them apart.
                presenter.login(type, name_phone, RxTool.Md5(password), randomSign(), phone_num, yanzhengma);
                break;
            case R.id.login_free_registered:
                startActivity(RegisteredActivity.class);
                break;
            case R.id.login_forget_password:
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.login_third_weixin:
                //微信登陆
                umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.login_third_qq:
                //QQ登陆
                umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                break;
        }
    }


    /**
     * Builds a four-letter lowercase string. Math.random() is below 1, so times 26 it is below 26
     * and the cast gives an index from 0 to 25; for example, 0.5 gives index 13, the letter n.
     */
    private String randomSign() {
        String list = "abcdefghijklmnopqrstuvwxyz";
        String str1 = String.valueOf(list.charAt((int) (Math.random() * 26)));
        String str2 = String.valueOf(list.charAt((int) (Math.random() * 26)));
        String str3 = String.valueOf(list.charAt((int) (Math.random() * 26)));
        String str4 = String.valueOf(list.charAt((int) (Math.random() * 26)));
        return str1 + str2 + str3 + str4;
    }


    /**
     * Receives the outcome of getPlatformInfo for QQ or WEIXIN; only onComplete continues the
     * login, and the other callbacks just show a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtil.showToast("登陆开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ToastUtil.showToast("登陆成功");

            for (String key : data.keySet()) {
                System.out.println("key=" + key);
            }
            switch (platform) {
                case SINA:
                    thirdType = 3;
                    break;
                case QQ:
                    thirdType = 1;
                    break;
                case WEIXIN:
                    thirdType = 2;
                    break;
                default:
                    break;
            }
            String sex;
            // The gender value is compared with a fixed string and mapped to the same 0 or 1 sex
            // codes that LoginBean uses; any other value gives 1.
            if (data.get("gender").equals("男")) {
                sex = "0";
            } else {
                sex = "1";
            }
            // Forwards the screen_name, profile_image_url and uid values from the platform map,
            // with a new sign and the platform code, to the presenter, whose success leads to
            // getLoginThirdSuccess.
            presenter.loginThird(data.get("screen_name"), data.get("profile_image_url"), randomSign(), thirdType, data.get("uid"), sex);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.showToast("登陆失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showToast("登陆取消");
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the activity result to the share SDK so the authorization started by
        // getPlatformInfo can report back to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the button after the screen is destroyed.
        countDownTimer.cancel();
    }
}
