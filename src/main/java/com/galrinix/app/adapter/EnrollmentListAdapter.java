/*
 * BaseQuickAdapter for enrollment rows. convert fills the title, address, date and project, loads
 * the title image through the stored Activity, and sets an overdue badge. The badge follows the
 * same rule as the calendar list: a "待定" date or any isApply other than "0" gives "进行中" in orange;
 * otherwise it shows "已过期" in grey.
 */
package com.galrinix.app.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrinix.app.R;
import com.galrinix.app.entity.EnrollmentBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class EnrollmentListAdapter extends BaseQuickAdapter<EnrollmentBean.DataBean, BaseViewHolder> {
    public EnrollmentListAdapter(@LayoutRes int layoutResId, @Nullable List<EnrollmentBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Used both for Glide and for color lookups in convert, so convert depends on the Activity
     * constructor having set it.
     */
    private Activity activity;

    public EnrollmentListAdapter(Activity activity) {
        super(R.layout.item_enrollment);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnrollmentBean.DataBean item) {
        AutoUtils.autoSize(helper.itemView);
        ImageView imageView = helper.getView(R.id.item_enrollment_title_img);
        Glide.with(activity).load(item.getTitleImg()).into(imageView);
        helper.setText(R.id.item_enrollment_title_text, item.getTitle())
                .setText(R.id.item_enrollment_place_text, item.getAddress())
                .setText(R.id.item_enrollment_time_text, item.getDate())
                .setText(R.id.item_enrollment_project_text, item.getProject());
        //设置过期状态
        TextView overdue = helper.getView(R.id.item_enrollment_overdue_text);
        // getDate and getIsApply must be non-null. A concrete date with isApply "1" shows "进行中",
        // and the same date with "0" shows "已过期".
        if (item.getDate().equals("待定")){
            overdue.setText("进行中");
            overdue.setBackgroundColor(activity.getResources().getColor(R.color.color_orange));
        }else {
            if (item.getIsApply().equals("0")){
                overdue.setText("已过期");
                overdue.setBackgroundColor(activity.getResources().getColor(R.color.color_999999));
            }else {
                overdue.setText("进行中");
                overdue.setBackgroundColor(activity.getResources().getColor(R.color.color_orange));
            }
        }
    }
}
