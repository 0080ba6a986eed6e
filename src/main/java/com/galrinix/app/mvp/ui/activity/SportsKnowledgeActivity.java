/*
 * Lists sports-knowledge articles page by page in a pull-to-refresh frame: pulling down reloads
 * from page 1 and pulling up asks for the next page. initView sets the title and creates
 * presenter, adapter, list and the frame's handler, whose callbacks set page and flushFlag before
 * each presenter request. getSuccess and getFailed use flushFlag to replace, append or roll back,
 * and a tapped row opens its article in AgentWebViewActivity.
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
import com.galrinix.app.adapter.InformationListAdapter;
import com.galrinix.app.entity.InformationListBean;
import com.galrinix.app.mvp.contract.SportsKnowledgeContract;
import com.galrinix.app.mvp.presenter.SportsKnowledgePresenter;
import com.galrinix.app.utils.ToastUtil;
import com.stx.core.base.BaseMvpActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SportsKnowledgeActivity extends
	BaseMvpActivity<SportsKnowledgePresenter> implements SportsKnowledgeContract.getSportsKnowledgeView,
	BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private InformationListAdapter adapter;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    SportsKnowledgePresenter presenter;
    /**
     * 文章类型id
     */
    //体育知识 type=11
    private String type = "11";

    //分页控制条件
    private int page = 1;
    /**
     * Tells getSuccess and getFailed whether the pending request was a reload ("refresh") or a
     * next page ("load").
     */
    private String flushFlag = "refresh";
    List<InformationListBean.DataBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
	return R.layout.activity_sports_konwledge;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
	// initView must precede the request because it creates presenter and list.
	initView();
	// The first page is requested directly, not through a pull, relying on page and flushFlag
	// still being 1 and "refresh".
	presenter.getSportsKnowledgeList(type, page);
    }

    @Override
    protected SportsKnowledgePresenter onLoadPresenter() {
	return presenter;
    }

    private void initView() {
	titlebarTitle.setText("运动知识");
	titlebarBack.setVisibility(View.VISIBLE);
	presenter = new SportsKnowledgePresenter();
	if (adapter == null) {
	    adapter = new InformationListAdapter(this);
	    adapter.setOnItemClickListener(this);
	    adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
	    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
	    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
	    recyclerView.setLayoutManager(layoutManager);
	    recyclerView.setAdapter(adapter);
	}
	// list is kept in the adapter's row order, which onItemClick relies on to map a position to an
	// article.
	list = new ArrayList<>();
	//以下操作是下拉刷新框架
	mPtrFrame.setResistance(1.7f);
	mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
	mPtrFrame.setDurationToClose(200);
	mPtrFrame.setDurationToCloseHeader(1000);
	// Refresh begins on release past 1.2 times the header height rather than on reaching it.
	mPtrFrame.setPullToRefresh(false);
	//可以上拉加载更多或者下拉加载
	mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
	mPtrFrame.setKeepHeaderWhenRefresh(true);
	mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
	    @Override
	    public void onLoadMoreBegin(PtrFrameLayout frame) {
		// page moves forward before the request; getFailed moves it back if that request fails.
		page++;
		flushFlag = "load";
		presenter.getSportsKnowledgeList(type, page);
	    }

	    @Override
	    public void onRefreshBegin(PtrFrameLayout frame) {
		page = 1;
		flushFlag = "refresh";
		// A pull-down resets to page 1 and re-enables pull-up, which the last page may have turned
		// off.
		mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
		presenter.getSportsKnowledgeList(type, page);
	    }
	});
    }

    @OnClick(R.id.titlebar_back)
    public void onViewClicked() {
	finish();
    }

    @Override
    public void getSuccess(InformationListBean informationListBean) {
	// getTotal acts as the page count here, so with 1 there is no next page to pull up for.
	if (informationListBean.getTotal() == 1) {
	    //禁止加载更多
	    mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
	}
	if (flushFlag.equals("refresh")) {
	    list.clear();
	    list = new ArrayList<>();
	    list.addAll(informationListBean.getData());
	    adapter.setNewData(informationListBean.getData());
	} else if (informationListBean.getTotal() < page) {
	    ToastUtil.showToast("没有更多数据了！");
	    mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
	} else if (informationListBean.getData().size() > 0) {
	    list.addAll(informationListBean.getData());
	    adapter.addData(informationListBean.getData());
	}
	mPtrFrame.refreshComplete();
    }

    @Override
    public void getFailed(String msg) {
	ToastUtil.showToast(msg);
	// A failed load-more gives its page back, so the next pull asks for it again.
	if (flushFlag.equals("load")) {
	    page--;
	}
	mPtrFrame.refreshComplete();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
	Bundle bundle = new Bundle();
	// Sends the row's id, title, titleImg and url as strings, with content empty and the fixed
	// type.
	bundle.putString("contId", list.get(position).getContId() + "");
	bundle.putString("title", list.get(position).getTitle());
	bundle.putString("content", "");
	bundle.putString("titleImg", list.get(position).getTitleImg());
	bundle.putString("type", type);
	bundle.putString("url", list.get(position).getUrl());
	startActivity(AgentWebViewActivity.class, bundle);
    }
}
