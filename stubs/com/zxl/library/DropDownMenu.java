/*
 * Stand-in for DropDownMenu (com.zxl.library): a row of menu headers above the content view. Tapping
 * an enabled header drops its list of choices over the content; choosing one closes the list, shows
 * the choice on the header and reports (menu index, position, text) to the listener.
 */
package com.zxl.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class DropDownMenu extends LinearLayout {

    public abstract static class OnDefultMenuSelectListener {
        public abstract void onSelectDefaultMenu(int menuId, int pos, String clickstr);
    }

    private static final int NORMAL = Color.DKGRAY;
    private static final int OPEN = Color.parseColor("#2196F3");
    private final LinearLayout tabs;
    private final FrameLayout container;
    private final View mask;
    private final ListView list;
    private List<String> headers;
    private List<HashMap<String, Object>> menus;
    private OnDefultMenuSelectListener listener;
    private int openMenu = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
    }

    /**
     * headers: one title per menu; menuData: per menu, "type_value" holds its String[] choices;
     * contentView: shown under the headers; clickList: per menu, whether its header opens it.
     */
    public void setDropDownMenu(List<String> headers, List<HashMap<String, Object>> menuData,
                                View contentView, List<Boolean> clickList) {
        this.headers = headers;
        this.menus = menuData;
        tabs.removeAllViews();
        for (int i = 0; i < headers.size(); i++) {
            final int menuId = i;
            TextView tab = new TextView(getContext());
            tab.setText(headers.get(i));
            tab.setTextColor(NORMAL);
            tab.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(0, padding, 0, padding);
            tab.setEnabled(clickList.get(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!v.isEnabled()) {
                        return;
                    }
                    if (openMenu == menuId) {
                        closeMenu();
                    } else {
                        open(menuId);
                    }
                }
            });
            tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        container.removeAllViews();
        container.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        container.addView(mask, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        container.addView(list, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mask.setVisibility(GONE);
        list.setVisibility(GONE);
    }

    public void addMenuSelectListener(OnDefultMenuSelectListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return openMenu >= 0;
    }

    public void closeMenu() {
        if (openMenu >= 0) {
            ((TextView) tabs.getChildAt(openMenu)).setTextColor(NORMAL);
        }
        openMenu = -1;
        mask.setVisibility(GONE);
        list.setVisibility(GONE);
    }

    private void open(int menuId) {
        closeMenu();
        String[] items = (String[]) menus.get(menuId).get("type_value");
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        openMenu = menuId;
        ((TextView) tabs.getChildAt(menuId)).setTextColor(OPEN);
        mask.setVisibility(VISIBLE);
        list.setVisibility(VISIBLE);
    }

    private void choose(int position) {
        int menuId = openMenu;
        String text = (String) list.getAdapter().getItem(position);
        ((TextView) tabs.getChildAt(menuId)).setText(position == 0 ? headers.get(menuId) : text);
        closeMenu();
        if (listener != null) {
            listener.onSelectDefaultMenu(menuId, position, text);
        }
    }
}
