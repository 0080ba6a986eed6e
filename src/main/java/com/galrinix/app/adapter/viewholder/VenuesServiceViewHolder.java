/*
 * Binds a VenuesServiceBean to one list row. The constructor inflates item_venues_service and
 * looks up the row's image, title, content and label views once. setData then runs for each bound
 * item and writes the bean's title and content plus a set of labels into those views.
 */
package com.galrinix.app.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galrinix.app.R;
import com.galrinix.app.entity.VenuesServiceBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class VenuesServiceViewHolder extends BaseViewHolder<VenuesServiceBean> {

    ImageView imgView;
    TextView title;
    TextView content;
    LabelsView labelsView;
    public VenuesServiceViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.item_venues_service);
        // Runs AutoUtils size scaling on the passed-in ViewGroup before any child view is looked
        // up.
        AutoUtils.autoSize(itemView);
        imgView=$(R.id.item_venues_service_img);
        title=$(R.id.item_venues_service_title);
        content=$(R.id.item_venues_service_content);
        labelsView=$(R.id.item_venues_service_label);
    }
    @Override
    public void setData(VenuesServiceBean data) {
        super.setData(data);
        title.setText(data.getTitle());
        content.setText(data.getContent());
        // The labels are four fixed strings rather than values taken from the bean, so every row
        // shows the same set.
        ArrayList<String> label = new ArrayList<>();
        label.add("Android");
        label.add("IOS");
        label.add("前端");
        label.add("后台");
        labelsView.setLabels(label);
    }
}
