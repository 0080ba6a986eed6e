/*
 * Builds its view once from three stored ring-lake values (name, group and avatar) and routes
 * three rows by view id: two open ring-lake screens and one ends the ring-lake session. The values
 * are read only in onCreateView, so they show what was stored when the view was made.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galrinix.app.R;
import com.galrinix.app.mvp.ui.activity.RingLakeGamePersonalActtivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGameSystemSettingActivity;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.utils.UserDataUtils;

/**
 * "My" page of the ring-lake game: the ring-lake user saved at its login, rows to the personnel
 * list and the ring-lake settings, and logging out of the ring-lake game (the main login stays).
 */
public class RingLakeGameMyFragment extends Fragment implements View.OnClickListener {

    /**
     * A factory with no arguments; the fragment needs nothing passed in, because everything it
     * shows comes from storage.
     */
    public static RingLakeGameMyFragment newInstance() {
        return new RingLakeGameMyFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ring_lake_game_my, container, false);
        ((TextView) view.findViewById(R.id.ring_my_name_text)).setText(SharedPreferencesUtils.getString("ringName", ""));
        ((TextView) view.findViewById(R.id.ring_my_group_text)).setText(getString(R.string.start_ring_group, SharedPreferencesUtils.getString("ringZb", "")));
        Glide.with(this).load(SharedPreferencesUtils.getString("ringPic", ""))
                .apply(RequestOptions.placeholderOf(R.drawable.head_default_img)).into((ImageView) view.findViewById(R.id.ring_my_head_img));
        view.findViewById(R.id.ring_my_personnel_layout).setOnClickListener(this);
        view.findViewById(R.id.ring_my_setting_layout).setOnClickListener(this);
        view.findViewById(R.id.ring_my_logout_text).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ring_my_personnel_layout:
                startActivity(new Intent(getActivity(), RingLakeGamePersonalActtivity.class));
                break;
            case R.id.ring_my_setting_layout:
                startActivity(new Intent(getActivity(), RingLakeGameSystemSettingActivity.class));
                break;
            case R.id.ring_my_logout_text:
                // The next entry from Home asks for the ring-lake login again.
                UserDataUtils.clearRingLakeUserData();
                // Finishes the hosting activity rather than only this fragment, so the whole
                // ring-lake section closes.
                getActivity().finish();
                break;
        }
    }
}
