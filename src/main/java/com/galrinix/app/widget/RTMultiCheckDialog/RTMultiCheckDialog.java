/*
 * Shows a multi-choice dialog inflated from dialog_rt_multi_check and set up through chained
 * setters that each return the dialog. setItemNames builds one checkbox per name and keeps a
 * Boolean per box in the same order, which each box's change listener updates. The confirm and
 * cancel buttons only hand the dialog to their listeners, which can read getItemChecked(). show()
 * then sizes the window as fractions of the screen.
 */
package com.galrinix.app.widget.RTMultiCheckDialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrinix.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选对话框：一个标题、每个给定字符串一个复选框、确定与取消两个按钮。
 * getItemChecked() 按给定顺序返回每一项是否被勾选；两个按钮只调用各自的监听，由调用方决定是否关闭。
 */
public class RTMultiCheckDialog extends Dialog {

    private final Activity activity;
    private final double widthRatio;
    private final double heightRatio;
    private final TextView titleText;
    private final ImageView iconImg;
    private final LinearLayout itemsLayout;
    private final TextView confirmBtn;
    private final TextView cancelBtn;
    /**
     * Index i holds the state of the i-th checkbox. Its size equals the number of names last
     * passed to setItemNames, and it is zero before the first call.
     */
    private final List<Boolean> itemChecked = new ArrayList<>();
    private OnMultiCheckClickListener confirmListener;
    private OnMultiCheckClickListener cancelListener;

    public interface OnMultiCheckClickListener {
        void onClick(RTMultiCheckDialog rtMultiCheckDialog);
    }

    /**
     * @param widthRatio  对话框宽度占屏幕宽度的比例
     * @param heightRatio 对话框高度占屏幕高度的比例
     */
    public RTMultiCheckDialog(Activity activity, double widthRatio, double heightRatio) {
        super(activity);
        this.activity = activity;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        // Must come before setContentView, because Android refuses window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rt_multi_check);
        titleText = findViewById(R.id.rt_multi_check_title);
        iconImg = findViewById(R.id.rt_multi_check_icon);
        itemsLayout = findViewById(R.id.rt_multi_check_items);
        confirmBtn = findViewById(R.id.rt_multi_check_confirm);
        cancelBtn = findViewById(R.id.rt_multi_check_cancel);
        // The listener field is read at click time, so a listener set after construction still
        // takes effect.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(RTMultiCheckDialog.this);
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(RTMultiCheckDialog.this);
                }
            }
        });
    }

    public RTMultiCheckDialog setTitleText(String title) {
        titleText.setText(title);
        return this;
    }

    public RTMultiCheckDialog setConfirmText(String text) {
        confirmBtn.setText(text);
        return this;
    }

    public RTMultiCheckDialog setCancelText(String text) {
        cancelBtn.setText(text);
        return this;
    }

    public RTMultiCheckDialog setConfirmOnclicListener(OnMultiCheckClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public RTMultiCheckDialog setCancelOnclicListener(OnMultiCheckClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public RTMultiCheckDialog setIconShow(boolean show) {
        iconImg.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 每个字符串一个复选框，初始都不勾选。
     */
    public RTMultiCheckDialog setItemNames(ArrayList<String> names) {
        itemsLayout.removeAllViews();
        // Clearing both the views and the states lets the dialog be refilled. States from earlier
        // names are dropped, and every new box starts unchecked.
        itemChecked.clear();
        for (int i = 0; i < names.size(); i++) {
            // Copied to a final local so that each listener writes to its own slot.
            final int index = i;
            itemChecked.add(false);
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(names.get(i));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    itemChecked.set(index, isChecked);
                }
            });
            itemsLayout.addView(checkBox);
        }
        return this;
    }

    public List<Boolean> getItemChecked() {
        // Returns the live list, not a copy, so it changes as boxes are ticked.
        return itemChecked;
    }

    @Override
    public void show() {
        // The window size is set only after super.show(). At 1080 px screen width and ratio 0.8
        // the width becomes 864 px, and the cast drops any fraction.
        super.show();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (metrics.widthPixels * widthRatio);
            params.height = (int) (metrics.heightPixels * heightRatio);
            window.setAttributes(params);
        }
    }
}
