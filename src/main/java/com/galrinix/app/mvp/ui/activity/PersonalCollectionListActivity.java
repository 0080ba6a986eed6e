/*
 * Shows the user's collected items as a paged list with pull-down refresh and pull-up load-more.
 * Each gesture sets page and flushFlag, then asks the presenter for that page. getSuccess uses
 * flushFlag to replace or append rows and narrows the gesture mode once no more pages remain. A
 * CollectEvent received over EventBus removes one row when its collect flag is "0".
 */
package com.galrinix.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.galrinix.app.Event.CollectEvent;
import com.galrinix.app.R;
import com.galrinix.app.adapter.CollectionListAdapter;
import com.galrinix.app.entity.PersonalCollectionListBean;
import com.galrinix.app.mvp.contract.PersonalCollectionListContract;
import com.galrinix.app.mvp.presenter.PersonalCollectionListPresenter;
import com.galrinix.app.utils.ToastUtil;
import com.stx.core.base.BaseMvpActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class PersonalCollectionListActivity extends BaseMvpActivity<PersonalCollectionListPresenter> implements PersonalCollectionListContract.getView, BaseQuickAdapter.OnItemClickListener {
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_listview;
    }

    @Bind(R.id.titlebar_back)
    ImageView titlebarBack;
    @Bind(R.id.titlebar_title)
    TextView titlebarTitle;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.multiplestatusview)
    MultipleStatusView multiplestatusview;

    private PersonalCollectionListPresenter presenter;
    /**
     * Rows shown so far; refresh rebuilds it and load-more appends to it, and the whole list is
     * passed to the adapter each time.
     */
    private List<PersonalCollectionListBean.DataBean> list;
    private CollectionListAdapter adapter;
    /**
     * 1-based page; refresh resets it to 1 and load-more bumps it before requesting.
     */
    private int page = 1;
    /**
     * Either "refresh" (replace rows) or "load" (append rows); getSuccess reads it to decide.
     */
    private String flushFlag = "refresh";//刷新的Flag
    private String type;

    @Override
    protected void onInitialization(Bundle savedInstance) {
        initView();
        presenter.getInfo(page);
    }

    private void initView() {
        titlebarTitle.setText("个人收藏");
        titlebarBack.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        // The presenter is created here, so onLoadPresenter returns null until initView has run.
        presenter = new PersonalCollectionListPresenter();
        if (null == adapter) {
            adapter = new CollectionListAdapter(this);
            listView.setAdapter(adapter);
        }
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts when the user releases past 1.2 header
        // heights, not as soon as that height is reached. Mode BOTH enables header refresh and
        // footer load-more.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                page = page + 1;
                flushFlag = "load";
                presenter.getInfo(page);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                flushFlag = "refresh";
                // Restores load-more, which getSuccess may have switched off when the last page
                // was reached.
                mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                presenter.getInfo(page);
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getSuccess(PersonalCollectionListBean bean) {
        // getTotal is compared with page, so it is treated as a page count; with one page,
        // load-more is switched off at once.
        if (bean.getTotal() == 1) {
            mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        }
        if (flushFlag.equals("refresh")) {
            list.clear();
            // Refresh result replaces all rows with the new first page.
            list = new ArrayList<>();
            list.addAll(bean.getData());

            adapter.addItem(list);
        } else {
            // Example: total 3, and a pull-up that moved page to 4, gives the no-more-data toast
            // and leaves only refresh enabled.
            if (bean.getTotal() < page) {
                ToastUtil.showToast("没有更多数据了！");
                mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
            } else if (bean.getData().size() > 0) {
                list.addAll(bean.getData());
                adapter.addItem(list);
            }
        }
        // Called in every success path so the header or footer indicator closes even when nothing
        // was added.
        mPtrFrame.refreshComplete();
    }

    @Override
    public void getFailed(String msg) {
        ToastUtil.showToast(msg);
        // On failure the indicator is closed too, and a failed load-more gives its page back.
        if (flushFlag.equals("load")) {
            page--;
        }
        mPtrFrame.refreshComplete();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected PersonalCollectionListPresenter onLoadPresenter() {
        return presenter;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so it can change the list and notify the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void collectEvent(CollectEvent event) {//这是接收到的事件
        // Only a collect value of "0" removes a row; the row is taken by the event's position in
        // list.
        if (event != null && event.getCollect().equals("0")) {
            list.remove(event.getPosition());
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.titlebar_back)
    public void onViewClicked() {
        this.finish();
    }


}
