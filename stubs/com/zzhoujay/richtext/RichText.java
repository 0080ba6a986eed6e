/*
 * Stand-in for RichText (com.zzhoujay.richtext): renders HTML into a TextView through
 * android.text.Html, loads its images with Glide (sized by the config and the fix callback), and
 * makes each image tappable, reporting all image urls and the tapped position.
 */
package com.zzhoujay.richtext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class RichText {

    public static boolean debugMode;

    private final RichTextConfig config;
    private final TextView textView;
    private final ArrayList<String> imageUrls = new ArrayList<>();

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    public static RichTextConfig.RichTextConfigBuild from(Object source) {
        return new RichTextConfig.RichTextConfigBuild(source == null ? "" : source.toString());
    }

    /** Images are cached by Glide, whose disk cache already lives in the app's cache directory. */
    public static void initCacheDir(Activity activity) {
    }

    void render() {
        final List<Drawable> slots = new ArrayList<>();
        Html.ImageGetter getter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                imageUrls.add(source);
                // A one-layer holder whose picture is swapped in once loaded.
                LayerDrawable slot = new LayerDrawable(new Drawable[]{new ColorDrawable(Color.TRANSPARENT)});
                slot.setId(0, 0);
                slot.setBounds(0, 0, 0, 0);
                slots.add(slot);
                return slot;
            }
        };
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(config.source, Html.FROM_HTML_MODE_LEGACY, getter, null));
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (config.imageClickListener != null) {
                        config.imageClickListener.imageClicked(imageUrls, position);
                    }
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(text);
        for (int i = 0; i < imageUrls.size(); i++) {
            load(new ImageHolder(imageUrls.get(i), i), (LayerDrawable) slots.get(i));
        }
    }

    private void load(final ImageHolder holder, final LayerDrawable slot) {
        final ImageFix fix = new ImageFix(config.fixCallback);
        fix.onInit(holder);
        fix.onLoading(holder);
        Context context = textView.getContext().getApplicationContext();
        Glide.with(context).asBitmap().load(holder.source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                ImageHolder.SizeHolder size = new ImageHolder.SizeHolder(width, height);
                int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if ((config.autoFix || config.scaleType == ImageHolder.ScaleType.fit_auto) && available > 0 && width > 0) {
                    size.setSize(available, height * available / width);
                }
                ImageHolder.SizeHolder fixed = new ImageHolder.SizeHolder(size.width, size.height);
                fix.onSizeReady(holder, width, height, fixed);
                if (config.resetSize) {
                    size = fixed;
                }
                slot.setDrawableByLayerId(0, new BitmapDrawable(textView.getResources(), bitmap));
                slot.getDrawable(0).setBounds(0, 0, size.width, size.height);
                slot.setBounds(0, 0, size.width, size.height);
                textView.setText(textView.getText());
                fix.onImageReady(holder, size.width, size.height);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (debugMode) {
                    Log.d("RichText", "image failed: " + holder.source);
                }
                fix.onFailure(holder, new Exception("could not load " + holder.source));
            }
        });
    }

    /** Calls the config's fix callback when there is one. */
    private static class ImageFix {
        private final com.zzhoujay.richtext.callback.ImageFixCallback callback;

        ImageFix(com.zzhoujay.richtext.callback.ImageFixCallback callback) {
            this.callback = callback;
        }

        void onInit(ImageHolder holder) {
            if (callback != null) callback.onInit(holder);
        }

        void onLoading(ImageHolder holder) {
            if (callback != null) callback.onLoading(holder);
        }

        void onSizeReady(ImageHolder holder, int w, int h, ImageHolder.SizeHolder size) {
            if (callback != null) callback.onSizeReady(holder, w, h, size);
        }

        void onImageReady(ImageHolder holder, int w, int h) {
            if (callback != null) callback.onImageReady(holder, w, h);
        }

        void onFailure(ImageHolder holder, Exception e) {
            if (callback != null) callback.onFailure(holder, e);
        }
    }
}
