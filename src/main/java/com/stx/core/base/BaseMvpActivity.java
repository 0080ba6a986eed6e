/*
 * Base for the app's MVP screens: it fixes the order of steps in onCreate and adds startActivity
 * shortcuts that take a target class and optional extras.
 */
package com.stx.core.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.stx.core.mvp.BasePresenter;

import butterknife.ButterKnife;

/**
 * Sets the layout and binds its views, lets the screen build itself, then attaches the presenter
 * that the screen hands back.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P mPresenter;

    protected abstract int getLayoutResource();

    protected abstract void onInitialization(Bundle savedInstanceState);

    protected abstract P onLoadPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        // Needs the views from setContentView to exist, so it must follow it.
        ButterKnife.bind(this);
        // Runs before the presenter is made, so mPresenter is still null here.
        onInitialization(savedInstanceState);
        mPresenter = onLoadPresenter();
        // A screen may return null to run without a presenter.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
