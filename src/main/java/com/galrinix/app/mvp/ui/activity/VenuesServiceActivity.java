/*
 * Shows a list of venue services whose rows are built in initView rather than fetched: ten beans
 * titled and numbered from the current page. initView also sets up the adapter, item clicks and a
 * pull-to-refresh frame whose callbacks only update page and flushFlag. Tapping any row opens
 * VenuesServiceDetailActivity without extras.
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
import com.galrinix.app.adapter.VenuesServiceViewAdapter;
import com.galrinix.app.entity.HomeInfoBean;
import com.galrinix.app.entity.VenuesServiceBean;
import com.galrinix.app.mvp.contract.VenuesServiceInfoContract;
import com.galrinix.app.mvp.presenter.VenuesServiceInfoPresenter;
import com.stx.core.base.BaseMvpActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class VenuesServiceActivity extends BaseMvpActivity<VenuesServiceInfoPresenter> implements
		VenuesServiceInfoContract.getVenuesServiceInfoView,BaseQuickAdapter.OnItemClickListener{

	@Bind(R.id.titlebar_back)
	ImageView titlebarBack;
	@Bind(R.id.titlebar_title)
	TextView titlebarTitle;
	@Bind(R.id.recyclerView)
	RecyclerView recyclerView;
	private VenuesServiceViewAdapter adapter;
	@Bind(R.id.ptr_frame)
	PtrClassicFrameLayout mPtrFrame;

	//分页控制条件
	private int page = 0;
	private String flushFlag = "refresh";


	@Override
	public void getVenuesServiceInfoSuccess(HomeInfoBean orgsBean) {

	}

	@Override
	public void getVenuesServiceInfoFailed(String msg) {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_recyclerview;
	}

	@Override
	protected VenuesServiceInfoPresenter onLoadPresenter() {
		// Returns a new presenter on every call; the activity keeps no field for it.
		return new VenuesServiceInfoPresenter();
	}

	@Override
	protected void onInitialization(Bundle savedInstanceState) {
		initView();
	}

	private void initView() {
		titlebarTitle.setText("场馆服务 ");
		titlebarBack.setVisibility(View.VISIBLE);
		adapter = new VenuesServiceViewAdapter(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		List<VenuesServiceBean> list = new ArrayList<>();
		// With page at 0 the loop makes rows 0 to 9: row i is titled with i in the text and gets i
		// as its content string.
		for (int i = page; i < page + 10; i++) {
			VenuesServiceBean venuesServiceBean = new VenuesServiceBean();
			venuesServiceBean.setTitle("这是第"+i+"条数据");
			venuesServiceBean.setContent(i+"");
			list.add(venuesServiceBean);
		}
		adapter.setNewData(list);
		// The click listener is attached after the first data is set; onItemClick ignores
		// position, so every row leads to the same screen.
		adapter.setOnItemClickListener(this);
		//以下操作是下拉刷新框架
		mPtrFrame.setResistance(1.7f);
		mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		mPtrFrame.setDurationToClose(200);
		mPtrFrame.setDurationToCloseHeader(1000);
		// A refresh starts on release past 1.2 times the header height, not on reaching it.
		mPtrFrame.setPullToRefresh(false);
		//可以上拉加载更多或者下拉加载
		mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
		mPtrFrame.setKeepHeaderWhenRefresh(true);
		mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
			@Override
			public void onLoadMoreBegin(PtrFrameLayout frame) {
				// page advances and flushFlag marks a next-page load; no request is sent from
				// here.
				page++;
				flushFlag = "load";

			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				page = 1;
				flushFlag = "refresh";

			}
		});
		// autoRefresh opens the header and calls onRefreshBegin, so page becomes 1 after the rows
		// above were already built from 0.
		mPtrFrame.autoRefresh();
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
		startActivity(VenuesServiceDetailActivity.class);
	}
}
