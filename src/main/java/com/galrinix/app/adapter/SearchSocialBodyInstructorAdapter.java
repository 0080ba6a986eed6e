/*
 * Shows instructor search results in a ListView and opens the detail screen when a row is tapped.
 * The caller sends the full result set through addItem, which replaces the adapter's own list and
 * tells the view to redraw. getView binds each row through a cached ViewHolder and sets a new
 * click listener on every bind. Images load through Glide, which is tied to the hosting Activity.
 */
package com.galrinix.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galrinix.app.R;
import com.galrinix.app.entity.SocialBodyInstructorListBean;
import com.galrinix.app.mvp.ui.activity.SocialBodyInstructorDetailActivity;
import com.galrinix.app.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 社体指导员搜索结果: rows like the instructor list's; a tap opens the instructor's details.
 */
public class SearchSocialBodyInstructorAdapter extends BaseAdapter {

    /**
     * Owned by the adapter and created empty. addItem copies into it, so later changes to the
     * caller's list do not show until addItem is called again.
     */
    private List<SocialBodyInstructorListBean.DataBean> list;
    private Activity context;
    private LayoutInflater inflater;

    public SearchSocialBodyInstructorAdapter(Activity context) {
        this.context = context;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the shown rows with the given ones (the caller passes all rows gathered so far).
     */
    public void addItem(List<SocialBodyInstructorListBean.DataBean> list) {
        // Clearing first means an empty argument empties the view, while a null argument makes
        // addAll throw.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SocialBodyInstructorListBean.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A freshly inflated row stores its holder as the tag, so a recycled row skips the four
        // findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_social_body_instructor, parent, false);
            holder = new ViewHolder();
            holder.headImg = convertView.findViewById(R.id.item_social_body_instructor_headImg);
            holder.name = convertView.findViewById(R.id.item_social_body_instructor_name_text);
            holder.level = convertView.findViewById(R.id.item_social_body_instructor_leave_text);
            holder.project = convertView.findViewById(R.id.item_social_body_instructor_project_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SocialBodyInstructorListBean.DataBean item = list.get(position);
        // Loading into a recycled row replaces the image request that Glide had pending for that
        // view, so an old image does not land on a new row.
        Glide.with(context).load(item.getHeadImg()).into(holder.headImg);
        holder.name.setText(item.getName());
        holder.level.setText(item.getInstructorlevel());
        holder.project.setText(item.getProject());

        // Same as the instructor list: the detail screen gets the id as text under "id".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SocialBodyInstructorDetailActivity.class);
                // The row is read at tap time rather than taken from item, so after an addItem the
                // index refers to the current list. Appending "" turns the id into a String.
                intent.putExtra("id", list.get(position).getInId() + "");
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Inner class holding the four views of one row; one is created per inflated row.
     */
    class ViewHolder {
        RoundImageView headImg;
        TextView name, level, project;
    }
}
