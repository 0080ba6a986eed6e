/*
 * RecyclerView adapter listing information items on an organization's detail screen. convert
 * scales each row with AutoUtils, loads the item's title image into the head image view with
 * Glide, and sets the title and content texts. The one-argument constructor fixes the row layout,
 * and the two-argument one takes the layout and initial data from the caller.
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

public class SocialOrganizationDetailListAdapter extends BaseQuickAdapter<InformationListBean.DataBean, BaseViewHolder> {

    /**
     * Set only by the one-argument constructor.
     */
    private Context context;
    /**
     * Either constructor works: convert hands Glide mContext, which the base adapter sets when it
     * creates a row.
     */
    public SocialOrganizationDetailListAdapter(Context context) {
        super(R.layout.item_social_organization_detail_listview);
        this.context = context;
    }

    public SocialOrganizationDetailListAdapter(@LayoutRes int layoutResId, @Nullable List<InformationListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationListBean.DataBean item) {
        // Scaling runs on every bind, for new and recycled rows alike.
        AutoUtils.autoSize(helper.itemView);
        ImageView imageView = helper.getView(R.id.item_social_organization_detail_head_img);
        Glide.with(mContext).load(item.getTitleImg()).into(imageView);
        helper.setText(R.id.item_social_organization_detail_title_text,item.getTitle())
              .setText(R.id.item_social_organization_detail_content_text,item.getContent());
    }
}
