/*
 * Collects a registration form for an event identified by the conId and title extras and submits
 * it through IWantToSignUpPresenter. onInitialization sets up the title bar, a progress dialog
 * handed to the presenter, and two pickers that fill the document-type and birthday text views.
 * The submit tap checks that all eleven fields have text and that the phone passes the mobile
 * rule, then asks for confirmation, and only then calls presenter.signUp. The presenter answers
 * through getSuccess, which closes the screen, or getFailed, which shows the message.
 */
package com.galrinix.app.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.galrinix.app.mvp.contract.IWantToSignUpContract;
import com.galrinix.app.mvp.presenter.IWantToSignUpPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.widget.CustomDialog;
import com.stx.core.base.BaseMvpActivity;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxRegTool;
import com.vondear.rxtools.RxTimeTool;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我要报名
 */

public class IWantToSignUpActivity extends BaseMvpActivity<IWantToSignUpPresenter> implements IWantToSignUpContract.getView {


    /**
     * Filled by the view binder from the matching ids; they are null before binding and after
     * unbinding, so code that reads them must run in between.
     */
    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.i_want_sign_up_title_text)
    TextView iWantSignUpTitleText;
    @Bind(R.id.i_want_sign_up_name_edit)
    EditText iWantSignUpNmaeEdit;
    @Bind(R.id.i_want_sign_up_papers_text)
    TextView iWantSignUpPapersText;
    @Bind(R.id.i_want_sign_up_papers_layout)
    RelativeLayout iWantSignUpPapersLayout;
    @Bind(R.id.i_want_sign_up_papersnumber_edit)
    EditText iWantSignUpPapersnumberEdit;
    @Bind(R.id.i_want_sign_up_birthday_text)
    TextView iWantSignUpBirthdayText;
    @Bind(R.id.i_want_sign_up_birthday_layout)
    RelativeLayout iWantSignUpBirthdayLayout;
    @Bind(R.id.i_want_sign_up_mobile_edit)
    EditText iWantSignUpMobileEdit;
    @Bind(R.id.i_want_sign_up_job_edit)
    EditText iWantSignUpJobEdit;
    @Bind(R.id.i_want_sign_up_email_edit)
    EditText iWantSignUpEmailEdit;
    @Bind(R.id.i_want_sign_up_address_edit)
    EditText iWantSignUpAddressEdit;
    @Bind(R.id.i_want_sign_up_postcode_edit)
    EditText iWantSignUpPostcodeEdit;
    @Bind(R.id.i_want_sign_up_bestresult_edit)
    EditText iWantSignUpBestresultEdit;
    @Bind(R.id.i_want_sign_up_onemember_personal_edit)
    EditText iWantSignUpOnememberPersonalEdit;
    @Bind(R.id.i_want_sign_up_next_btn)
    TextView iWantSignUpNextBtn;
    /**
     * Created in initView and returned from onLoadPresenter, so the base class gets the same
     * instance the click handler calls.
     */
    private IWantToSignUpPresenter presenter;
    private CustomDialog dialog;
    /**
     * Read from the intent extras and passed unchanged to signUp; title is also shown at the top
     * of the form.
     */
    private String conId;
    private String title;
    /**
     * Both pickers are built once in initPickerView and reused on every tap of their row.
     */
    private OptionsPickerView papersPickerView;
    private TimePickerView birthdayTime;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_i_want_sign_up;
    }

    /**
     * The bound views must already exist here, since initView and initPickerView write to them and
     * the picker callbacks capture them.
     */
    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        initView();
        initPickerView();
        // The launching intent must carry extras, or this line throws; a missing key leaves conId
        // or title null, which setText shows as an empty view and signUp receives as is.
        Bundle bundle = getIntent().getExtras();
        conId = bundle.getString("conId");
        title = bundle.getString("title");
        iWantSignUpTitleText.setText(title);
    }

    /**
     * Sets the title bar text and makes the back arrow visible, then creates the presenter around
     * a progress dialog so onLoadPresenter has an instance to return.
     */
    private void initView() {
        titlebarTitle.setText("我要报名");
        titlebarBack.setVisibility(View.VISIBLE);
        dialog = new CustomDialog(this, "正在报名，请稍后！");
        presenter = new IWantToSignUpPresenter(dialog);
    }

    /**
     * Called by the presenter when the submission succeeds; the response body is not read, the
     * screen just confirms and closes.
     */
    @Override
    public void getSuccess(GeneralBean dto) {
        ToastUtil.showToast("报名成功");
        finish();
    }

    /**
     * Shows the presenter's message and keeps the form open, so the user can correct it and submit
     * again.
     */
    @Override
    public void getFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    protected IWantToSignUpPresenter onLoadPresenter() {
        return presenter;
    }

    /**
     * Binds views after the base onCreate; the listeners for onViewClicked are attached by this
     * same bind call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * One handler serves the four clickable ids and branches on the tapped view's id; any other id
     * reaches default and does nothing.
     */
    @OnClick({R.id.titlebar_back, R.id.i_want_sign_up_papers_layout, R.id.i_want_sign_up_birthday_layout, R.id.i_want_sign_up_next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.i_want_sign_up_papers_layout:
                papersPickerView.show();
                break;
            case R.id.i_want_sign_up_birthday_layout:
                birthdayTime.show();
                break;
            case R.id.i_want_sign_up_next_btn:
                // All eleven values are read as text at tap time, including the two filled by
                // pickers, and are final so the confirm listener can capture them.
                final String name = iWantSignUpNmaeEdit.getText().toString();
                final String papers = iWantSignUpPapersText.getText().toString();
                final String papersnumber = iWantSignUpPapersnumberEdit.getText().toString();
                final String birth = iWantSignUpBirthdayText.getText().toString();
                final String phone = iWantSignUpMobileEdit.getText().toString();
                final String job = iWantSignUpJobEdit.getText().toString();
                final String email = iWantSignUpEmailEdit.getText().toString();
                final String address = iWantSignUpAddressEdit.getText().toString();
                final String postcode = iWantSignUpPostcodeEdit.getText().toString();
                final String bestresult = iWantSignUpBestresultEdit.getText().toString();
                final String onemember = iWantSignUpOnememberPersonalEdit.getText().toString();
                // Every field must be non-empty; a single empty field, such as a missing postcode,
                // stops here with one generic prompt that does not name the field.
                if (!RxDataTool.isEmpty(name) && !RxDataTool.isEmpty(papers) && !RxDataTool.isEmpty(papersnumber) && !RxDataTool.isEmpty(birth) && !RxDataTool.isEmpty(phone) && !RxDataTool.isEmpty(job)
                        && !RxDataTool.isEmpty(email) && !RxDataTool.isEmpty(address) && !RxDataTool.isEmpty(postcode) && !RxDataTool.isEmpty(bestresult) && !RxDataTool.isEmpty(onemember)) {
                    // Only the phone is checked for format; email and postcode are accepted as any
                    // non-empty text.
                    if (RxRegTool.isMobile(phone)) {
                        final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(IWantToSignUpActivity.this);
                        // Title and logo are hidden so the dialog shows just the reminder to check
                        // the details.
                        rxDialogSureCancel.getTitleView().setVisibility(View.GONE);
                        rxDialogSureCancel.getLogoView().setVisibility(View.GONE);
                        rxDialogSureCancel.setContent("请核对您提交的信息是否有误");
                        // The request is sent only from the confirm button, after the dialog
                        // closes, with conId first and title last around the form values.
                        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rxDialogSureCancel.cancel();
                                presenter.signUp(conId, name, papers, papersnumber, birth, phone, job, email, address, postcode, bestresult, onemember, title);
                            }
                        });
                        // Cancelling closes the dialog and leaves the form as entered.
                        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rxDialogSureCancel.cancel();
                            }
                        });
                        rxDialogSureCancel.show();
                    } else {
                        ToastUtil.showToast("请输入正确的手机号");
                    }

                } else {
                    ToastUtil.showToast("请完善信息");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds both pickers once; each writes its result into a text view, and those texts are what
     * the submit handler reads.
     */
    private void initPickerView() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Birthdays range from 1 January 1900 to the current moment, since endDate keeps the value
        // from Calendar.getInstance(); the wheel opens on today.
        startDate.set(1900, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();


        ///时间选择器
        birthdayTime = new TimePickerBuilder(IWantToSignUpActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Formats as year-month-day with two-digit month and day, so 5 March 1990 becomes
                // 1990-03-05.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                iWantSignUpBirthdayText.setText(RxTimeTool.date2String(date, df));

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}) // 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择生日日期")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();


        // The list order fixes the option index: wheel entry 0, 1 or 2 maps to the same position
        // here.
        final List<String> papersItems = new ArrayList<>();
        papersItems.add("身份证");
        papersItems.add("军官证");
        papersItems.add("残疾证");
        // The wheel is not cyclic, starts on the second entry (index 1), and tapping outside does
        // not dismiss it; only options1 matters because a single level is set.
        papersPickerView = new OptionsPickerBuilder(IWantToSignUpActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking the third entry gives options1 = 2, so the text shows
                // papersItems.get(2); the choice is kept as the shown text, not as an index.
                iWantSignUpPapersText.setText(papersItems.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("证件类型")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .setLabels("", "", "")
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        // Supplies the single level; with one list the second and third option indices stay
        // unused.
        papersPickerView.setPicker(papersItems);//一级选择器
    }
}
