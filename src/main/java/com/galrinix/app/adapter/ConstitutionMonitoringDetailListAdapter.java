/*
 * BaseQuickAdapter that renders InformationListBean.DataBean items in item_content_view rows,
 * showing the title, the content and a Glide-loaded title image.
 */
package com.galrinix.app.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrinix.app.R;
import com.galrinix.app.entity.InformationListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ConstitutionMonitoringDetailListAdapter extends BaseQuickAdapter<InformationListBean.DataBean, BaseViewHolder> {
    public ConstitutionMonitoringDetailListAdapter(@LayoutRes int layoutResId, @Nullable List<InformationListBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * convert passes this to Glide.with, so it must be set, and only the Context constructor sets
     * it.
     */
    private Context context;

    public ConstitutionMonitoringDetailListAdapter(Context context) {
        super(R.layout.item_content_view);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationListBean.DataBean item) {
        // Scales the row to the screen before binding so text sizes and margins match the design.
        AutoUtils.autoSize(helper.itemView);
        ImageView imageView = helper.getView(R.id.item_content_view_img);
        Glide.with(context).load(item.getTitleImg()).into(imageView);
        helper.setText(R.id.item_content_view_title, item.getTitle())
                .setText(R.id.item_content_view_content, item.getContent());
    }
}
