/*
 * Lets the user type a new nickname and hands it back to the calling activity as a result, without
 * saving it here. Confirming via the right title text returns a non-empty entry in the "nickName"
 * extra with result code 11111 and closes the screen. An empty entry shows a toast and keeps the
 * screen open.
 */
package com.galrinix.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galrinix.app.R;
import com.galrinix.app.utils.ToastUtil;
import com.vondear.rxtools.RxDataTool;
import com.zhy.autolayout.AutoLayoutActivity;

public class PersonalInformationNickNameEditActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.titlebar_text_right)
    TextView titlebarTextRight;
    @Bind(R.id.nickName_edit)
    EditText nickNameEdit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(PersonalInformationNickNameEditActivity.this, getResources().getColor(R.color
            .app_color));
        setContentView(R.layout.activity_personal_information_nick_name_edit);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titlebarTitle.setText("修改昵称");
        titlebarBack.setVisibility(View.VISIBLE);
        titlebarTextRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.titlebar_back, R.id.titlebar_text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                // No result is set on this path, so the caller receives the platform default of
                // RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.titlebar_text_right:
                // Emptiness is judged by RxDataTool.isEmpty on the raw text; nothing is trimmed
                // here first.
                if (!RxDataTool.isEmpty(nickNameEdit.getText())) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("nickName", nickNameEdit.getText().toString());
                    // The caller has to check for this exact code, 11111, rather than RESULT_OK,
                    // before reading the "nickName" extra.
                    setResult(PersonalInformationEditActivity.RESULT_NICKNAME, mIntent);
                    finish();
                } else {
                    ToastUtil.showToast("昵称不能为空");
                }
                break;
        }
    }
}
