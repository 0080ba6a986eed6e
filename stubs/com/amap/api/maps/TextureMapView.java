/*
 * Stand-in for the AMap 3D map SDK's TextureMapView (com.amap.api.maps), whose real renderer is
 * native code. This is a plain FrameLayout: it paints the polylines and the my-location dot on a
 * light ground, and holds each marker as an icon child view and the open info window as another
 * child, placed by a Web Mercator projection of the camera. Zoom controls (+ and −) in the
 * bottom-right corner step the camera's zoom, as the real map's default controls do. See AMap for
 * how taps reach the listeners.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class TextureMapView extends FrameLayout {

    private static final String STATE_CAMERA = "com.amap.api.maps.TextureMapView.camera";

    private AMap map;
    private final List<ImageView> markerViews = new ArrayList<ImageView>();
    private View infoWindow;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PointF lastTouch;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
        setBackgroundColor(0xFFF2EFE9);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setColor(0xFF1A73E8);
        addZoomControls();
    }

    /** A + over a − button; each tap moves the zoom one step, within the map's limits. */
    private void addZoomControls() {
        LinearLayout controls = new LinearLayout(getContext());
        controls.setOrientation(LinearLayout.VERTICAL);
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        for (final int step : new int[]{1, -1}) {
            Button button = new Button(getContext());
            button.setText(step > 0 ? "+" : "\u2212");
            button.setTextColor(Color.DKGRAY);
            button.setBackgroundColor(Color.WHITE);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AMap m = getMap();
                    m.moveCamera(CameraUpdateFactory.zoomTo(m.zoom + step));
                }
            });
            controls.addView(button, new LinearLayout.LayoutParams(size, size));
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        params.setMargins(size / 4, size / 4, size / 4, size / 4);
        addView(controls, params);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_CAMERA);
        if (camera != null) {
            getMap().target = new LatLng(camera[0], camera[1]);
            getMap().zoom = (float) camera[2];
            cameraChanged();
        }
    }

    public void onResume() {
        getMap().onResume();
    }

    public void onPause() {
        getMap().onPause();
    }

    public void onDestroy() {
        // In this stub, destroying only stops the my-location client. The markers, their views and
        // the camera stay as they were, unlike the real view, which releases its map.
        getMap().onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        AMap m = getMap();
        outState.putDoubleArray(STATE_CAMERA, new double[]{m.target.latitude, m.target.longitude, m.zoom});
    }

    // Taps on the map itself. Marker and info-window views take their own taps.

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In this stub, a touch only records where the finger lifts so that performClick can
        // report the tapped point. Dragging or pinching never moves the camera here, whereas the
        // real map pans and zooms with its default gestures.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            lastTouch = new PointF(event.getX(), event.getY());
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        AMap m = getMap();
        LatLng tapped = lastTouch != null ? m.fromScreen(lastTouch.x, lastTouch.y) : m.target;
        lastTouch = null;
        m.mapClicked(tapped);
        return true;
    }

    // Overlays.

    /** Markers were added, removed or changed: rebuild their views under the info window. */
    void overlaysChanged() {
        for (ImageView v : markerViews) {
            removeView(v);
        }
        markerViews.clear();
        int index = 0;
        for (final Marker marker : getMap().markers) {
            if (!marker.isVisible()) {
                continue;
            }
            ImageView icon = new ImageView(getContext());
            MarkerOptions look = marker.getOptions();
            icon.setImageDrawable((look.getIcon() != null ? look.getIcon() : BitmapDescriptorFactory.defaultMarker())
                    .toDrawable(getContext()));
            icon.setContentDescription(marker.getTitle());
            icon.setTag(marker);
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMap().markerClicked(marker);
                }
            });
            addView(icon, index++, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            markerViews.add(icon);
        }
        requestLayout();
        invalidate();
    }

    void cameraChanged() {
        requestLayout();
        invalidate();
    }

    void showInfoWindow(final Marker marker, AMap.InfoWindowAdapter adapter) {
        hideInfoWindow();
        View window = adapter != null ? adapter.getInfoWindow(marker) : null;
        if (window == null) {
            View contents = adapter != null ? adapter.getInfoContents(marker) : null;
            if (contents == null) {
                contents = defaultContents(marker);
            }
            if (contents == null) {
                return;
            }
            window = frame(contents);
        }
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        if (!window.hasOnClickListeners()) {
            window.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMap().infoWindowClicked(marker);
                }
            });
        }
        infoWindow = window;
        addView(window, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void hideInfoWindow() {
        if (infoWindow != null) {
            removeView(infoWindow);
            infoWindow = null;
        }
    }

    /** The title over the snippet, or null when the marker has neither. */
    private View defaultContents(Marker marker) {
        if (marker.getTitle() == null && marker.getSnippet() == null) {
            return null;
        }
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        for (String line : new String[]{marker.getTitle(), marker.getSnippet()}) {
            if (line != null) {
                TextView text = new TextView(getContext());
                text.setText(line);
                text.setTextColor(Color.DKGRAY);
                box.addView(text);
            }
        }
        return box;
    }

    private View frame(View contents) {
        FrameLayout frame = new FrameLayout(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        frame.setBackground(background);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        frame.setPadding(pad, pad, pad, pad);
        frame.addView(contents);
        return frame;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        AMap m = getMap();
        for (ImageView icon : markerViews) {
            Marker marker = (Marker) icon.getTag();
            PointF p = m.toScreen(marker.getPosition());
            MarkerOptions look = marker.getOptions();
            icon.setTranslationX(p.x - icon.getWidth() * look.getAnchorU());
            icon.setTranslationY(p.y - icon.getHeight() * look.getAnchorV());
        }
        if (infoWindow != null && m.infoWindowMarker != null) {
            Marker marker = m.infoWindowMarker;
            PointF p = m.toScreen(marker.getPosition());
            MarkerOptions look = marker.getOptions();
            float iconTop = p.y;
            for (ImageView icon : markerViews) {
                if (icon.getTag() == marker) {
                    iconTop = icon.getTranslationY();
                }
            }
            infoWindow.setTranslationX(p.x - infoWindow.getWidth() / 2f + look.getInfoWindowOffsetX());
            infoWindow.setTranslationY(iconTop - infoWindow.getHeight() + look.getInfoWindowOffsetY());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        AMap m = getMap();
        for (Polyline line : m.polylines) {
            if (!line.isVisible() || line.getPoints().size() < 2) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < line.getPoints().size(); i++) {
                PointF p = m.toScreen(line.getPoints().get(i));
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            linePaint.setColor(line.getColor());
            linePaint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, linePaint);
        }
        if (m.isMyLocationEnabled() && m.myLocationShown && m.myLocation != null) {
            PointF p = m.toScreen(new LatLng(m.myLocation.getLatitude(), m.myLocation.getLongitude()));
            canvas.drawCircle(p.x, p.y, 7 * getResources().getDisplayMetrics().density, dotPaint);
        }
    }
}
