/*
 * RecyclerView adapter over VenuesServiceBean items in the social organization row layout; convert
 * scales each row with AutoUtils and looks up its LabelsView, writing no item fields to the row.
 */
package com.galrinix.app.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.galrinix.app.R;
import com.galrinix.app.entity.VenuesServiceBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SocialOrganizationListAdapter extends BaseQuickAdapter<VenuesServiceBean, BaseViewHolder> {

    private Context context;
    /**
     * Fixes the row layout and keeps the context; the two-argument constructor takes the layout
     * and initial data and leaves the context null.
     */
    public SocialOrganizationListAdapter(Context context) {
        super(R.layout.item_social_organization_listview);
        this.context = context;
    }

    public SocialOrganizationListAdapter(@LayoutRes int layoutResId, @Nullable List<VenuesServiceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenuesServiceBean item) {
        AutoUtils.autoSize(helper.itemView);
        LabelsView label = helper.getView(R.id.item_venues_service_label);

    }
}
