/*
 * Drives the app's start screens under Robolectric, and its tests follow one pattern: open a
 * screen, tap a view, then check the next started intent, the latest toast, the pager's tab or a
 * view's text. The tap helper idles the main looper after each click, so anything the click posted
 * has already run when the assertions read it. The started helper takes intents off the activity's
 * started-activity queue one at a time, so its calls must follow the order of the launches. The
 * amap.location system property and the static HomeFragment.location_str are shared across tests,
 * so each test that depends on them sets or resets them itself, and the @After method clears the
 * property.
 */
package com.galrinix.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galrinix.app.Event.RegisterPermissionEvent;
import com.galrinix.app.adapter.HomeMessageListAdapter;
import com.galrinix.app.entity.HomeRecommendBean;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.mvp.ui.activity.AgentWebViewActivity;
import com.galrinix.app.mvp.ui.activity.EventDetailsActivity;
import com.galrinix.app.mvp.ui.activity.HealthActivity;
import com.galrinix.app.mvp.ui.activity.LoginActivity;
import com.galrinix.app.mvp.ui.activity.MovementDataActivity;
import com.galrinix.app.mvp.ui.activity.PersonalCollectionListActivity;
import com.galrinix.app.mvp.ui.activity.PersonalInformationActivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGameAgentWebViewActivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGameLoginActivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGameMainActivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGamePersonalActtivity;
import com.galrinix.app.mvp.ui.activity.RingLakeGameSystemSettingActivity;
import com.galrinix.app.mvp.ui.activity.SystemSettingActivity;
import com.galrinix.app.mvp.ui.main.HomeFragment;
import com.galrinix.app.mvp.ui.main.MyFragment;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.utils.UserDataUtils;
import com.google.gson.Gson;
import com.today.step.lib.TodayStepService;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the tabs, home, my, steps, the ring-lake home and my pages, leaving. */
public class StartTest extends AppTestCase {

    /**
     * Runs after every test, passed or failed, so a test that never sets the fix does not pick up
     * the previous test's address.
     */
    @After
    public void forgetLocation() {
        System.clearProperty("amap.location");
    }

    /**
     * Builds the activity and takes it through create, start and resume to a visible window. The
     * intent may be null, and the views are laid out, so they can be clicked and can report their
     * positions.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /**
     * performClick runs the listener at once; idling the main looper then runs whatever it posted,
     * such as dialogs, fragment transactions and toasts.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /**
     * Fails with a ClassCastException if the id names a view that is not a TextView, and with a
     * NullPointerException if the screen has no such view.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen the activity started last, checked to be of the given class. */
    private static Intent started(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so two
        // calls in a row check two launches in the order they happened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent compares as null, so the test fails on the expected class name instead of
        // throwing a NullPointerException.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The pager's current item is the bottom tab's index; the tests read 0 as home, 1 to 3 as
     * calendar, map and health, and 4 as my.
     */
    private static int tab(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem();
    }

    /**
     * Returns null while the RecyclerView has no adapter, which the ring-lake rebuild test checks
     * for before counting rows.
     */
    private static RecyclerView.Adapter<?> list(Activity screen, int id) {
        return ((RecyclerView) screen.findViewById(id)).getAdapter();
    }

    private static MainActivity startHome() {
        MainActivity main = open(MainActivity.class, null);
        // Waits until the banner has three items, the message list has five rows and the ring-lake
        // entry is shown, so every caller starts its taps and counts from a fully loaded home
        // page.
        waitFor(() -> ((BGABanner) main.findViewById(R.id.banner)).getItemCount() == 3
                && list(main, R.id.main_home_listview).getItemCount() == 5
                && main.findViewById(R.id.home_ring_lake_game_img).getVisibility() == View.VISIBLE);
        // Emptying the queue means a caller's first started() check sees the launch caused by its
        // own tap.
        shadowOf(main).clearNextStartedActivities();  // the permission request
        return main;
    }

    @Test
    public void startsOnHomeWithBannerHotEventsMessagesAndTheAddress() {
        System.setProperty("amap.location", "36.6171,101.7782,西宁市城中区南大街");
        // Grants these four before the screen starts, so the start-up permission check finds them
        // already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.BODY_SENSORS);
        MainActivity main = startHome();

        assertEquals(0, tab(main));
        assertEquals("青海智慧体育", text(main, R.id.titlebar_title));
        assertTrue(main.findViewById(R.id.home_layout_recommend1).hasOnClickListeners());
        // The expected text is the third, address, field of the property set above.
        waitFor(() -> text(main, R.id.main_home_location_text).equals("西宁市城中区南大街"));
        assertTrue(SharedPreferencesUtils.getBoolean("permission", false));

        // First run: the hint's button labelled 开通权限 opens the app's system settings.
        RxDialogSureCancel hint = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        // The latest dialog is the start-up hint; its cancel view is the one that carries the
        // settings label.
        assertEquals("开通权限", hint.getCancelView().getText().toString());
        tap(hint.getCancelView());
        // This consumes the settings intent, so the queue holds nothing left over from the hint.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(hint.isShowing());
        assertFalse(SharedPreferencesUtils.getBoolean("first", true));
    }

    @Test
    public void locationStartsWhenItIsAllowedAndTheOtherPermissionsAreRefused() {
        System.setProperty("amap.location", "36.6171,101.7782,西宁市城中区南大街");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = startHome();
        // Reads the request the screen made at start, so the reply below matches its request code
        // and permission list.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Marks every requested permission as denied, as a user refusing each entry in the dialog
        // would.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertEquals("请打开传感器权限！", ShadowToast.getTextOfLatestToast());
        // The address still appears, because location was granted before the screen started.
        waitFor(() -> text(main, R.id.main_home_location_text).equals("西宁市城中区南大街"));
        assertTrue(SharedPreferencesUtils.getBoolean("permission", false));
    }

    @Test
    public void calendarMapAndHealthAskALoggedOutUserToLogInAndOpenAfterLogin() {
        MainActivity main = startHome();
        // Calendar, map and health are the tabs that need a login; their order here matches tab
        // indexes 1 to 3 checked below.
        int[] tabs = {R.id.main_bottom_calendar_layout, R.id.main_bottom_map_layout, R.id.main_bottom_health_layout};
        // Each tap while logged out shows a toast, keeps the pager on home and launches the login
        // screen instead of switching.
        for (int id : tabs) {
            tap(main, id);
            assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
            assertEquals(0, tab(main));
            started(main, LoginActivity.class);
        }
        // The map image on the home page is gated the same way as the map tab.
        tap(main, R.id.home_map_img);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        started(main, LoginActivity.class);

        logInOnItsScreen(registerNewUser());
        // After login, tab i in the array lands on pager page i + 1.
        for (int i = 0; i < tabs.length; i++) {
            tap(main, tabs[i]);
            assertEquals(i + 1, tab(main));
        }
        // The last tapped tab, health, is coloured blue and home goes back to grey.
        assertEquals(main.getResources().getColor(R.color.TextColorBlue), ((TextView) main.findViewById(R.id.textHealth)).getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.TextColorLightkGray), ((TextView) main.findViewById(R.id.txtHome)).getCurrentTextColor());
        // Once logged in, the map image switches to tab 2 on this screen and launches nothing.
        tap(main, R.id.home_map_img);
        assertEquals(2, tab(main));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Logs in on the login screen, which saves the user and tells the open screens. */
    private static void logInOnItsScreen(String mobile) {
        LoginActivity login = open(LoginActivity.class, null);
        ((TextView) login.findViewById(R.id.login_username_mobie_edit)).setText(mobile);
        ((TextView) login.findViewById(R.id.login_username_password_edit)).setText(PASSWORD);
        tap(login, R.id.login_next_btn);
        // The login screen finishing is the sign that the login went through.
        waitFor(login::isFinishing);
    }

    @Test
    public void myTabShowsTheLoggedInUserAndOpensEachRow() {
        MainActivity main = startHome();
        tap(main, R.id.main_bottom_my_layout);
        // The my page is the pager's fifth page, index 4.
        assertEquals(4, tab(main));
        // Logged out, the name row shows the register/login prompt and opens the login screen when
        // tapped.
        assertEquals("点击注册/登陆", text(main, R.id.my_userInfo_userName));
        tap(main, R.id.my_layout_userInfo);
        started(main, LoginActivity.class);
        tap(main, R.id.my_layout_movement_data);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        started(main, LoginActivity.class);

        String mobile = registerNewUser();
        logInOnItsScreen(mobile);
        // The name shown is 用户 followed by the mobile number from index 7 on; an 11-digit
        // 13812345678 gives 用户5678.
        assertEquals("用户" + mobile.substring(7), text(main, R.id.my_userInfo_userName));
        // rows and screens are parallel arrays: row i must launch screens[i], so an entry added to
        // one must be added to the other at the same index.
        int[] rows = {R.id.my_layout_userInfo, R.id.my_layout_health_information, R.id.my_layout_movement_data,
                R.id.my_layout_personal_collection, R.id.my_layout_system_setting};
        Class<?>[] screens = {PersonalInformationActivity.class, HealthActivity.class, MovementDataActivity.class,
                PersonalCollectionListActivity.class, SystemSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(main, rows[i]);
            Intent intent = started(main, screens[i].asSubclass(Activity.class));
            // Opening each launched screen with its own intent checks that it starts from the
            // extras the my page passes.
            open(screens[i].asSubclass(Activity.class), intent);
        }
    }

    @Test
    public void opensABannerItemAHotEventAndAMessage() {
        // Logs in before the screen starts, so the home page loads as a logged-in user's.
        loginNewUser();
        MainActivity main = startHome();

        tap(((BGABanner) main.findViewById(R.id.banner)).getItemView(0));
        Intent banner = started(main, AgentWebViewActivity.class);
        // The first banner item carries content id 1001 under the key contId.
        assertEquals("1001", banner.getStringExtra("contId"));
        assertEquals("资讯详情", text(open(AgentWebViewActivity.class, banner), R.id.tv_header_title));

        // The second slot gets its click listener only once the recommendations have arrived, so
        // the test waits for that before tapping.
        waitFor(() -> main.findViewById(R.id.home_layout_recommend2).hasOnClickListeners());
        tap(main, R.id.home_layout_recommend2);
        Intent event = started(main, EventDetailsActivity.class);
        // The event screen reads its id under conId, not the contId used by the web view screen.
        assertEquals("3102", event.getStringExtra("conId"));
        open(EventDetailsActivity.class, event);

        RecyclerView messages = main.findViewById(R.id.main_home_listview);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; the
        // visible window and the wait in startHome make row 0 bound.
        tap(messages.findViewHolderForAdapterPosition(0).itemView);
        Intent message = started(main, AgentWebViewActivity.class);
        assertEquals("1501", message.getStringExtra("contId"));
        assertEquals("体育馆本周六闭馆维护", message.getStringExtra("title"));
    }

    @Test
    public void oneRecommendationFillsTheFirstSlotAndTheSecondSaysThereIsNone() {
        loginNewUser();
        MainActivity main = startHome();
        // Keeps the last HomeFragment found; if none is found, home stays null and the call below
        // throws.
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            home = f instanceof HomeFragment ? (HomeFragment) f : home;
        }
        // One recommendation with an empty title image, so only the first of the two slots gets
        // data.
        HomeRecommendBean one = new Gson().fromJson("{\"code\":0,\"data\":[{\"contId\":3002,\"type\":\"9\",\"titleImg\":\"\"}]}",
                HomeRecommendBean.class);
        // Feeds the bean straight to the success callback, so the layout reflects exactly this one
        // item.
        home.getHomeRecommendSuccess(one);

        // The empty second slot shows a toast and launches nothing.
        tap(main, R.id.home_layout_recommend2);
        assertEquals("暂无热门赛事", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(main, R.id.home_layout_recommend1);
        // The numeric contId 3002 from the JSON is passed on as the string extra "3002".
        assertEquals("3002", started(main, EventDetailsActivity.class).getStringExtra("conId"));
    }

    /** What the screens' event handlers throw: EventBus reports it instead of passing it on. */
    public static class HandlerFailures {
        /**
         * EventBus posts a SubscriberExceptionEvent when a subscriber throws, so failures in the
         * fragments' handlers land here instead of being logged and lost.
         */
        final List<Throwable> thrown = new ArrayList<>();

        @Subscribe
        public void failed(SubscriberExceptionEvent event) {
            thrown.add(event.throwable);
        }
    }

    @Test
    public void homeAndMyTabsTakeALoginAndAFixWhileTheirViewsAreDownAndShowThemWhenRebuilt() {
        // Resets the static address, so the assertion below cannot pass on a value left by an
        // earlier test.
        HomeFragment.location_str = "";
        // A bare FragmentActivity hosts the two fragments without MainActivity around them.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        HomeFragment home = HomeFragment.newInstance();
        MyFragment my = MyFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).add(android.R.id.content, my).commitNow();
        idleNetwork();
        // Detaching destroys both fragments' views but keeps the fragments added, so events now
        // reach fragments that have no views.
        host.getSupportFragmentManager().beginTransaction().detach(home).detach(my).commitNow();

        HandlerFailures failures = new HandlerFailures();
        // Registered before the posts below, so any exception their handlers throw while the views
        // are down is collected.
        EventBus.getDefault().register(failures);
        String nickname = loginNewUser().getNickname();
        EventBus.getDefault().post(new LoginBean());
        System.setProperty("amap.location", "36.6171,101.7782,西宁市城中区南大街");
        SharedPreferencesUtils.saveBoolean("permission", true);
        EventBus.getDefault().post(new RegisterPermissionEvent(true));
        shadowOf(Looper.getMainLooper()).idle();
        // The fix is stored in the static field even though the home view does not exist.
        assertEquals("西宁市城中区南大街", HomeFragment.location_str);
        // Comparing with an empty list prints the collected throwables if any handler failed.
        assertEquals(new ArrayList<Throwable>(), failures.thrown);

        // Attaching builds the views again, and they must show the login and fix that arrived
        // while they were gone.
        host.getSupportFragmentManager().beginTransaction().attach(home).attach(my).commitNow();
        waitFor(() -> list(host, R.id.main_home_listview).getItemCount() == 5
                && text(host, R.id.main_home_location_text).equals("西宁市城中区南大街"));
        assertEquals(nickname, text(host, R.id.my_userInfo_userName));
    }

    @Test
    public void aRecreatedMainScreenHoldsOneStepServiceBindingAndNoneOnceClosed() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idleNetwork();
        // recreate destroys this instance and makes a new one, as a configuration change does.
        main.recreate();
        idleNetwork();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // After the recreate exactly one step-service connection is left bound.
        assertEquals(1, app.getBoundServiceConnections().size());
        main.pause().stop().destroy();
        // Closing the screen releases that connection as well.
        assertEquals(0, app.getBoundServiceConnections().size());
    }

    @Test
    @Config(qualifiers = "w411dp-h820dp-xxhdpi")  // StartApp's phone screen, which leaves the list a short height hint
    public void pullingUpTheMessagesLoadsTheNextPageThenSaysThereIsNoMore() {
        MainActivity main = startHome();
        pullUp(main);
        // The first pull loads the second page, taking the list from 5 to 7 rows.
        waitFor(() -> list(main, R.id.main_home_listview).getItemCount() == 7);
        RecyclerView messages = main.findViewById(R.id.main_home_listview);
        HomeMessageListAdapter rows = (HomeMessageListAdapter) messages.getAdapter();
        // Row 5 is the first row of the second page.
        assertEquals("体育公园夜间开放", rows.getData().get(5).getTitle());
        // every row is laid out inside the page's ScrollView, down to the last, and opens its message
        assertEquals(7, messages.getChildCount());
        tap(messages.findViewHolderForAdapterPosition(6).itemView);
        assertEquals(rows.getData().get(6).getTitle(), started(main, AgentWebViewActivity.class).getStringExtra("title"));

        // A second pull finds no further page: it shows a toast and leaves the count at 7.
        pullUp(main);
        waitFor(() -> "没有更多数据了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, messages.getAdapter().getItemCount());
    }

    /** Scrolls the home page (or the ring-lake home) to its end and drags it up, as a user asking for more does. */
    private static void pullUp(Activity main) {
        // Lets pending requests finish first, so the pull does not start while the first page is
        // still loading.
        idleNetwork();
        // ptr_frame is the pull frame that takes the drag; the ring-lake home uses the same ids,
        // so this works on both screens.
        View frame = main.findViewById(R.id.ptr_frame);
        ScrollView page = main.findViewById(R.id.main_home_scrollview);
        // The page's opening smoothScrollTo never ends here (no frames are drawn); a second
        // smoothScrollBy right after the first stops it, so the drag is not taken as a fling.
        page.smoothScrollBy(0, 0);
        page.smoothScrollBy(0, 0);
        // scrollTo clamps to the page's end, so 1,000,000 simply means as far down as the content
        // goes.
        page.scrollTo(0, 1_000_000);
        // The drag starts at the frame's horizontal centre, 10 pixels above its bottom edge.
        float x = frame.getWidth() / 2f;
        float y = frame.getHeight() - 10;
        long t = android.os.SystemClock.uptimeMillis();
        // Converts dp to pixels: at xxhdpi the density is 3, so the moves of 40, 150 and 300 dp
        // are 120, 450 and 900 pixels up.
        float d = main.getResources().getDisplayMetrics().density;
        float[] ys = {y, y - 40 * d, y - 150 * d, y - 300 * d};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Every event shares down time t and is 20 ms after the one before, giving one
            // continuous gesture from down to up.
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0));
        }
        // Runs the load that the release posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ringLakeEntryOpensItsLoginThenItsHome() {
        MainActivity main = startHome();
        // Without a ring-lake login, the entry opens the game's own login screen.
        tap(main, R.id.home_ring_lake_game_img);
        Intent toLogin = started(main, RingLakeGameLoginActivity.class);

        RingLakeGameLoginActivity login = open(RingLakeGameLoginActivity.class, toLogin);
        ((TextView) login.findViewById(R.id.ring_lake_game_login_username_edit)).setText("admin");
        ((TextView) login.findViewById(R.id.ring_lake_game_login_password_edit)).setText(RING_PASSWORD);
        tap(login, R.id.login_next_btn);
        waitFor(login::isFinishing);
        // The login screen reports success with result code 10259 before finishing.
        assertEquals(10259, shadowOf(login).getResultCode());

        // Hands that result back to the main screen as its onActivityResult, which then starts the
        // game.
        shadowOf(main).receiveResult(toLogin, 10259, null);
        Intent toGame = started(main, RingLakeGameMainActivity.class);
        RingLakeGameMainActivity game = open(RingLakeGameMainActivity.class, toGame);
        // Waits for three banner items and five message rows, the loaded state the checks below
        // rely on.
        waitFor(() -> ((BGABanner) game.findViewById(R.id.ring_lake_home_banner)).getItemCount() == 3
                && list(game, R.id.ring_home_listview).getItemCount() == 5);

        // The game's pale top bar leaves the app's other blue bars opaque.
        SystemSettingActivity settings = open(SystemSettingActivity.class, null);
        // A ColorDrawable's alpha runs from 0 to 255, and 255 is fully opaque.
        assertEquals(255, ((ColorDrawable) settings.findViewById(R.id.toolbar).getBackground()).getAlpha());

        RecyclerView messages = game.findViewById(R.id.ring_home_listview);
        tap(messages.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("5101", started(game, RingLakeGameAgentWebViewActivity.class).getStringExtra("contId"));
        pullUp(game);
        waitFor(() -> messages.getAdapter().getItemCount() == 7);
        // Every row of both pages is laid out, so the last one can be tapped.
        assertEquals(7, messages.getChildCount());
        tap(messages.findViewHolderForAdapterPosition(6).itemView);
        assertEquals("5107", started(game, RingLakeGameAgentWebViewActivity.class).getStringExtra("contId"));

        // Once logged in, the entry opens the game straight away.
        tap(main, R.id.home_ring_lake_game_img);
        started(main, RingLakeGameMainActivity.class);
    }

    @Test
    public void ringLakeMyPageShowsTheUserOpensItsRowsAndLogsOut() {
        loginNewUser();
        loginRingUser("caipan");
        RingLakeGameMainActivity game = open(RingLakeGameMainActivity.class, null);
        tap(game, R.id.ring_lake_bottom_my_layout);
        // The game's my page is its pager's second page.
        assertEquals(1, ((ViewPager) game.findViewById(R.id.activity_ring_lake_game_viewpager)).getCurrentItem());
        assertEquals("裁判组长", text(game, R.id.ring_my_name_text));

        tap(game, R.id.ring_my_personnel_layout);
        started(game, RingLakeGamePersonalActtivity.class);
        tap(game, R.id.ring_my_setting_layout);
        started(game, RingLakeGameSystemSettingActivity.class);

        tap(game, R.id.ring_my_logout_text);
        // Logging out closes the game screen and removes the ring-lake login and token.
        assertTrue(game.isFinishing());
        assertFalse(UserDataUtils.getRingLogin());
        assertEquals("", SharedPreferencesUtils.getString("ringToken", ""));
        // The main app's login is kept, so only the ring-lake session ends.
        assertTrue(UserDataUtils.getLogin());
    }

    @Test
    public void ringLakeHomeRebuiltOrLeftWithinItsBubblesThreeSeconds() {
        loginRingUser("admin");
        ActivityController<RingLakeGameMainActivity> screen =
                Robolectric.buildActivity(RingLakeGameMainActivity.class).setup().visible();
        FragmentManager pages = screen.get().getSupportFragmentManager();
        // A FragmentPagerAdapter tags each page "android:switcher:" plus the pager's id and the
        // position, so this finds the home page, position 0.
        Fragment home = pages.findFragmentByTag("android:switcher:" + R.id.activity_ring_lake_game_viewpager + ":0");
        // The home page's view is made anew, as a pager does past its offscreen limit.
        rebuild(pages, home);
        // Checks for an adapter before counting, because the rebuilt list may not have one yet.
        waitFor(() -> list(screen.get(), R.id.ring_home_listview) != null
                && list(screen.get(), R.id.ring_home_listview).getItemCount() == 5);
        // The rows may be the kept adapter's; the rebuilt view's own requests are answered too.
        idleNetwork();
        // Left before the location bubble's timer runs out.
        screen.pause().stop().destroy();
        // Idles past the three-second timer after the screen is destroyed; the test fails if that
        // late timer throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void ringLakeHomeLocatesOnceLocationIsAllowed() {
        loginRingUser("admin");
        // Cleared so the empty bubble below is not filled by an address left from an earlier test.
        HomeFragment.location_str = "";
        RingLakeGameMainActivity game = open(RingLakeGameMainActivity.class, null);
        TextView bubble = game.findViewById(R.id.ring_lake_home_location_bbtext);
        // Without the permission flag and event, the bubble stays empty.
        assertEquals("", bubble.getText().toString());

        System.setProperty("amap.location", "36.6171,101.7782,西宁市城中区南大街");
        SharedPreferencesUtils.saveBoolean("permission", true);
        // The event together with the saved flag starts locating, and the bubble then shows the
        // address from the property.
        EventBus.getDefault().post(new RegisterPermissionEvent(true));
        waitFor(() -> bubble.getText().toString().equals("西宁市城中区南大街"));
    }

    @Test
    public void todaysStepsGrowAsTheSensorReportsThemWithTheAdviceOfTheirBand() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // The service needs a step-counter sensor to register with, and a shadow SensorManager has
        // none unless one is added.
        shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        TodayStepService service = Robolectric.setupService(TodayStepService.class);
        // Makes bindService for TodayStepService connect to this service's binder, so the steps
        // screen reads its counts.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), TodayStepService.class), service.onBind(new Intent()));
        loginNewUser();
        MainActivity main = startHome();
        tap(main, R.id.main_bottom_my_layout);
        tap(main, R.id.my_layout_movement_data);
        MovementDataActivity steps = open(MovementDataActivity.class, started(main, MovementDataActivity.class));
        assertEquals("运动数据", text(steps, R.id.titlebar_title));
        assertEquals("0", text(steps, R.id.movement_data_step_num_text));

        // The counter reports a total since boot: the first report, 12000, is the base, so 15000
        // gives 15000 - 12000 = 3000 steps today.
        report(shadowSensors, 12000);
        report(shadowSensors, 15000);
        // Idles 11 seconds so the screen's timed refresh shows the new count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("3000", text(steps, R.id.movement_data_step_num_text));
        assertEquals("2.1km", text(steps, R.id.movement_data_distance_text));
        assertEquals("120cal", text(steps, R.id.movement_data_cal_text));
        assertTrue(text(steps, R.id.movement_data_opinion_text).startsWith("运动量缺乏"));

        // 21000 - 12000 = 9000 steps, which moves the advice into the 达标 band.
        report(shadowSensors, 21000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("9000", text(steps, R.id.movement_data_step_num_text));
        assertTrue(text(steps, R.id.movement_data_opinion_text).startsWith("运动量达标"));
    }

    /** The step counter reports its total since boot. */
    private static void report(ShadowSensorManager sensors, float counter) {
        // Uses the same default step-counter sensor the service registered for, so its listener
        // accepts the event.
        Sensor sensor = ((SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE))
                .getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Delivers the event to each listener registered on the shadow manager.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{counter}).build());
    }

    @Test
    public void twoBackPressesWithinTwoSecondsLeave() {
        MainActivity main = startHome();
        back(main);
        // The first press only shows the toast.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        sleep(2100);  // the screen reads the wall clock
        // After 2.1 s this press falls outside the two-second window, so it counts as a first
        // press again and the process is not killed.
        back(main);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // This press comes straight after the previous one, well inside the window, so the process
        // is killed.
        back(main);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of letting it go on with too short a
            // wait.
            throw new AssertionError(e);
        }
    }

    private static void back(Activity screen) {
        // Sends only the key-down event; the toast and kill checks above show the screen treats it
        // as one press.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
