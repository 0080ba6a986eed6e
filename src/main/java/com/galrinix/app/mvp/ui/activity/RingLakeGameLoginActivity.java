/*
 * Login screen for the ring-lake account. The next button checks that both fields are filled and
 * passes the credentials to the presenter, which reports back through Success or Failed. Success
 * stores the returned user data, shows a confirmation, sets a result code for the caller and
 * closes the screen, while Failed only shows the message. The other two clickable texts open the
 * forgot-password and registration screens.
 */
package com.galrinix.app.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.angcyo.HighlightTextView;
import com.galrinix.app.R;
import com.galrinix.app.entity.RingLakeLoginGameBean;
import com.galrinix.app.mvp.contract.RingLakeGameLoginContract;
import com.galrinix.app.mvp.presenter.RingLakeGameLoginPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.utils.UserDataUtils;
import com.stx.core.base.BaseMvpActivity;
import com.vondear.rxtools.RxDataTool;

public class RingLakeGameLoginActivity extends BaseMvpActivity<RingLakeGameLoginPresenter> implements RingLakeGameLoginContract.getView {


    @Bind(R.id.ring_lake_game_login_username_edit)
    EditText ringLakeGameLoginUsernameEdit;
    @Bind(R.id.ring_lake_game_login_password_edit)
    EditText ringLakeGameLoginPasswordEdit;
    @Bind(R.id.ring_lake_game_login_username_layout)
    LinearLayout ringLakeGameLoginUsernameLayout;
    @Bind(R.id.login_next_btn)
    TextView loginNextBtn;
    @Bind(R.id.ring_lake_game_login_forget_password)
    TextView ringLakeGameLoginForgetPassword;
    @Bind(R.id.ring_lake_game_login_registered_text)
    HighlightTextView ringLakeGameLoginRegisteredText;
    /**
     * This field is created in onInitialization and handed to the base class through
     * onLoadPresenter, which returns whatever the field holds at the moment it is called.
     */
    private RingLakeGameLoginPresenter presenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ring_lake_game_login;
    }

    @Override
    protected RingLakeGameLoginPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        presenter = new RingLakeGameLoginPresenter();
    }

    @Override
    public void Success(RingLakeLoginGameBean bean) {
        UserDataUtils.saveRingLakeUserData(bean);
        ToastUtil.showToast("登陆成功");
        // The caller can tell a successful login apart from a back press by checking for this
        // result code in its activity-result callback.
        setResult(10259);
        finish();
    }

    @Override
    public void Failed(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the content view, and this class never sets one itself, so
        // binding has to wait until super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.login_next_btn, R.id.ring_lake_game_login_forget_password, R.id.ring_lake_game_login_registered_text})
    public void onViewClicked(View view) {

        // Both fields are read on every click, including clicks on the two navigation texts that
        // do not use them.
        String userName = ringLakeGameLoginUsernameEdit.getText().toString();
        String passWord = ringLakeGameLoginPasswordEdit.getText().toString();

        switch (view.getId()) {
            case R.id.login_next_btn:
                // An empty username or password never reaches the presenter, and the user only
                // sees the prompt toast.
                if (!RxDataTool.isEmpty(userName) && !RxDataTool.isEmpty(passWord)) {
                    presenter.login(userName, passWord);
                } else {
                    ToastUtil.showToast("请输入用户名密码！");
                }

                break;
            case R.id.ring_lake_game_login_forget_password:
                startActivity(RingLakeGameForgetPasswordActivity.class);
                break;
            case R.id.ring_lake_game_login_registered_text:
                startActivity(RingLakeGameRegisteredActivity.class);
                break;
        }
    }
}
