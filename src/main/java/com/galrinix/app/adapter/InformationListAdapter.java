/*
 * BaseQuickAdapter for InformationListBean.DataBean items in item_information_timeview rows. Each
 * bind writes the title and publish date and then loads the title image with Glide through
 * mContext. Because mContext comes from the base adapter when rows are created, the stored context
 * field is not needed for binding.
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

public class InformationListAdapter extends BaseQuickAdapter<InformationListBean.DataBean, BaseViewHolder> {
    public InformationListAdapter(@LayoutRes int layoutResId, @Nullable List<InformationListBean.DataBean> data) {
        super(layoutResId, data);
    }
    private Context context;
    public InformationListAdapter(Context context) {
        super(R.layout.item_information_timeview);
        this.context = context;


    }

    @Override
    protected void convert(BaseViewHolder helper, InformationListBean.DataBean item) {
        // Rows are rescaled first so the following text and image fit the screen-adjusted layout.
        AutoUtils.autoSize(helper.itemView);
        helper.setText(R.id.item_information_timeview_title,item.getTitle())
                .setText(R.id.item_information_timeview_time,item.getPublicDate());
        ImageView imageView = helper.getView(R.id.item_information_timeview_img);
        // Glide replaces any pending load on the reused ImageView, so images from earlier items do
        // not linger.
        Glide.with(mContext).load(item.getTitleImg()).into(imageView);
    }
}
