/*
 * BaseQuickAdapter for HomeMessageBean.DataBean items in item_home_message_timeview rows. convert
 * sets the title and publish date, then loads the title image with Glide. Glide uses the base
 * adapter's mContext, which is filled in when rows are created, so either constructor can be used.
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
import com.galrinix.app.entity.HomeMessageBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HomeMessageListAdapter extends BaseQuickAdapter<HomeMessageBean.DataBean, BaseViewHolder> {
    public HomeMessageListAdapter(@LayoutRes int layoutResId, @Nullable List<HomeMessageBean.DataBean> data) {
        super(layoutResId, data);
    }
    private Context context;
    public HomeMessageListAdapter(Context context) {
        super(R.layout.item_home_message_timeview);
        this.context = context;


    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMessageBean.DataBean item) {
        // Rescale the row for the screen before binding its text and image.
        AutoUtils.autoSize(helper.itemView);
        helper.setText(R.id.item_home_message_timeview_title,item.getTitle())
                .setText(R.id.item_home_message_timeview_time,item.getPublicDate());
        ImageView imageView = helper.getView(R.id.item_home_message_timeview_img);
        // into() replaces any earlier load on this recycled ImageView, so a scrolled row shows its
        // own image.
        Glide.with(mContext).load(item.getTitleImg()).into(imageView);
    }
}
