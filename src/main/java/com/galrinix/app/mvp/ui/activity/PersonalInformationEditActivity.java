/*
 * Loads the stored profile into five string fields and shows them through one refresh method. The
 * pickers, the nickname screen and the crop flow each change one of those fields, and nothing is
 * stored until the server answers. The avatar runs through a permission request, the image chooser
 * and a crop into the cache folder, then goes up as a Base64 upload. One loading dialog, built in
 * setup, is shared with the presenter, and every save and upload goes through that presenter.
 */
package com.galrinix.app.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.galrinix.app.R;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.UploadHeadImgBean;
import com.galrinix.app.mvp.contract.PersonalInformationEditContract;
import com.galrinix.app.mvp.presenter.PersonalInformationEditPresenter;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.utils.ToolFor9Ge;
import com.galrinix.app.utils.UserDataUtils;
import com.galrinix.app.widget.CustomDialog;
import com.galrinix.app.widget.RoundImageView;
import com.stx.core.base.BaseMvpActivity;
import com.vondear.rxtools.RxPhotoTool;
import com.vondear.rxtools.RxTimeTool;
import com.vondear.rxtools.view.dialog.RxDialogChooseImage;
import com.yalantis.ucrop.UCrop;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Edits the signed-in user's profile: avatar, nickname, height, weight, birthday and sex, started
 * from the profile, the health tab and the health report. A cropped avatar is uploaded at once;
 * the other values are sent together by the title-right "保存". Each success stores the new values
 * and posts the LoginBean, so the screens that show the profile reload from the stored values.
 */
public class PersonalInformationEditActivity extends BaseMvpActivity<PersonalInformationEditPresenter>
        implements PersonalInformationEditContract.getView, View.OnClickListener {

    /**
     * Request code for the nickname screen; its answer counts only when it also comes back with
     * RESULT_NICKNAME.
     */
    private static final int REQUEST_NICKNAME = 1;
    /**
     * Package-visible, so other classes in this package can pass it as a result code;
     * onActivityResult accepts a nickname only with this code.
     */
    static final int RESULT_NICKNAME = 11111;

    private ImageView titlebarBack;
    private TextView titlebarTitle;
    private TextView titlebarTextRight;
    private RoundImageView headImg;
    private TextView nickNameText;
    private TextView heightText;
    private TextView weightText;
    private TextView birthdayText;
    private TextView sexText;

    /**
     * Built in onInitialization from the loading dialog and handed out by onLoadPresenter; clicks
     * and results call it directly.
     */
    private PersonalInformationEditPresenter presenter;
    private CustomDialog dialog;
    private TimePickerView birthdayTime;
    private OptionsPickerView heightPickerView;
    private OptionsPickerView weightPickerView;
    private OptionsPickerView sexPickerView;

    /**
     * These five strings hold the edits in progress. They start from the stored values and are
     * written back to storage only in getSuccess, so leaving without saving drops them.
     */
    private String nickName;
    private String height;
    private String weight;
    private String birthday;
    private String sex;//性别，0：男，1：女
    /**
     * Kept from the crop result until the upload answer, because uploadHeadImgSucess stores and
     * shows this same file.
     */
    private Uri resultUri;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_personal_information_edit;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        titlebarBack = (ImageView) findViewById(R.id.titlebar_back);
        titlebarTitle = (TextView) findViewById(R.id.titlebar_title);
        titlebarTextRight = (TextView) findViewById(R.id.titlebar_text_right);
        headImg = (RoundImageView) findViewById(R.id.info_edit_headimg);
        nickNameText = (TextView) findViewById(R.id.info_edit_nickname_text);
        heightText = (TextView) findViewById(R.id.info_edit_height_text);
        weightText = (TextView) findViewById(R.id.info_edit_weight_text);
        birthdayText = (TextView) findViewById(R.id.info_edit_birthday_text);
        sexText = (TextView) findViewById(R.id.info_edit_sex_text);
        titlebarTitle.setText("编辑资料");
        titlebarBack.setVisibility(View.VISIBLE);
        titlebarTextRight.setVisibility(View.VISIBLE);
        titlebarTextRight.setText("保存");
        for (int id : new int[]{R.id.titlebar_back, R.id.titlebar_text_right, R.id.info_edit_layout_headimg, R.id.info_edit_layout_nickname,
                R.id.info_edit_layout_height, R.id.info_edit_layout_weight, R.id.info_edit_layout_birthday, R.id.info_edit_layout_sex}) {
            findViewById(id).setOnClickListener(this);
        }

        // A missing key reads as an empty string, so a fresh profile shows "cm" and "kg" with no
        // number and an empty birthday.
        nickName = SharedPreferencesUtils.getString("nickname", "");
        height = SharedPreferencesUtils.getString("height", "");
        weight = SharedPreferencesUtils.getString("weight", "");
        birthday = SharedPreferencesUtils.getString("birthday", "");
        sex = SharedPreferencesUtils.getString("sex", "");
        Glide.with(this).load(SharedPreferencesUtils.getString("headImg", "")).into(headImg);
        // The values have to be loaded before initPickerView, which reads height, weight and sex
        // to pick each picker's starting row.
        showValues();
        initPickerView();
        dialog = new CustomDialog(this, "正在保存");
        // The presenter gets the same dialog that showLoading and hideLoading show and dismiss.
        presenter = new PersonalInformationEditPresenter(dialog);
    }

    /**
     * Rebuilds every label from the five fields; each change handler sets one field and then calls
     * this, so the labels keep up with the fields. The units are added here, e.g. a height of
     * "175" shows as "175cm".
     */
    private void showValues() {
        nickNameText.setText(nickName);
        heightText.setText(height + "cm");
        weightText.setText(weight + "kg");
        birthdayText.setText(birthday);
        sexText.setText(sex.equals("0") ? "男" : "女");
    }

    @Override
    protected PersonalInformationEditPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.titlebar_text_right://保存
                // Sends all five fields together with the stored rId, even if only one of them
                // changed; storage is updated in getSuccess, not here.
                presenter.uploadUserInfo(SharedPreferencesUtils.getString("rId", ""), nickName, height, weight, birthday, sex);
                break;
            case R.id.info_edit_layout_headimg://头像
                // Both camera and storage permission are asked for before the chooser opens; its
                // camera or album result comes back to onActivityResult under RxPhotoTool's
                // request codes.
                PermissionsUtil.requestPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        new RxDialogChooseImage(PersonalInformationEditActivity.this, RxDialogChooseImage.LayoutType.TITLE).show();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        ToastUtil.showToast("请打开权限！");
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.info_edit_layout_nickname://昵称
                startActivityForResult(new Intent(this, PersonalInformationNickNameEditActivity.class), REQUEST_NICKNAME);
                break;
            case R.id.info_edit_layout_height://身高
                heightPickerView.show();
                break;
            case R.id.info_edit_layout_weight://体重
                weightPickerView.show();
                break;
            case R.id.info_edit_layout_birthday://生日
                birthdayTime.show();
                break;
            case R.id.info_edit_layout_sex://性别
                sexPickerView.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_NICKNAME:
                // A cancelled or empty return keeps the old nickname. A new one is shown here but
                // is not stored until 保存 succeeds.
                if (resultCode == RESULT_NICKNAME && data != null) {
                    nickName = data.getStringExtra("nickName");
                    showValues();
                }
                break;
            case RxPhotoTool.GET_IMAGE_FROM_PHONE://选择相册之后的处理
                if (resultCode == RESULT_OK) {
                    // An album picture goes to the crop screen first; only the cropped file is
                    // uploaded.
                    initUCrop(data.getData());
                }
                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA://选择相机之后的处理
                if (resultCode == RESULT_OK) {
                    // The camera picture is read from the URI RxPhotoTool kept when the camera
                    // opened, not from the returned intent.
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case UCrop.REQUEST_CROP://裁剪之后上传
                if (resultCode == RESULT_OK) {
                    resultUri = UCrop.getOutput(data);
                    // The cropped file is sent as Base64 text, and it becomes the stored avatar
                    // only when uploadHeadImgSucess runs.
                    presenter.uploadHeadImg(ToolFor9Ge.getBase64FromPath(resultUri.getPath()));
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    ToastUtil.showToast("图片裁剪失败");
                }
                break;
        }
    }

    private void initUCrop(Uri uri) {
        // Each crop gets its own file in the cache folder, named from the current time in
        // milliseconds, so an earlier avatar file is not overwritten.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "head_" + System.currentTimeMillis() + ".jpeg"));
        // A square crop no larger than 1000 by 1000 pixels.
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .start(this);
    }

    private void initPickerView() {
        // The birthday picker opens on today and allows dates from 1 January 1900 up to today; the
        // three false flags hide hour, minute and second, so only a date can be chosen.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        birthdayTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stored as year-month-day text, e.g. "1990-05-08".
                birthday = RxTimeTool.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                showValues();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("请选择生日日期")
                .setTitleColor(Color.BLACK)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();

        // Shared by the height and weight pickers. It holds the strings "0" to "299", so a row's
        // index equals its number.
        final List<String> numberItems = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            numberItems.add("" + i);
        }
        heightPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                height = numberItems.get(options1);
                showValues();
            }
        }).setTitleText("身高")
                .setLabels("CM", "", "")
                .setSelectOptions(numberItems.contains(height) ? numberItems.indexOf(height) : 170)
                .build();
        heightPickerView.setPicker(numberItems);

        weightPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                weight = numberItems.get(options1);
                showValues();
            }
        }).setTitleText("体重")
                .setLabels("KG", "", "")
                .setSelectOptions(numberItems.contains(weight) ? numberItems.indexOf(weight) : 60)
                .build();
        weightPickerView.setPicker(numberItems);

        final List<String> sexItems = Arrays.asList("男", "女");
        sexPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The row index becomes the code: row 0 (男) gives "0" and row 1 (女) gives "1".
                sex = String.valueOf(options1);
                showValues();
            }
        }).setTitleText("性别")
                .setSelectOptions(sex.equals("1") ? 1 : 0)
                .build();
        sexPickerView.setPicker(sexItems);
    }

    @Override
    public void getSuccess(GeneralBean generalBean) {
        // The edited values are written to storage only here, so a failed save leaves the stored
        // profile as it was.
        SharedPreferencesUtils.saveString("nickname", nickName);
        SharedPreferencesUtils.saveString("height", height);
        SharedPreferencesUtils.saveString("weight", weight);
        SharedPreferencesUtils.saveString("birthday", birthday);
        SharedPreferencesUtils.saveString("sex", sex);
        ToastUtil.showToast("修改成功");
        // Posted after the five saves, so screens that reload from storage read the new values.
        EventBus.getDefault().post(UserDataUtils.getLoginInfo());
        finish();
    }

    @Override
    public void getFailed(String msg) {
        // The edits stay in the fields, so the user can tap 保存 again without redoing them.
        ToastUtil.showToast(msg);
    }

    @Override
    public void uploadHeadImgSucess(UploadHeadImgBean uploadHeadImgBean) {
        // The answer carries no image address, so the cropped file stands for the new avatar.
        SharedPreferencesUtils.saveString("headImg", resultUri.toString());
        // Shows the local cropped file. An avatar upload does not store the other fields.
        Glide.with(this).load(resultUri).into(headImg);
        ToastUtil.showToast("头像上传成功");
        EventBus.getDefault().post(UserDataUtils.getLoginInfo());
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }
}
