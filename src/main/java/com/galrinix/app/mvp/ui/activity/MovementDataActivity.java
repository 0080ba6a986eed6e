/*
 * Shows today's step count, distance and calories, plus an advice message picked by step band,
 * using the step service held in the static MainActivity.iSportStepInterface. The service returns
 * today's records as a JSON array string, which parseNoHeaderJArray turns into SportsStepBean
 * objects; only the last record is displayed. onCreate renders once, then starts task, which posts
 * message 1 to mHanlder every ten seconds so the same rendering repeats. onDestroy removes task to
 * end that loop.
 */
package com.galrinix.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galrinix.app.MainActivity;
import com.galrinix.app.R;
import com.galrinix.app.entity.SportsStepBean;
import com.today.step.lib.ISportStepInterface;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class MovementDataActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.movement_data_opinion_text)
    TextView movementDataOpinionText;
    @Bind(R.id.movement_data_step_num_text)
    TextView movementDataStepNumText;
    @Bind(R.id.movement_data_distance_text)
    TextView movementDataDistanceText;
    @Bind(R.id.movement_data_cal_text)
    TextView movementDataCalText;


    /**
     * Handler bound to the looper of the thread that builds the activity, so handleMessage can
     * update the views; message 1 means re-read and redraw the step data, and other codes do
     * nothing.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHanlder = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (MainActivity.iSportStepInterface != null) {
                        try {
                            // The service is queried twice, once for the size check and once for
                            // the list; on an empty array nothing is touched and the views keep
                            // their last values.
                            if(parseNoHeaderJArray(MainActivity.iSportStepInterface.getTodaySportStepArray()).size()>0){
                                List<SportsStepBean> list=parseNoHeaderJArray(MainActivity.iSportStepInterface.getTodaySportStepArray());
                                movementDataStepNumText.setText(""+list.get(list.size()-1).getStepNum());
                                movementDataDistanceText.setText(list.get(list.size()-1).getKm()+"km");
                                movementDataCalText.setText(list.get(list.size()-1).getKaluli()+"cal");
                                // Bands are <5000, 5000–7999, 8000–9999 and >=10000; for example
                                // 7999 steps gives the second message and 8000 gives the third.
                                if(list.get(list.size()-1).getStepNum()<5000){
                                    movementDataOpinionText.setText("运动量缺乏；今天您主要以静坐为主，严重缺乏运动，建议多增加室外活动量。");
                                }else if(list.get(list.size()-1).getStepNum()>=5000&&list.get(list.size()-1).getStepNum()<8000){
                                    movementDataOpinionText.setText("运动量适中；今天您有一定的体力活动，但还不够积极，希望您在再接再厉。");
                                }else if(list.get(list.size()-1).getStepNum()>=8000&&list.get(list.size()-1).getStepNum()<10000){
                                    movementDataOpinionText.setText("运动量达标；恭喜您完成国际公认10000米行走大关，请保持住哦！");
                                }else if(list.get(list.size()-1).getStepNum()>=10000){
                                    movementDataOpinionText.setText("运动量积极；今天您超额完成运动任务，可以进行适当的放松。");
                                }
                            }
                        } catch (RemoteException e) {
                            // A failed remote call is only logged, so the screen keeps what it
                            // showed before and polling goes on.
                            e.printStackTrace();
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //定时刷新步数
    private Runnable task = new Runnable() {
        public void run() {
            mHanlder.sendEmptyMessage(1);
            mHanlder.postDelayed(this, 10000);// 设置循环时间，此处是十秒
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movement_data);
        ButterKnife.bind(this);
        titlebarTitle.setText("运动数据");
        titlebarBack.setVisibility(View.VISIBLE);
        // Same rendering as the handler's message 1, run once so data appears at once instead of
        // after the first tick.
        ISportStepInterface iSportStepInterface=MainActivity.iSportStepInterface;
        try {
            if (iSportStepInterface != null) {
                if(parseNoHeaderJArray(MainActivity.iSportStepInterface.getTodaySportStepArray()).size()>0){
                    List<SportsStepBean> list=parseNoHeaderJArray(MainActivity.iSportStepInterface.getTodaySportStepArray());
                    movementDataStepNumText.setText(""+list.get(list.size()-1).getStepNum());
                    movementDataDistanceText.setText(list.get(list.size()-1).getKm()+"km");
                    movementDataCalText.setText(list.get(list.size()-1).getKaluli()+"cal");
                    if(list.get(list.size()-1).getStepNum()<5000){
                        movementDataOpinionText.setText("运动量缺乏；今天您主要以静坐为主，严重缺乏运动，建议多增加室外活动量。");
                    }else if(list.get(list.size()-1).getStepNum()>=5000&&list.get(list.size()-1).getStepNum()<8000){
                        movementDataOpinionText.setText("运动量适中；今天您有一定的体力活动，但还不够积极，希望您在再接再厉。");
                    }else if(list.get(list.size()-1).getStepNum()>=8000&&list.get(list.size()-1).getStepNum()<10000){
                        movementDataOpinionText.setText("运动量达标；恭喜您完成国际公认10000米行走大关，请保持住哦！");
                    }else if(list.get(list.size()-1).getStepNum()>=10000){
                        movementDataOpinionText.setText("运动量积极；今天您超额完成运动任务，可以进行适当的放松。");
                    }
                }
                // Polling starts only when the service interface exists at creation; if it is null
                // here, the screen is never filled or refreshed. The first refresh comes after
                // 1000 ms.
                mHanlder.postDelayed(task, 1000);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses the whole string as one JSON array and maps each element to a SportsStepBean with
     * Gson. Array order is kept, which matters because callers show only the element at size-1.
     */
    private List<SportsStepBean> parseNoHeaderJArray(String jsonString) {
        JsonParser parser = new JsonParser();
        JsonArray jsonArray = parser.parse(jsonString).getAsJsonArray();
        Gson gson = new Gson();
        ArrayList<SportsStepBean> beanList = new ArrayList<>();
        for (JsonElement elemt : jsonArray) {
            SportsStepBean bean = gson.fromJson(elemt, SportsStepBean.class);
            beanList.add(bean);
        }
        return beanList;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHanlder.removeCallbacks(task);
    }

    /**
     * The title bar back arrow just closes the screen.
     */
    @OnClick(R.id.titlebar_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
        }
    }
}
