/*
 * Shows a month calendar with event days marked, and below it a list of the events on the selected
 * day. On view creation, and again on each login event, it asks the presenter for the current
 * month's event dates. getMonthSuccess turns those dates into marked calendar days and, if today
 * is one of them, requests today's list. Selecting a marked day or changing the month starts the
 * next day or month request. The day callbacks then refill the shared dayList and the adapter
 * together, so onItemClick can open the tapped event's details.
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
import com.galrinix.app.utils.UserDataUtils;
import com.stx.core.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日程安排-赛事日程
 */

public class SportsCalendarEventFragment extends BaseMvpFragment<CalendarPresenter> implements CalendarContract.getCalendarView, CalendarView.OnDateSelectedListener, CalendarView.OnMonthChangeListener
        , BaseQuickAdapter.OnItemClickListener {


    /**
     * Created in initId, which runs on every onCreateView, so each new view gets a new presenter
     * and all later requests go through it.
     */
    private CalendarPresenter presenter;

    @Bind(R.id.calendarView)
    CalendarView mCalendarView;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.calendarLayout)
    CalendarLayout calendarLayout;

    /**
     * Holds the rows the adapter shows; onItemClick reads the tapped row from it, so it is
     * replaced or cleared whenever the adapter's data changes.
     */
    List<CalendarDayBean.DataBean> dayList;
    private View view;


    @Bind(R.id.popupwindow_calendar_last_month)
    RelativeLayout popupwindowCalendarLastMonth;
    @Bind(R.id.popupwindow_calendar_month)
    TextView popupwindowCalendarMonth;
    @Bind(R.id.popupwindow_calendar_next_month)
    RelativeLayout popupwindowCalendarNextMonth;

    private CalendarListViewAdapter adapter;

    /**
     * Text views in the list header, created once together with the adapter: dayText shows the
     * selected day and totalText the number of rows.
     */
    private TextView dayText, totalText;
    private int months;
    private int years;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy rather than with the view, so login events
        // arrive for the whole life of the fragment; loginEvent then relies on date, which is set
        // only once a view has been created.
        EventBus.getDefault().register(this);
    }

    /**
     * Today's date as a dash-separated year-month-day string; getMonthSuccess looks it up among
     * the server's dates to decide whether to load today's events at once.
     */
    String date = null;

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

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        date = DateUtils.getCurrentDate();//获取当前日期
        initId();//初始化
        if (UserDataUtils.getLogin()) {
            String month=date.split("-")[0] + "-" + date.split("-")[1];
            presenter.getMonthInfo("", month);
        }
        return rootView;
    }

    @Override
    public void getMonthSuccess(CalendarMonthBean bean) {
        if (bean.getData() != null) {
            List<Calendar> schemes = new ArrayList<>();
            List<String> dateList = new ArrayList<>();
            for (int i = 0; i < bean.getData().size(); i++) {
                int year = Integer.valueOf(bean.getData().get(i).getDate().split("-")[0]);
                int month = Integer.valueOf(bean.getData().get(i).getDate().split("-")[1]);
                int day = Integer.valueOf(bean.getData().get(i).getDate().split("-")[2]);
                // Each returned date becomes a marked day in app_color with the text "赛";
                // onDateSelected checks for that same text to know that a day has events.
                schemes.add(getSchemeCalendar(year, month, day, getActivity().getResources().getColor(R.color.app_color), "赛"));
                dateList.add(bean.getData().get(i).getDate());

            }
            mCalendarView.setSchemeDate(schemes);
            if (null != date) {
                // Today's events load on their own only when today is among the returned dates,
                // which needs the server's date strings to have exactly the form of date.
                if (dateList.contains(date)) {
                    presenter.getDayInfo("", "9", date,"", "","");
                }
            }
        }
    }

    @Override
    public void getDaySucess(CalendarDayBean dayBean) {
        if (dayBean.getData() != null) {
            if (dayBean.getData().size() > 0) {
                // The response list itself becomes dayList, so a position in the adapter and in
                // dayList refers to the same row.
                dayList = dayBean.getData();
                adapter.setNewData(dayList);
                totalText.setText(dayList.size() + "");
            } else {
                // An empty result empties both the list and the header count; a null data field
                // leaves the previous rows on screen.
                dayList.clear();
                adapter.setNewData(null);
                totalText.setText("0");
            }
        }
    }

    @Override
    public void getMonthFailed(String msg) {
        // A failed month request clears the day list, while calendar marks from an earlier month
        // stay as they were.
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
            // The year is the text before the first dash and the month the text between the first
            // and last dash, parsed to ints so a leading zero is dropped: a month field of 03
            // shows as 3 in the title.
            years = Integer.parseInt(date.substring(0, date.indexOf("-")));
            months = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
            popupwindowCalendarMonth.setText(years + "年" + months + "月");
        }
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnMonthChangeListener(this);

        // The adapter and header are built only once, so a recreated view reuses the same adapter
        // and header text views, wired to its new list.
        if (adapter == null) {
            adapter = new CalendarListViewAdapter(getActivity());
            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.include_calendar_head, null);
            // The header height of 105 is in pixels, because LayoutParams takes raw pixel sizes.
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 105));
            dayText = headerView.findViewById(R.id.calendar_date_time);
            totalText = headerView.findViewById(R.id.calendar_list_num);
            adapter.addHeaderView(headerView);
            adapter.setOnItemClickListener(this);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Delivered on the main thread; when the user reads as logged in, it repeats the month request
     * for today's month, as at view creation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void loginEvent(LoginBean bean) {
        if (UserDataUtils.getLogin()) {
            String month=date.split("-")[0] + "-" + date.split("-")[1];
            presenter.getMonthInfo("", month);
        }

    }

    @Override
    protected CalendarPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);  //解绑
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // Day and month are zero-padded to two digits so the string matches the server's date
        // form, e.g. year Y, month 3, day 7 gives Y-03-07.
        String dayOfMonth = calendar.getDay() < 10 ? "0" + calendar.getDay() : "" + calendar.getDay();
        String day;
        if (calendar.getMonth() < 10) {
            day = calendar.getYear() + "-0" + calendar.getMonth() + "-" + dayOfMonth;
        } else {
            day = calendar.getYear() + "-" + calendar.getMonth() + "-" + dayOfMonth;

        }
        dayText.setText(day);
        // Only days marked by getMonthSuccess carry the "赛" text and start a day request; unmarked
        // days and any other scheme clear the list and set the count to 0 at once.
        if (calendar.getScheme() != null) {
            if (calendar.getScheme().equals("赛")) {
                presenter.getDayInfo("", "9", day, "","","");
            } else {
                totalText.setText("0");
                adapter.setNewData(null);
                dayList.clear();
            }
        } else {
            totalText.setText("0");
            adapter.setNewData(null);
            dayList.clear();
        }
    }


    @OnClick({R.id.popupwindow_calendar_last_month, R.id.popupwindow_calendar_next_month})
    public void onViewClicked(View view) {
        // Scrolling the calendar one month back or forward changes its month, which reaches
        // onMonthChange to update the title and load that month's marks.
        switch (view.getId()) {
            case R.id.popupwindow_calendar_last_month:
                mCalendarView.scrollToPre(true);
                break;
            case R.id.popupwindow_calendar_next_month:
                mCalendarView.scrollToNext(true);
                break;
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        popupwindowCalendarMonth.setText(year + "年" + month + "月");
        String monthStr;
        // Pads the month to two digits, so year Y and month 3 give Y-03, the same year-month form
        // that is built from date at view creation.
        if (month < 10) {
            monthStr = year + "-0" + month;
        } else {
            monthStr = year + "-" + month;
        }
        presenter.getMonthInfo("", monthStr);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Reads the tapped row from dayList at the position the adapter reports and passes its
        // content id and collect flag as strings to the details screen.
        bundle.putString("conId", dayList.get(position).getContId() + "");
        bundle.putString("isCollect", dayList.get(position).getIsCollect() + "");
        startActivity(EventDetailsActivity.class, bundle);
    }
}
