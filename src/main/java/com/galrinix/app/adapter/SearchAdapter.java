/*
 * Backs a ListView of search results that mixes two row layouts. Items whose type string is "8"
 * render as venue rows with image, title, content and labels, and every other item renders as an
 * information row with image, title and publish date. addItem replaces the whole backing list and
 * triggers a redraw. getView then picks the layout through getItemViewType, reuses the recycled
 * row's holder when one is passed in, binds the fields and installs a click handler. Information
 * clicks open a web view screen, while venue clicks either return the venue to the caller or open
 * its details, depending on typeSearch.
 */
package com.galrinix.app.adapter;

import android.app.Activity;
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
import com.galrinix.app.entity.SearchListBean;
import com.galrinix.app.mvp.ui.activity.AgentWebViewActivity;
import com.galrinix.app.mvp.ui.activity.VenuesServiceDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {

    /**
     * Rows indexed by getView and by the click handlers; it is created empty in the constructor
     * and only ever replaced wholesale by addItem.
     */
    private List<SearchListBean.DataBean> list;
    /**
     * Held as an Activity rather than a plain Context because venue clicks call setResult and
     * finish on it.
     */
    private Activity context;
    private LayoutInflater inflater;
    private int resourceId;
    /**
     * Search mode given by the caller; a venue click compares it with "8" to choose between
     * returning a result and opening the detail screen.
     */
    private String typeSearch;

    /**
     * BaseAdapter needs view type ids in the range 0 to getViewTypeCount() minus 1, so the two ids
     * are 0 and 1.
     */
    private final int TYPE1 = 0;
    private final int TYPE2 = 1;

    /**
     * With two types the ListView keeps a separate recycle pool for each, so getView never
     * receives a convertView inflated for the other layout.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Example: an item with type "8" gives TYPE2, the venue layout, while "1" or any other string
     * gives TYPE1. Because equals is called on getType(), each item needs a non-null type.
     */
    @Override
    public int getItemViewType(int position) {
        SearchListBean.DataBean item = list.get(position);
        return item.getType().equals("8") ? TYPE2 : TYPE1;
    }

    public SearchAdapter(Activity context, String typeSearch) {
        this.context = context;
        list = new ArrayList<>();
        this.typeSearch = typeSearch;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears before adding, so each call replaces the rows rather than appending; the argument's
     * elements are copied into the adapter's own list.
     */
    public void addItem(List<SearchListBean.DataBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // size() is never negative, so this always returns size(), and an empty list yields 0
        // rows.
        return list.size() > 0 ? list.size() : 0;
    }

    @Override
    public SearchListBean.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids do not follow an item across addItem calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        // The type is resolved first because it selects both the layout to inflate and the holder
        // class that a recycled view's tag is cast to.
        int type = getItemViewType(position);
        if (convertView == null) {
            switch (type) {
                case TYPE1:
                    // For a new row, the child views are looked up once and cached in a holder
                    // stored as the view's tag, so reuse skips findViewById.
                    convertView = inflater.inflate(R.layout.item_information_timeview, null, false);
                    holder1 = new ViewHolder1();
                    holder1.item_information_timeview_img = convertView.findViewById(R.id.item_information_timeview_img);
                    holder1.item_information_timeview_title = convertView.findViewById(R.id.item_information_timeview_title);
                    holder1.item_information_timeview_time = convertView.findViewById(R.id.item_information_timeview_time);
                    convertView.setTag(holder1);
                    break;
                case TYPE2:
                    convertView = inflater.inflate(R.layout.item_venues_service, null, false);
                    holder2 = new ViewHolder2();
                    holder2.item_venues_service_img = convertView.findViewById(R.id.item_venues_service_img);
                    holder2.item_venues_service_title = convertView.findViewById(R.id.item_venues_service_title);
                    holder2.item_venues_service_content = convertView.findViewById(R.id.item_venues_service_content);
                    holder2.item_venues_service_label = convertView.findViewById(R.id.item_venues_service_label);
                    convertView.setTag(holder2);
                    break;
            }
        } else {
            // A recycled row's tag holds the holder of the same type, since the ListView reuses
            // views only within one view type.
            switch (type) {
                case TYPE1:
                    holder1 = (ViewHolder1) convertView.getTag();
                    break;
                case TYPE2:
                    holder2 = (ViewHolder2) convertView.getTag();
                    break;
            }
        }
        // Binding runs for new and recycled rows alike, and the listener is set again each time so
        // it captures the position now shown rather than the one the view was created for.
        switch (type) {
            case TYPE1:
                Glide.with(context).load(list.get(position).getTitleImg()).into(holder1.item_information_timeview_img);
                holder1.item_information_timeview_title.setText(list.get(position).getTitle());
                holder1.item_information_timeview_time.setText(list.get(position).getPublicDate());
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AgentWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        // contId is turned into a String by appending "", and isCollect becomes a
                        // boolean that is true only when the flag equals 1.
                        bundle.putString("contId", list.get(position).getContId() + "");
                        bundle.putString("title", list.get(position).getTitle());
                        // content is always passed as an empty string from this adapter.
                        bundle.putString("content", "");
                        bundle.putString("titleImg",list.get(position).getTitleImg());
                        bundle.putBoolean("isCollect", list.get(position).getIsCollect() == 1);
                        bundle.putString("type", list.get(position).getType());
                        bundle.putString("url",list.get(position).getUrl());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
                break;
            case TYPE2:
                Glide.with(context).load(list.get(position).getTitleImg()).into(holder2.item_venues_service_img);
                holder2.item_venues_service_title.setText(list.get(position).getTitle());
                holder2.item_venues_service_content.setText(list.get(position).getContent());
                ArrayList<String> label = new ArrayList<>();
                // Example: labelTag "Gym,Pool" gives two labels. An empty string gives one empty
                // label, because split returns a one-element array.
                String[] labelTag = list.get(position).getLabelTag().split(",");

                for (int i = 0; i < labelTag.length; i++) {
                    label.add(labelTag[i]);
                }
                holder2.item_venues_service_label.setLabels(label);

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // when searching for a venue to pick, return to the caller instead of opening details
                        if (typeSearch.equals("8")) {
                            Intent intent = new Intent();
                            // The chosen venue's conId, title and titleImg go back under result
                            // code 10001.
                            intent.putExtra("conId", list.get(position).getContId() + "");
                            intent.putExtra("title", list.get(position).getTitle());
                            intent.putExtra("titleImg", list.get(position).getTitleImg());
                            context.setResult(10001, intent);
                            context.finish();
                        } else {
                            // Outside venue-pick mode, this opens the venue detail screen with its
                            // id and collect flag, and canPhone is always false from here.
                            Intent intent = new Intent(context, VenuesServiceDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("conId", list.get(position).getContId() + "");
                            bundle.putBoolean("isCollect", list.get(position).getIsCollect() == 1);
                            bundle.putBoolean("canPhone", false);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                });
                break;
        }

        return convertView;
    }

    /**
     * Holder for the information row layout, cached as the row's tag.
     */
    public class ViewHolder1 {
        ImageView item_information_timeview_img;
        TextView item_information_timeview_title, item_information_timeview_time;
    }

    /**
     * Holder for the venue row layout; the LabelsView shows the split labelTag values.
     */
    public class ViewHolder2 {
        ImageView item_venues_service_img;
        TextView item_venues_service_title, item_venues_service_content;
        LabelsView item_venues_service_label;
    }

}
