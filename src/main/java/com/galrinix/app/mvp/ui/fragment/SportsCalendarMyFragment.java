/*
 * Shows a month calendar that marks the days with events, and a list of one day's schedule below
 * it, for a logged-in user. Month data is requested through the presenter, with the "rId" value
 * from shared preferences, in three places: when the view is created, on a login event, and when
 * the shown month changes. getMonthSuccess marks the returned days and fetches today's schedule if
 * today is among them. onDateSelected fetches the schedule for a marked day and clears the list
 * for any other day. Either failure callback empties the list and the header count, and tapping a
 * row opens the event's details.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.galrinix.app.R;
import com.galrinix.app.adapter.CalendarListViewAdapter;
import com.galrinix.app.entity.CalendarDayBean;
import com.galrinix.app.entity.CalendarMonthBean;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.mvp.contract.CalendarContract;
import com.galrinix.app.mvp.presenter.CalendarPresenter;
import com.galrinix.app.mvp.ui.activity.EventDetailsActivity;
import com.galrinix.app.utils.DateUtils;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.utils.UserDataUtils;
import com.stx.core.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportsCalendarMyFragment extends BaseMvpFragment<CalendarPresenter> implements CalendarContract.getCalendarView, CalendarView.OnDateSelectedListener, CalendarView.OnMonthChangeListener, BaseQuickAdapter.OnItemClickListener {


    @Bind(R.id.calendarView)
    CalendarView mCalendarView;
    /** 赛程列表 **/
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @Bind(R.id.popupwindow_calendar_last_month)
    RelativeLayout popupwindowCalendarLastMonth;
    @Bind(R.id.popupwindow_calendar_month)
    TextView popupwindowCalendarMonth;
    @Bind(R.id.popupwindow_calendar_next_month)
    RelativeLayout popupwindowCalendarNextMonth;


    /**
     * These header views are created once, together with the adapter, and they keep showing the
     * selected day and the row count.
     */
    private TextView dayText, totalText;

    private int years, months;

    private CalendarListViewAdapter adapter;

    private View view;

    /**
     * Assigned in initId, which is also where onLoadPresenter gets it from.
     */
    private CalendarPresenter presenter;

    /**
     * Holds the same rows the adapter shows, so that onItemClick can read a row's ids by position.
     */
    List<CalendarDayBean.DataBean> dayList;

    /**
     * Today's date, set in onCreateView. It is split on "-" into year, month and day, and it
     * serves for the first month request, the automatic day request and loginEvent.
     */
    String date = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so loginEvent can refetch the month after a login; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main_event_calendar;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Kept over a rebuilt view, as the adapter whose rows it mirrors is.
        if (dayList == null) {
            dayList = new ArrayList<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        /** 获取当前日期 **/
        date = DateUtils.getCurrentDate();
        // The order here matters: initId reads date and creates presenter, and both are needed by
        // the request below.
        initId();
        /**月历信息**/
        if (UserDataUtils.getLogin()) {
            // Takes the first two dash-separated parts, so "2024-03-05" becomes "2024-03".
            String month = date.split("-")[0] + "-" + date.split("-")[1];
            presenter.getMonthInfo(SharedPreferencesUtils.getString("rId", ""), month);
        }
        return view;
    }


    @Override
    public void getMonthSuccess(CalendarMonthBean bean) {
        // If the data is null, nothing changes and the marks from the previous month stay on the
        // calendar.
        if (bean.getData() != null) {
            List<Calendar> schemes = new ArrayList<>();
            List<String> dateList = new ArrayList<>();
            for (int i = 0; i < bean.getData().size(); i++) {
                // Each returned date is split into year, month and day, so "2024-03-05" gives
                // 2024, 3 and 5, because Integer.valueOf reads "03" as 3.
                int year = Integer.valueOf(bean.getData().get(i).getDate().split("-")[0]);
                int month = Integer.valueOf(bean.getData().get(i).getDate().split("-")[1]);
                int day = Integer.valueOf(bean.getData().get(i).getDate().split("-")[2]);

                // Every marked day carries the text "赛", and onDateSelected tests for exactly that
                // text to decide whether to fetch a schedule.
                schemes.add(getSchemeCalendar(year, month, day, getActivity().getResources().getColor(R.color.app_color), "赛"));

                dateList.add(bean.getData().get(i).getDate());
            }

            mCalendarView.setSchemeDate(schemes);

            //当前日期有赛事获取赛程信息
            if (date != null && dateList.contains(date)) {
                // Uses the same arguments that onDateSelected sends for a tapped day.
                presenter.getDayInfo(SharedPreferencesUtils.getString("rId", ""), "9", date, "", "", "");
            }

        }
    }

    @Override
    public void getDaySucess(CalendarDayBean dayBean) {
        if (dayBean.getData() != null) {
            if (dayBean.getData().size() > 0) {
                // dayList now refers to the response's list, so positions in onItemClick line up
                // with the rows shown.
                dayList = dayBean.getData();
                adapter.setNewData(dayList);
                totalText.setText(dayList.size() + "");
            } else {
                // An empty result clears both the list and the count, so rows from the previous
                // day do not stay visible.
                dayList.clear();
                adapter.setNewData(null);
                totalText.setText("0");
            }
        }
    }

    @Override
    public void getMonthFailed(String msg) {
        // A failed month request also empties the day list and count. Any calendar marks already
        // set are kept.
        adapter.setNewData(null);
        dayList.clear();
        totalText.setText("0");
    }

    @Override
    public void getDayhFailed(String msg) {
        adapter.setNewData(null);
        dayList.clear();
        totalText.setText("0");
    }

    private void initId() {

        presenter = new CalendarPresenter();
        if (date != null) {
            // For "2024-03-05" the year is the text before the first dash (2024), and the month is
            // the text between the first and last dash ("03", which parses to 3). The label then
            // reads "2024年3月".
            years = Integer.parseInt(date.substring(0, date.indexOf("-"))); //当前年份
            months = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-"))); //当前月份
            popupwindowCalendarMonth.setText(years + "年" + months + "月");
        }

        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // The adapter and header are built once, so a rebuilt view keeps the same adapter, wired
        // to its new list, and does not add a second header.
        if (adapter == null) {
            adapter = new CalendarListViewAdapter(getActivity());
            //添加头部
            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.include_calendar_head, null);
            // The header height is fixed at 105 pixels and fills the list's width.
            headerView.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 105));
            dayText = headerView.findViewById(R.id.calendar_date_time);
            totalText = headerView.findViewById(R.id.calendar_list_num);
            adapter.addHeaderView(headerView);
            adapter.setOnItemClickListener(this);
        }
        // The layout manager and adapter are set each time, because each new view brings a new
        // RecyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 设置日期附加信息
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        // This Calendar is the calendar view library's day type, not java.util.Calendar.
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void loginEvent(LoginBean bean) {
        //赛事信息
        if (UserDataUtils.getLogin()) {
            // Refetches the month that holds today, not whatever month the calendar is showing at
            // the time.
            String month = date.split("-")[0] + "-" + date.split("-")[1];
            presenter.getMonthInfo(SharedPreferencesUtils.getString("rId", ""), month);
        }
    }

    @Override
    protected CalendarPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views through the generated binder; the fragment itself stays
        // registered on EventBus until onDestroy.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        String day;
        // Month and day are zero-padded, e.g. 2024, 3, 5 gives "2024-03-05". This string is sent as
        // the day request and shown in the header.
        String dayOfMonth = calendar.getDay() < 10 ? "0" + calendar.getDay() : "" + calendar.getDay();
        if (calendar.getMonth()<10){
             day = calendar.getYear() + "-0" + calendar.getMonth() + "-" + dayOfMonth;
        }else {
             day = calendar.getYear() + "-" + calendar.getMonth() + "-" + dayOfMonth;
        }

        // The header shows the selected day even when no schedule is fetched for it.
        dayText.setText(day);

        //根据赛事获取当日赛程
        if (calendar.getScheme()!=null){
            if (calendar.getScheme().equals("赛")){
                presenter.getDayInfo(SharedPreferencesUtils.getString("rId", ""), "9", day, "", "", "");
            }else {
                totalText.setText("0");
                adapter.setNewData(null);
                dayList.clear();
            }
        }else {
            totalText.setText("0");
            adapter.setNewData(null);
            dayList.clear();
        }

    }



    @OnClick({R.id.popupwindow_calendar_last_month, R.id.popupwindow_calendar_next_month})
    public void onViewClicked(View view) {
        // Both arrow controls share this handler, and the view id chooses the direction.
        switch (view.getId()) {
            case R.id.popupwindow_calendar_last_month:
                // Moves the calendar one month back, animated; scrollToNext below moves one month
                // forward.
                mCalendarView.scrollToPre(true);
                break;
            case R.id.popupwindow_calendar_next_month:
                mCalendarView.scrollToNext(true);
                break;
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The label and request are built from the new month, so 2024 and 3 give the label
        // "2024年3月" and the request "2024-03".
        popupwindowCalendarMonth.setText(year + "年" + month + "月");
        String monthStr;
        if (month<10){
            monthStr = year + "-0" + month;
        }else {
            monthStr = year + "-" + month;
        }
        // Every month change triggers a request, and its result replaces the calendar marks in
        // getMonthSuccess.
        presenter.getMonthInfo(SharedPreferencesUtils.getString("rId", ""), monthStr);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        Bundle bundle = new Bundle();
        // Both values are sent as strings by concatenation, and they are read from dayList at the
        // clicked position.
        bundle.putString("conId", dayList.get(position).getContId() + "");
        bundle.putString("isCollect", dayList.get(position).getIsCollect() + "");
        startActivity(EventDetailsActivity.class,bundle);
    }


}
