/*
 * Shows a paged list of InformationListBean entries whose kind is picked by the "type" intent
 * extra. Pulling down reloads the list and pulling up loads the next page. initView builds the
 * presenter, adapter and pull handler. Each pull handler sets page and flushFlag and then calls
 * presenter.getInfo. The callbacks getSuccess and getFailed read that shared state to replace or
 * append rows. The list field mirrors the adapter's rows so that a tap can open a detail screen
 * for the tapped entry.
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
import com.galrinix.app.adapter.ConstitutionMonitoringDetailListAdapter;
import com.galrinix.app.entity.InformationListBean;
import com.galrinix.app.mvp.contract.ConstitutionMonitoringListContract;
import com.galrinix.app.mvp.presenter.ConstitutionMonitoringListPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.stx.core.base.BaseMvpActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ConstitutionMonitoringListActivity extends BaseMvpActivity<ConstitutionMonitoringListPresenter> implements ConstitutionMonitoringListContract.getView, BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    private ConstitutionMonitoringListPresenter presenter;
    /**
     * Page number sent to getInfo, starting at 1. It is reset to 1 on refresh and incremented
     * before each load-more request.
     */
    private int page=1;
    private String type;
    private ConstitutionMonitoringDetailListAdapter adapter;
    /**
     * Local copy of the rows the adapter shows. onItemClick positions index into it.
     */
    private List<InformationListBean.DataBean> list;
    /**
     * Holds either "refresh" or "load". The pull handler sets it just before a request, and
     * getSuccess reads it to decide between replacing and appending rows.
     */
    private String flushFlag="refresh";
    @SuppressLint("ValidFragment")
    public ConstitutionMonitoringListActivity() {

    }

    @Override
    protected ConstitutionMonitoringListPresenter onLoadPresenter() {
        // Returns whatever the presenter field holds when asked. The field is only assigned inside
        // initView.
        return this.presenter;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void onInitialization(Bundle bundle) {
        // The launching intent must carry extras with a non-null "type" string, since initView and
        // onItemClick call equals on it.
        type = getIntent().getExtras().getString("type");
        initView();
        presenter.getInfo(type,page);
    }

    private void initView() {
        // Type "4" and type "5" each select a title. Any other value leaves the layout's title
        // text unchanged.
        if (type.equals("4")){
            titlebarTitle.setText("体质监测");
        }else if (type.equals("5")){
            titlebarTitle.setText("健身指南");
        }
        titlebarBack.setVisibility(View.VISIBLE);
        presenter = new ConstitutionMonitoringListPresenter();
        list=new ArrayList<>();
        // The adapter and vertical layout manager are set up only when no adapter exists yet, so a
        // repeated initView keeps the current one.
        if (adapter==null){
            adapter=new ConstitutionMonitoringDetailListAdapter(this);
            adapter.setOnItemClickListener(this);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        }
        // Pull tuning: drag resistance is 1.7, and the user must release past 1.2 times the header
        // height to trigger. Closing takes 200 ms after release, and 1000 ms for the header once
        // refresh completes.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh fires on release rather than as soon as the
        // threshold is crossed. Mode.BOTH enables both pull-down refresh and pull-up loading.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                //向上滚动
                page++;
                // Marks the request as a load so getSuccess appends rows instead of replacing
                // them.
                flushFlag = "load";
                presenter.getInfo(type,page);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                flushFlag = "refresh";
                // Restores pull-up loading, which getSuccess may have switched off by narrowing
                // the mode to REFRESH.
                mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                presenter.getInfo(type,page);
            }
        });
        // Starts a refresh from code, which runs onRefreshBegin and so requests page 1.
        mPtrFrame.autoRefresh();
    }

    @Override
    public void getSuccess(InformationListBean bean) {
        // A total of 1 narrows the mode to REFRESH, which disables pull-up loading.
        if (bean.getTotal()==1){
            mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        }
        if (flushFlag.equals("refresh")) {
            list.clear();
            list=new ArrayList<>();
            list.addAll(bean.getData());
            adapter.setNewData(bean.getData());
        } else {
            // getTotal is compared against the page just requested. With a total of 3 and page 4,
            // a toast shows and loading more is turned off. Page 3 or lower appends the returned
            // rows, if there are any.
            if (bean.getTotal()<page){
                ToastUtil.showToast("没有更多数据了！");
                mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
            } else {
                if (bean.getData().size()>0){
                    list.addAll(bean.getData());
                    adapter.addData(bean.getData());
                }
            }
        }
        // Ends the header or footer animation after every success branch. getFailed does the same,
        // so a failed request does not leave the indicator running.
        mPtrFrame.refreshComplete();
    }

    @Override
    public void getFailed(String msg) {
        ToastUtil.showToast(msg);
        if (flushFlag.equals("load")) {
            page--;
        }
        mPtrFrame.refreshComplete();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Type "4" opens AssociationDetailsActivity with the id under "conId". Every other type
        // opens AgentWebViewActivity with the id under "contId", plus title, image, url and an
        // empty content string.
        if (type.equals("4")){
            Bundle bundle=new Bundle();
            bundle.putString("conId",""+list.get(position).getContId());
            bundle.putString("isCollect",""+list.get(position).getIsCollect());
            bundle.putString("type", type);
            startActivity(AssociationDetailsActivity.class,bundle);
        }else {
            Bundle bundle=new Bundle();
            bundle.putString("contId",""+list.get(position).getContId());
            bundle.putString("title",list.get(position).getTitle());
            bundle.putString("content","");
            bundle.putString("titleImg",list.get(position).getTitleImg());
            bundle.putString("isCollect",""+list.get(position).getIsCollect());
            bundle.putString("type", type);
            bundle.putString("url", list.get(position).getUrl());
            startActivity(AgentWebViewActivity.class,bundle);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the inflated layout and wires the back button. The view
        // fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.titlebar_back)
    public void onViewClicked() {
        finish();
    }
}
