/*
 * Shows one type's news list, fetched page by page by a presenter, with pull-down refresh and
 * pull-up load-more through a PtrClassicFrameLayout. onInitView reads the type from the arguments,
 * builds the adapter and pull handlers, creates the presenter and asks for page 1. Each pull sets
 * page and flushFlag before calling lazyLoad. The presenter answers through Success or Failed,
 * which read flushFlag to replace or extend the rows and both end the pull indicator. The list
 * field holds the same rows as the adapter, so a tapped position can open a web view activity with
 * that row's fields.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrinix.app.R;
import com.galrinix.app.adapter.InformationListAdapter;
import com.galrinix.app.entity.InformationListBean;
import com.galrinix.app.mvp.contract.RingLakeGameInformationListContract;
import com.galrinix.app.mvp.presenter.RingLakeGameInformationListPresenter;
import com.galrinix.app.mvp.ui.activity.RingLakeGameAgentWebViewActivity;
import com.galrinix.app.utils.ToastUtil;
import com.stx.core.base.BaseMvpFragment;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：环湖资讯
 */

@SuppressLint("ValidFragment")
public class RingLakeGameInformationListViewFragment extends
        BaseMvpFragment<RingLakeGameInformationListPresenter> implements
        RingLakeGameInformationListContract.getView,
        BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    private InformationListAdapter adapter;
    private String type;
    RingLakeGameInformationListPresenter presenter;

    List<InformationListBean.DataBean> list;


    private int page = 1;
    private String flushFlag = "refresh";

    /**
     * Used by the system to rebuild the fragment; onInitView then takes the type back from the
     * arguments.
     */
    public RingLakeGameInformationListViewFragment() {
    }

    /**
     * The type is also kept in the arguments, so a fragment rebuilt by the system has it too.
     */
    @SuppressLint("ValidFragment")
    public RingLakeGameInformationListViewFragment(String type) {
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
        // The presenter has to exist before lazyLoad, which calls it directly.
        presenter = new RingLakeGameInformationListPresenter();
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // A call made before initView has built the adapter sends no request.
        if (adapter != null) {
            presenter.getInformationList(type, page);
        }
    }

    private void initView() {
        if (adapter == null) {
            adapter = new InformationListAdapter(getActivity());
            adapter.setOnItemClickListener(this);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            // Made with the adapter and kept with it, so a rebuilt view's rows still match it.
            list = new ArrayList<>();
        }
        // Each view's list gets its own layout manager and the kept adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // The header moves with resistance 1.7, and releasing past 1.2 header heights starts a
        // refresh, since pull-to-refresh is off. BOTH turns on both pull-down refresh and pull-up
        // load-more.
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
                // The page is raised before the reply arrives; Failed lowers it again, so a failed
                // load-more asks for the same page on the next try.
                page = page + 1;

                flushFlag = "load";
                lazyLoad();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;

                flushFlag = "refresh";
                // Turns load-more back on after the end of the data, or a total of 1, set the mode
                // to REFRESH.
                mPtrFrame.setMode(PtrClassicFrameLayout.Mode.BOTH);
                lazyLoad();
            }
        });
    }

    @Override
    public void Success(InformationListBean bean) {
        // A total of 1 leaves no second page, so load-more is turned off at once.
        if (bean.getTotal() == 1) {
            mPtrFrame.setMode(PtrClassicFrameLayout.Mode.REFRESH);
        }
        // A refresh replaces all rows. In load-more, a total below the requested page means the
        // data has run out: total 3 with page 4 shows the toast, adds no rows and turns load-more
        // off.
        if (flushFlag.equals("refresh")) {
            list.clear();
            list = new ArrayList<>();
            list.addAll(bean.getData());
            adapter.setNewData(bean.getData());
        } else {
            if (bean.getTotal() < page) {
                ToastUtil.showToast("没有更多数据了！");

                mPtrFrame.setMode(PtrClassicFrameLayout.Mode.REFRESH);
            } else {

                // An empty page adds nothing, so list and adapter stay the same length.
                if (bean.getData().size() > 0) {
                    list.addAll(bean.getData());
                    adapter.addData(bean.getData());
                }
            }
        }
        mPtrFrame.refreshComplete();
    }

    @Override
    public void Failed(String msg) {
        ToastUtil.showToast(msg);
        // Only a load-more raised the page, so only a load-more lowers it; a failed refresh stays
        // on page 1.
        if (flushFlag.equals("load")) {
            page = page - 1;
        }
        mPtrFrame.refreshComplete();
    }

    @Override
    protected RingLakeGameInformationListPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle data = new Bundle();
        // The position indexes list, which holds the adapter's rows in the same order. contId
        // becomes a string by concatenation, and content is sent empty.
        data.putString("contId", list.get(position).getContId() + "");
        data.putString("title", list.get(position).getTitle());
        data.putString("content", "");
        data.putString("titleImg", list.get(position).getTitleImg());
        data.putString("type", type);
        data.putString("url", list.get(position).getUrl());
        startActivity(RingLakeGameAgentWebViewActivity.class, data);
    }
}
