/*
 * Shows a paged list of personnel records that can be filtered by group and by audit status. The
 * two drop-down menus set type1 and type2. Each filter change, pull-down refresh or pull-up load
 * calls presenter.getPersonalInformation(type1, type2, page), and the response comes back through
 * Success or Failed. flushFlag records whether the pending response replaces the list or is
 * appended to it. A stored ringLevel value decides the per-menu flags handed to the drop-down menu
 * and may preset the group filter.
 */
package com.galrinix.app.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrinix.app.R;
import com.galrinix.app.adapter.RingLakeGamePersonalInformationAdapter;
import com.galrinix.app.entity.RingLakeGamePersonalInformationBean;
import com.galrinix.app.mvp.contract.RingLakeGamePersonalInformationContract;
import com.galrinix.app.mvp.presenter.RingLakeGamePersonalInformationPresenter;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.utils.ToastUtil;
import com.stx.core.base.BaseMvpActivity;
import com.zxl.library.DropDownMenu;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RingLakeGamePersonalActtivity extends BaseMvpActivity<RingLakeGamePersonalInformationPresenter> implements
        RingLakeGamePersonalInformationContract.getView, BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Index-aligned with types, and with menuId in the select listener: menuId 0 is the group
     * menu.
     */
    private String headers[] = {"按所属组别", "按审核状态"};

    /**
     * Display labels only; a pick at position pos sends groupAllItems[pos], so both arrays must
     * keep the same 24 entries in the same order.
     */
    final String groupItems[] = {"不限", "执委会", "国际裁判", "赛事官员", "竞赛组", "秘书组", "后勤组", "场地器材组", "车辆组", "宣传组", "商务运行组", "外事组", "活动组", "接待组", "市场化筹备组", "监察组", "安全保卫组", "医疗保障组", "气象组", "赛事评估", "摩托车组", "交通厅保障", "赞助商", "贵宾"};

    // Filter values sent to the server, index-aligned with groupItems
    final String groupAllItems[] = {"", "执委会", "国际裁判(包含播报、药检、摩托信息)", "赛事官员（包含随行人员、以及各承办地官员）", "竞赛组（药检人员、国内裁判、辅助裁判、电子计时、公共器材、无线通讯）", "秘书组", "后勤组（包含文化旅游、市场监督）", "场地器材组", "车辆组（包含司机）", "宣传组（包含记者）", "商务运行组", "外事组（包含翻译）", "活动组（不上线）", "接待组", "市场化筹备组", "监察组", "安全保卫组（包含交警、治安、国家安全）", "医疗保障组", "气象组", "赛事评估", "摩托车组", "交通厅保障", "赞助商", "贵宾"};
    /**
     * Positions 0 to 3 map to type2 values "", "0", "1" and "2" in the select listener.
     */
    private String auditItems[] = {"不限", "审核中", "审核通过", "审核未通过"};
    /**
     * initViewData reads one entry per header, so this array needs at least headers.length
     * entries.
     */
    private int types[] = {1, 2};

    RecyclerView recyclerView;
    PtrClassicFrameLayout mPtrFrame;
    private RingLakeGamePersonalInformationPresenter presenter;
    List<RingLakeGamePersonalInformationBean.DataBean> list;
    private RingLakeGamePersonalInformationAdapter adapter;
    /**
     * Last requested page, 1-based; the refresh path and every filter change reset it to 1.
     */
    private int page = 1;
    private String flushFlag = "refresh";//是否刷新  refresh 表示刷新   load表示加载
    /**
     * Group filter sent to the server; empty means no group filter unless ringLevel "1" presets it
     * from ringZb.
     */
    private String type1 = "";
    private String type2 = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ring_lake_game_personal_information;
    }

    @Override
    protected RingLakeGamePersonalInformationPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        initView();
    }


    private void initView() {
        titlebarTitle.setText("人员信息");
        titlebarBack.setVisibility(View.VISIBLE);

        presenter = new RingLakeGamePersonalInformationPresenter();
        list = new ArrayList<>();
        // The list lives in a separately inflated view that DropDownMenu shows beneath its
        // headers, so recyclerView and mPtrFrame are looked up there rather than in the activity
        // layout.
        View contentView = getLayoutInflater().inflate(R.layout.contentview, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        mPtrFrame = (PtrClassicFrameLayout) contentView.findViewById(R.id.ptr_frame);

        // One flag per header, in header order. ringLevel defaults to "2" (both false). "1" sets
        // false and true and presets type1, and "0" sets both true. Any other value leaves the
        // list empty.
        List<Boolean> clickList = new ArrayList<>();

        if (SharedPreferencesUtils.getString("ringLevel", "2").equals("2")) {
            clickList.add(false);
            clickList.add(false);
        } else if (SharedPreferencesUtils.getString("ringLevel", "2").equals("1")) {
            type1 = SharedPreferencesUtils.getString("ringZb", "");
            clickList.add(false);
            clickList.add(true);
        } else if (SharedPreferencesUtils.getString("ringLevel", "2").equals("0")) {
            clickList.add(true);
            clickList.add(true);
        }


        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), initViewData(), contentView, clickList);
        mDropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int menuId, int pos, String clickstr) {
                // Any menuId other than 0 is treated as the audit menu; for example, choosing
                // position 2 there sets type2 to "1". A position above 3 leaves type2 unchanged.
                if (menuId == 0) {
                    type1 = groupAllItems[pos];
                } else if (pos == 0) {
                    type2 = "";
                } else if (pos == 1) {
                    type2 = "0";
                } else if (pos == 2) {
                    type2 = "1";
                } else if (pos == 3) {
                    type2 = "2";
                }

                // A filter change starts again from page 1 and replaces the list.
                page = 1;
                flushFlag = "refresh";
                // Success may have switched the frame to REFRESH only; restoring BOTH re-enables
                // pull-up loading for the new filter.
                mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                presenter.getPersonalInformation(type1, type2, page);
            }
        });

        if (adapter == null) {
            adapter = new RingLakeGamePersonalInformationAdapter(this);
            adapter.setOnItemClickListener(this);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }


        // Higher resistance makes the pull feel heavier. Refresh triggers once the header is
        // pulled to 1.2 times its height and is released, since pull-to-refresh is off.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        // BOTH allows pull-down refresh and pull-up loading of the next page.
        mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

                // The page is advanced before the request; Failed rolls it back, so the next pull
                // asks for the same page again.
                page += 1;
                flushFlag = "load";

                presenter.getPersonalInformation(type1,type2, page);
            }


            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                flushFlag = "refresh";
                mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                presenter.getPersonalInformation(type1,type2, page);
            }
        });

        // The first request is page 1, using any group filter preset from ringZb.
        presenter.getPersonalInformation(type1,type2, page);
    }

    @Override
    public void Success(RingLakeGamePersonalInformationBean bean) {

        // getTotal is compared with page numbers, so it acts as a page count; with a single page,
        // pull-up loading is turned off.
        if (bean.getTotal() == 1) {
            mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        }


        // A refresh replaces the adapter's contents with this response instead of appending.
        if (flushFlag.equals("refresh")) {
            list.clear();
            list = new ArrayList<>();
            list.addAll(bean.getData());
            adapter.setNewData(bean.getData());
        } else {
            // Example: with a total of 3, a pull-up after page 3 asks for page 4; 3 < 4, so the
            // toast shows and loading is switched off. page stays at 4 until the next refresh or
            // filter change resets it.
            if (bean.getTotal() < page) {
                ToastUtil.showToast("没有更多数据了！");
                mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
            } else {
                // An empty page appends nothing.
                if (bean.getData().size() > 0) {
                    list.addAll(bean.getData());
                    adapter.addData(bean.getData());
                }
            }
        }


        // Ends the header or footer animation on every success path, including the no-more-data
        // case.
        mPtrFrame.refreshComplete();


    }

    @Override
    public void Failed(String msg) {
        ToastUtil.showToast(msg);
        // A failed load gives its page back, so the next pull asks for it again.
        if (flushFlag.equals("load")) {
            // A failed refresh leaves page at 1, so only a failed load is rolled back.
            page--;
        }
        mPtrFrame.refreshComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onBackPressed() {
        // An open menu is closed first, so the back key only leaves the screen when no menu is
        // showing.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Builds one map per header: "type_key" holds the type number and "type_value" holds its label
     * array. A type other than 1 or 2 would produce a map without "type_value".
     */
    private List<HashMap<String, Object>> initViewData() {
        List<HashMap<String, Object>> viewDatas = new ArrayList<>();
        HashMap<String, Object> map;
        for (int i = 0; i < headers.length; i++) {
            map = new HashMap<>();
            map.put("type_key", types[i]);
            switch (types[i]) {
                case 1:
                    map.put("type_value", groupItems);
                    break;
                case 2:
                    map.put("type_value", auditItems);
                    break;
            }
            viewDatas.add(map);
        }
        return viewDatas;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle args = new Bundle();
    }


    /**
     * Wired by the view binder through a debounced listener, so the back button closes this
     * screen.
     */
    @OnClick(R.id.titlebar_back)
    public void onViewClicked() {
        finish();
    }
}
