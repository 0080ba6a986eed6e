/*
 * Exercises the events screens under Robolectric and compares what they show with what the backend
 * returns for the same request, fetched directly through post with the logged-in user's token and
 * sign appended by with. Calendar tests host CalendarFragment in a bare FragmentActivity stored in
 * host, so openCalendarTab must run before calendarDetails, calendarPage or calendarTabs, which
 * walk nested child fragment managers down to the pages tagged event and my. The calendar and the
 * map are read through their child views: day cells tagged with their day number and marked by a
 * trailing 赛, and markers as children tagged with a Marker. The list helpers lay out the
 * RecyclerView tall enough to hold every row, and pullUp and pullDown replay touch gestures to
 * page through the enrolment list.
 */
package com.galrinix.app.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.galrinix.app.AppTestCase;
import com.galrinix.app.R;
import com.galrinix.app.adapter.CalendarListViewAdapter;
import com.galrinix.app.entity.CalendarDayBean;
import com.galrinix.app.entity.CalendarMonthBean;
import com.galrinix.app.entity.EnrollmentDetailBean;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.mvp.ui.fragment.EnrollmentFragment;
import com.galrinix.app.mvp.ui.fragment.EventMapFragment;
import com.galrinix.app.mvp.ui.fragment.SportsCalendarDetailsFragment;
import com.galrinix.app.mvp.ui.main.CalendarFragment;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.stx.core.utils.GsonUtil;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.follow;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.pick;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.tap;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.text;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.toast;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.withText;
import static org.robolectric.Shadows.shadowOf;

/** The events part: calendar tab, my schedule, events map, enrolment list, event details, sign-up. */
public class EventsTest extends AppTestCase {

    /**
     * DAY pads the day to two digits, so day 5 is sent as 05; monthDays also parses the backend's
     * dates back with it.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");

    // ---- calendar tab ----

    @Test
    public void monthShowsEventDaysAndATappedDayListsItsEvents() {
        loginNewUser();
        openCalendarTab();
        View page = calendarPage(false);
        LocalDate today = LocalDate.now();
        idleNetwork();
        // The calendar must mark exactly the days that getCompetition.do lists for the month
        // across all competitions, which an empty rid asks for.
        assertEquals(monthDays(today, ""), markedDays(page));
        // Today has an event, so its list opens by itself.
        assertEquals(dayTitles(today, ""), rowTexts(page, R.id.item_calendar_title));
        // Keeps the equality above from passing with both sides empty.
        assertFalse(rowTexts(page, R.id.item_calendar_title).isEmpty());

        // TreeSet order taps the marked days from earliest to latest; each tap reloads the list,
        // so the network is idled before the header and rows are read.
        for (int day : markedDays(page)) {
            tapDay(page, day);
            idleNetwork();
            LocalDate date = today.withDayOfMonth(day);
            assertEquals(DAY.format(date), headerText(page, R.id.calendar_date_time));
            assertEquals(dayTitles(date, ""), rowTexts(page, R.id.item_calendar_title));
            // The count in the header must equal the number of rows, as text.
            assertEquals(String.valueOf(rowTexts(page, R.id.item_calendar_title).size()), headerText(page, R.id.calendar_list_num));
        }
        // An adapter built from a layout and a list binds the same rows.
        RecyclerView list = page.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<?> own = list.getAdapter();
        List<String> titles = rowTexts(page, R.id.item_calendar_title);
        // Swaps in a second adapter built from the item layout and the current adapter's data,
        // checks that it binds the same titles, then restores the original before the row tap
        // below.
        list.setAdapter(new CalendarListViewAdapter(R.layout.item_calendar_adapter, ((CalendarListViewAdapter) own).getData()));
        assertEquals(titles, rowTexts(page, R.id.item_calendar_title));
        list.setAdapter(own);
        tap(rows(page).get(0));
        // Tapping the first row starts EventDetailsActivity from host with a conId extra;
        // Robolectric records the intent instead of starting the screen.
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertNotNull(details.getStringExtra("conId"));

        // Scans up from day 1 for the first day without an event; if every day were marked, tapDay
        // would fail on a day past the month's end.
        int unmarked = 1;
        while (markedDays(page).contains(unmarked)) {
            unmarked++;
        }
        tapDay(page, unmarked);
        // An event-free day must reset the count to 0 and leave no rows from the previous day.
        assertEquals("0", headerText(page, R.id.calendar_list_num));
        assertTrue(rows(page).isEmpty());
    }

    @Test
    public void nextMonthShowsThatMonthsEventDays() {
        loginNewUser();
        // The months the calendar asks the backend for.
        List<String> asked = new CopyOnWriteArrayList<>();
        // Records the date field of every getCompetition.do form request, then passes the request
        // on unchanged; the list is copy-on-write because the interceptor can run on network
        // threads while the test reads it.
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/getCompetition.do")) {
                // The cast requires a form-encoded body; any other body type would throw
                // ClassCastException.
                FormBody form = (FormBody) chain.request().body();
                for (int i = 0; i < form.size(); i++) {
                    if (form.name(i).equals("date")) {
                        asked.add(form.value(i));
                    }
                }
            }
            return chain.proceed(chain.request());
        }).build());
        try {
            openCalendarTab();
            View page = calendarPage(false);
            idleNetwork();
            LocalDate next = LocalDate.now().plusMonths(1);
            tap(page.findViewById(R.id.popupwindow_calendar_next_month));
            idleNetwork();
            // The month title uses the unpadded month number, so month 7 shows as 7月, while the
            // request uses MONTH's padded 07.
            assertEquals(next.getYear() + "年" + next.getMonthValue() + "月", text(page, R.id.popupwindow_calendar_month));
            // The last recorded entry is the request made for the newly shown month, since earlier
            // entries were for the current month.
            assertEquals(MONTH.format(next), asked.get(asked.size() - 1));
            assertEquals(monthDays(next, ""), markedDays(page));
        } finally {
            // Runs in finally so that a failed assertion still replaces the recording client.
            OkHttpUtils.initClient(null);
        }
    }

    @Test
    public void myScheduleShowsTheDaysOfMyEnrolments() {
        // The user's rid is turned into a string for the rid parameter.
        String rid = loginNewUser().getRId() + "";
        // The enrolments are made directly through apply.do before the tab opens, so the my page
        // loads them when it is first shown.
        for (String conId : new String[]{"3001", "3004", "3101"}) {
            enrol(conId);
        }
        openCalendarTab();
        tap(calendarTabs().findViewById(R.id.sports_calendar_details_my_text));
        View page = calendarPage(true);
        idleNetwork();
        LocalDate today = LocalDate.now();
        TreeSet<Integer> days = markedDays(page);
        // The my page must mark the days that getCompetition.do lists for this user's rid, and the
        // test expects today among them.
        assertEquals(monthDays(today, rid), days);
        assertTrue(days.contains(today.getDayOfMonth()));
        for (int day : days) {
            tapDay(page, day);
            idleNetwork();
            List<String> titles = rowTexts(page, R.id.item_calendar_title);
            // The message names the day whose list came back empty.
            assertFalse("day " + day, titles.isEmpty());
            assertEquals(dayTitles(today.withDayOfMonth(day), rid), titles);
        }
        // The tapped day is sent (and shown) as yyyy-MM-dd, also for days 1 to 9.
        tapDay(page, 5);
        // Day 5 must appear zero-padded in the header.
        assertEquals(DAY.format(today.withDayOfMonth(5)), headerText(page, R.id.calendar_date_time));
    }

    @Test
    public void calendarTabRebuiltShowsItsThreeTitlesAndPagesAgain() {
        loginNewUser();
        openCalendarTab();
        idleNetwork();
        // rebuild is given the activity's fragment manager and the tab itself, after which the
        // indicator and the pager must again hold three entries each.
        rebuild(host.getSupportFragmentManager(), fragment(host, CalendarFragment.class));
        idleNetwork();
        // The indicator's titles sit two levels below magic_indicator, in each first child; a
        // change in the indicator's view nesting breaks this path before the count is checked.
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) host.findViewById(R.id.magic_indicator)).getChildAt(0)).getChildAt(0);
        assertEquals(3, titles.getChildCount());
        ViewPager pager = host.findViewById(R.id.fragment_main_calendar_viewpager);
        assertEquals(3, pager.getChildCount());
        // The first page's view must be a direct child of the pager found now.
        assertTrue(calendarTabs().getParent() == pager);
    }

    @Test
    public void calendarPagesLeaveTheEventBusWithTheirScreen() {
        LoginBean user = loginNewUser();
        ActivityController<FragmentActivity> screen = openCalendarTab();
        tap(calendarTabs().findViewById(R.id.sports_calendar_details_my_text));
        idleNetwork();
        // Takes the host through pause, stop and destroy so that the tab's pages finish their
        // teardown before the post.
        screen.pause().stop().destroy();
        // A later login (LoginActivity posts it) reaches neither page of the closed screen.
        EventBus.getDefault().post(user);
        // There is no assertion: the test fails only if delivering the post, or the network work
        // after it, throws.
        idleNetwork();
    }

    @Test
    public void pagesWhoseViewIsRebuiltShowTheirRowsAgain() {
        String rid = loginNewUser().getRId() + "";
        enrol("3001");
        openCalendarTab();
        tap(calendarTabs().findViewById(R.id.sports_calendar_details_my_text));
        idleNetwork();
        FragmentManager calendar = calendarDetails().getChildFragmentManager();
        // Passes both calendar pages, found by their tags event and my in the details page's child
        // manager, to rebuild, then passes the enrolment page from the tab's child manager.
        rebuild(calendar, calendar.findFragmentByTag("event"), calendar.findFragmentByTag("my"));
        FragmentManager tab = fragment(host, CalendarFragment.class).getChildFragmentManager();
        rebuild(tab, fragment(tab, EnrollmentFragment.class));
        idleNetwork();
        LocalDate today = LocalDate.now();
        assertEquals(dayTitles(today, ""), rowTexts(calendarPage(false), R.id.item_calendar_title));
        // The my page must show today's enrolments for this rid, here from the single enrolment
        // 3001.
        assertEquals(dayTitles(today, rid), rowTexts(calendarPage(true), R.id.item_calendar_title));
        assertFalse(rowTexts(calendarPage(true), R.id.item_calendar_title).isEmpty());
        // The enrolment list shows its first page of five rows again.
        assertEquals(5, rows(fragment(tab, EnrollmentFragment.class).getView()).size());
    }

    // ---- events hub: map and enrolment ----

    @Test
    public void mapShowsEventsAndActivitiesNearMeAndOpensOne() {
        // The property is set before the screen starts and cleared in finally, so it does not
        // carry into later tests.
        System.setProperty("amap.location", "36.6264,101.7769");
        try {
            loginNewUser();
            // Stored before EventActivity is built, so the screen starts with the permission flag
            // already set.
            SharedPreferencesUtils.saveBoolean("permission", true);
            ActivityController<EventActivity> screen = Robolectric.buildActivity(EventActivity.class).setup();
            EventActivity activity = screen.get();
            EventMapFragment mapPage = fragment(activity, EventMapFragment.class);
            View page = mapPage.getView();
            ViewGroup map = page.findViewById(R.id.map);
            idleNetwork();
            // The map opens on type 9 events; mapTitles sends empty coordinates, so the expected
            // list is the backend's answer without a position.
            assertEquals(mapTitles("9"), markerTitles(map));

            // Switching to nearby activities reloads the markers with type 10.
            tap(page.findViewById(R.id.event_peripheral_activities_text));
            idleNetwork();
            List<String> activities = mapTitles("10");
            assertEquals(activities, markerTitles(map));

            View marker = markerViews(map).get(0);
            tap(marker);
            // The info window is the map child that holds the marker title view.
            View window = infoWindow(map);
            assertEquals(activities.get(0), text(window, R.id.map_custom_event_marker_title_text));
            tap(window);
            Intent details = shadowOf(activity).getNextStartedActivity();
            assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
            // The intent's conId must belong to the tapped activity, which is checked by fetching
            // its title.
            assertEquals(activities.get(0), title(details.getStringExtra("conId")));

            // The page's view is destroyed, the user leaves the app and comes back, and the view
            // is made anew: its map shows the same activities.
            FragmentManager pages = activity.getSupportFragmentManager();
            // Detaching destroys the view while the activity goes through a save and restart, and
            // attaching after resume builds a new view, which must still show type 10 rather than
            // go back to type 9.
            pages.beginTransaction().detach(mapPage).commitNow();
            screen.pause().saveInstanceState(new Bundle()).stop().start().resume();
            pages.beginTransaction().attach(mapPage).commitNow();
            idleNetwork();
            assertEquals(activities, markerTitles((ViewGroup) mapPage.getView().findViewById(R.id.map)));
        } finally {
            System.clearProperty("amap.location");
        }
    }

    @Test
    public void enrolmentListsActivitiesAndLoadsMore() {
        loginNewUser();
        EventActivity activity = Robolectric.setupActivity(EventActivity.class);
        // Opens the enrolment tab by finding the view with its label text.
        tap(withText(activity.getWindow().getDecorView(), "活动报名"));
        View page = fragment(activity, EnrollmentFragment.class).getView();
        idleNetwork();
        // The first page holds five rows; each pull up loads the next page, giving 10 and then 11,
        // and the fourth pull finds nothing more, leaving 11 rows and a toast.
        assertEquals(5, rows(page).size());
        pullUp(page);
        assertEquals(10, rows(page).size());
        // 羽毛球体验日 is over, 太极拳交流会 has no date yet.
        assertEquals("已过期", rowBadge(page, "羽毛球体验日"));
        assertEquals("进行中", rowBadge(page, "太极拳交流会"));
        pullUp(page);
        assertEquals(11, rows(page).size());
        pullUp(page);
        assertEquals("没有更多数据了！", toast());
        assertEquals(11, rows(page).size());

        // Index 10 is the eleventh and last row, which came from the third page.
        tap(rows(page).get(10));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("社区足球友谊赛", title(details.getStringExtra("conId")));

        // A pull-down starts again from page 1, and paging works again.
        pullDown(page);
        assertEquals(5, rows(page).size());
        pullUp(page);
        assertEquals(10, rows(page).size());
    }

    // ---- details and sign-up ----

    @Test
    public void detailsShowTheEventAndOpenItsImage() {
        loginNewUser();
        EventDetailsActivity activity = openDetails("3001");
        assertEquals("全省乒乓球公开赛", text(activity, R.id.event_details_detail_title_text));
        assertEquals("年满18周岁、身体健康者均可报名", text(activity, R.id.event_details_detail_qualification_text));
        assertTrue(activity.findViewById(R.id.event_details_detail_sign_up_btn).isEnabled());

        // The introduction is rendered as Spanned text with a ClickableSpan per image, and this
        // event has exactly one.
        Spanned intro = (Spanned) ((TextView) activity.findViewById(R.id.event_details_detail_introduction_text)).getText();
        ClickableSpan[] images = intro.getSpans(0, intro.length(), ClickableSpan.class);
        assertEquals(1, images.length);
        // Invoking the span's onClick opens PhotoViewActivity, found through follow.
        images[0].onClick(activity.findViewById(R.id.event_details_detail_introduction_text));
        PhotoViewActivity viewer = follow(activity, PhotoViewActivity.class);
        // The paths extra lists the image, and the pager holds that single page, starting at index
        // 0.
        assertEquals("http://img.example/event/3001-1.jpg", viewer.getIntent().getStringArrayListExtra("paths").get(0));
        ViewPager pager = viewer.findViewById(R.id.photo_view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // An event whose sign-up has closed keeps the button off.
        assertFalse(openDetails("3003").findViewById(R.id.event_details_detail_sign_up_btn).isEnabled());
    }

    @Test
    public void signUpForAnEvent() {
        String rid = loginNewUser().getRId() + "";
        IWantToSignUpActivity form = openSignUp("3002");
        assertEquals("西宁国际马拉松", text(form, R.id.i_want_sign_up_title_text));
        fillForm(form, "13800138000");
        tap(form, R.id.i_want_sign_up_next_btn);
        // Next shows a confirmation dialog first, and tapping its sure view submits the sign-up.
        RxDialogSureCancel confirm = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        tap(confirm.getSureView());
        waitFor(() -> "报名成功".equals(toast()));
        assertTrue(form.isFinishing());
        // dayTitles with a null date sends an empty date, so the backend lists the user's
        // enrolments on any day, and the new one must be among them.
        assertTrue(dayTitles(null, rid).contains("西宁国际马拉松"));
    }

    @Test
    public void signUpFormChecksItsFields() {
        loginNewUser();
        IWantToSignUpActivity form = openSignUp("3002");
        tap(form, R.id.i_want_sign_up_next_btn);
        assertEquals("请完善信息", toast());
        // The ten-digit mobile must be rejected.
        fillForm(form, "1380013800");
        Dialog before = ShadowDialog.getLatestDialog();
        tap(form, R.id.i_want_sign_up_next_btn);
        assertEquals("请输入正确的手机号", toast());
        // Getting the same dialog object back shows that no confirmation dialog opened for the bad
        // number.
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    // ---- screens ----

    private static FragmentActivity host;

    /** The calendar tab hosted on its own, as MainActivity would. */
    private static ActivityController<FragmentActivity> openCalendarTab() {
        // A plain FragmentActivity is built and set up, then CalendarFragment is added to its
        // content view with commitNow, so its view and child fragments exist when this returns;
        // idling the main looper runs the work they posted.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = screen.get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CalendarFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The controller is returned so that tests can drive the host's lifecycle.
        return screen;
    }

    /** The tab's first page, which the tab keeps in its own fragment manager. */
    private static SportsCalendarDetailsFragment calendarDetails() {
        // CalendarFragment keeps SportsCalendarDetailsFragment in its child manager, and both
        // lookups fail with AssertionError if a fragment is absent.
        return fragment(fragment(host, CalendarFragment.class).getChildFragmentManager(), SportsCalendarDetailsFragment.class);
    }

    private static View calendarTabs() {
        return calendarDetails().getView();
    }

    private static View calendarPage(boolean my) {
        // Idling first lets pending child transactions, such as those after a tap on the my tab,
        // complete before the tag lookup; a missing page gives a NullPointerException on getView.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = calendarDetails().getChildFragmentManager()
                .findFragmentByTag(my ? "my" : "event");
        return page.getView();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // Returns the first fragment of the type in getFragments order, looking only at this
        // manager's own fragments and not at nested ones.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static EventDetailsActivity openDetails(String conId) {
        // isCollect is passed as the string false.
        Intent intent = new Intent().putExtra("conId", conId).putExtra("isCollect", "false");
        EventDetailsActivity activity = Robolectric.buildActivity(EventDetailsActivity.class, intent).setup().get();
        // Setup returns before the details have loaded, so this waits until the title text is
        // filled in.
        waitFor(() -> text(activity, R.id.event_details_detail_title_text).length() > 0);
        return activity;
    }

    /** From the event's details, as the user gets there. */
    private static IWantToSignUpActivity openSignUp(String conId) {
        EventDetailsActivity details = openDetails(conId);
        tap(details, R.id.event_details_detail_sign_up_btn);
        return follow(details, IWantToSignUpActivity.class);
    }

    /** Fills every field, choosing the certificate and birthday in their pickers. */
    private static void fillForm(Activity form, String mobile) {
        // edits and values are parallel arrays of eight entries; the mobile is set separately so
        // each test can pass a valid or an invalid number.
        int[] edits = {R.id.i_want_sign_up_name_edit, R.id.i_want_sign_up_papersnumber_edit, R.id.i_want_sign_up_job_edit,
                R.id.i_want_sign_up_email_edit, R.id.i_want_sign_up_address_edit, R.id.i_want_sign_up_postcode_edit,
                R.id.i_want_sign_up_bestresult_edit, R.id.i_want_sign_up_onemember_personal_edit};
        String[] values = {"张三", "630102199001011234", "教师", "a@b.cn", "西宁市城中区", "810000", "3小时", "否"};
        for (int i = 0; i < edits.length; i++) {
            ((EditText) form.findViewById(edits[i])).setText(values[i]);
        }
        ((EditText) form.findViewById(R.id.i_want_sign_up_mobile_edit)).setText(mobile);
        // pick(null) accepts each picker's preselected choice, which the checks below expect to be
        // 军官证 and today's date in DAY format.
        for (int layout : new int[]{R.id.i_want_sign_up_papers_layout, R.id.i_want_sign_up_birthday_layout}) {
            tap(form, layout);
            pick(null);
        }
        assertEquals("军官证", text(form, R.id.i_want_sign_up_papers_text));
        assertEquals(DAY.format(LocalDate.now()), text(form, R.id.i_want_sign_up_birthday_text));
    }

    // ---- calendar view (stand-in: one TextView per day, "5\n赛" when marked) ----

    private static TreeSet<Integer> markedDays(View page) {
        // Collects each cell whose text ends with a newline and 赛, reading the day number from the
        // cell's Integer tag; the TreeSet keeps the days sorted and free of repeats, so it
        // compares directly with monthDays.
        TreeSet<Integer> days = new TreeSet<>();
        for (TextView cell : textViews(page.findViewById(R.id.calendarView))) {
            if (cell.getText().toString().endsWith("\n赛")) {
                days.add((Integer) cell.getTag());
            }
        }
        return days;
    }

    private static void tapDay(View page, int day) {
        for (TextView cell : textViews(page.findViewById(R.id.calendarView))) {
            // Comparing with Integer.valueOf(day) gives false for untagged cells instead of
            // throwing, and the first matching cell is tapped.
            if (Integer.valueOf(day).equals(cell.getTag())) {
                tap(cell);
                return;
            }
        }
        throw new AssertionError("no day " + day);
    }

    // ---- map (stand-in: markers are child views tagged with their Marker) ----

    private static List<View> markerViews(ViewGroup map) {
        List<View> markers = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            // Only children tagged with a Marker count, so other children such as the info window
            // are skipped.
            if (map.getChildAt(i).getTag() instanceof Marker) {
                markers.add(map.getChildAt(i));
            }
        }
        return markers;
    }

    private static List<String> markerTitles(ViewGroup map) {
        // Each marker's title is read from its content description, and a marker view without one
        // throws.
        return markerViews(map).stream().map(v -> v.getContentDescription().toString()).collect(Collectors.toList());
    }

    private static View infoWindow(ViewGroup map) {
        for (int i = 0; i < map.getChildCount(); i++) {
            // Returns the first child that contains the marker title view.
            if (map.getChildAt(i).findViewById(R.id.map_custom_event_marker_title_text) != null) {
                return map.getChildAt(i);
            }
        }
        throw new AssertionError("no info window");
    }

    // ---- lists ----

    /** The data rows of the page's list (not its header), all laid out. */
    private static List<View> rows(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Measures and lays out the list at 480 by 20000 so the RecyclerView binds every row
        // instead of only those a screen-sized viewport would show; the header row is recognised
        // because it holds calendar_list_num.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.calendar_list_num) == null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static List<String> rowTexts(View page, int id) {
        // Returns the texts in row order, so comparisons check the order as well.
        return rows(page).stream().map(row -> text(row, id)).collect(Collectors.toList());
    }

    private static String rowBadge(View page, String title) {
        for (View row : rows(page)) {
            if (title.equals(text(row, R.id.item_enrollment_title_text))) {
                // Fails with AssertionError when no row has the title.
                return text(row, R.id.item_enrollment_overdue_text);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Drags the list up past its end, as a user asking for more, and waits for the answer. */
    private static void pullUp(View page) {
        // The finger moves from 700 to 100, upward on the screen, dragging past the list's end.
        pull(page, new float[] {700, 650, 300, 100});
    }

    /** Drags the list down past its top, as a user asking for a fresh first page, and waits. */
    private static void pullDown(View page) {
        // The finger moves from 100 to 700, downward, dragging past the list's top.
        pull(page, new float[] {100, 150, 500, 700});
    }

    private static void pull(View page, float[] ys) {
        // Idling first lets earlier loads finish before the list is scrolled.
        idleNetwork();
        View frame = page.findViewById(R.id.ptr_frame);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Falling y values mean a pull up, so the list scrolls to its last item, and otherwise to
        // its first, so the drag starts at the matching edge.
        list.scrollToPosition(ys[0] > ys[1] ? list.getAdapter().getItemCount() - 1 : 0);
        // The frame is laid out 800 tall so that every y value from 100 to 700 falls inside it.
        frame.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 480, 800);
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            // The first sample is DOWN, the last UP and those between MOVE, 20 ms apart from a
            // single down time at x 240; each event is recycled after dispatch.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, action, 240, ys[i], 0);
            frame.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idling afterwards lets the loaded page arrive before rows are counted.
        idleNetwork();
    }

    /** A text in the header above the calendar's day list. */
    private static String headerText(View page, int id) {
        // rows is called only for its layout, which binds the header before its text is read.
        rows(page);
        return text(page, id);
    }

    /**
     * Walks the views depth first and collects every TextView, including subclasses such as
     * buttons and edit texts; a TextView is not a ViewGroup, so the walk stops there.
     */
    private static List<TextView> textViews(View root) {
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView) {
            found.add((TextView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(textViews(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    // ---- backend ----

    /** The parameters with the logged-in user's token and sign added. */
    private static String[] with(String... keysAndValues) {
        // Copies the given pairs into an array four entries longer and fills the tail with token
        // and sign from SharedPreferences, so conId, 3001 becomes six entries; without a login
        // both values are empty strings.
        String[] all = Arrays.copyOf(keysAndValues, keysAndValues.length + 4);
        all[all.length - 4] = "token";
        all[all.length - 3] = SharedPreferencesUtils.getString("token", "");
        all[all.length - 2] = "sign";
        all[all.length - 1] = SharedPreferencesUtils.getString("sign", "");
        return all;
    }

    private static void enrol(String conId) {
        // Enrols the logged-in user straight through apply.do, so only the token and sign added by
        // with identify the user.
        post("apply.do", with("conId", conId, "name", "张三", "phone", "13800138000"));
    }

    /** The days of the month that the backend lists events on (rid "": all competitions). */
    private static TreeSet<Integer> monthDays(LocalDate month, String rid) {
        // Asks getCompetition.do for the month in MONTH format and turns each listed date into its
        // day of the month, giving the set that markedDays is compared with.
        CalendarMonthBean bean = GsonUtil.newGson().fromJson(
                post("getCompetition.do", with("rid", rid, "date", MONTH.format(month))), CalendarMonthBean.class);
        return bean.getData().stream().map(day -> LocalDate.parse(day.getDate(), DAY).getDayOfMonth())
                .collect(Collectors.toCollection(TreeSet::new));
    }

    /** The competitions the backend lists on a day (null: any day). */
    private static List<String> dayTitles(LocalDate date, String rid) {
        // Sends type 9 with the date in DAY format, or an empty date for null, and an empty page.
        return titles("rid", rid, "type", "9", "date", date == null ? "" : DAY.format(date), "page", "");
    }

    /** The events (type 9) or activities (type 10) the backend lists near an unknown position. */
    private static List<String> mapTitles(String type) {
        // Sends empty latitude and longitude.
        return titles("type", type, "latitude", "", "longitude", "");
    }

    private static List<String> titles(String... params) {
        // Keeps the backend's order, so the lists can be compared with rows in order.
        CalendarDayBean bean = GsonUtil.newGson().fromJson(post("getDayCompetition.do", with(params)), CalendarDayBean.class);
        return bean.getData().stream().map(CalendarDayBean.DataBean::getTitle).collect(Collectors.toList());
    }

    /** The title of the event with this id. */
    private static String title(String conId) {
        // Fetches getCompetitionInfo.do with type 10 and returns the first entry's title; an empty
        // data list throws.
        return GsonUtil.newGson().fromJson(post("getCompetitionInfo.do", with("conId", conId, "type", "10")),
                EnrollmentDetailBean.class).getData().get(0).getTitle();
    }
}
