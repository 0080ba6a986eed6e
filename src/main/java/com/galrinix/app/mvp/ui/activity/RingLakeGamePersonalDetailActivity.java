/*
 * Shows one person's details, read from string extras of the launching Intent, in a fixed set of
 * text views, with a back arrow that closes the screen. onCreate inflates the layout, binds the
 * views through ButterKnife, styles the title bar and then calls initData. initData writes into
 * the bound fields, so it must run last. Each extra is copied into a field and then written to its
 * view. Only the sex value is turned into a label; every other value is shown as it is.
 */
package com.galrinix.app.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galrinix.app.R;
import com.zhy.autolayout.AutoLayoutActivity;

public class RingLakeGamePersonalDetailActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.ring_lake_game_personal_detail_name)
    TextView ringLakeGamePersonalDetailName;
    @Bind(R.id.ring_lake_game_personal_detail_sex)
    TextView ringLakeGamePersonalDetailSex;
    @Bind(R.id.ring_lake_game_personal_detail_national)
    TextView ringLakeGamePersonalDetailNational;
    @Bind(R.id.ring_lake_game_personal_detail_id_type)
    TextView ringLakeGamePersonalDetailIdType;
    @Bind(R.id.ring_lake_game_personal_detail_id)
    TextView ringLakeGamePersonalDetailId;
    @Bind(R.id.ring_lake_game_personal_detail_birthday)
    TextView ringLakeGamePersonalDetailBirthday;
    @Bind(R.id.ring_lake_game_personal_detail_work)
    TextView ringLakeGamePersonalDetailWork;
    @Bind(R.id.ring_lake_game_personal_detail_mobile)
    TextView ringLakeGamePersonalDetailMobile;
    @Bind(R.id.ring_lake_game_personal_detail_email)
    TextView ringLakeGamePersonalDetailEmail;
    @Bind(R.id.ring_lake_game_personal_detail_address)
    TextView ringLakeGamePersonalDetailAddress;
    @Bind(R.id.ring_lake_game_personal_detail_in_date)
    TextView ringLakeGamePersonalDetailInDate;
    @Bind(R.id.ring_lake_game_personal_detail_out_date)
    TextView ringLakeGamePersonalDetailOutDate;
    @Bind(R.id.ring_lake_game_personal_detail_group)
    TextView ringLakeGamePersonalDetailGroup;
    @Bind(R.id.ring_lake_game_personal_detail_stage)
    TextView ringLakeGamePersonalDetailStage;

    /**
     * Values copied from the Intent extras of the same names; mz, bdate, ldate and zb feed the
     * national, in-date, out-date and group views. They are set only in initData, which reads them
     * from the Intent again on every onCreate.
     */
    String name, sex, mz, idtype, idcard, birth, work, mobile, email, bdate, ldate, zb, address, stage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_lake_game_personal_detail);
        // Binding must follow setContentView so the ids resolve in the inflated layout, and it
        // must come before any use of the bound fields below.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
        titlebarTitle.setText("个人信息");
        titlebarBack.setVisibility(View.VISIBLE);

        initData();
    }

    private void initData() {
        // getStringExtra gives null for a missing key; the matching view then shows empty text,
        // since TextView treats null text as empty.
        name = getIntent().getStringExtra("name");
        sex = getIntent().getStringExtra("sex");
        mz = getIntent().getStringExtra("mz");
        idtype = getIntent().getStringExtra("idtype");
        idcard = getIntent().getStringExtra("idcard");
        birth = getIntent().getStringExtra("birth");
        work = getIntent().getStringExtra("work");
        mobile = getIntent().getStringExtra("mobile");
        email = getIntent().getStringExtra("email");
        bdate = getIntent().getStringExtra("bdate");
        ldate = getIntent().getStringExtra("ldate");
        zb = getIntent().getStringExtra("zb");
        stage = getIntent().getStringExtra("stage");
        address = getIntent().getStringExtra("address");

        ringLakeGamePersonalDetailName.setText(name);
        // sex must be present, because equals is called on it; exactly "0" picks the first label,
        // and every other value picks the second.
        if (sex.equals("0")) {
            ringLakeGamePersonalDetailSex.setText("男");
        } else {
            ringLakeGamePersonalDetailSex.setText("女");
        }
        ringLakeGamePersonalDetailNational.setText(mz);
        ringLakeGamePersonalDetailIdType.setText(idtype);
        ringLakeGamePersonalDetailId.setText(idcard);
        ringLakeGamePersonalDetailBirthday.setText(birth);
        ringLakeGamePersonalDetailWork.setText(work);
        ringLakeGamePersonalDetailMobile.setText(mobile);
        ringLakeGamePersonalDetailEmail.setText(email);
        ringLakeGamePersonalDetailAddress.setText(address);
        ringLakeGamePersonalDetailInDate.setText(bdate);
        ringLakeGamePersonalDetailOutDate.setText(ldate);
        ringLakeGamePersonalDetailGroup.setText(zb);
        ringLakeGamePersonalDetailStage.setText(stage);
    }

    /**
     * The binder attaches this only to the back arrow; it closes this screen and returns to
     * whichever one launched it.
     */
    @OnClick(R.id.titlebar_back)
    public void onViewClicked() {
        finish();
    }
}
