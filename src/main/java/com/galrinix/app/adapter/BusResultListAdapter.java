/*
 * Turns the paths of a bus route result into plain list rows, one per path, in the order the
 * result gives them. Each row shows the path's friendly duration followed by its friendly length
 * in parentheses. getView reuses a recycled row when the list offers one.
 */
package com.galrinix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.galrinix.app.utils.AMapUtil;

import java.util.List;

/**
 * The transit routes of a bus route search, one row per route: its time and length.
 */
public class BusResultListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<BusPath> busPathList;

    public BusResultListAdapter(Context context, BusRouteResult busRouteResult) {
        this.inflater = LayoutInflater.from(context);
        // The result's list is kept as it is, not copied; getCount calls size() on it, so it must
        // not be null.
        this.busPathList = busRouteResult.getPaths();
    }

    @Override
    public int getCount() {
        return busPathList.size();
    }

    @Override
    public BusPath getItem(int position) {
        return busPathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which is why the whole row is cast to
            // TextView below.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // Duration and distance are cast to int before formatting, so any fraction is dropped: a
        // distance of 1500.7 is passed on as 1500.
        BusPath path = busPathList.get(position);
        ((TextView) convertView).setText(AMapUtil.getFriendlyTime((int) path.getDuration()) + "("
                + AMapUtil.getFriendlyLength((int) path.getDistance()) + ")");
        return convertView;
    }
}
