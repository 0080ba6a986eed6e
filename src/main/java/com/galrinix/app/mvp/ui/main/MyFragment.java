/*
 * Shows the "my" tab: the user's head image and nickname, or a default image and a prompt, plus
 * five rows that open other screens. Login state is read fresh each time through
 * UserDataUtils.getLogin, and profile text comes from the values saved under "headImg" and
 * "nickname". View fields are bound in onCreateView and released in onDestroyView, while the
 * EventBus subscription runs from onCreate to onDestroy, so loginEvent can arrive when no view
 * exists. Each row click goes to onViewClicked, which sends a logged-out user to LoginActivity for
 * every row except system settings.
 */
package com.galrinix.app.mvp.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galrinix.app.R;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.mvp.ui.activity.HealthActivity;
import com.galrinix.app.mvp.ui.activity.LoginActivity;
import com.galrinix.app.mvp.ui.activity.MovementDataActivity;
import com.galrinix.app.mvp.ui.activity.PersonalCollectionListActivity;
import com.galrinix.app.mvp.ui.activity.PersonalInformationActivity;
import com.galrinix.app.mvp.ui.activity.SystemSettingActivity;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.utils.UserDataUtils;
import com.galrinix.app.widget.RoundImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends Fragment {

    @Bind(R.id.my_userInfo_headimg)
    RoundImageView myUserInfoHeadimg;
    @Bind(R.id.my_userInfo_userName)
    TextView myUserInfoUserName;
    @Bind(R.id.my_layout_userInfo)
    LinearLayout myLayoutUserInfo;
    @Bind(R.id.my_layout_health_information)
    RelativeLayout myLayoutHealthInformation;
    @Bind(R.id.my_layout_movement_data)
    RelativeLayout myLayoutMovementData;
    @Bind(R.id.my_layout_personal_collection)
    RelativeLayout myLayoutPersonalCollection;
    @Bind(R.id.my_layout_system_setting)
    RelativeLayout myLayoutSystemSetting;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration lasts longer than the view, so loginEvent must cope with null view
        // fields. EventBus throws if the same object registers twice, so this call must stay
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_my, container, false);
        // Fills the seven @Bind fields through MyFragment$$ViewBinder and hooks up the row clicks;
        // the fields stay null until this runs, which is why initView is called from
        // onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @SuppressLint("ResourceType")
    private void initView() {
        // Logged in means the serialized login written by UserDataUtils.saveUserData is non-empty;
        // the head image URL and nickname fall back to "" when absent.
        if (UserDataUtils.getLogin()) {
            Glide.with(getActivity()).load(SharedPreferencesUtils.getString("headImg", "")).into(myUserInfoHeadimg);
            myUserInfoUserName.setText(SharedPreferencesUtils.getString("nickname", ""));
        } else {
            myUserInfoHeadimg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.head_default_img));
            myUserInfoUserName.setText("点击注册/登陆");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is how loginEvent tells a live view from a destroyed one.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread even when it is posted from a background
     * thread, and the view updates below require that. The LoginBean payload is not read; state is
     * reloaded from storage, so login and logout posts both redraw correctly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void loginEvent(LoginBean loginBean) {
        // With the view destroyed there is nothing to update; onViewCreated reads the state again.
        if (myUserInfoUserName == null) {
            return;
        }
        if (UserDataUtils.getLogin()) {
            Glide.with(getActivity()).load(SharedPreferencesUtils.getString("headImg", "")).into(myUserInfoHeadimg);
            myUserInfoUserName.setText(SharedPreferencesUtils.getString("nickname", ""));
        } else {
            myUserInfoHeadimg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.head_default_img));
            myUserInfoUserName.setText("点击注册/登陆");
        }
    }

    @OnClick({R.id.my_layout_userInfo, R.id.my_layout_health_information, R.id.my_layout_movement_data,
            R.id.my_layout_personal_collection, R.id.my_layout_system_setting})
    public void onViewClicked(View view) {
        // Cases are view ids from the bound layout, so each id listed in @OnClick needs a case
        // here; otherwise the click falls into default and does nothing.
        switch (view.getId()) {
            case R.id.my_layout_userInfo ://个人信息
                if (UserDataUtils.getLogin()) {
                    startActivity(new Intent(getActivity(), PersonalInformationActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.my_layout_health_information:
                if (UserDataUtils.getLogin()) {
                    startActivity(new Intent(getActivity(), HealthActivity.class));
                } else {
                    // On these three data rows a logged-out user sees a toast before the login
                    // screen, while the user info row opens it without one.
                    ToastUtil.showToast("请先登录！");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.my_layout_movement_data:
                if (UserDataUtils.getLogin()) {
                    startActivity(new Intent(getActivity(), MovementDataActivity.class));
                } else {
                    ToastUtil.showToast("请先登录！");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.my_layout_personal_collection:
                if (UserDataUtils.getLogin()) {
                    startActivity(new Intent(getActivity(), PersonalCollectionListActivity.class));
                } else {
                    ToastUtil.showToast("请先登录！");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.my_layout_system_setting:
                // System settings open whatever the login state is.
                startActivity(new Intent(getActivity(), SystemSettingActivity.class));
                break;
            default:
                break;
        }
    }
}
