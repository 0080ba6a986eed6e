/*
 * Shows a paged list of organisations of one kind, picked by the "type" extra, in a
 * pull-to-refresh frame: pulling down reloads page 1, pulling up fetches the next page. The
 * frame's handler sets page and flushFlag before each presenter request, and getSuccess and
 * getFailed read flushFlag to replace, append or roll back. list mirrors the adapter rows so a tap
 * opens the matching entry in AssociationDetailsActivity.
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
import com.galrinix.app.adapter.SocialOrganizationDetailListAdapter;
import com.galrinix.app.entity.InformationListBean;
import com.galrinix.app.mvp.contract.SocialOrganizationDetailListContract;
import com.galrinix.app.mvp.presenter.SocialOrganizationDetailListPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.stx.core.base.BaseMvpActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SocialOrganizationDetailListActivity extends
	BaseMvpActivity<SocialOrganizationDetailListPresenter> implements
	SocialOrganizationDetailListContract.getView, BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    private SocialOrganizationDetailListAdapter adapter;
    private String type;
    private SocialOrganizationDetailListPresenter presenter;
    //分页控制条件
    private int page = 1;
    /**
     * Holds "refresh" or "load", set just before each request so the reply knows whether to
     * replace the rows or add to them.
     */
    private String flushFlag = "refresh";
    private List<InformationListBean.DataBean> list;

    @Override
    protected int getLayoutResource() {
	return R.layout.activity_recyclerview;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
	// The launching intent must carry extras with a "type" string; without extras getExtras()
	// returns null and this throws.
	type = getIntent().getExtras().getString("type");
	initView();
	presenter.getInfo(type, page);
    }

    private void initView() {
	if (type.equals("6")) {
	    titlebarTitle.setText("体育协会");
	} else {
	    titlebarTitle.setText("俱乐部");
	}
	titlebarBack.setVisibility(View.VISIBLE);
	presenter = new SocialOrganizationDetailListPresenter();
	list = new ArrayList<>();
	if (adapter == null) {
	    adapter = new SocialOrganizationDetailListAdapter(this);
	    adapter.setOnItemClickListener(this);
	    adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
	    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
	    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
	    recyclerView.setLayoutManager(layoutManager);
	    recyclerView.setAdapter(adapter);
	}
	//以下操作是下拉刷新框架
	mPtrFrame.setResistance(1.7f);
	mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
	mPtrFrame.setDurationToClose(200);
	mPtrFrame.setDurationToCloseHeader(1000);
	// With false, a refresh starts when the finger is released beyond 1.2 times the header height,
	// not on reaching it.
	mPtrFrame.setPullToRefresh(false);
	//可以上拉加载更多或者下拉加载
	mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
	mPtrFrame.setKeepHeaderWhenRefresh(true);
	mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
	    @Override
	    public void onLoadMoreBegin(PtrFrameLayout frame) {
		page++;
		flushFlag = "load";
		presenter.getInfo(type, page);
	    }

	    @Override
	    public void onRefreshBegin(PtrFrameLayout frame) {
		// A pull-down restarts at page 1 and turns pull-up back on, since getSuccess switches it
		// off once the last page is reached.
		page = 1;
		flushFlag = "refresh";
		mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
		presenter.getInfo(type, page);
	    }
	});
	mPtrFrame.autoRefresh();
    }

    @Override
    public void getSuccess(InformationListBean orgsBean) {
	// getTotal is compared with page numbers, so a total of 1 leaves no second page and pull-up is
	// disabled.
	if (orgsBean.getTotal() == 1) {
	    //禁止加载更多
	    mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
	}
	// The adapter takes the reply list itself and list becomes a separate copy, so both hold the
	// same rows in the same order.
	if (flushFlag.equals("refresh")) {
	    list.clear();
	    list = new ArrayList<>();
	    list.addAll(orgsBean.getData());
	    adapter.setNewData(orgsBean.getData());
	} else if (orgsBean.getTotal() < page) {
	    ToastUtil.showToast("没有更多数据了！");
	    mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
	} else if (orgsBean.getData().size() > 0) {
	    list.addAll(orgsBean.getData());
	    adapter.addData(orgsBean.getData());
	}
	mPtrFrame.refreshComplete();
    }

    @Override
    public void getFailed(String msg) {
	ToastUtil.showToast(msg);
	if (flushFlag.equals("load")) {
	    // Only load-more moved page forward, so only that case steps it back and the next pull-up
	    // retries that page.
	    page--;
	}
	mPtrFrame.refreshComplete();
    }

    @Override
    protected SocialOrganizationDetailListPresenter onLoadPresenter() {
	return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	ButterKnife.bind(this);
    }

    @OnClick(R.id.titlebar_back)
    public void onViewClicked() {
	finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
	Bundle bundle = new Bundle();
	// position indexes list, which is kept in adapter order; numbers become strings by
	// concatenation with an empty string.
	bundle.putString("conId", list.get(position).getContId() + "");
	bundle.putString("isCollect", list.get(position).getIsCollect() + "");
	bundle.putString("type", type);
	startActivity(AssociationDetailsActivity.class, bundle);
    }
}
