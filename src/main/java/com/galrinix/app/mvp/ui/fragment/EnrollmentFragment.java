/*
 * Shows a paged pull-to-refresh list of entries, fetched through the presenter only while
 * UserDataUtils reports a login, and opens the event details screen for a tapped row. The pull
 * frame's handler sets page and flushFlag, and lazyLoad requests that page. getSuccess or
 * getFailed then read both fields to replace or append rows, to stop load-more, or to undo a page
 * step. The fragment stays registered with EventBus from onCreate to onDestroy, so a LoginBean
 * posted in that time starts a load. Nothing refreshes automatically: the first load comes from
 * onInitView or from a login event.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrinix.app.R;
import com.galrinix.app.adapter.EnrollmentListAdapter;
import com.galrinix.app.entity.EnrollmentBean;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.mvp.contract.EnrollmentContract;
import com.galrinix.app.mvp.presenter.EnrollmentPresenter;
import com.galrinix.app.mvp.ui.activity.EventDetailsActivity;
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

@SuppressLint("ValidFragment")
public class EnrollmentFragment extends BaseMvpFragment<EnrollmentPresenter> implements EnrollmentContract.getEnrollmentView, BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;

    private List<EnrollmentBean.DataBean> list;
    private EnrollmentListAdapter adapter;
    private EnrollmentPresenter presenter;
    /**
     * Page of the pending or last request, starting at 1; it is raised before a load-more request
     * and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Holds either "refresh" or "load", naming the kind of request whose answer is awaited.
     */
    private String flushFlag = "refresh";


    @SuppressLint("ValidFragment")
    public EnrollmentFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so login events reach the fragment for
        // its whole life, not only its view's.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initView();
        // Without a login no request is made here; loginEvent loads the list later.
        if (UserDataUtils.getLogin()) {
            lazyLoad();
        }
    }

    @Override
    protected void lazyLoad() {
        // The adapter and the presenter are made together in initView, so this skips requests
        // until that has run.
        if (adapter != null) {
            // Sends a fixed first argument along with the current page as a string.
            presenter.getActivityInfo("10", String.valueOf(page));
        }
    }

    private void initView() {
        presenter = new EnrollmentPresenter();
        // The adapter and the list mirroring its rows are kept over a rebuilt view, whose list
        // gets its own layout manager and the kept adapter.
        if (adapter == null) {
            list = new ArrayList<>();
            adapter = new EnrollmentListAdapter(getActivity());
            adapter.setOnItemClickListener(this);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        // BOTH allows refresh and load-more; getSuccess narrows this to REFRESH when no pages
        // remain.
        mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Raised before the request; getFailed lowers it again if the request fails.
                page = page + 1;
                flushFlag = "load";
                lazyLoad();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                flushFlag = "refresh";
                // Turns load-more back on after a last-page answer switched it off.
                mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                lazyLoad();
            }
        });
    }

    @Override
    public void getSuccess(EnrollmentBean bean) {
        if (bean.getData() != null) {
            // getTotal acts as a page count here: a single page means load-more is turned off.
            if (bean.getTotal() == 1) {
                mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
            }
            if (flushFlag.equals("refresh")) {
                list.clear();
                list = new ArrayList<>();
                list.addAll(bean.getData());
                adapter.setNewData(bean.getData());
            } else {
                // Example: with total 2, a further load-more makes page 3, and 2 < 3 shows a
                // no-more-data toast, disables load-more and appends nothing.
                if (bean.getTotal() < page) {
                    ToastUtil.showToast("没有更多数据了！");
                    mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                } else {
                    if (bean.getData().size() > 0) {
                        // Appended to both list and adapter, so onItemClick positions stay
                        // aligned.
                        list.addAll(bean.getData());
                        adapter.addData(bean.getData());
                    }
                }
            }
        }
        // Also run when data is null, so the header or footer closes.
        mPtrFrame.refreshComplete();
    }

    @Override
    public void getFailed(String msg) {
        ToastUtil.showToast(msg);
        if (flushFlag.equals("load")) {
            // Restores the page that onLoadMoreBegin raised, so a retry asks for it again.
            page = page - 1;
        }
        mPtrFrame.refreshComplete();
    }

    @Override
    protected EnrollmentPresenter onLoadPresenter() {
        // Null until initView has created the presenter.
        return presenter;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and reloads with whatever page and flushFlag are current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void loginEvent(LoginBean bean) {
        if (UserDataUtils.getLogin()) {
            lazyLoad();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The row is looked up in list at the adapter position, which list mirrors; the "" + turns
        // each value into a string.
        bundle.putString("conId", "" + list.get(position).getContId());
        bundle.putString("isCollect", "" + list.get(position).getIsCollect());
        startActivity(EventDetailsActivity.class, bundle);
    }
}
