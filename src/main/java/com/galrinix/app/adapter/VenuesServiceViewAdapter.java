/*
 * RecyclerView adapter that shows VenuesServiceBean items in the venue row layout, filling in only
 * each item's title after scaling the row with AutoUtils.
 */
package com.galrinix.app.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrinix.app.R;
import com.galrinix.app.entity.VenuesServiceBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class VenuesServiceViewAdapter extends BaseQuickAdapter<VenuesServiceBean, BaseViewHolder> {

    private Context context;
    public VenuesServiceViewAdapter(Context context) {
        super(R.layout.item_venues_service);
        this.context = context;
    }

    /**
     * The layoutResId argument is ignored; both constructors use the venue row layout, and this
     * one also seeds the initial data.
     */
    public VenuesServiceViewAdapter(int layoutResId, @Nullable List<VenuesServiceBean> data) {
        super(R.layout.item_venues_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuesServiceBean item) {
        AutoUtils.autoSize(helper.itemView);
        helper.setText(R.id.item_venues_service_title,item.getTitle());
    }
}
