/*
 * Binds the activity's back button, title text and drop-down menu to its fields by looking each
 * view up by id and casting it to the field's type. The back button also gets a click listener
 * that calls the activity's onViewClicked. unbind clears the same three fields.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;
import com.zxl.library.DropDownMenu;

public class RingLakeGamePersonalActtivity$$ViewBinder<T extends RingLakeGamePersonalActtivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field and method, so ButterKnife can say which binding
        // failed when the view is missing from the layout.
        view = (View) finder.findRequiredView(source, R.id.titlebar_back, "field 'titlebarBack' and method 'onViewClicked'");
        target.titlebarBack = (ImageView) finder.castView(view, R.id.titlebar_back, "field 'titlebarBack'");
        // The debouncing listener drops repeated clicks that arrive in quick succession, so the
        // activity is not finished twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.titlebar_title, "field 'titlebarTitle'");
        target.titlebarTitle = (TextView) finder.castView(view, R.id.titlebar_title, "field 'titlebarTitle'");
        view = (View) finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
        target.mDropDownMenu = (DropDownMenu) finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the activity from holding on to views after unbinding.
        target.titlebarBack = null;
        target.titlebarTitle = null;
        target.mDropDownMenu = null;
    }
}
