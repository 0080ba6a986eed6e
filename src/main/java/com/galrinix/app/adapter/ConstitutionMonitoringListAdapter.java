/*
 * BaseQuickAdapter over String items that inflates item_imageview rows; convert rescales each row
 * with AutoUtils and fetches the row's ImageView.
 */
package com.galrinix.app.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrinix.app.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ConstitutionMonitoringListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ConstitutionMonitoringListAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Stored only by the Context constructor; the layout/data constructor leaves it null.
     */
    private Context context;

    public ConstitutionMonitoringListAdapter(Context context) {
        super(R.layout.item_imageview);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // autoSize adapts the row's dimensions to the screen before the image view is looked up.
        AutoUtils.autoSize(helper.itemView);
        ImageView imageView = helper.getView(R.id.item_imageview_img);
    }
}
