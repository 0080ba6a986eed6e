/*
 * Binds calendar entries into list rows through BaseQuickAdapter. convert fills the address, title
 * and date text, loads the title image with Glide and sets a status badge. The badge shows "进行中"
 * on orange when the date is "待定" or isApply is anything but "0". It shows "已过期" on grey only when
 * the date is something else and isApply is "0".
 */
package com.galrinix.app.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrinix.app.R;
import com.galrinix.app.entity.CalendarDayBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CalendarListViewAdapter extends BaseQuickAdapter<CalendarDayBean.DataBean, BaseViewHolder> {
    public CalendarListViewAdapter(int layoutResId, @Nullable List<CalendarDayBean.DataBean> data) {
        super(layoutResId, data);
    }
    private Context context;
    private LayoutInflater inflater;
    private List<CalendarDayBean.DataBean> list;

    /**
     * Either constructor works: convert reads colors from mContext, which the base adapter sets
     * when it creates a row.
     */
    public CalendarListViewAdapter(Context context) {
        super(R.layout.item_calendar_adapter);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarDayBean.DataBean item) {
        // autoSize rescales the row's dimensions for the screen before any text or image is bound.
        AutoUtils.autoSize(helper.itemView);
        helper.setText(R.id.item_calendar_city,item.getAddress())
                .setText(R.id.item_calendar_title,item.getTitle())
                .setText(R.id.item_calendar_time,item.getDate());
        ImageView imageView = helper.getView(R.id.item_calendar_img);
        Glide.with(mContext).load(item.getTitleImg()).into(imageView);
        TextView overdue = helper.getView(R.id.item_calendar_overdue_text);
        // getDate and getIsApply must be non-null, because equals is called on them. The date test
        // is checked first, so date "待定" with isApply "0" still shows "进行中". A concrete date with
        // isApply "1" also shows "进行中"; the same date with "0" shows "已过期".
        if (item.getDate().equals("待定")){
            overdue.setText("进行中");
            overdue.setBackgroundColor(mContext.getResources().getColor(R.color.color_orange));
        }else {
            if (item.getIsApply().equals("0")){
                overdue.setText("已过期");
                overdue.setBackgroundColor(mContext.getResources().getColor(R.color.color_999999));
            }else {
                overdue.setText("进行中");
                overdue.setBackgroundColor(mContext.getResources().getColor(R.color.color_orange));
            }
        }


    }
}
