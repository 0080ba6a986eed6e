/*
 * Shows a pull-to-refresh, load-more list of information items for one type, and opens a detail
 * screen for a tapped item. initView wires the list and the pull frame. The frame's handler sets
 * page and flushFlag, then calls lazyLoad, which asks the presenter for that page. The presenter
 * answers through getSuccess or getFailed, which read the same two fields to decide whether to
 * replace or append rows and whether to stop load-more. The list field mirrors the adapter's rows,
 * so onItemClick can look up the tapped entry by position.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrinix.app.R;
import com.galrinix.app.adapter.ConstitutionMonitoringDetailListAdapter;
import com.galrinix.app.entity.InformationListBean;
import com.galrinix.app.mvp.contract.ConstitutionMonitoringListContract;
import com.galrinix.app.mvp.presenter.ConstitutionMonitoringListPresenter;
import com.galrinix.app.mvp.ui.activity.AgentWebViewActivity;
import com.galrinix.app.mvp.ui.activity.AssociationDetailsActivity;
import com.galrinix.app.utils.ToastUtil;
import com.stx.core.base.BaseMvpFragment;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ConstitutionMonitoringListFragment extends BaseMvpFragment<ConstitutionMonitoringListPresenter> implements ConstitutionMonitoringListContract.getView, BaseQuickAdapter.OnItemClickListener {
    /**
     * Sent with every request; the value "4" also picks a different detail screen in onItemClick.
     */
    private String type;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    private List<InformationListBean.DataBean> list;
    private ConstitutionMonitoringDetailListAdapter adapter;
    private ConstitutionMonitoringListPresenter presenter;
    /**
     * Page of the pending or last request, starting at 1; it is reset to 1 on refresh and raised
     * on load-more.
     */
    private int page = 1;
    /**
     * Holds either "refresh" or "load", and tells getSuccess and getFailed which kind of request
     * an answer belongs to.
     */
    private String flushFlag = "refresh";

    /**
     * Used by the system to rebuild the fragment; onInitView then takes the type back from the
     * arguments.
     */
    public ConstitutionMonitoringListFragment() {
    }

    /**
     * The type is also kept in the arguments, so a fragment rebuilt by the system has it too.
     */
    @SuppressLint("ValidFragment")
    public ConstitutionMonitoringListFragment(String type) {
        this.type = type;
        setArguments(new Bundle());
        getArguments().putString("type", type);
    }


    @Override
    protected ConstitutionMonitoringListPresenter onLoadPresenter() {
        // Returns the presenter that initView last made, so this is null until onInitView has run.
        return presenter;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Reads the type from the arguments, where the type constructor also stored it.
        type = getArguments().getString("type");
        initView();
        lazyLoad();
    }

    private void initView() {
        // A new presenter is created on every view init, while the adapter and the list that
        // mirrors its rows are reused if they already exist.
        presenter = new ConstitutionMonitoringListPresenter();
        if (adapter == null) {
            list = new ArrayList<>();
            adapter = new ConstitutionMonitoringDetailListAdapter(getActivity());
            adapter.setOnItemClickListener(this);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        }
        // Each view's list gets its own layout manager and the kept adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        // BOTH enables the top refresh and the bottom load-more; getSuccess narrows this to
        // REFRESH once there are no more pages.
        mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Incremented before the request; a failed load takes it back.
                page = page + 1;
                flushFlag = "load";
                lazyLoad();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                flushFlag = "refresh";
                // Turns load-more back on, since an earlier last-page answer may have switched it
                // off.
                mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                lazyLoad();
            }
        });
        // Opens the refresh header at once; through onRefreshBegin this requests page 1.
        mPtrFrame.autoRefresh();
    }

    @Override
    protected void lazyLoad() {
        // The adapter and the presenter are both made in initView, so this check skips the request
        // until that has run.
        if (adapter != null) {
            presenter.getInfo(type, page);
        }
    }

    @Override
    public void getSuccess(InformationListBean bean) {
        // A null data response changes nothing, but still closes the header or footer below.
        if (bean.getData() != null) {
            // getTotal is compared with page below, so it acts as a page count here: with only one
            // page, the footer is turned off.
            if (bean.getTotal() == 1) {
                mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
            }
            // A refresh replaces all rows, so both list and adapter start over from this answer.
            if (flushFlag.equals("refresh")) {
                list.clear();
                list = new ArrayList<>();
                list.addAll(bean.getData());
                adapter.setNewData(bean.getData());
            } else {
                // Example: with total 3, a further load-more makes page 4, and 3 < 4 shows a
                // no-more-data toast, turns load-more off and appends nothing.
                if (bean.getTotal() < page) {
                    ToastUtil.showToast("没有更多数据了！");
                    mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                } else {
                    if (bean.getData().size() > 0) {
                        // Appended to list and adapter together, so positions keep matching.
                        list.addAll(bean.getData());
                        adapter.addData(bean.getData());
                    }
                }
            }
        }
        mPtrFrame.refreshComplete();
    }

    @Override
    public void getFailed(String msg) {
        ToastUtil.showToast(msg);
        if (flushFlag.equals("load")) {
            // Undoes the increment from onLoadMoreBegin, so the next load-more asks for the same
            // page again.
            page = page - 1;
        }
        mPtrFrame.refreshComplete();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are read from list at the adapter position, which relies on list and adapter
        // holding the same rows in the same order.
        if (type.equals("4")) {
            Bundle bundle = new Bundle();
            // Type 4 opens the association screen with the id under the key conId; the "" + turns
            // each value into a string.
            bundle.putString("conId", "" + list.get(position).getContId());
            bundle.putString("isCollect", "" + list.get(position).getIsCollect());
            bundle.putString("type", type);
            startActivity(AssociationDetailsActivity.class, bundle);
        } else {
            // Other types open the web view screen, passing the row's id, title, image, URL and
            // collect flag.
            Bundle bundle = new Bundle();
            bundle.putString("contId", "" + list.get(position).getContId());
            bundle.putString("title", list.get(position).getTitle());
            bundle.putString("content", "");
            bundle.putString("titleImg", list.get(position).getTitleImg());
            bundle.putString("isCollect", "" + list.get(position).getIsCollect());
            bundle.putString("type", type);
            bundle.putString("url", list.get(position).getUrl());
            startActivity(AgentWebViewActivity.class, bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds recyclerView and mPtrFrame to the view that the base class built.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, while the fragment keeps its adapter and list for a later view.
        ButterKnife.unbind(this);
    }
}
