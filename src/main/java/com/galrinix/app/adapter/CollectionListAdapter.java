/*
 * ListView adapter for a collection list with two row kinds: items whose type is "8" use the
 * venue-service layout, and all others use the timeline layout. addItem swaps in a new backing
 * list and refreshes. getView inflates or reuses a row, binds title, image and text, and installs
 * a click listener. The listener opens AgentWebViewActivity or VenuesServiceDetailActivity with
 * the item's fields and isCollect set to true. Recycling depends on getViewTypeCount and
 * getItemViewType agreeing, so a reused row's tag holds the holder class for its position's type.
 */
package com.galrinix.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.galrinix.app.R;
import com.galrinix.app.entity.PersonalCollectionListBean;
import com.galrinix.app.mvp.ui.activity.AgentWebViewActivity;
import com.galrinix.app.mvp.ui.activity.VenuesServiceDetailActivity;

import java.util.ArrayList;
import java.util.List;

/*
 *    描述    :我的收藏适配器
 */
public class CollectionListAdapter extends BaseAdapter {
    private Context context;
    /**
     * View-type ids; ListView requires them to lie in 0..getViewTypeCount()-1, so they must stay 0
     * and 1.
     */
    private final int TYPE1 = 0;
    private final int TYPE2 = 1;
    private int resourceId;
    private LayoutInflater inflater;
    /**
     * Starts as an empty list so getCount works before addItem is first called.
     */
    private List<PersonalCollectionListBean.DataBean> list;

    public CollectionListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * The given list replaces the current one rather than being appended, and the adapter keeps
     * the caller's reference. notifyDataSetChanged then redraws. Passing null makes the next
     * getCount throw.
     */
    public void addItem(List<PersonalCollectionListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Equivalent to list.size(): a size is never negative, so the ternary only maps 0 to 0.
        return list.size() > 0 ? list.size() : 0;
    }

    @Override
    public PersonalCollectionListBean.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts, so ListView keeps a separate recycle pool per type and only passes getView
        // a convertView built for the same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        PersonalCollectionListBean.DataBean dataBean = list.get(position);
        // Type "8" maps to TYPE2 (venue-service row), and any other value, e.g. "3", maps to
        // TYPE1. getType() must be non-null.
        String itemType = dataBean.getType().equals("8") ? "2" : "1";
        return itemType.equals("1") ? TYPE1 : TYPE2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder1 viewHolder1 = null;
        ViewHolder2 viewHolder2 = null;
        int type = getItemViewType(position);
        // New row: inflate the layout for its type, find the child views once, and store the
        // holder as the tag so later binds skip findViewById.
        if (convertView == null) {
            switch (type) {
                case TYPE1:
                    // Inflating with a null parent means the root's layout_* attributes from the
                    // XML are not applied.
                    convertView = inflater.inflate(R.layout.item_information_timeview, null, false);
                    viewHolder1 = new ViewHolder1();
                    viewHolder1.item_information_timeview_img = convertView.findViewById(R.id.item_information_timeview_img);
                    viewHolder1.item_information_timeview_title = convertView.findViewById(R.id.item_information_timeview_title);
                    viewHolder1.item_information_timeview_time = convertView.findViewById(R.id.item_information_timeview_time);
                    convertView.setTag(viewHolder1);
                    break;
                case TYPE2:
                    convertView = inflater.inflate(R.layout.item_venues_service, null, false);
                    viewHolder2 = new ViewHolder2();
                    viewHolder2.item_venues_service_img = convertView.findViewById(R.id.item_venues_service_img);
                    viewHolder2.item_venues_service_title = convertView.findViewById(R.id.item_venues_service_title);
                    viewHolder2.item_venues_service_content = convertView.findViewById(R.id.item_venues_service_content);
                    viewHolder2.item_venues_service_label = convertView.findViewById(R.id.item_venues_service_label);
                    convertView.setTag(viewHolder2);
                    break;
            }
        } else {
            // Reused row: the cast matches because ListView only recycles within the same view
            // type.
            switch (type) {
                case TYPE1:
                    viewHolder1 = (ViewHolder1) convertView.getTag();
                    break;
                case TYPE2:
                    viewHolder2 = (ViewHolder2) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case TYPE1:
                Glide.with(context).load(list.get(position).getTitleImg()).into(viewHolder1.item_information_timeview_img);
                viewHolder1.item_information_timeview_title.setText(list.get(position).getTitle());
                viewHolder1.item_information_timeview_time.setText(list.get(position).getPublicDate());
                // A fresh listener is set on every bind so the captured position matches the row's
                // current item. It reads list at click time, so it sees whatever list addItem last
                // set.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AgentWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        // Appending "" turns contId into a String whatever its declared type.
                        // content is sent as an empty string.
                        bundle.putString("contId", list.get(position).getContId() + "");
                        bundle.putString("title", list.get(position).getTitle());
                        bundle.putString("content", "");
                        bundle.putString("titleImg", list.get(position).getTitleImg());
                        bundle.putString("type", list.get(position).getType());
                        bundle.putBoolean("isCollect", true);
                        bundle.putInt("position", position);
                        bundle.putString("url", list.get(position).getUrl());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
                break;
            case TYPE2:
                Glide.with(context).load(list.get(position).getTitleImg()).into(viewHolder2.item_venues_service_img);
                viewHolder2.item_venues_service_title.setText(list.get(position).getTitle());
                viewHolder2.item_venues_service_content.setText(list.get(position).getContent());
                ArrayList<String> label = new ArrayList<>();
                // labelTag is split on commas into chips, e.g. "a,b" gives labels "a" and "b". An
                // empty string yields one empty label, and a null labelTag throws.
                String[] split = list.get(position).getLabelTag().split(",");
                for (int i = 0; i < split.length; i++) {
                    label.add(split[i]);
                }
                viewHolder2.item_venues_service_label.setLabels(label);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, VenuesServiceDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // The venue detail screen receives the id under the key "conId", which
                        // differs from the timeline row's "contId".
                        bundle.putString("conId", list.get(position).getContId() + "");
                        bundle.putBoolean("isCollect", true);
                        bundle.putInt("position", position);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
                break;
        }
        return convertView;
    }

    /**
     * Caches the three views of the timeline row layout in the row's tag.
     */
    public class ViewHolder1 {
        ImageView item_information_timeview_img;
        TextView item_information_timeview_title;
        TextView item_information_timeview_time;
    }

    /**
     * Caches the four views of the venue-service row, including the LabelsView that shows the tag
     * chips.
     */
    public class ViewHolder2 {
        ImageView item_venues_service_img;
        TextView item_venues_service_title;
        TextView item_venues_service_content;
        LabelsView item_venues_service_label;
    }
}
