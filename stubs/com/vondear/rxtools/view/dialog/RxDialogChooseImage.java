/*
 * Stand-in for RxTools' RxDialogChooseImage (com.vondear.rxtools.view.dialog), which no registry
 * serves: a dialog offering the camera or the gallery (through RxPhotoTool, which starts them for
 * a result on the activity), or cancel.
 */
package com.vondear.rxtools.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vondear.rxtools.RxPhotoTool;

public class RxDialogChooseImage extends Dialog {

    public enum LayoutType {
        /** With a title line above the choices. */
        TITLE
    }

    private final Activity activity;

    public RxDialogChooseImage(Activity activity, LayoutType layoutType) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (layoutType == LayoutType.TITLE) {
            root.addView(item("选择图片", pad, null));
        }
        root.addView(item("拍照", pad, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openCameraImage(RxDialogChooseImage.this.activity);
                cancel();
            }
        }));
        root.addView(item("从相册中选择", pad, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openLocalImage(RxDialogChooseImage.this.activity);
                cancel();
            }
        }));
        root.addView(item("取消", pad, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        }));
        setContentView(root);
    }

    private TextView item(String text, int pad, View.OnClickListener listener) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(listener == null ? Color.GRAY : Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        return view;
    }
}
