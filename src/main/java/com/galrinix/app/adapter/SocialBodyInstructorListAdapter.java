/*
 * RecyclerView adapter for a list of instructors, each row showing a round head image loaded with
 * Glide plus name, level and project text. The one-argument constructor fixes the instructor row
 * layout, while the other lets the caller choose the layout and the initial data. convert binds
 * one item per row and scales the row with AutoUtils before filling it.
 */
package com.galrinix.app.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrinix.app.R;
import com.galrinix.app.entity.SocialBodyInstructorListBean;
import com.galrinix.app.widget.RoundImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SocialBodyInstructorListAdapter extends BaseQuickAdapter<SocialBodyInstructorListBean.DataBean, BaseViewHolder> {

    /**
     * Set only by the one-argument constructor and left null by the other.
     */
    private Context context;
    /**
     * Either constructor works: convert hands Glide mContext, which the base adapter sets when it
     * creates a row.
     */
    public SocialBodyInstructorListAdapter(Context context) {
        super(R.layout.item_social_body_instructor);
        this.context = context;
    }

    public SocialBodyInstructorListAdapter(@LayoutRes int layoutResId, @Nullable List<SocialBodyInstructorListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialBodyInstructorListBean.DataBean item) {
        // The row's views are scaled for the screen before any text or image is set.
        AutoUtils.autoSize(helper.itemView);
        RoundImageView imageView = helper.getView(R.id.item_social_body_instructor_headImg);
        Glide.with(mContext).load(item.getHeadImg()).into(imageView);
        // Each setText returns the same holder, so the calls chain; the level text comes from
        // getInstructorlevel.
        helper.setText(R.id.item_social_body_instructor_name_text,item.getName())
              .setText(R.id.item_social_body_instructor_leave_text,item.getInstructorlevel())
              .setText(R.id.item_social_body_instructor_project_text,item.getProject());
        TextView textView = helper.getView(R.id.item_social_body_instructor_detail_btn);

    }
}
