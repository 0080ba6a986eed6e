/*
 * BaseQuickAdapter listing RingLakeGamePersonalInformationBean.DataBean entries. Each row shows a
 * 1-based index, name, group, review-status label and a "查看" action. convert maps s2 values "0",
 * "1" and anything else to "审核中", "审核通过" and "审核未通过", trims the group text at its last bracket,
 * and finds the row number by scanning getData(). Tapping the action starts
 * RingLakeGamePersonalDetailActivity with the entry's fields as extras, using the context set by
 * the Context constructor.
 */
package com.galrinix.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrinix.app.R;
import com.galrinix.app.entity.RingLakeGamePersonalInformationBean;
import com.galrinix.app.mvp.ui.activity.RingLakeGamePersonalDetailActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class RingLakeGamePersonalInformationAdapter extends BaseQuickAdapter<RingLakeGamePersonalInformationBean.DataBean, BaseViewHolder> {
    /**
     * Set only by the layout/data constructor; convert reads getData() instead.
     */
    private List<RingLakeGamePersonalInformationBean.DataBean> list;
    private Context context;

    public RingLakeGamePersonalInformationAdapter(@LayoutRes int layoutResId, @Nullable List<RingLakeGamePersonalInformationBean.DataBean> data) {
        super(layoutResId, data);
        list = data;
    }

    public RingLakeGamePersonalInformationAdapter(Context context) {
        super(R.layout.item_ring_lake_game_personal);
        this.context = context;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final RingLakeGamePersonalInformationBean.DataBean item) {
        AutoUtils.autoSize(helper.itemView);
        String state = "";//审核状态
        // s2 must be non-null; any value other than "0" or "1", e.g. "2", falls into the last
        // branch.
        if (item.getS2().equals("0")) {
            state = "审核中";
        } else if (item.getS2().equals("1")) {
            state = "审核通过";
        } else {
            state = "审核未通过";
        }
        String zb = "";//组别
        // Cut at the last bracket, checking ASCII "(" before full-width "（", so "Open(U18)"
        // becomes "Open". If both kinds appear, only the ASCII one is used. getZb() must be
        // non-null.
        if (item.getZb().contains("(")) {
            zb = item.getZb().substring(0, item.getZb().lastIndexOf("("));
        } else if (item.getZb().contains("（")) {
            zb = item.getZb().substring(0, item.getZb().lastIndexOf("（"));
        } else {
            zb = item.getZb();
        }
        // The row number is the 1-based index of the last element equal to item per
        // DataBean.equals, found by a linear scan of getData(). For example, the third entry gets
        // 3, and with no match tag stays 1. Each bind costs one pass over the data.
        int tag = 1;
        for (int i = 0; i < getData().size(); i++) {
            if (item.equals(getData().get(i))) {
                tag = i + 1;
            }
        }
        // Looked up directly so the click listener below can be attached to this view.
        final TextView operation = helper.itemView.findViewById(R.id.item_ring_lake_game_personal_operation);
        helper.setText(R.id.item_ring_lake_game_personal_num, String.valueOf(tag))
                .setText(R.id.item_ring_lake_game_personal_name, item.getName())
                .setText(R.id.item_ring_lake_game_personal_group, zb)
                .setText(R.id.item_ring_lake_game_personal_state, state)
                .setText(R.id.item_ring_lake_game_personal_operation, "查看");

        // A new listener is set on each bind, capturing this item. context must be non-null, which
        // holds only when the Context constructor was used.
        operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, RingLakeGamePersonalDetailActivity.class);
                intent.putExtra("name", item.getName());
                // String.valueOf makes sex arrive as text whatever getSex returns. org is sent
                // under the key "work", and zb is sent untrimmed, unlike the row display.
                intent.putExtra("sex", String.valueOf(item.getSex()));
                intent.putExtra("mz", item.getMz());
                intent.putExtra("idtype", item.getIdtype());
                intent.putExtra("idcard", item.getIdcard());
                intent.putExtra("birth", item.getBirth());
                intent.putExtra("work", item.getOrg());
                intent.putExtra("mobile", item.getMobile());
                intent.putExtra("email", item.getEmail());
                intent.putExtra("bdate", item.getBdate());
                intent.putExtra("ldate", item.getLdate());
                intent.putExtra("zb", item.getZb());
                intent.putExtra("stage", item.getStage());
                intent.putExtra("address", item.getAddress());
                context.startActivity(intent);
            }
        });
    }
}
