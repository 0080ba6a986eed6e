/*
 * Runs a keyword search within a category taken from the launching intent's "type" extra and shows
 * the results in a ListView inside a pull-up-to-load frame. Pressing the keyboard's search key
 * sends page 1. Pulling up at the end of the list sends the next page for whatever text is
 * currently in the edit box. The presenter answers through searchSuccess, which reads the shared
 * page and flushFlag fields to decide whether to replace or extend the list and when to stop
 * paging.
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
import com.galrinix.app.adapter.SearchAdapter;
import com.galrinix.app.entity.SearchListBean;
import com.galrinix.app.mvp.contract.SearchContract;
import com.galrinix.app.mvp.presenter.SearchPresenter;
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
 * 搜索页面
 */
public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchContract.getView, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * 1-based page number sent with every request; a new search resets it to 1 and each load-more
     * raises it by one.
     */
    private int page = 1;
    private boolean isSearch = false;
    /**
     * "refresh" makes searchSuccess rebuild the list and "load" makes it append; it is set just
     * before each request is sent.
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
     * Rows gathered across all pages so far; this whole list is what the adapter receives.
     */
    private List<SearchListBean.DataBean> list;
    private SearchAdapter adapter;
    private SearchPresenter presenter;
    private CustomDialog dialog;
    private String type;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // getExtras() must not be null, so the activity has to be started with a bundle; the
        // "type" value goes to the adapter and to every search request.
        type = getIntent().getExtras().getString("type");
        initView();
    }



    private void initView() {
        dialog = new CustomDialog(this, "正在搜索，请稍后！");
        presenter = new SearchPresenter(dialog);
        searchEdittext.setOnEditorActionListener(this);
        list = new ArrayList<>();
        // The adapter is created and attached once, before any data arrives, so later replies only
        // need addItem and a notify.
        if (adapter == null) {
            adapter = new SearchAdapter(this, type);
            listView.setAdapter(adapter);
        }

        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-down refresh off and the mode set to LOAD_MORE, only a pull at the bottom of
        // the list fires the handler.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page is raised before the request so the reply can be checked against it;
                // from page 2, a pull sends page 3.
                page++;
                flushFlag = "load";
                presenter.getSearchInfo(searchEdittext.getText().toString(), type, page);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Sets the same state a new keyboard search sets.
                page = 1;
                flushFlag = "refresh";
            }
        });
    }

    /**
     * 获取数据成功
     */
    @Override
    public void searchSuccess(SearchListBean bean) {
        // getTotal() is compared with page, so it works as a page count; a count of 1 means there
        // is nothing more to load.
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
            // Example: with a total of 3, the pull that moves page to 4 shows the toast and turns
            // paging off instead of appending.
            if (bean.getTotal() < page) {
                ToastUtil.showToast("没有更多数据了！");
                mPtrFrame.setMode(PtrFrameLayout.Mode.NONE);
            } else if(bean.getData().size()>0){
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
    protected SearchPresenter onLoadPresenter() {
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
        // Any other editor action returns false and keeps its default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String s = searchEdittext.getText().toString();
            // Empty input shows a prompt and returns false, so no request is sent.
            if (!RxDataTool.isEmpty(s)) {
                isSearch = true;
                flushFlag = "refresh";
                page = 1;
                mPtrFrame.setMode(PtrFrameLayout.Mode.LOAD_MORE);
                // 隐藏键盘
                RxKeyboardTool.hideKeyboard(this, v);
                presenter.getSearchInfo(s, type, page);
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
