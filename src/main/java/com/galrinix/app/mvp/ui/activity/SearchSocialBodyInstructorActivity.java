/*
 * Searches social sports instructors by keyword and shows pages of results in a ListView inside a
 * pull-up-to-load frame. The keyboard's search key starts at page 1. Pulling up at the end of the
 * list asks for the next page with the current edit box text. searchSuccess uses the shared page
 * and flushFlag fields to replace or extend the list and to switch paging off once the last page
 * has passed. The "type" extra from the intent is sent with the keyboard search and with
 * load-more requests.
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
import com.galrinix.app.adapter.SearchSocialBodyInstructorAdapter;
import com.galrinix.app.entity.SocialBodyInstructorListBean;
import com.galrinix.app.mvp.contract.SearchSocialBodyInstructorContract;
import com.galrinix.app.mvp.presenter.SearchSocialBodyInstructorPresenter;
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
public class SearchSocialBodyInstructorActivity extends BaseMvpActivity<SearchSocialBodyInstructorPresenter> implements SearchSocialBodyInstructorContract.getView, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * 1-based page number; a new search sets it to 1 and each load-more raises it by one.
     */
    private int page = 1;
    private boolean isSearch = false;
    /**
     * "refresh" means the next reply rebuilds the list and "load" means it appends.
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
     * Instructor rows gathered across pages; this whole list is what the adapter receives.
     */
    private List<SocialBodyInstructorListBean.DataBean> list;
    private SearchSocialBodyInstructorAdapter adapter;
    private SearchSocialBodyInstructorPresenter presenter;
    private CustomDialog dialog;
    private String type;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        // The activity must be started with an extras bundle, or getExtras() returns null here.
        type = getIntent().getExtras().getString("type");
        initView();
    }

    private void initView() {
        dialog = new CustomDialog(this, "正在搜索，请稍后！");
        presenter = new SearchSocialBodyInstructorPresenter(dialog);
        searchEdittext.setOnEditorActionListener(this);
        list = new ArrayList<>();
        // The adapter is created and attached once, before any reply arrives.
        if (adapter == null) {
            adapter = new SearchSocialBodyInstructorAdapter(this);
            listView.setAdapter(adapter);
        }

        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // Pull-down is off and the mode is LOAD_MORE, so only a pull at the end of the list calls
        // the handler.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page is raised before the request so that searchSuccess can compare it with
                // getTotalPageSize().
                page++;
                flushFlag = "load";
                // The current edit box text is used here, so if it was edited after the last
                // search, the next page comes from the new text.
                presenter.getSearchInfo(searchEdittext.getText().toString(), type, page);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Sets the same page and flag a new keyboard search sets.
                page = 1;
                flushFlag = "refresh";
            }
        });
    }

    /**
     * 获取数据成功
     */
    @Override
    public void searchSuccess(SocialBodyInstructorListBean bean) {
        // A single page of results turns off further loading right away.
        if (bean.getTotalPageSize() == 1) {
            mPtrFrame.setMode(PtrFrameLayout.Mode.NONE);
        }
        if (flushFlag.equals("refresh")) {
            list.clear();
            list = new ArrayList<>();
            list.addAll(bean.getData());
            adapter.addItem(list);
            adapter.notifyDataSetChanged();
        } else {
            // Example: with 2 pages in total, the pull that moves page to 3 shows the toast and
            // turns paging off.
            if (bean.getTotalPageSize() < page) {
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
    protected SearchSocialBodyInstructorPresenter onLoadPresenter() {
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
