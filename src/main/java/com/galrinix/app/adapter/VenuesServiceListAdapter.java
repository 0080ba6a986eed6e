/*
 * RecyclerView adapter for venue service listings. Each row shows the item's title image through
 * Glide, its title, its content, and a row of labels built from the comma-separated labelTag
 * string. Both constructors hand their layout to the base adapter, which calls convert to bind
 * each row.
 */
package com.galrinix.app.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.galrinix.app.R;
import com.galrinix.app.entity.VenuesServiceListInfoBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class VenuesServiceListAdapter extends BaseQuickAdapter<VenuesServiceListInfoBean.DataBean, BaseViewHolder> {

    /**
     * Set only by the one-argument constructor.
     */
    private Context context;
    /**
     * Either constructor works: convert hands Glide mContext, which the base adapter sets when it
     * creates a row.
     */
    public VenuesServiceListAdapter(Context context) {
        super(R.layout.item_venues_service);
        this.context = context;
    }

    public VenuesServiceListAdapter(@LayoutRes int layoutResId, @Nullable List<VenuesServiceListInfoBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuesServiceListInfoBean.DataBean item) {
        // Rows are scaled with AutoUtils before binding, on every call.
        AutoUtils.autoSize(helper.itemView);
        ImageView imageView  = helper.getView(R.id.item_venues_service_img);
        Glide.with(mContext).load(item.getTitleImg()).into(imageView);
        helper.setText(R.id.item_venues_service_title,item.getTitle())
              .setText(R.id.item_venues_service_content,item.getContent());
       LabelsView labelsView = helper.getView(R.id.item_venues_service_label);
        ArrayList<String> label = new ArrayList<>();
        // Example: labelTag "Gym,Pool" yields the labels "Gym" and "Pool", and a value with no
        // comma yields a single label.
        String[] labelTag = item.getLabelTag().split(",");

        for (int i = 0; i < labelTag.length; i++) {
            label.add(labelTag[i]);
        }
        labelsView.setLabels(label);
    }
}
