/*
 * Sets up a list screen inside a pull-to-refresh frame that can refresh from the top and load more
 * from the bottom, tracking the page number and whether the latest pull was a refresh or a load.
 * initView runs when the view is initialised: it creates the list adapter once, configures the
 * frame and starts a refresh straight away.
 */
package com.galrinix.app.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.galrinix.app.R;
import com.galrinix.app.adapter.InformationListAdapter;
import com.galrinix.app.entity.EnrollmentDetailBean;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.mvp.contract.EventDetailsInfoContract;
import com.galrinix.app.mvp.presenter.EventSignUpPresenter;
import com.stx.core.base.BaseMvpFragment;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class EventSignUpFragment extends BaseMvpFragment<EventSignUpPresenter> implements EventDetailsInfoContract.getEventDetailsInfoView {
    private InformationListAdapter adapter;
    /**
     * Refresh resets this to 1 and each load-more adds 1; for example two load-mores after a
     * refresh leave it at 3.
     */
    private int page = 1;
    /**
     * Set to "refresh" or "load" by the pull handler to record which gesture started last.
     */
    private String flushFlag = "refresh";
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // Created only once, so a recreated view reuses the same adapter.
        if (adapter == null)
            adapter = new InformationListAdapter(getActivity());
        // The header must be pulled to 1.2 times its height to trigger, and the close animations
        // take 200 and 1000 ms.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With false the refresh starts when the finger is released, not as soon as the threshold
        // is crossed.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                page++;
                flushFlag = "load";
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                flushFlag = "refresh";
            }
        });
        // Starts a refresh as soon as the frame is set up, so onRefreshBegin runs first with page
        // 1.
        mPtrFrame.autoRefresh();

    }

    @Override
    public void getEventDetailsInfoSuccess(EnrollmentDetailBean bean) {

    }

    @Override
    public void collectionSuccess(GeneralBean bean) {

    }

    @Override
    public void getEventDetailsInfoFailed(String msg) {

    }

    @Override
    protected EventSignUpPresenter onLoadPresenter() {
        // Returns a new presenter on every call.
        return new EventSignUpPresenter();
    }
}
