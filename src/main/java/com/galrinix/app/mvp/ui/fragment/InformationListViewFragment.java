/*
 * Shows a paged, pull-to-refresh list of information items for one type and opens a web detail
 * page when an item is tapped. onInitView reads the type back, builds the adapter and pull
 * handler, creates the presenter, then asks for page 1. Pulling down resets to page 1 with
 * flushFlag "refresh", and pulling up moves to the next page with "load". The presenter answers
 * through the success and failure callbacks. These replace or append items in both the adapter and
 * the local list, turn off load-more once getTotal is passed, and always close the pull animation.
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
import com.galrinix.app.adapter.InformationListAdapter;
import com.galrinix.app.entity.InformationListBean;
import com.galrinix.app.mvp.contract.InformationListContract;
import com.galrinix.app.mvp.presenter.InformationListPresenter;
import com.galrinix.app.mvp.ui.activity.AgentWebViewActivity;
import com.galrinix.app.utils.ToastUtil;
import com.stx.core.base.BaseMvpFragment;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表页面
 */
@SuppressLint("ValidFragment")
public class InformationListViewFragment extends BaseMvpFragment<InformationListPresenter> implements InformationListContract.getInformationListView, BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;

    /**
     * One-based page number sent with each request. It is reset to 1 on refresh, raised on
     * load-more, and lowered again if that load fails.
     */
    private int page = 1;

    /**
     * "refresh" makes the next success replace the items and "load" makes it append them. The pull
     * handler sets it before each request.
     */
    private String flushFlag = "refresh";
    private String type;

    private InformationListAdapter adapter;
    InformationListPresenter presenter;
    /**
     * Mirrors the adapter's items. onItemClick reads the tapped entry from here, so it must stay
     * in step with the adapter.
     */
    List<InformationListBean.DataBean> list;

    /**
     * Used by the system to rebuild the fragment; onInitView then takes the type back from the
     * arguments.
     */
    public InformationListViewFragment() {
    }

    /**
     * The type is passed straight to every list request and to the detail page, so each instance
     * shows one category. It is also kept in the arguments, so a rebuilt fragment has it too.
     */
    public InformationListViewFragment(String type) {
        this.type = type;
        setArguments(new Bundle());
        getArguments().putString("type", type);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        type = getArguments().getString("type");
        initView();
        // The presenter must exist before lazyLoad, because lazyLoad calls it straight away.
        presenter = new InformationListPresenter();
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Requests wait until initView has built the adapter.
        if (adapter != null) {
            presenter.getInformationList(type, page);
        }
    }

    private void initView() {
        // The adapter and list are built once, so a rebuilt view gets the same adapter with its
        // items.
        if (adapter == null) {
            adapter = new InformationListAdapter(getActivity());
            adapter.setOnItemClickListener(this);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            list = new ArrayList<>();
        }
        // Each view's list gets its own layout manager and the kept adapter.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);//设置刷新模式
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        //下拉刷新与上拉加载更多
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page advances before the request; a failed load takes it back.
                page = page + 1;
                flushFlag = "load";
                lazyLoad();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                flushFlag = "refresh";
                // Restores load-more, which a success may have switched off after the last page.
                mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);//设置刷新模式
                lazyLoad();
            }
        });
    }

    @Override
    public void getInformationListSuccess(InformationListBean bean) {
        // A total of 1 means there is a single page, so only pull-down refresh stays on.
        if (bean.getTotal() == 1) {
            mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);//上滑不加载更多设置了刷新模式的下拉刷新页面
        }
        if (flushFlag.equals("refresh")) {
            // A fresh list copies the page while the adapter takes the same data, so click
            // positions line up.
            list.clear();
            list = new ArrayList<>();
            list.addAll(bean.getData());
            adapter.setNewData(bean.getData());
        } else {
            // Example: with a total of 3, a pull moves page to 4. This shows the toast and turns
            // off load-more without appending, and page stays at 4 until a refresh resets it.
            if (bean.getTotal() < page) {
                ToastUtil.showToast("没有更多数据了！");
                mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);//上滑不加载更多设置了刷新模式的下拉刷新页面
            } else {
                // An empty page appends nothing.
                if (bean.getData().size() > 0) {
                    list.addAll(bean.getData());
                    adapter.addData(bean.getData());
                }
            }
        }
        // Runs on every branch, so the header or footer always closes.
        mPtrFrame.refreshComplete();

    }

    @Override
    public void getInformationListFailed(String msg) {
        ToastUtil.showToast(msg);
        // Only a failed load rolls the page back, so the next pull asks for the same page again.
        // After a failed refresh, page is already 1.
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

    @Override
    protected InformationListPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Items are read from list at the tapped position. The id is turned into a string by
        // joining it to "", and content is sent empty.
        bundle.putString("contId", list.get(position).getContId() + "");
        bundle.putString("title", list.get(position).getTitle());
        bundle.putString("content", "");
        bundle.putString("titleImg", list.get(position).getTitleImg());
        bundle.putString("type", type);
        bundle.putString("url", list.get(position).getUrl());
        startActivity(AgentWebViewActivity.class, bundle);
    }

}
