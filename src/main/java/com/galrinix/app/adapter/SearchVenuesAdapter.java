/*
 * Backs a ListView for picking a venue from search results, with every row using the venue layout
 * of image, title, content and labels. addItem replaces the data and redraws the list. getView
 * inflates a row once, caches its views in a ViewHolder tag, and rebinds it on reuse. Tapping a
 * row sends the venue's id, title, image and coordinates back to the calling activity under result
 * code 10001 and finishes it, so the caller must have started this screen for a result to receive
 * them.
 */
package com.galrinix.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.galrinix.app.R;
import com.galrinix.app.entity.SearchVenuesBean;

import java.util.ArrayList;
import java.util.List;

public class SearchVenuesAdapter extends BaseAdapter {

    /**
     * Owned by the adapter: addItem copies the given elements into it rather than keeping the
     * caller's list.
     */
    private List<SearchVenuesBean.DataBean> list;
    /**
     * An Activity because row clicks call setResult and finish on it.
     */
    private Activity context;
    private LayoutInflater inflater;
    private int resourceId;

    public SearchVenuesAdapter(Activity context) {
        this.context = context;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces all rows, so passing an empty list clears the view.
     */
    public void addItem(List<SearchVenuesBean.DataBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // size() is never negative, so this always returns size().
        return list.size() > 0 ? list.size() : 0;
    }

    @Override
    public SearchVenuesBean.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        int type = getItemViewType(position);
        // A new row is inflated and its child views cached in the tag; recycled rows read the
        // holder back instead of calling findViewById again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_venues_service, null, false);
            holder = new ViewHolder();
            holder.item_venues_service_img = convertView.findViewById(R.id.item_venues_service_img);
            holder.item_venues_service_title = convertView.findViewById(R.id.item_venues_service_title);
            holder.item_venues_service_content = convertView.findViewById(R.id.item_venues_service_content);
            holder.item_venues_service_label = convertView.findViewById(R.id.item_venues_service_label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context).load(list.get(position).getTitleImg()).into(holder.item_venues_service_img);
        holder.item_venues_service_title.setText(list.get(position).getTitle());
        holder.item_venues_service_content.setText(list.get(position).getContent());
        ArrayList<String> label = new ArrayList<>();
        // Example: labelTag "Gym,Pool" produces two labels, and a string without commas produces
        // one.
        String[] labelTag = list.get(position).getLabelTag().split(",");

        for (int i = 0; i < labelTag.length; i++) {
            label.add(labelTag[i]);
        }
        holder.item_venues_service_label.setLabels(label);

        // Set on every bind so the listener reads the item at the position this row now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The id goes out as a String under the key conId, while latitude and longitude
                // keep their getter types.
                intent.putExtra("conId", list.get(position).getContId() + "");
                intent.putExtra("title", list.get(position).getTitle());
                intent.putExtra("titleImg", list.get(position).getTitleImg());
                intent.putExtra("latitude", list.get(position).getLatitude());
                intent.putExtra("longitude", list.get(position).getLongitude());
                // 10001 is the same result code SearchAdapter returns for a picked venue.
                context.setResult(10001, intent);
                context.finish();
            }
        });

        return convertView;
    }

    /**
     * Holder for the venue row, cached as the row's tag.
     */
    public class ViewHolder {
        ImageView item_venues_service_img;
        TextView item_venues_service_title, item_venues_service_content;
        LabelsView item_venues_service_label;
    }

}
