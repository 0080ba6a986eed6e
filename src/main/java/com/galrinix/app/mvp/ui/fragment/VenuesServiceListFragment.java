/*
 * Shows venue services as a paged list that the presenter fills. A pull-down, a login event, the
 * first view setup when logged in, or a sort tab reloads page 1. A pull-up asks for the next page.
 * Three fields shared by these paths (page, flag and flushFlag) decide what is asked for and
 * whether the answer replaces or extends the list. getVenuesServiceListInfoSuccess and
 * getVenuesServiceListInfoFailed take the presenter's answer and release the pull indicator. A tap
 * on a row opens the detail screen with that row's ids and canPhone.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrinix.app.R;
import com.galrinix.app.adapter.VenuesServiceListAdapter;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.entity.VenuesServiceListInfoBean;
import com.galrinix.app.mvp.contract.VenuesServiceListInfoContract;
import com.galrinix.app.mvp.presenter.VenuesServiceListInfoPresenter;
import com.galrinix.app.mvp.ui.activity.VenuesServiceDetailActivity;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.utils.UserDataUtils;
import com.stx.core.base.BaseMvpFragment;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * title： 场馆服务列表
 */
@SuppressLint("ValidFragment")
public class VenuesServiceListFragment extends BaseMvpFragment<VenuesServiceListInfoPresenter> implements VenuesServiceListInfoContract.getVenuesServiceListInfoView, BaseQuickAdapter.OnItemClickListener {


    /**
     * Set by the view binder after onCreateView and set back to null after onDestroyView.
     */
    @Bind(R.id.fragment_venues_service_listview)
    RecyclerView recyclerView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * lazyLoad does nothing while this is null, so no request goes out before initView has run.
     */
    private VenuesServiceListAdapter adapter;
    private VenuesServiceListInfoPresenter presenter;
    /**
     * Kept in the same order as the adapter's rows, because onItemClick looks rows up here by
     * adapter position.
     */
    List<VenuesServiceListInfoBean.DataBean> list;
    /**
     * The 1-based page sent with each request. A pull-up moves it forward; a refresh or a sort tab
     * sets it back to 1.
     */
    private int page = 1;
    /**
     * Sort mode from the tabs: 1, 2 or 3, sent with every request.
     */
    private int flag = 1;
    /**
     * "refresh" makes the next answer replace the list; "load" makes it append.
     */
    private String flushFlag = "refresh";
    @Bind(R.id.venues_service_comprehensive_text)
    TextView venuesServiceComprehensiveText;
    @Bind(R.id.venues_service_distance_text)
    TextView venuesServiceDistanceText;
    @Bind(R.id.venues_service_evaluation_text)
    TextView venuesServiceEvaluationText;
    private boolean canPhone;

    /**
     * Used by the system to rebuild the fragment; onInitView then takes canPhone back from the
     * arguments.
     */
    public VenuesServiceListFragment(){
    }

    /**
     * The value is also kept in the arguments, so it is restored when the system recreates the
     * fragment.
     */
    @SuppressLint("ValidFragment")
    public VenuesServiceListFragment(boolean canPhone){
        this.canPhone=canPhone;
        // The Bundle has to be set first; without it getArguments() would return null on the next
        // line.
        setArguments(new Bundle());
        getArguments().putBoolean("canPhone", canPhone);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_venues_service_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so login events reach the fragment for
        // its whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The arguments take precedence over the field, so the value given to the constructor
        // comes back when the system rebuilds the fragment.
        canPhone = getArguments().getBoolean("canPhone");
        initView();
        // Without a login no request goes out here; loginEvent starts the first load later.
        if (UserDataUtils.getLogin()) {
            lazyLoad();
        }

    }

    @Override
    protected void lazyLoad() {
        if (adapter != null) {
            // The 8 is passed through unchanged along with page and the sort flag. The answer
            // comes back through the Success or Failed method.
            presenter.getVenuesServiceListInfo(8, page, flag);
        }

    }

    @Override
    protected VenuesServiceListInfoPresenter onLoadPresenter() {
        // Returns the field, which stays null until initView has run.
        return presenter;
    }

    @Override
    public void getVenuesServiceListInfoSuccess(VenuesServiceListInfoBean bean) {

        // getTotal is compared with page below, so it is read as a page count. With one page,
        // pull-up is switched off, but a refresh sets BOTH again just after.
        if (bean.getTotal() == 1) {
            mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        }
        if (flushFlag.equals("refresh")) {
            // After a refresh, list holds its own copy of the rows while the adapter holds
            // bean.getData().
            list.clear();
            list = new ArrayList<>();
            list.addAll(bean.getData());
            adapter.setNewData(bean.getData());
            mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);

        } else if (bean.getTotal() < page) {
            ToastUtil.showToast("没有更多数据了！");
            mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        } else {
            // An empty page appends nothing.
            if (bean.getData().size() > 0) {
                list.addAll(bean.getData());
                adapter.addData(bean.getData());
            }
        }
        // The pull indicator is released on every success path, and on failure too.
        mPtrFrame.refreshComplete();

    }

    @Override
    public void getVenuesServiceListInfoFailed(String msg) {
        ToastUtil.showToast(msg);
        // Only a failed pull-up takes page back; a failed refresh leaves it at 1.
        if (flushFlag.equals("load")) {
            page = page - 1;
        }
        mPtrFrame.refreshComplete();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    protected void initView() {
        // Each call makes a new presenter, so a rebuilt view talks to a fresh one.
        presenter = new VenuesServiceListInfoPresenter();
        // list and adapter are made once and kept over a recreated view, whose list gets its own
        // layout manager and the kept adapter.
        if (adapter == null) {
            list = new ArrayList<>();
            adapter = new VenuesServiceListAdapter(getActivity());
            adapter.setOnItemClickListener(this);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        }
        // A RecyclerView needs its own layout manager, so each new view gets a new one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        mPtrFrame.setPullToRefresh(true);
        mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page is advanced before the request; on failure it is taken back, so the next
                // pull-up asks for the same page.
                page = page + 1;
                flushFlag = "load";
                lazyLoad();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh starts again at page 1 and turns pull-up back on after the "no more
                // data" branch switched it off.
                page = 1;
                flushFlag = "refresh";
                mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                lazyLoad();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void loginEvent(LoginBean bean) {
        if (UserDataUtils.getLogin()) {
            lazyLoad();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position is valid for list because list always changes together with the adapter. Both
        // ids are passed as strings.
        bundle.putString("conId", list.get(position).getContId() + "");
        bundle.putString("isCollect", list.get(position).getIsCollect() + "");
        bundle.putBoolean("canPhone",canPhone);
        startActivity(VenuesServiceDetailActivity.class, bundle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super has built the view, so the bound fields hold the new view's
        // children.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone. The adapter and list stay for the next
        // view.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.venues_service_comprehensive_text, R.id.venues_service_distance_text, R.id.venues_service_evaluation_text})
    public void onViewClicked(View view) {
        // Each tab turns itself blue and the other two black. It disables itself, so tapping the
        // active sort does nothing, and enables the others. It then sets its flag (1, 2 or 3) and
        // reloads page 1 as a refresh.
        switch (view.getId()) {
            case R.id.venues_service_comprehensive_text:
                venuesServiceComprehensiveText.setTextColor(getResources().getColor(R.color.TextColorBlue));
                venuesServiceDistanceText.setTextColor(getResources().getColor(R.color.TextColorBlack));
                venuesServiceEvaluationText.setTextColor(getResources().getColor(R.color.TextColorBlack));
                venuesServiceComprehensiveText.setClickable(false);
                venuesServiceComprehensiveText.setEnabled(false);
                venuesServiceDistanceText.setClickable(true);
                venuesServiceDistanceText.setEnabled(true);
                venuesServiceEvaluationText.setClickable(true);
                venuesServiceEvaluationText.setEnabled(true);
                page = 1;
                flushFlag = "refresh";
                flag=1;
                lazyLoad();
                break;
            case R.id.venues_service_distance_text:
                venuesServiceComprehensiveText.setTextColor(getResources().getColor(R.color.TextColorBlack));
                venuesServiceDistanceText.setTextColor(getResources().getColor(R.color.TextColorBlue));
                venuesServiceEvaluationText.setTextColor(getResources().getColor(R.color.TextColorBlack));
                venuesServiceComprehensiveText.setClickable(true);
                venuesServiceComprehensiveText.setEnabled(true);
                venuesServiceDistanceText.setClickable(false);
                venuesServiceDistanceText.setEnabled(false);
                venuesServiceEvaluationText.setClickable(true);
                venuesServiceEvaluationText.setEnabled(true);
                page = 1;
                flushFlag = "refresh";
                flag=2;
                lazyLoad();
                break;
            case R.id.venues_service_evaluation_text:
                venuesServiceComprehensiveText.setTextColor(getResources().getColor(R.color.TextColorBlack));
                venuesServiceDistanceText.setTextColor(getResources().getColor(R.color.TextColorBlack));
                venuesServiceEvaluationText.setTextColor(getResources().getColor(R.color.TextColorBlue));
                venuesServiceComprehensiveText.setClickable(true);
                venuesServiceComprehensiveText.setEnabled(true);
                venuesServiceDistanceText.setClickable(true);
                venuesServiceDistanceText.setEnabled(true);
                venuesServiceEvaluationText.setClickable(false);
                venuesServiceEvaluationText.setEnabled(false);
                page = 1;
                flushFlag = "refresh";
                flag=3;
                lazyLoad();
                break;
        }
    }
}
