/*
 * BaseQuickAdapter for RingLakeGameHomeMessagesBean.DataBean items, reusing the
 * item_home_message_timeview row layout. convert fills the title and publish date and loads the
 * title image with Glide via the base adapter's mContext. mContext is set when the base adapter
 * creates rows, so binding works with either constructor.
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
import com.galrinix.app.entity.RingLakeGameHomeMessagesBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class RingHomeMessageListAdapter extends BaseQuickAdapter<RingLakeGameHomeMessagesBean.DataBean, BaseViewHolder> {
    public RingHomeMessageListAdapter(@LayoutRes int layoutResId, @Nullable List<RingLakeGameHomeMessagesBean.DataBean> data) {
        super(layoutResId, data);
    }
    private Context context;
    public RingHomeMessageListAdapter(Context context) {
        super(R.layout.item_home_message_timeview);
        this.context = context;


    }

    @Override
    protected void convert(BaseViewHolder helper, RingLakeGameHomeMessagesBean.DataBean item) {
        // Rescale before binding so the reused layout's sizes match the screen.
        AutoUtils.autoSize(helper.itemView);
        helper.setText(R.id.item_home_message_timeview_title,item.getTitle())
                .setText(R.id.item_home_message_timeview_time,item.getPublicDate());
        ImageView imageView = helper.getView(R.id.item_home_message_timeview_img);
        // Loading through mContext ties the request to that context, and into() cancels any
        // earlier request on this recycled view.
        Glide.with(mContext).load(item.getTitleImg()).into(imageView);
    }
}
