/*
 * BaseQuickAdapter over String items that renders every row as item_imageview, showing the same
 * ic_launcher_background drawable in each.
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

public class FitnessGuideListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FitnessGuideListAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    private Context context;

    public FitnessGuideListAdapter(Context context) {
        super(R.layout.item_imageview);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Scale the row first, then set the drawable resource directly, so no asynchronous image
        // loading is involved and the image appears in the same pass.
        AutoUtils.autoSize(helper.itemView);
        ImageView imageView = helper.getView(R.id.item_imageview_img);
        imageView.setImageResource(R.drawable.ic_launcher_background);
    }
}
