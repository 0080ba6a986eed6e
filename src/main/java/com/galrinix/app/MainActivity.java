/*
 * Hosts the five-tab main screen: a pager of home, calendar, map, health and personal fragments,
 * plus a bottom bar whose taps pick the page. The calendar, map and health tabs require login.
 * onCreate inflates and binds the views, then runs initView (first-run notice, runtime permission
 * prompt, step-service start and bind, receiver registration), initData (builds the fragment list)
 * and setAdapter (hands that list to the pager). Tab changes come from onViewClicked or the
 * MAP_ACTION broadcast and go through selectPage, which moves the pager, recolours every tab and
 * changes which tab's children are disabled, tracked in privous. onDestroy undoes the receiver
 * registration and the service binding made in initView.
 */
package com.galrinix.app;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionsUtil;
import com.jaeger.library.StatusBarUtil;
import com.galrinix.app.Event.RegisterPermissionEvent;
import com.galrinix.app.adapter.MainFragmentPageAdapter;
import com.galrinix.app.mvp.ui.activity.LoginActivity;
import com.galrinix.app.mvp.ui.main.CalendarFragment;
import com.galrinix.app.mvp.ui.main.HealthFragment;
import com.galrinix.app.mvp.ui.main.HomeFragment;
import com.galrinix.app.mvp.ui.main.MapFragment;
import com.galrinix.app.mvp.ui.main.MyFragment;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.utils.StartSettingUtils;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.utils.UserDataUtils;
import com.galrinix.app.widget.NoScroolViewPager;
import com.galrinix.app.widget.TipsToast;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;
import com.today.step.lib.TodayStepService;
import com.umeng.analytics.MobclickAgent;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends AutoLayoutActivity{
    /**
     * Broadcast action asking this activity to open the map tab; it is handled only while receiver
     * is registered, between initView and onDestroy.
     */
    public static final String MAP_ACTION = "com.galrinix.app.mvp.ui.main.HomeFragment_MAP_ACTION";
    public static final String TAG = "MainActivity";
    /**
     * Page indexes 0 to 4 of this pager follow the fragment order built in initData, and
     * selectPage depends on that order.
     */
    @Bind(R.id.main_viewpager)
    NoScroolViewPager mainViewPager;
    private RadioGroup rgp;
    private List<Fragment> fragemnts;

    /**
     * Time in milliseconds of the last back press that showed the exit prompt. It starts at 0, so
     * the first press always prompts.
     */
    private long exitTime = 0;
    /**
     * Resource id of the tab most recently selected; a failed login check leaves it unchanged.
     */
    private int id;
    @Bind(R.id.imgHome)
    ImageView imgHome;
    @Bind(R.id.txtHome)
    TextView txtHome;
    @Bind(R.id.main_bottom_home_layout)
    RelativeLayout mainBottomHomeLayout;
    @Bind(R.id.imgCalendar)
    ImageView imgCalendar;
    @Bind(R.id.textCalendar)
    TextView textCalendar;
    @Bind(R.id.main_bottom_calendar_layout)
    RelativeLayout mainBottomCalendarLayout;
    @Bind(R.id.imgMap)
    ImageView imgMap;
    @Bind(R.id.textMap)
    TextView textMap;
    @Bind(R.id.main_bottom_map_layout)
    RelativeLayout mainBottomMapLayout;
    @Bind(R.id.imgHealth)
    ImageView imgHealth;
    @Bind(R.id.textHealth)
    TextView textHealth;
    @Bind(R.id.main_bottom_health_layout)
    RelativeLayout mainBottomHealthLayout;
    @Bind(R.id.imgMy)
    ImageView imgMy;
    @Bind(R.id.textMy)
    TextView textMy;
    @Bind(R.id.main_bottom_my_layout)
    RelativeLayout mainBottomMyLayout;

    /**
     * Tab layout whose children are currently disabled as the selected tab. It is null until
     * selectPage first runs, so the first selection has nothing to re-enable.
     */
    private RelativeLayout privous = null;
    /**
     * Interface obtained from the step-service binding in initView. It is static and stays null
     * until onServiceConnected runs, which happens after bindService returns, so readers must
     * allow for null.
     */
    public static ISportStepInterface iSportStepInterface;

    /**
     * Created on the first showTips call and reused by every later one.
     */
    private TipsToast tipsToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView so the bound views exist; setAdapter
        // must come after initData because it reads fragemnts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
        initView();
        initData();
        setAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so the analytics library can time each
        // visit to this screen.
        MobclickAgent.onResume(this);
    }

    private void initView() {
        // 是否第一次运行  第一次运行提示开启权限
        if (SharedPreferencesUtils.getBoolean("first", true)) {
            // The button roles are swapped in the labels: the cancel view carries the
            // open-permissions label and jumps to the settings screen, while the sure view carries
            // the cancel label and only dismisses.
            final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this);
            rxDialogSureCancel.setTitle("提示");
            rxDialogSureCancel.setContent("请开启存储、位置以及白名单的后台权限，否则软件中的一些功能将无法显示。");
            rxDialogSureCancel.setCancel("开通权限");
            rxDialogSureCancel.setSure("取消");
            rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxDialogSureCancel.cancel();
                }
            });
            rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxDialogSureCancel.cancel();
                    StartSettingUtils.jumpStartInterface(MainActivity.this);
                }
            });
            rxDialogSureCancel.show();
            // The flag is cleared right after show rather than in a button handler, so the notice
            // appears on one launch only, whichever way the dialog is closed.
            SharedPreferencesUtils.saveBoolean("first", false);
        }
        // The order of this list matters because onDeny receives a position and indexes back into
        // it for the display name; a denied request at position 1, for example, names the location
        // entry.
        final List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
        permissionItems.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位", R.drawable.permission_ic_location));
        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.BODY_SENSORS, "传感器", R.drawable.permission_ic_sensors));
        HiPermission.create(this)
                .filterColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()))//图标的颜色
                .permissions(permissionItems)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        // Closing the prompt records the permission flag as false.
                        Log.i(TAG, "onClose");
                        SharedPreferencesUtils.saveBoolean("permission", false);
                    }

                    @Override
                    public void onFinish() {
                        // On completion the flag is stored as true and RegisterPermissionEvent is
                        // posted, so EventBus subscribers can react to it.
                        SharedPreferencesUtils.saveBoolean("permission", true);
                        EventBus.getDefault().post(new RegisterPermissionEvent(true));
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        Log.i(TAG, "onDeny");
                        ToastUtil.showToast("请打开" + permissionItems.get(position).PermissionName + "权限！");
                        // A denial still counts as success while fine location is held, so the
                        // flag and event depend on location alone. For example, a denied camera
                        // request with location granted stores true and posts the event.
                        if (PermissionsUtil.hasPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            //精确定位权限
                            SharedPreferencesUtils.saveBoolean("permission", true);
                            EventBus.getDefault().post(new RegisterPermissionEvent(true));
                        }
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        Log.i(TAG, "onGuarantee");
                    }
                });

        // The step manager is initialised before its service is used. The service is both started
        // and bound: starting keeps it running apart from this binding, while binding delivers the
        // interface.
        TodayStepManager.init(getApplication());
        //启动计步服务
        Intent intent = new Intent(getApplicationContext().getApplicationContext(), TodayStepService.class);
        getApplicationContext().getApplicationContext().startService(intent);
        // connection is assigned inside the call so onDestroy can unbind with the same object.
        // Binding happens on the application context, so the unbind must use that context too.
        getApplicationContext().getApplicationContext().bindService(intent, connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, BIND_AUTO_CREATE);

        // Only MAP_ACTION passes the filter. The receiver is registered on the activity itself, so
        // it must be unregistered in onDestroy.
        filter = new IntentFilter();
        filter.addAction(MAP_ACTION);
        registerReceiver(receiver, filter);
    }

    IntentFilter filter;
    /** The step service binding made in initView, released in onDestroy. */
    private ServiceConnection connection;

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // Opens the map tab for a logged-in user; otherwise it shows a login prompt and starts
            // LoginActivity, the same as the map case of onViewClicked. A receiver registered this
            // way runs on the main thread, so calling selectPage directly is allowed.
            if (intent.getAction().equals(MAP_ACTION)) {
                if (UserDataUtils.getLogin()) {
                    id = R.id.main_bottom_map_layout;
                    selectPage(id);
                } else {
                    ToastUtil.showToast("请先登录！");
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
            }
        }
    };

    private void initData() {
        // Insertion order fixes the page indexes: home 0, calendar 1, map 2, health 3, my 4,
        // matching the setCurrentItem calls in selectPage.
        fragemnts = new ArrayList<>();
        fragemnts.add(HomeFragment.newInstance());
        fragemnts.add(CalendarFragment.newInstance());
        fragemnts.add(MapFragment.newInstance());
        fragemnts.add(HealthFragment.newInstance());
        fragemnts.add(MyFragment.newInstance());
    }


    private void setAdapter() {
        MainFragmentPageAdapter adapter = new MainFragmentPageAdapter(getSupportFragmentManager(), fragemnts);
        // The offscreen limit equals the page count, 5, so the pager creates and keeps all five
        // fragments rather than tearing them down when the tab changes.
        mainViewPager.setOffscreenPageLimit(fragemnts.size());
        mainViewPager.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // Unbinds on the application context because that is where bindService was called, using
        // the connection stored during binding.
        getApplicationContext().unbindService(connection);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // For example, the first press at 10000 ms sees 10000 minus 0, which is over 2000, so
            // it prompts and stores 10000. A second press at 11500 sees 1500, which is within
            // 2000, so the process is killed.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtil.showToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                // The whole process is killed instead of the activity being finished, so later
                // lifecycle callbacks such as onDestroy do not run.
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            // The back press is consumed in both branches, so the default back handling never
            // finishes the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 显示Tips
     *
     * @param iconResId
     * @param tips
     */
    private void showTips(int iconResId, String tips) {
        // Before Ice Cream Sandwich an existing toast is cancelled before being shown again; on
        // later versions it is reused as is. Icon and text are set on the same instance after
        // show, so the text given to makeText matters only for the first call.
        if (tipsToast != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                tipsToast.cancel();
            }
        } else {
            tipsToast = TipsToast.makeText(getApplication().getBaseContext(), tips, Toast.LENGTH_SHORT);
        }
        tipsToast.show();
        tipsToast.setIcon(iconResId);
        tipsToast.setText(tips);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.main_bottom_home_layout, R.id.main_bottom_calendar_layout, R.id.main_bottom_map_layout, R.id.main_bottom_health_layout, R.id.main_bottom_my_layout})
    public void onViewClicked(View view) {
        // Home and my open for anyone. Calendar, map and health require UserDataUtils.getLogin();
        // without login they show a prompt and start LoginActivity, leaving the page and id
        // unchanged.
        switch (view.getId()) {
            case R.id.main_bottom_home_layout:
                id = view.getId();
                selectPage(id);
                break;
            case R.id.main_bottom_calendar_layout:
                if (UserDataUtils.getLogin()) {
                    id = view.getId();
                    selectPage(id);
                } else {
                    ToastUtil.showToast("请先登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.main_bottom_map_layout:
                if (UserDataUtils.getLogin()) {
                    id = view.getId();
                    selectPage(id);
                } else {
                    ToastUtil.showToast("请先登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.main_bottom_health_layout:
                if (UserDataUtils.getLogin()) {
                    id = view.getId();
                    selectPage(id);
                } else {
                    ToastUtil.showToast("请先登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.main_bottom_my_layout:
                id = view.getId();
                selectPage(id);
                break;
        }

    }

    private void selectPage(int id) {
        // The previous tab's children are re-enabled before privous is overwritten. The pager then
        // switches without animation, every icon and label colour is set so exactly one tab shows
        // as selected, and changeStatus finally disables the new tab's children. An id matching
        // none of the five layouts moves nothing but still re-enables the previous tab.
        if (privous != null) {
            setAble(privous);
        }
        // For example, with home selected, tapping calendar re-enables home's children, shows page
        // 1, makes the calendar icon selected with blue text and the others grey, and then
        // disables calendar's children.
        if (id == R.id.main_bottom_home_layout) {
            mainViewPager.setCurrentItem(0, false);
            privous = mainBottomHomeLayout;

            imgHome.setImageResource(R.drawable.icon_tab_home_selected);
            txtHome.setTextColor(getResources().getColor(R.color.TextColorBlue));
            imgCalendar.setImageResource(R.drawable.icon_tab_calendar);
            textCalendar.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
            imgMap.setImageResource(R.drawable.icon_tab_map);
            textMap.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
            imgHealth.setImageResource(R.drawable.icon_tab_health);
            textHealth.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
            imgMy.setImageResource(R.drawable.icon_tab_mine);
            textMy.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
        } else if (id == R.id.main_bottom_calendar_layout) {
            mainViewPager.setCurrentItem(1, false);
            privous = mainBottomCalendarLayout;
            imgHome.setImageResource(R.drawable.icon_tab_home);
            txtHome.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
            imgCalendar.setImageResource(R.drawable.icon_tab_calendar_selected);
            textCalendar.setTextColor(getResources().getColor(R.color.TextColorBlue));
            imgMap.setImageResource(R.drawable.icon_tab_map);
            textMap.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
            imgHealth.setImageResource(R.drawable.icon_tab_health);
            textHealth.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
            imgMy.setImageResource(R.drawable.icon_tab_mine);
            textMy.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
        } else if (id == R.id.main_bottom_map_layout) {
            mainViewPager.setCurrentItem(2, false);
            privous = mainBottomMapLayout;
            imgHome.setImageResource(R.drawable.icon_tab_home);
            txtHome.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
            imgCalendar.setImageResource(R.drawable.icon_tab_calendar);
            textCalendar.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
            imgMap.setImageResource(R.drawable.icon_tab_map_selected);
            textMap.setTextColor(getResources().getColor(R.color.TextColorBlue));
            imgHealth.setImageResource(R.drawable.icon_tab_health);
            textHealth.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
            imgMy.setImageResource(R.drawable.icon_tab_mine);
            textMy.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
        } else if (id == R.id.main_bottom_health_layout) {
            mainViewPager.setCurrentItem(3, false);
            privous = mainBottomHealthLayout;
            imgHome.setImageResource(R.drawable.icon_tab_home);
            txtHome.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
            imgCalendar.setImageResource(R.drawable.icon_tab_calendar);
            textCalendar.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
            imgMap.setImageResource(R.drawable.icon_tab_map);
            textMap.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
            imgHealth.setImageResource(R.drawable.icon_tab_health_selected);
            textHealth.setTextColor(getResources().getColor(R.color.TextColorBlue));
            imgMy.setImageResource(R.drawable.icon_tab_mine);
            textMy.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
        } else if (id == R.id.main_bottom_my_layout) {
            mainViewPager.setCurrentItem(4, false);
            privous = mainBottomMyLayout;
            imgHome.setImageResource(R.drawable.icon_tab_home);
            txtHome.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
            imgCalendar.setImageResource(R.drawable.icon_tab_calendar);
            textCalendar.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
            imgMap.setImageResource(R.drawable.icon_tab_map);
            textMap.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
            imgHealth.setImageResource(R.drawable.icon_tab_health);
            textHealth.setTextColor(getResources().getColor(R.color.TextColorLightkGray));
            imgMy.setImageResource(R.drawable.icon_tab_mine_selected);
            textMy.setTextColor(getResources().getColor(R.color.TextColorBlue));
        }

        changeStatus(id);
    }

    // 切换背景的 Enable 和 Able
    private void changeStatus(int id) {
        // Uses the same five ids as selectPage, each mapped to its layout; any other id has no
        // effect.
        if (id == R.id.main_bottom_home_layout) {
            setEnable(mainBottomHomeLayout);
        } else if (id == R.id.main_bottom_calendar_layout) {
            setEnable(mainBottomCalendarLayout);
        } else if (id == R.id.main_bottom_map_layout) {
            setEnable(mainBottomMapLayout);
        } else if (id == R.id.main_bottom_health_layout) {
            setEnable(mainBottomHealthLayout);
        } else if (id == R.id.main_bottom_my_layout) {
            setEnable(mainBottomMyLayout);
        }
    }

    // enable false
    private void setEnable(ViewGroup layout) {
        // Only direct children are disabled, not the layout itself, so the layout's own click
        // listener still fires. A child that is itself a group leaves its own children's state
        // unchanged.
        int conts = layout.getChildCount();
        for (int i = 0; i < conts; i++) {
            layout.getChildAt(i).setEnabled(false);
        }
    }

    // enable true
    private void setAble(ViewGroup layout) {
        // Reverses setEnable on the same direct children.
        int conts = layout.getChildCount();
        for (int i = 0; i < conts; i++) {
            layout.getChildAt(i).setEnabled(true);
        }
    }

}
