/*
 * Shows a paged, pull-to-refresh list of venues that can be sorted three ways, fetching pages
 * through the presenter. initView builds the adapter and the pull handler, after which lazyLoad
 * requests page `page` with sort `flag`. The presenter answers through
 * getVenuesServiceListInfoSuccess or getVenuesServiceListInfoFailed, which replace or append rows
 * depending on flushFlag. Pull gestures, the three sort labels and a login event all set page,
 * flag and flushFlag before calling lazyLoad. A tapped row opens the detail screen with that row's
 * ids.
 */
package com.galrinix.app.mvp.ui.activity;

import android.annotation.SuppressLint;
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
import com.galrinix.app.adapter.VenuesServiceListAdapter;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.entity.VenuesServiceListInfoBean;
import com.galrinix.app.mvp.contract.VenuesServiceListInfoContract;
import com.galrinix.app.mvp.presenter.VenuesServiceListInfoPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.utils.UserDataUtils;
import com.stx.core.base.BaseMvpActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VenuesServiceFragmentActivity extends BaseMvpActivity<VenuesServiceListInfoPresenter> implements VenuesServiceListInfoContract.getVenuesServiceListInfoView, BaseQuickAdapter.OnItemClickListener
{

	@Bind(R.id.titlebar_back)
	ImageView titlebarBack;
	@Bind(R.id.titlebar_title)
	TextView  titlebarTitle;
	@Bind(R.id.fragment_venues_service_listview)
	RecyclerView                  recyclerView;
	@Bind(R.id.ptr_frame)
	PtrClassicFrameLayout         mPtrFrame;
	@Bind(R.id.venues_service_comprehensive_text)
	TextView                      venuesServiceComprehensiveText;
	@Bind(R.id.venues_service_distance_text)
	TextView                      venuesServiceDistanceText;
	@Bind(R.id.venues_service_evaluation_text)
	TextView                      venuesServiceEvaluationText;

	private VenuesServiceListAdapter     adapter;
	private VenuesServiceListInfoPresenter presenter;
	/**
	 * Page to request next. It starts at 1, returns to 1 on a refresh or sort change, goes up on a
	 * pull-up and comes back down when that load fails.
	 */
	private int                           page = 1;
	/**
	 * Sort choice sent to the presenter: 1, 2 or 3, as set by the sort labels.
	 */
	private int                           flag = 1;
	/**
	 * Either "refresh" or "load"; tells both callbacks whether the response replaces the rows or
	 * extends them.
	 */
	private String                        flushFlag = "refresh";
	/**
	 * Copy of the rows shown by the adapter, kept in the same order so that a click position
	 * indexes both.
	 */
	List<VenuesServiceListInfoBean.DataBean> list;


	@Override
	protected int getLayoutResource()
	{
		return R.layout.fragment_venues_service_list;
	}

	@Override
	protected void onInitialization(Bundle bundle)
	{
		// initView must run first because it creates the adapter that lazyLoad checks. When the
		// user is not logged in, the first load waits for loginEvent.
		initView();
		if (UserDataUtils.getLogin())
		{
			lazyLoad();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		// Matched by unregistering in onDestroy; registration lets loginEvent reload the list
		// after a login.
		EventBus.getDefault().register(this);
	}


	protected void lazyLoad()
	{
			// A null adapter means initView has not run yet, so no request is sent.
			if (adapter != null)
			{
				presenter.getVenuesServiceListInfo(8, page, flag);
			}
	}

	@Override
	protected VenuesServiceListInfoPresenter onLoadPresenter()
	{
		return presenter;
	}

	@Override
	public void getVenuesServiceListInfoSuccess(VenuesServiceListInfoBean bean)
	{
		if (bean.getTotal() == 1){
			mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
		}
		if (flushFlag.equals("refresh"))
		{
			list.clear();
			list = new ArrayList<>();
			list.addAll(bean.getData());
			adapter.setNewData(bean.getData());
			mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
		}
		else
		{
			// getTotal is compared with the page number. With a total of 2, a pull-up that asked
			// for page 3 shows the no-more-data toast and switches to refresh-only mode. That
			// removes the pull-up gesture until the next refresh restores BOTH.
			if (bean.getTotal()<page){
				ToastUtil.showToast("没有更多数据了！");
				mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
			} else {
				// An empty page adds nothing, so list and adapter stay in step.
				if (bean.getData().size()>0){
					list.addAll(bean.getData());
					adapter.addData(bean.getData());
				}
			}
		}
		// This runs on every success path so the pull indicator always stops; a failure stops it
		// too.
		mPtrFrame.refreshComplete();
	}

	@Override
	public void getVenuesServiceListInfoFailed(String msg)
	{
		ToastUtil.showToast(msg);
		// Only a pull-up moved the page forward, so only a pull-up is undone. Page 2 becomes 3 in
		// onLoadMoreBegin and returns to 2 here, so the next pull-up asks for page 3 again.
		if (flushFlag.equals("load"))
		{
			page--;
		}
		mPtrFrame.refreshComplete();
	}

	@Override
	public void showLoading()
	{

	}

	@Override
	public void hideLoading()
	{

	}

	protected void initView(){

		titlebarTitle.setText("场馆信息");
		titlebarBack.setVisibility(View.VISIBLE);

		presenter = new VenuesServiceListInfoPresenter();


		list = new ArrayList<>();
		if (adapter == null)
		{
			adapter = new VenuesServiceListAdapter(this);
			adapter.setOnItemClickListener(this);
			adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//设置条目加载动画
			LinearLayoutManager layoutManager = new LinearLayoutManager(this); //设置RecyclerView布局
			layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setAdapter(adapter);
		}
		mPtrFrame.setPullToRefresh(true);
		mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
		mPtrFrame.setPtrHandler(new PtrDefaultHandler2()
		{
			@Override
			public void onLoadMoreBegin(PtrFrameLayout frame)
			{
				page++;
				flushFlag = "load";
				lazyLoad();
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame)
			{
				page = 1;
				flushFlag = "refresh";
				// Restores pull-up in case an earlier load switched the frame to refresh-only.
				mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
				lazyLoad();
			}
		});
	}

	@Override
	public void onDestroy()
	{

		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@SuppressLint("ResourceType")
	public void loginEvent(LoginBean loginBean)
	{
		if (UserDataUtils.getLogin())
		{
			lazyLoad();
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position)
	{
		Bundle bundle = new Bundle();
		// Both values are turned into strings by concatenation before they go into the bundle for
		// the detail activity.
		bundle.putString("conId",""+list.get(position).getContId());
		bundle.putString("isCollect",""+list.get(position).getIsCollect());
		startActivity(VenuesServiceDetailActivity.class,bundle);
	}

	/**
	 * 1 综合
	 * 2 距离
	 * 3 评价
	 */

	@OnClick({R.id.titlebar_back, R.id.venues_service_comprehensive_text, R.id.venues_service_distance_text, R.id.venues_service_evaluation_text})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.titlebar_back:
				finish();
				break;
			case R.id.venues_service_comprehensive_text:
				//综合
				venuesServiceComprehensiveText.setTextColor(getResources().getColor(R.color.TextColorBlue));
				venuesServiceDistanceText.setTextColor(getResources().getColor(R.color.TextColorBlack));
				venuesServiceEvaluationText.setTextColor(getResources().getColor(R.color.TextColorBlack));

				// Disabling the selected label stops a second tap from re-running the same sort.
				// The other two labels are re-enabled so the user can still switch.
				venuesServiceComprehensiveText.setClickable(false);
				venuesServiceComprehensiveText.setEnabled(false);
				venuesServiceDistanceText.setClickable(true);
				venuesServiceDistanceText.setEnabled(true);
				venuesServiceEvaluationText.setClickable(true);
				venuesServiceEvaluationText.setEnabled(true);

				// Starting again at page 1 in refresh mode makes the success callback replace the
				// rows, rather than appending the newly sorted rows after the old ones.
				page=1;
				flushFlag = "refresh";
				flag = 1;
				lazyLoad();
				break;
			case R.id.venues_service_distance_text:
				//距离
				venuesServiceComprehensiveText.setTextColor(getResources().getColor(R.color.TextColorBlack));
				venuesServiceDistanceText.setTextColor(getResources().getColor(R.color.TextColorBlue));
				venuesServiceEvaluationText.setTextColor(getResources().getColor(R.color.TextColorBlack));

				venuesServiceComprehensiveText.setClickable(true);
				venuesServiceComprehensiveText.setEnabled(true);
				venuesServiceDistanceText.setClickable(false);
				venuesServiceDistanceText.setEnabled(false);
				venuesServiceEvaluationText.setClickable(true);
				venuesServiceEvaluationText.setEnabled(true);

				page=1;
				flushFlag = "refresh";
				flag = 2;
				lazyLoad();
				break;
			case R.id.venues_service_evaluation_text:
				//评价
				venuesServiceComprehensiveText.setTextColor(getResources().getColor(R.color.TextColorBlack));
				venuesServiceDistanceText.setTextColor(getResources().getColor(R.color.TextColorBlack));
				venuesServiceEvaluationText.setTextColor(getResources().getColor(R.color.TextColorBlue));


				venuesServiceComprehensiveText.setClickable(true);
				venuesServiceComprehensiveText.setEnabled(true);
				venuesServiceDistanceText.setClickable(true);
				venuesServiceDistanceText.setEnabled(true);
				venuesServiceEvaluationText.setClickable(false);
				venuesServiceEvaluationText.setEnabled(false);

				page=1;
				flushFlag = "refresh";
				flag = 3;
				lazyLoad();
				break;
		}
	}
}
