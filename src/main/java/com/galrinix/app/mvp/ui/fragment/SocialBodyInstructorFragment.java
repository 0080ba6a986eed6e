/*
 * Shows a list fetched page by page from a presenter, with pull-down refresh and pull-up
 * load-more, and opens a detail activity with the id of a tapped row. onInitView builds the
 * adapter and pull handlers, creates the presenter and requests page 1; each pull sets page and
 * flushFlag before calling lazyLoad. getSuccess reads flushFlag to replace or extend the rows, and
 * turns load-more off when the total page count shows no further page. getSuccess and getFailed
 * both end the pull indicator. The list field holds the same rows as the adapter, so a tapped
 * position can be looked up in it.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrinix.app.R;
import com.galrinix.app.adapter.SocialBodyInstructorListAdapter;
import com.galrinix.app.entity.SocialBodyInstructorListBean;
import com.galrinix.app.mvp.contract.SocialBodyInstructorContract;
import com.galrinix.app.mvp.presenter.SocialBodyInstructorPresenter;
import com.galrinix.app.mvp.ui.activity.SocialBodyInstructorDetailActivity;
import com.galrinix.app.utils.ToastUtil;
import com.stx.core.base.BaseMvpFragment;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SocialBodyInstructorFragment extends
        BaseMvpFragment<SocialBodyInstructorPresenter> implements
        SocialBodyInstructorContract.getSocialBodyInstructorView,
        BaseQuickAdapter.OnItemClickListener{

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    SocialBodyInstructorPresenter presenter;

    private SocialBodyInstructorListAdapter adapter;

    private List<SocialBodyInstructorListBean.DataBean> list;


    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;

    /**
     * One-based page number; it is reset on refresh and raised before each load-more request, and
     * lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Holds either refresh or load, set by the last pull. The callbacks read it to choose between
     * replacing and appending rows, and to decide whether a failure gives back a page.
     */
    private String flushFlag = "refresh";

    @SuppressLint("ValidFragment")
    public SocialBodyInstructorFragment() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initView();
        // Created after initView and before lazyLoad, which calls it directly.
        presenter = new SocialBodyInstructorPresenter();
        lazyLoad();
    }

    @Override
    public void getSuccess(SocialBodyInstructorListBean bean) {
        // A single total page leaves nothing more to load.
        if (bean.getTotalPageSize() == 1) {
            mPtrFrame.setMode(PtrClassicFrameLayout.Mode.REFRESH);
        }
        if (flushFlag.equals("refresh")) {
            list.clear();
            list.addAll(bean.getData());
            adapter.setNewData(bean.getData());
        } else {
            // A load-more past the last page, such as page 3 with 2 total pages, adds no rows,
            // shows the toast and turns load-more off until the next refresh sets BOTH again.
            if (bean.getTotalPageSize() < page) {
                ToastUtil.showToast("没有更多数据了！");

                mPtrFrame.setMode(PtrClassicFrameLayout.Mode.REFRESH);
            } else {

                if (bean.getData().size() > 0) {
                    list.addAll(bean.getData());
                    adapter.addData(bean.getData());
                }
            }
        }


        mPtrFrame.refreshComplete();
    }

    @Override
    public void getFailed(String msg) {
        ToastUtil.showToast(msg);
        // Closes the indicator on failure too, and a failed load-more takes its page back.
        if (flushFlag.equals("load")) {
            page = page - 1;
        }
        mPtrFrame.refreshComplete();
    }

    /**
     * The presenter's loading hooks show nothing here; the pull header shows progress instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void lazyLoad() {
        // Nothing is requested until initView has created the adapter.
        if (adapter != null) {
            presenter.getInfo(page);
        }

    }

    private void initView() {
        // The adapter and the list mirroring its rows are kept over a rebuilt view, whose list
        // gets its own layout manager and the kept adapter.
        if (adapter == null) {
            list = new ArrayList<>();
            adapter = new SocialBodyInstructorListAdapter(getActivity());
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            adapter.setOnItemClickListener(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);


        // The header moves with resistance 1.7, and releasing past 1.2 header heights starts a
        // refresh, because pull-to-refresh is off; BOTH turns on refresh and load-more.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setMode(PtrClassicFrameLayout.Mode.BOTH);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                page = page + 1;

                flushFlag = "load";
                lazyLoad();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;

                flushFlag = "refresh";
                // Turns back on the load-more that getSuccess switches off at the end of the data.
                mPtrFrame.setMode(PtrClassicFrameLayout.Mode.BOTH);
                lazyLoad();
            }
        });
    }

    @Override
    protected SocialBodyInstructorPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), SocialBodyInstructorDetailActivity.class);
        // The row is taken by position from list, and its id is made a string by concatenation.
        intent.putExtra("id", list.get(position).getInId() + "");
        getActivity().startActivity(intent);
    }
}
