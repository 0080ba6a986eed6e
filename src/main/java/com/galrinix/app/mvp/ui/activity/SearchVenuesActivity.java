/*
 * Searches venues by keyword and shows pages of results in a ListView inside a pull-up-to-load
 * frame. The keyboard's search key starts at page 1. A pull at the end of the list asks the
 * presenter for the next page with the text currently in the edit box. searchSuccess uses the
 * shared page and flushFlag fields to either rebuild or extend the list and to stop paging once
 * the total is passed. Requests carry only the text and the page; the "type" extra is read but
 * never sent.
 */
package com.galrinix.app.mvp.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrinix.app.R;
import com.galrinix.app.adapter.SearchVenuesAdapter;
import com.galrinix.app.entity.SearchVenuesBean;
import com.galrinix.app.mvp.contract.SearchVenuesContract;
import com.galrinix.app.mvp.presenter.SearchVenuesPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.galrinix.app.widget.CustomDialog;
import com.stx.core.base.BaseMvpActivity;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxKeyboardTool;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索场地页面
 */
public class SearchVenuesActivity extends BaseMvpActivity<SearchVenuesPresenter> implements SearchVenuesContract.getView, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * 1-based page number; a new search resets it to 1 and each load-more raises it by one.
     */
    private int page = 1;
    private boolean isSearch = false;
    /**
     * Decides whether searchSuccess rebuilds ("refresh") or appends ("load").
     */
    private String flushFlag = "refresh";
    @Bind(R.id.search_edittext)
    EditText searchEdittext;
    @Bind(R.id.search_cancle_btn)
    TextView searchCancleBtn;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Venue rows gathered across pages; this whole list is what the adapter receives.
     */
    private List<SearchVenuesBean.DataBean> list;
    private SearchVenuesAdapter adapter;
    private SearchVenuesPresenter presenter;
    private CustomDialog dialog;
    private String type;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // The intent must carry an extras bundle, or getExtras() returns null here.
        type = getIntent().getExtras().getString("type");
        initView();
    }

    private void initView() {
        dialog = new CustomDialog(this, "正在搜索,请稍后！");
        presenter = new SearchVenuesPresenter(dialog);
        searchEdittext.setOnEditorActionListener(this);
        list = new ArrayList<>();
        // The adapter is created and attached once, before any data arrives.
        if (adapter == null) {
            adapter = new SearchVenuesAdapter(this);
            listView.setAdapter(adapter);
        }

        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // Pull-down is off and the mode is LOAD_MORE, so only a pull at the bottom fires the
        // handler.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page is raised before the request so the reply can be compared with
                // getTotal(); from page 1, a pull asks for page 2.
                page++;
                flushFlag = "load";
                presenter.getSearchInfo(searchEdittext.getText().toString(), page);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                flushFlag = "refresh";
            }
        });
    }

    /**
     * 获取数据成功
     */
    @Override
    public void searchSuccess(SearchVenuesBean bean) {
        // getTotal() is used as a page count; a value of 1 turns off further loading.
        if (bean.getTotal() == 1) {
            mPtrFrame.setMode(PtrFrameLayout.Mode.NONE);
        }
        if (flushFlag.equals("refresh")) {
            list.clear();
            list = new ArrayList<>();
            list.addAll(bean.getData());
            adapter.addItem(list);
            adapter.notifyDataSetChanged();
        } else {
            // Example: with a total of 2, the pull that moves page to 3 shows the toast and stops
            // paging.
            if (bean.getTotal() < page) {
                ToastUtil.showToast("没有更多数据了！");
                mPtrFrame.setMode(PtrFrameLayout.Mode.NONE);
            } else if (bean.getData().size() > 0) {
                list.addAll(bean.getData());
                adapter.addItem(list);
                adapter.notifyDataSetChanged();
            }
        }
        // Runs on every branch so the loading footer always closes.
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
    protected SearchVenuesPresenter onLoadPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.search_cancle_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * 编辑框软件盘搜索监听
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String s = searchEdittext.getText().toString();
            // Empty input shows a prompt and returns false, so no request is sent.
            if (!RxDataTool.isEmpty(s)) {
                isSearch = true;
                page = 1;
                mPtrFrame.setMode(PtrFrameLayout.Mode.LOAD_MORE);
                flushFlag = "refresh";
                list.clear();
                // 隐藏键盘
                RxKeyboardTool.hideKeyboard(this, v);
                presenter.getSearchInfo(s, page);
            } else {
                ToastUtil.showToast("请输入搜索内容！");
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
