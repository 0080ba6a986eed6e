/*
 * Connects AgentWebViewActivity's title bar and web container to its fields. bind fetches each
 * required view by id and casts it into the matching field. The back, share and collection buttons
 * each get a debouncing click listener that passes the clicked view to the single
 * onViewClicked(View), which tells them apart by id. The title text and the container get no
 * listener. unbind nulls all five fields.
 */
package com.galrinix.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galrinix.app.R;

public class AgentWebViewActivity$$ViewBinder<T extends AgentWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_back_img, "field 'titlebarBackImg' and method 'onViewClicked'");
    target.titlebarBackImg = finder.castView(view, R.id.titlebar_back_img, "field 'titlebarBackImg'");
    // The view passed to doClick is the one whose id onViewClicked switches on. Each listener must
    // therefore be set on the view it was looked up from, or the wrong branch would run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.titlebar_share_img, "field 'titlebarShareImg' and method 'onViewClicked'");
    target.titlebarShareImg = finder.castView(view, R.id.titlebar_share_img, "field 'titlebarShareImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_collection_img, "field 'titlebarCollectionImg' and method 'onViewClicked'");
    target.titlebarCollectionImg = finder.castView(view, R.id.titlebar_collection_img, "field 'titlebarCollectionImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override public void unbind(T target) {
    target.titlebarBackImg = null;
    target.tvHeaderTitle = null;
    target.titlebarShareImg = null;
    target.titlebarCollectionImg = null;
    target.container = null;
  }
}
