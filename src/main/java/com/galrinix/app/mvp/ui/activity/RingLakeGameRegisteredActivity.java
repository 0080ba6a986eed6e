/*
 * Drives a registration form that collects account, identity, contact, date, group and stage
 * details, plus an avatar image and a verification code requested for the phone number. Pickers
 * are built once in initPickerView and write their choices into text views, and a multi-check
 * dialog does the same for stages. onViewClicked reads every field's text on each click and then
 * switches on the view id. The avatar goes from gallery or camera through UCrop, and
 * onActivityResult stores the cropped file as a Base64 string that submission requires.
 * RingLakeGameRegisteredPresenter does the network work and reports back through Success, Failed
 * and getVerificationCodeSucess; the last of these starts a sixty-second countdown on the code
 * button.
 */
package com.galrinix.app.mvp.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.galrinix.app.R;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.VerificationCodeBean;
import com.galrinix.app.mvp.contract.RingLakeGameRegisteredContract;
import com.galrinix.app.mvp.presenter.RingLakeGameRegisteredPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.utils.ToolFor9Ge;
import com.galrinix.app.widget.RTMultiCheckDialog.RTMultiCheckDialog;
import com.galrinix.app.widget.RoundImageView;
import com.stx.core.base.BaseMvpActivity;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxPhotoTool;
import com.vondear.rxtools.RxRegTool;
import com.vondear.rxtools.RxTimeTool;
import com.vondear.rxtools.view.dialog.RxDialogChooseImage;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The annotated fields below are filled by ButterKnife binding in onCreate. They must stay
 * non-private so the generated binder in this package can assign them.
 */
public class RingLakeGameRegisteredActivity extends BaseMvpActivity<RingLakeGameRegisteredPresenter> implements RingLakeGameRegisteredContract.getView {


    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.ring_lake_game_headimg)
    RoundImageView ringLakeGameHeadimg;
    @Bind(R.id.ring_lake_game_username_edittext)
    EditText ringLakeGameUsernameEdittext;
    @Bind(R.id.ring_lake_game_password_edittext)
    EditText ringLakeGamePasswordEdittext;
    @Bind(R.id.ring_lake_game_confirm_password_edittext)
    EditText ringLakeGameConfirmPasswordEdittext;
    @Bind(R.id.ring_lake_game_name_edittext)
    EditText ringLakeGameNameEdittext;
    @Bind(R.id.ring_lake_game_sex_text)
    TextView ringLakeGameSexText;
    @Bind(R.id.ring_lake_game_sex_layout)
    RelativeLayout ringLakeGameSexLayout;
    @Bind(R.id.ring_lake_game_national_edit)
    TextView ringLakeGameNationalEdit;
    @Bind(R.id.ring_lake_game_id_type_text)
    TextView ringLakeGameIdTypeText;
    @Bind(R.id.ring_lake_game_id_type_layout)
    RelativeLayout ringLakeGameIdTypeLayout;
    @Bind(R.id.ring_lake_game_id_edittext)
    EditText ringLakeGameIdEdittext;
    @Bind(R.id.ring_lake_game_birthday_text)
    TextView ringLakeGameBirthdayText;
    @Bind(R.id.ring_lake_game_birthday_layout)
    RelativeLayout ringLakeGameBirthdayLayout;
    @Bind(R.id.ring_lake_game_work_place_edittext)
    EditText ringLakeGameWorkPlaceEdittext;
    @Bind(R.id.ring_lake_game_phone_edittext)
    EditText ringLakeGamePhoneEdittext;
    @Bind(R.id.ring_lake_game_verification_edittext)
    EditText ringLakeGameVerificationEdittext;
    @Bind(R.id.ring_lake_game_verification_btn)
    TextView ringLakeGameVerificationBtn;
    @Bind(R.id.ring_lake_game_email_edittext)
    EditText ringLakeGameEmailEdittext;
    @Bind(R.id.ring_lake_game_place_edittext)
    EditText ringLakeGamePlaceEdittext;
    @Bind(R.id.ring_lake_game_reports_time_text)
    TextView ringLakeGameReportsTimeText;
    @Bind(R.id.ring_lake_game_reports_time_layout)
    RelativeLayout ringLakeGameReportsTimeLayout;
    @Bind(R.id.ring_lake_game_out_time_text)
    TextView ringLakeGameOutTimeText;
    @Bind(R.id.ring_lake_game_out_time_layout)
    RelativeLayout ringLakeGameOutTimeLayout;
    @Bind(R.id.ring_lake_game_group_text)
    TextView ringLakeGameGroupText;
    @Bind(R.id.ring_lake_game_group_layout)
    RelativeLayout ringLakeGameGroupLayout;
    @Bind(R.id.ring_lake_game_stage_text)
    TextView ringLakeGameStageText;
    @Bind(R.id.ring_lake_game_stage_layout)
    RelativeLayout ringLakeGameStageLayout;
    @Bind(R.id.registered_next_btn)
    TextView registeredNextBtn;
    /**
     * Three date pickers built in initPickerView. Each writes a yyyy-MM-dd string into its own
     * text view when a date is selected.
     */
    private TimePickerView birthdayTime;
    private TimePickerView startRingLakeGameTime;
    private TimePickerView stopRingLakeGameTime;
    /**
     * Option pickers for ID type, sex and group. Each listener maps the chosen index back into its
     * own item list, and the text it shows becomes the submitted value.
     */
    private OptionsPickerView idPickerView;
    private OptionsPickerView sexPickerView;
    private OptionsPickerView groupPickerView;
    /**
     * Starts as an android.resource URI for the gray placeholder color. It is replaced with
     * UCrop's output file after a successful crop.
     */
    private Uri resultUri;
    /**
     * Base64 of the cropped avatar, set only in the UCrop success branch. Submission checks it
     * along with the other required fields, so a cropped photo is needed before registering.
     */
    private String base64;
    /**
     * Created in onInitialization and returned from onLoadPresenter. The registration and
     * verification-code calls in this class both go through this field.
     */
    private RingLakeGameRegisteredPresenter presenter;
    /**
     * Holds the full descriptions of the stages ticked in the last confirmed stage dialog, in list
     * order. At submission they are joined with commas.
     */
    private List<String> stageList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ring_lake_game_registered;
    }

    /**
     * Shows the back arrow and sets the title to 注册 (Register), then creates the presenter. It
     * builds every picker once, so later clicks only call show(), and sets the default avatar URI.
     */
    @Override
    protected void onInitialization(Bundle savedInstanceState) {

        titlebarBack.setVisibility(View.VISIBLE);
        titlebarTitle.setVisibility(View.VISIBLE);
        titlebarTitle.setText("注册");
        presenter = new RingLakeGameRegisteredPresenter();
        initPickerView();
        // 初始化默认图片的Uri
        Resources r = getResources();
        resultUri = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                        + r.getResourcePackageName(R.color.gray_background) + "/"
                        + r.getResourceTypeName(R.color.gray_background) + "/"
                        + r.getResourceEntryName(R.color.gray_background));

    }

    @Override
    protected RingLakeGameRegisteredPresenter onLoadPresenter() {
        return presenter;
    }

    /**
     * Registration was accepted: shows a success toast and closes the screen. The bean's contents
     * are not read.
     */
    @Override
    public void Success(GeneralBean bean) {
        ToastUtil.showToast("注册成功！");
        finish();
    }

    /**
     * Shows the presenter's message as is. The form stays filled, so the user can correct it and
     * submit again.
     */
    @Override
    public void Failed(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Holds the data value of the last successful verification-code response.
     */
    String yzmCode;

    /**
     * The countdown starts only after the request succeeds, so a failed request leaves the button
     * enabled and clickable for another try.
     */
    @Override
    public void getVerificationCodeSucess(VerificationCodeBean bean) {
        countDownTimer.start();
        yzmCode = bean.getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all eleven clickable ids. Every field is read first, even for clicks that
     * need none, because the submit path captures these final locals in the confirmation dialog's
     * listener.
     */
    @OnClick({R.id.registered_next_btn, R.id.titlebar_back, R.id.ring_lake_game_headimg, R.id.ring_lake_game_sex_layout, R.id.ring_lake_game_id_type_layout, R.id.ring_lake_game_birthday_layout, R.id.ring_lake_game_verification_btn, R.id.ring_lake_game_reports_time_layout, R.id.ring_lake_game_out_time_layout,R.id.ring_lake_game_group_layout, R.id.ring_lake_game_stage_layout})
    public void onViewClicked(View view) {
        // Declared final so the dialog listener sends exactly what was on screen when the submit
        // button was pressed.
        final String userName = ringLakeGameUsernameEdittext.getText().toString(); //用户名
        final String passWord = ringLakeGamePasswordEdittext.getText().toString(); //密码
        final String confirmPassWord = ringLakeGameConfirmPasswordEdittext.getText().toString(); //确认密码
        final String yzm = ringLakeGameVerificationEdittext.getText().toString(); //验证码
        final String name = ringLakeGameNameEdittext.getText().toString(); //姓名
        final String sex = ringLakeGameSexText.getText().toString(); //性别
        final String mz = ringLakeGameNationalEdit.getText().toString(); //民族
        final String idtype = ringLakeGameIdTypeText.getText().toString(); //证件类型
        final String idCard = ringLakeGameIdEdittext.getText().toString(); //身份证号
        final String birth = ringLakeGameBirthdayText.getText().toString(); //生日
        final String org = ringLakeGameWorkPlaceEdittext.getText().toString(); //工作单位
        final String mobile = ringLakeGamePhoneEdittext.getText().toString(); //手机号
        final String email = ringLakeGameEmailEdittext.getText().toString(); //邮箱
        final String address = ringLakeGamePlaceEdittext.getText().toString(); //家庭地址
        final String bdate = ringLakeGameReportsTimeText.getText().toString(); //开始日期
        final String ldate = ringLakeGameOutTimeText.getText().toString(); //结束日期
        final String zb = ringLakeGameGroupText.getText().toString(); //组别
        final String stage = ringLakeGameStageText.getText().toString(); //赛段
        switch (view.getId()) {
            // Checks run in this order: any empty field or missing avatar, password format,
            // matching confirmation, then the mobile number. The first failure shows a toast and
            // returns.
            case R.id.registered_next_btn: //下一步
                if (RxDataTool.isEmpty(userName) || RxDataTool.isEmpty(passWord) || RxDataTool.isEmpty(confirmPassWord) ||
                        RxDataTool.isEmpty(name) || RxDataTool.isEmpty(sex) || RxDataTool.isEmpty(mz) || RxDataTool.isEmpty(idtype) || RxDataTool.isEmpty(idCard) ||
                        RxDataTool.isEmpty(birth) || RxDataTool.isEmpty(org) || RxDataTool.isEmpty(mobile) || RxDataTool.isEmpty(yzm) || RxDataTool.isEmpty(email) ||
                        RxDataTool.isEmpty(address) || RxDataTool.isEmpty(bdate) || RxDataTool.isEmpty(ldate) || RxDataTool.isEmpty(zb) || RxDataTool.isEmpty(stage) || RxDataTool.isEmpty(base64)){  //判空
                    ToastUtil.showToast("请完善资料！");
                    return;
                } else if (!yzPassword(passWord)){
                    ToastUtil.showToast("密码格式不正确，请设置6-16位数字/字母组合！");
                    return;
                } else if (!passWord.equals(confirmPassWord)){
                    ToastUtil.showToast("两次密码输入不一致，请重新输入！");
                    return;
                } else if (!RxRegTool.isMobile(mobile)) {   //判断手机号
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                } else {
                    // Sex is sent as a number: 男 (male) gives 0, and any other non-empty text
                    // (only 女 from the picker) gives 1. It reaches the presenter as "0" or "1".
                    final int sexInt;
                    if (sex.equals("男")){
                        sexInt=0;
                    } else {
                        sexInt=1;
                    }
                    // The ID number format is checked only when the type is exactly 身份证 (resident
                    // ID card); the other three document types skip the check.
                    if (idtype.equals("身份证") && !RxRegTool.validateIdCard(idCard)){
                        ToastUtil.showToast("身份证格式不正确！");
                        return;
                    }
                    if (!RxRegTool.isEmail(email)){
                        ToastUtil.showToast("邮箱格式不正确！");
                        return;
                    }

                    // Joins the chosen stage descriptions with commas and no trailing comma, so
                    // stages A and B give "A,B". The earlier stage-text check guarantees at least
                    // one entry, because that text is set only together with stageList.
                    StringBuffer stageStr = new StringBuffer( );
                    for (Iterator iterator = stageList.iterator(); iterator.hasNext(); ) {
                        String string = (String) iterator.next();
                        stageStr.append(string);
                        if(iterator.hasNext()){
                            stageStr.append(",");
                        }
                    }
                    // The dialog asks the user to review the details, because its message warns
                    // they cannot be changed once registration succeeds.
                    final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this);
                    rxDialogSureCancel.setTitle("提示");
                    rxDialogSureCancel.setContent("请核对您的注册信息，注册成功后将无法修改！");
                    // The cancel view carries the 确定 (OK) label and is the one that submits. The
                    // sure view carries 取消 (Cancel) and only closes the dialog.
                    rxDialogSureCancel.setCancel("确定");
                    rxDialogSureCancel.setSure("取消");
                    rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogSureCancel.cancel();
                        }
                    });
                    rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogSureCancel.cancel();
                            // Arguments in order: avatar Base64, username, mobile, typed code,
                            // password, name, ethnicity, birthday, sex number, ID type, ID number,
                            // workplace, email, address, reporting date, leaving date, group, and
                            // joined stages.
                            presenter.registered(base64, userName, mobile, yzm, passWord, name, mz, birth, String.valueOf(sexInt), idtype, idCard,
                                    org, email, address, bdate, ldate, zb, stageStr.toString());
                        }
                    });
                    rxDialogSureCancel.show();

                }

                break;
            case R.id.titlebar_back:
                finish();
                break;
            // Camera and external-storage write permissions are requested together. The image
            // chooser opens only when they are granted; otherwise a toast asks the user to enable
            // them.
            case R.id.ring_lake_game_headimg: //头像
                PermissionsUtil.requestPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        initDialogChooseImage();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        ToastUtil.showToast("请打开权限！");
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.ring_lake_game_sex_layout:  //性别
                sexPickerView.show();
                break;
            case R.id.ring_lake_game_id_type_layout: //证件类型
                idPickerView.show();
                break;
            case R.id.ring_lake_game_birthday_layout: //生日
                birthdayTime.show();
                break;
            case R.id.ring_lake_game_verification_btn: //获取验证码
                // Uses the same mobile check as submission, so an invalid number never reaches the
                // presenter. While the countdown runs the button is disabled, so this case cannot
                // fire.
                if (!RxRegTool.isMobile(mobile)) {   //判断手机号
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                } else {
                    presenter.getVerificationCodeInfo(mobile);
                }
                break;
            case R.id.ring_lake_game_reports_time_layout: //报到时间
                startRingLakeGameTime.show();
                break;
            case R.id.ring_lake_game_out_time_layout: //离开时间
                stopRingLakeGameTime.show();
                break;
            case R.id.ring_lake_game_group_layout:  //所属组别
                groupPickerView.show();
                break;
            // Stages use a multi-select dialog rather than a picker, because several stages can be
            // chosen.
            case R.id.ring_lake_game_stage_layout: //赛段
                dialogMoreChoice();
                break;
        }
    }

    /**
     * Opens the RxTools chooser for gallery or camera. Its results are handled in onActivityResult
     * under RxPhotoTool's request codes.
     */
    private void initDialogChooseImage() {
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
    }

    /**
     * Gallery and camera results feed initUCrop. A successful UCrop result then sets resultUri,
     * encodes the file as Base64 and shows it in the avatar view. super is called last for every
     * request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_FROM_PHONE://选择相册之后的处理
                if (resultCode == RESULT_OK) {
                    // The gallery returns the picked image's URI in the intent, and that URI
                    // becomes the crop source.
                    initUCrop(data.getData());

                }
                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA://选择相机之后的处理
                if (resultCode == RESULT_OK) {
                    // Uses the URI RxPhotoTool recorded for the camera capture rather than
                    // anything in the intent.
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }

                break;
            case RxPhotoTool.CROP_IMAGE://普通裁剪之后的处理

                // Loads RxPhotoTool's own crop output with disk caching off, so an image rewritten
                // at the same path is not served from a stale cache.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.color.gray_background)
                        .error(R.color.gray_background)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                Glide.with(RingLakeGameRegisteredActivity.this).load(RxPhotoTool.cropImageUri)
                        .apply(options)
                        .thumbnail(0.5f)
                        .into(ringLakeGameHeadimg);

                break;
            case UCrop.REQUEST_CROP: {
                if (resultCode == RESULT_OK) {
                    resultUri = UCrop.getOutput(data);
                    // Resolves the crop output to an absolute file path and encodes that file as
                    // Base64. This string, not the URI, is what registration sends.
                    base64 = ToolFor9Ge.getBase64FromPath(roadImageView(resultUri).getPath());


                    // Disk cache is off for the same reason as above. thumbnail(0.5f) shows a
                    // half-size version first while the full image loads.
                    RequestOptions options_crop = new RequestOptions()
                            .placeholder(R.color.gray_background)
                            .error(R.color.gray_background)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);


                    Glide.with(RingLakeGameRegisteredActivity.this).load(resultUri)
                            .apply(options_crop)
                            .thumbnail(0.5f)
                            .into(ringLakeGameHeadimg);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                }
                break;

            }
            case UCrop.RESULT_ERROR: {
                UCrop.getError(data);
                break;
            }

        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    //把当前路径的图片装换成file
    private File roadImageView(Uri uri) {
        // RxPhotoTool resolves the URI to a filesystem path. The File only wraps that path;
        // whether the file exists is not checked here.
        String roadAbsoluteImagePath = RxPhotoTool.getImageAbsolutePath(RingLakeGameRegisteredActivity.this, uri);
        File imageFile = new File(roadAbsoluteImagePath);
        return imageFile;
    }

    /**
     * Starts UCrop on the picked image and writes a square JPEG of at most 1000x1000 into the
     * cache dir. The file is named yyyyMMdd_HHmmss.jpeg, so crops made in different seconds get
     * different files.
     */
    private void initUCrop(Uri uri) {
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = timeFormatter.format(new Date(time));
        // 初始化缓存文件夹
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), imageName + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        /**
         * 最多支持三种选择,如果是三种,顺着来{1,2,3}
         * 第一个参数表示按钮的第一个状态,大概就是功能吧.
         * 有ALL全部, NONE没有 , ROTATE旋转 , SCALE缩放
         * 表示图片在我们触摸时, 是否能旋转,缩放等.
         */
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        // 设置toolbar颜色
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
        // 设置状态栏颜色
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorPrimaryDark));
        // Lets the user zoom up to five times. The next call sets the animation that fits the
        // image back to the crop bounds to 666 ms.
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        // start launches the crop screen for a result, and its answer arrives in onActivityResult
        // under UCrop.REQUEST_CROP.
        UCrop.of(uri, destinationUri)
                // ratio_1_1:方形 ,ratio_3_4: v门框型
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(this);
    }

    /**
     * Builds every picker once. Three date pickers share one range and initial date (now), and
     * three single-wheel option pickers map the chosen index back into their own lists.
     */
    private void initPickerView() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar.set changes only year, month and day, so both range bounds keep the current
        // time of day. Dates outside the range cannot be scrolled to.
        startDate.set(1900, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, Calendar.FEBRUARY, 1);

        //出生年月日选择器
        birthdayTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Written as yyyy-MM-dd, and this string is what gets submitted as the birthday.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                ringLakeGameBirthdayText.setText(RxTimeTool.date2String(date, df));
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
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
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

        // Configured like the birthday picker except for the title. It writes the reporting date.
        startRingLakeGameTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                ringLakeGameReportsTimeText.setText(RxTimeTool.date2String(date, df));
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择报道日期")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

        // Same configuration again for the leaving date, written into its own text view.
        stopRingLakeGameTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                ringLakeGameOutTimeText.setText(RxTimeTool.date2String(date, df));
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择离会日期")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

        //证件类型
        final List<String> idTypeItems = new ArrayList<>();
        // The selected display text is what gets submitted. The ID-card check in onViewClicked
        // compares against this first entry exactly, so renaming it changes that check.
        idTypeItems.add("身份证");
        idTypeItems.add("护照");
        idTypeItems.add("港澳通行证");
        idTypeItems.add("台胞证");
        // options1 indexes idTypeItems. With a single level, the other two positions are unused.
        idPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ringLakeGameIdTypeText.setText(idTypeItems.get(options1));
            }

        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("证件类型")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)
                .setSelectOptions(0)
                .build();
        // Only a first-level list is set, so the picker shows one wheel.
        idPickerView.setPicker(idTypeItems);//一级选择器

        //性别
        final List<String> sexItems = new ArrayList<>();
        // Submission maps 男 to 0 and anything else to 1, so these labels must match that
        // comparison.
        sexItems.add("男");
        sexItems.add("女");
        sexPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ringLakeGameSexText.setText(sexItems.get(options1));
            }

        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("性别")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)
                .setSelectOptions(0)
                .build();

        sexPickerView.setPicker(sexItems);

        final List<String> groupItems = new ArrayList<>( );
        // Twenty-three group names follow. The chosen string is submitted as is as the group.
        groupItems.add("执委会");
        groupItems.add("国际裁判(包含播报、药检、摩托信息)");
        groupItems.add("赛事官员（包含随行人员、以及各承办地官员）");
        groupItems.add("竞赛组（药检人员、国内裁判、辅助裁判、电子计时、公共器材、无线通讯）");
        groupItems.add("秘书组");
        groupItems.add("后勤组（包含文化旅游、市场监督）");
        groupItems.add("场地器材组");
        groupItems.add("车辆组（包含司机）");
        groupItems.add("宣传组（包含记者）");
        groupItems.add("商务运行组");
        groupItems.add("外事组（包含翻译）");
        groupItems.add("活动组（不上线）");
        groupItems.add("接待组");
        groupItems.add("市场化筹备组");
        groupItems.add("监察组");
        groupItems.add("安全保卫组（包含交警、治安、国家安全）");
        groupItems.add("医疗保障组");
        groupItems.add("气象组");
        groupItems.add("赛事评估");
        groupItems.add("摩托车组");
        groupItems.add("交通厅保障");
        groupItems.add("赞助商");
        groupItems.add("贵宾");
        groupPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ringLakeGameGroupText.setText(groupItems.get(options1));
            }

        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("所属组别")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(16)//滚轮文字大小
                .setLabels("", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)
                .setSelectOptions(0)
                .build();

        groupPickerView.setPicker(groupItems);
    }

    /**
     * Shows a multi-check list of the thirteen stage descriptions. On confirm, the stage text gets
     * short labels such as 第一赛段,第三赛段, and stageList gets the full descriptions of the same ticked
     * rows.
     */
    private void dialogMoreChoice() {
        String items[] = {"第一赛段 河湟新区-西宁 团体计时赛 40公里",
                "第二赛段 西宁绕圈赛 119公里",
                "第三赛段 多巴-贵德 134公里",
                "第四赛段 贵德-青海湖 140公里",
                "第五赛段 共和-茶卡 173公里",
                "第六赛段 茶卡-鸟岛 136公里",
                "第七赛段 海晏个人计时赛 42公里",
                "第八赛段 西海镇-青石嘴 224公里",
                "第九赛段 门源-民乐 160公里",
                "第十赛段 金昌-武威 116公里",
                "第十一赛段 民勤-腾格里沙漠 153公里",
                "第十二赛段 中卫赛段 111公里",
                "第十三赛段 银川赛段  117公里"};
        ArrayList<String> itemList = new ArrayList<>();
        for (int i=0;i<items.length;i++){
            itemList.add(items[i]);
        }
        final RTMultiCheckDialog customDialog = new RTMultiCheckDialog(this, 0.9, 0.9)
                .setTitleText("请选择赛段")
                .setConfirmText("确定")
                .setCancelText("取消")
                .setConfirmOnclicListener(new RTMultiCheckDialog.OnMultiCheckClickListener() {
                    @Override
                    public void onClick(RTMultiCheckDialog rtMultiCheckDialog) {
                        // Walks the checked flags by index, where index c is stage c+1. Ticks at 0
                        // and 2 give "第一赛段,第三赛段," before the last comma is trimmed.
                        rtMultiCheckDialog.dismiss();
                        StringBuffer sb = new StringBuffer();
                        for (int c = 0; c < rtMultiCheckDialog.getItemChecked().size(); c++) {
                            if (rtMultiCheckDialog.getItemChecked().get(c)) {
                                sb.append("第" + numConversion(c + 1) + "赛段,");
                            }
                        }
                        // The text and stageList are updated only when something was ticked.
                        // Confirming with nothing ticked keeps the previous selection.
                        if (sb.toString() != null && !sb.toString().equals("") && sb.toString().length() > 0) {
                            // Removes the comma added after the last label.
                            ringLakeGameStageText.setText(sb.toString().substring(0, sb.length() - 1));
                            stageList.clear();
                            for (int c = 0; c < rtMultiCheckDialog.getItemChecked().size(); c++) {
                                if (rtMultiCheckDialog.getItemChecked().get(c)) {
                                    // items[c] is the full description, so stageList holds the
                                    // long strings while the text view shows the short labels.
                                    stageList.add(items[c]);
                                }
                            }
                        }
                    }
                })
                .setCancelOnclicListener(new RTMultiCheckDialog.OnMultiCheckClickListener() {
                    @Override
                    public void onClick(RTMultiCheckDialog rtMultiCheckDialog) {
                        // Cancel closes the dialog without touching the stage text or stageList.
                        rtMultiCheckDialog.dismiss();
                    }
                })
                .setItemNames(itemList);
        customDialog.setIconShow(false);
        customDialog.show();
    }

    /**
     * Maps 1 to 13 to Chinese numerals for the stage labels, which covers the thirteen listed
     * stages. Any other value returns "".
     */
    private String numConversion(int i) {
        String s = "";
        switch (i) {
            case 1: {
                s = "一";
                break;
            }
            case 2: {
                s = "二";
                break;
            }
            case 3: {
                s = "三";
                break;
            }
            case 4: {
                s = "四";
                break;
            }
            case 5: {
                s = "五";
                break;
            }
            case 6: {
                s = "六";
                break;
            }
            case 7: {
                s = "七";
                break;
            }
            case 8: {
                s = "八";
                break;
            }
            case 9: {
                s = "九";
                break;
            }
            case 10: {
                s = "十";
                break;
            }
            case 11: {
                s = "十一";
                break;
            }
            case 12: {
                s = "十二";
                break;
            }
            case 13: {
                s = "十三";
                break;
            }
        }

        return s;
    }

    /**
     * Strips every non-digit character, so "第12赛段" gives "12".
     */
    private String getNumForString(String str) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        return p.matcher(str).replaceAll("").trim();
    }

    /**
     * Sixty-second timer that ticks once a second, created with the activity and started from
     * getVerificationCodeSucess. onTick shows the whole seconds left (59000 ms gives "59s") and
     * keeps the button disabled.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            ringLakeGameVerificationBtn.setText(millisUntilFinished / 1000 + "s");
            ringLakeGameVerificationBtn.setClickable(false);
            ringLakeGameVerificationBtn.setEnabled(false);

        }

        @Override
        public void onFinish() {
            // When the timer ends, the label returns to 获取验证码 (get code) and the button accepts
            // clicks again.
            ringLakeGameVerificationBtn.setText("获取验证码");
            ringLakeGameVerificationBtn.setClickable(true);
            ringLakeGameVerificationBtn.setEnabled(true);
        }

    };

    /**
     * Cancels the countdown so ticks stop updating the button after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    /**
     * Accepts 6 to 16 characters, using ASCII letters and digits only, that are neither all digits
     * nor all letters. For example, "a1b2c3" matches, while "abc12" is too short.
     */
    public boolean yzPassword(String password){
        // The two lookaheads reject all-digit and all-letter strings before the character class
        // checks the alphabet and length.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(password);
        boolean isMatch = m.matches();
        return isMatch;
    }


}
