/*
 * Runs a sign-up screen. The user enters a phone number, requests an SMS code, types a password
 * twice, picks a sex with radio buttons, and picks birthday, height and weight on wheel pickers
 * before submitting. All clicks go to onViewClicked, which routes by view id. The picker callbacks
 * write into text views and set three flags that submission checks, and the radio group listener
 * keeps sex current. A successful code request starts a 60-second countdown on the code button and
 * stores the returned code. Submission compares that stored code with the typed one before passing
 * everything, with an MD5 of the password, to the presenter.
 */
package com.galrinix.app.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galrinix.app.R;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.VerificationCodeBean;
import com.galrinix.app.mvp.contract.RegisteredContract;
import com.galrinix.app.mvp.presenter.RegisteredPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.widget.CustomDialog;
import com.stx.core.base.BaseMvpActivity;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxRegTool;
import com.vondear.rxtools.RxTimeTool;
import com.vondear.rxtools.RxTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Acts as the presenter's view: getSuccess, getFailed, showLoading, hideLoading and
 * getVerificationCodeSucess are its callbacks. It also listens to the sex radio group.
 */
public class RegisteredActivity extends BaseMvpActivity<RegisteredPresenter> implements RegisteredContract.getView, RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.registered_back_btn)
    TextView registeredBackBtn;
    @Bind(R.id.registered_phone_number_edit)
    EditText registeredPhoneNumberEdit;
    @Bind(R.id.registered_message_edit)
    EditText registeredMessageEdit;
    @Bind(R.id.registered_get_message_btn)
    TextView registeredGetMessageBtn;
    @Bind(R.id.registered_password_edit)
    EditText registeredPasswordEdit;
    @Bind(R.id.registered_confirm_password_edit)
    EditText registeredConfirmPasswordEdit;
    @Bind(R.id.registered_sex_text)
    TextView registeredSexText;
    @Bind(R.id.registered_male_radiobtn)
    RadioButton registeredMaleRadiobtn;
    @Bind(R.id.registered_female_radiobtn)
    RadioButton registeredFemaleRadiobtn;
    @Bind(R.id.registered_sex_radiogroup)
    RadioGroup registeredSexRadiogroup;
    @Bind(R.id.registered_birthday_text)
    TextView registeredBirthdayText;
    @Bind(R.id.registered_height_layout)
    LinearLayout registeredHeightLayout;
    @Bind(R.id.registered_weight_layout)
    LinearLayout registeredWeightLayout;
    @Bind(R.id.registered_height_text)
    TextView registeredHeightText;
    @Bind(R.id.registered_weight_text)
    TextView registeredWeightText;
    @Bind(R.id.registered_next_btn)
    TextView registeredNextBtn;
    @Bind(R.id.registered_agreement_text)
    TextView registeredAgreementText;

    private boolean isOpen = false;
    /**
     * Created in onInitialization and returned from onLoadPresenter, so the base class and this
     * class use the same presenter instance.
     */
    RegisteredPresenter presenter;
    CustomDialog dialog;

    /**
     * These flags are set to true only by the picker callbacks and are never reset. Once a value
     * has been picked, submission always treats it as filled.
     */
    private boolean heightFlag = false;
    private boolean weightFlag = false;
    private boolean birthdayFlag = false;

    /**
     * Sent as "0" or "1" through String.valueOf. It stays 0 unless the group reports a change to
     * the female button.
     */
    private int sex = 0;//性别，0：男，1：女

    private TimePickerView birthdayTime;
    private OptionsPickerView heightPickerView;
    private OptionsPickerView weightPickerView;
    /**
     * Stays null until a code request succeeds. Because code.equals(null) is false, a submission
     * made before any request always gets the wrong-code toast.
     */
    private String yzmCode;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_registered;
    }

    @Override
    protected void onInitialization(Bundle onSavedInstanceState) {
        presenter = new RegisteredPresenter();
        // The pickers must exist before any click arrives, because onViewClicked calls show on
        // them without a null check.
        initPickerView();
        dialog = new CustomDialog(this, "正在注册，请稍后!");
        // The activity itself is the group listener, so onCheckedChanged below keeps sex in step
        // with the radio buttons.
        registeredSexRadiogroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void getSuccess(GeneralBean bean) {
        ToastUtil.showToast("注册成功！");
        // On success the screen closes right after the toast, and the entered data is not kept.
        finish();
    }

    @Override
    public void getFailed(String msg) {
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
        // Starting the timer disables the code button for 60 seconds. The returned code is kept
        // for the local check done on submit.
        countDownTimer.start();
        yzmCode = bean.getData();
    }

    @Override
    protected RegisteredPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout already set on the activity, since the finder looks views up by
        // id in it.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.registered_back_btn, R.id.registered_get_message_btn, R.id.registered_birthday_text, R.id.registered_height_layout,
            R.id.registered_weight_layout, R.id.registered_next_btn, R.id.registered_agreement_text})
    public void onViewClicked(View view) {
        // All fields are read on every click, even for back. Height and weight keep only their
        // digits, so "176cm" becomes "176".
        String mobile = registeredPhoneNumberEdit.getText().toString();
        String password = registeredPasswordEdit.getText().toString();
        String password_again = registeredConfirmPasswordEdit.getText().toString();
        String code = registeredMessageEdit.getText().toString();
        String birthday = registeredBirthdayText.getText().toString();
        String height = getNumForString(registeredHeightText.getText().toString());
        String weight = getNumForString(registeredWeightText.getText().toString());
        switch (view.getId()) {
            case R.id.registered_get_message_btn://获取验证码
                // Text equal to the prompt literal counts as empty, just like blank input.
                if (mobile.equals("请输入手机号") || RxDataTool.isEmpty(mobile)) {
                    ToastUtil.showToast("手机号码不能为空！");
                } else if (!RxRegTool.isMobile(registeredPhoneNumberEdit.getText().toString())) {
                    ToastUtil.showToast("请输入正确手机号码！");
                } else {
                    // Only a number that passed both checks reaches the presenter. The countdown
                    // starts later, in getVerificationCodeSucess, and only if that request
                    // succeeds.
                    presenter.getVerificationCodeInfo(registeredPhoneNumberEdit.getText().toString());
                }
                break;
            case R.id.registered_height_layout://身高
                heightPickerView.show();
                break;
            case R.id.registered_weight_layout://体重
                weightPickerView.show();
                break;
            case R.id.registered_birthday_text://生日
                birthdayTime.show();
                break;
            case R.id.registered_next_btn://注册
                // All four text fields must be non-empty and all three pickers must have been
                // used. A blank code field, for example, stops here before the password rules are
                // checked.
                if (RxDataTool.isEmpty(mobile) || RxDataTool.isEmpty(code)
                        || RxDataTool.isEmpty(password) || RxDataTool.isEmpty(password_again) || !birthdayFlag || !heightFlag || !weightFlag) {
                    ToastUtil.showToast("请完善信息！");
                } else {
                    // The order of checks is format first, then match, then code. Each failing
                    // case shows only the first problem it hits.
                    boolean pswNum = validatePsw(password);
                    if (!pswNum) {
                        ToastUtil.showToast("密码格式不对，请输入6-12位数字，字母的组合");
                    } else {
                        if (!password.equals(password_again)) {
                            ToastUtil.showToast("两次输入密码不一致");
                        } else if (!code.equals(yzmCode)) {
                            ToastUtil.showToast("请输入正确验证码！");
                        } else {
                            // Arguments are sent in this order: mobile, code, MD5 of the password,
                            // the yyyy-MM-dd birthday, sex as "0"/"1", digits-only height and
                            // weight, then two empty strings.
                            presenter.getInfo(mobile, code, RxTool.Md5(password), birthday, String.valueOf(sex), height, weight, "", "");
                        }
                    }
                }
                break;
            case R.id.registered_back_btn://返回
                finish();
                break;
            case R.id.registered_agreement_text://协议
                break;
        }
    }

    /**
     * 初始化生日、身高、体重选择器
     */
    private void initPickerView() {
        // The default selection is now, and the earliest selectable date is 1 January 1900.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1);
        // endDate is the current moment, so the range passed to the builder stops at today. The
        // type array enables only the year, month and day wheels.
        final Calendar endDate = Calendar.getInstance();
        //时间选择器
        birthdayTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the picked date as year-month-day, for example 1990-05-03. Setting the
                // flag here is the only way birthday becomes valid for submission.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                registeredBirthdayText.setText(RxTimeTool.date2String(date, df));
                birthdayFlag = true;
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")   //取消按钮文字
                .setSubmitText("确定")  //确认按钮文字
                .setContentTextSize(18) //设置滚轮文字大小
                .setTitleSize(20) //标题文字大小
                .setTitleText("请选择生日日期")
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK) //标题文字颜色
                .setSubmitColor(Color.BLUE) //确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间的label
                .isDialog(false)//是否显示为对话框样式
                .build();

        //身高
        final List<String> heightItems = new ArrayList<>();
        // Items are "0" through "299", so each index equals its value. Index 176 yields "176".
        for (int i = 0; i < 300; i++) {
            heightItems.add("" + i);
        }
        // options1 indexes heightItems directly. The other two option indexes are ignored because
        // only one level is supplied.
        heightPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The label adds "cm", and getNumForString strips it again on submit, so the
                // presenter gets "176".
                registeredHeightText.setText(heightItems.get(options1) + "cm");
                heightFlag = true;
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("身高")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("CM", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间的label
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部是否取消显示
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setSelectOptions(176)
                .build();
        // A single list is supplied, so the picker shows one wheel of heights.
        heightPickerView.setPicker(heightItems);

        //体重
        final List<String> weightItems = new ArrayList<>();
        // Built the same way as the height list, giving values 0 to 299 where the index equals the
        // value.
        for (int i = 0; i < 300; i++) {
            weightItems.add("" + i);
        }
        weightPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Written as, for example, "50kg". It is reduced back to "50" when read in
                // onViewClicked.
                registeredWeightText.setText(weightItems.get(options1) + "kg");
                weightFlag = true;
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("体重")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("KG", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间的label
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部是否取消显示
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setSelectOptions(50)
                .build();
        weightPickerView.setPicker(weightItems);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves sex unchanged.
        switch (checkedId) {
            case R.id.registered_male_radiobtn://男
                sex = 0;
                break;
            case R.id.registered_female_radiobtn://女
                sex = 1;
                break;
        }
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms. Integer division shows, for example, 59500 ms as
     * "59s". The button stays disabled on every tick until onFinish.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            registeredGetMessageBtn.setText(millisUntilFinished / 1000 + "s");
            registeredGetMessageBtn.setClickable(false);
            registeredGetMessageBtn.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button so another code can be requested.
            registeredGetMessageBtn.setText("获取验证码");
            registeredGetMessageBtn.setClickable(true);
            registeredGetMessageBtn.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled before destruction so no pending tick or finish writes to the button after the
        // activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 密码校验：6-12位数字与字母的组合，不能全为数字或全为字母
     */
    private boolean validatePsw(String password) {
        // The two lookaheads reject input made only of digits or only of letters, and the class
        // allows only ASCII letters and digits, 6 to 12 long. "abc123" passes, while "123456",
        // "abc12" (too short) and "abc_123" fail.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$";
        return password.matches(regex);
    }

    //提取字符串中的数字
    private String getNumForString(String str) {
        // Every non-digit is removed. "176cm" gives "176", and text with no digits gives an empty
        // string.
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        return p.matcher(str).replaceAll("").trim();
    }
}
