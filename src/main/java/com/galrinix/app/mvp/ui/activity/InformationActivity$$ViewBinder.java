/*
 * Binds the InformationActivity layout views to the activity's fields and routes clicks on the
 * back icon to onViewClicked. bind runs when the activity calls ButterKnife.bind(this), and it
 * assumes the layout has already been inflated. unbind clears the same four fields.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;
import com.galrinix.app.widget.NoScroolViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InformationActivity$$ViewBinder<T extends InformationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        View view;
        // One lookup serves both the field and the click handler, so the error text names both of
        // them.
        view = finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
        target.titlebarBack = finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
        // The debouncing listener drops rapid repeat taps, so finish is not called twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
        target.titlebarTitle = finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.magic_indicator_viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.magic_indicator_viewpager, "field 'viewPager'");
    }

    @Override
    public void unbind(
            T target
    ) {
        // After unbind the activity no longer holds these views, so code that reads these fields
        // afterwards gets null.
        target.titlebarBack = null;
        target.titlebarTitle = null;
        target.magicIndicator = null;
        target.viewPager = null;
    }
}
