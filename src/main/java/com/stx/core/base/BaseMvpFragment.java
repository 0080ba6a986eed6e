/*
 * Base for the app's MVP pages. Two flags decide when lazyLoad() runs. mPrepared is true only
 * while the page has a view, and mLoaded is reset with each new view. So lazyLoad() runs at most
 * once per view, as soon as the view exists and the user-visible hint is true. Either
 * onViewCreated or setUserVisibleHint can trigger it, whichever comes last.
 */
package com.stx.core.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.stx.core.mvp.BasePresenter;

import butterknife.ButterKnife;

/**
 * Inflates and binds the layout, lets the page build itself once its view exists, attaches the
 * presenter it hands back, and calls lazyLoad() the first time the page is shown.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;
    /**
     * Set in onAttach, and null before the fragment is attached.
     */
    protected Context mContext;
    private boolean mPrepared;
    private boolean mLoaded;

    protected abstract int getLayoutResource();

    protected abstract void onInitView(Bundle savedInstanceState);

    protected abstract P onLoadPresenter();

    protected void lazyLoad() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView(savedInstanceState);
        mPresenter = onLoadPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        mPrepared = true;
        // A rebuilt view loads again once it is shown.
        mLoaded = false;
        loadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may set the hint before the view exists; loadIfShown then waits for
        // onViewCreated.
        loadIfShown();
    }

    private void loadIfShown() {
        if (mPrepared && !mLoaded && getUserVisibleHint()) {
            mLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops hint changes from loading while there is no view to fill.
        mPrepared = false;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(newIntent(cls, bundle));
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(newIntent(cls, bundle), requestCode);
    }

    private Intent newIntent(Class<?> cls, Bundle bundle) {
        // Uses getActivity() as the context, so the fragment must be attached.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
