/*
 * RecyclerView adapter for the same search results, built on the multi-item base adapter. The
 * constructor maps item type 1 to the information row layout and type 8 to the venue row layout.
 * convert binds each row by parsing the item's type string: information rows get title, publish
 * date and image, and venue rows get only their image.
 */
package com.galrinix.app.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrinix.app.R;
import com.galrinix.app.entity.SearchListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SearchListAdapter extends BaseMultiItemQuickAdapter<SearchListBean.DataBean, BaseViewHolder> {

    private Context context;

    public SearchListAdapter(Context context, @Nullable List<SearchListBean.DataBean> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_information_timeview);
        addItemType(8, R.layout.item_venues_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListBean.DataBean item) {
        AutoUtils.autoSize(helper.itemView);
        // Integer.valueOf means a non-numeric type string throws NumberFormatException, and
        // numeric types other than 1 and 8 fall through without binding anything.
        switch (Integer.valueOf(item.getType())) {
            case 1:
                helper.setText(R.id.item_information_timeview_title, item.getTitle())
                        .setText(R.id.item_information_timeview_time, item.getPublicDate());
                ImageView imageView = helper.getView(R.id.item_information_timeview_img);
                Glide.with(mContext).load(item.getTitleImg()).into(imageView);
                break;
            case 8:
                ImageView venueImageView = helper.getView(R.id.item_venues_service_img);
                Glide.with(context).load(item.getTitleImg()).into(venueImageView);
                break;
        }
    }
}
