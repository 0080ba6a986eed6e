/*
 * Stand-in for android-Ultra-Pull-To-Refresh's PtrFrameLayout (load-more variant): wraps one
 * scrolling view; pulling down while it is at its top starts a refresh, pulling up while it is at its
 * bottom starts a load-more (as the Mode allows), each calling the PtrDefaultHandler2 once until
 * refreshComplete(). The content follows the finger (damped by the resistance) and slides back.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {

    public enum Mode {
        NONE, REFRESH, LOAD_MORE, BOTH
    }

    private Mode mode = Mode.BOTH;
    private PtrDefaultHandler2 handler;
    private float resistance = 1.7f;
    private float ratioOfHeaderHeightToRefresh = 1.2f;
    private int durationToClose = 200;
    private int durationToCloseHeader = 1000;
    private boolean pullToRefresh;
    private boolean keepHeaderWhenRefresh;
    private boolean busy;
    private final int touchSlop;
    private final float headerHeight;
    private float downY;
    private boolean dragging;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPtrHandler(PtrDefaultHandler2 handler) {
        this.handler = handler;
    }

    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        this.ratioOfHeaderHeightToRefresh = ratio;
    }

    public void setDurationToClose(int duration) {
        this.durationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        this.durationToCloseHeader = duration;
    }

    /** True: the refresh starts as soon as the pull is far enough; false: when the finger lifts. */
    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    /** True: the content stays pulled out while the refresh runs. */
    public void setKeepHeaderWhenRefresh(boolean keep) {
        this.keepHeaderWhenRefresh = keep;
    }

    /** Starts a refresh as if the user had pulled down. */
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                begin(true);
            }
        });
    }

    /** Ends the running refresh or load-more; the content slides back. */
    public void refreshComplete() {
        busy = false;
        slideBack(durationToCloseHeader);
    }

    private boolean canRefresh() {
        return mode == Mode.REFRESH || mode == Mode.BOTH;
    }

    private boolean canLoadMore() {
        return mode == Mode.LOAD_MORE || mode == Mode.BOTH;
    }

    private View content() {
        return getChildCount() == 0 ? null : getChildAt(0);
    }

    private void begin(boolean refresh) {
        if (busy || handler == null) {
            return;
        }
        busy = true;
        if (refresh) {
            handler.onRefreshBegin(this);
        } else {
            handler.onLoadMoreBegin(this);
        }
    }

    private void slideBack(int duration) {
        View content = content();
        if (content != null) {
            content.animate().translationY(0).setDuration(duration).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!busy && content != null && (dy > touchSlop && canRefresh() && !content.canScrollVertically(-1)
                        || dy < -touchSlop && canLoadMore() && !content.canScrollVertically(1))) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float offset = pulledOffset(ev.getY() - downY);
                if (content != null) {
                    content.setTranslationY(offset);
                }
                if (pullToRefresh && Math.abs(offset) >= headerHeight * ratioOfHeaderHeightToRefresh) {
                    begin(offset > 0);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float offset = pulledOffset(ev.getY() - downY);
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(offset) >= headerHeight * ratioOfHeaderHeightToRefresh) {
                    begin(offset > 0);
                }
                if (busy && keepHeaderWhenRefresh && content != null) {
                    float kept = offset > 0 ? headerHeight : -headerHeight;
                    content.animate().translationY(kept).setDuration(durationToClose).start();
                } else {
                    slideBack(durationToClose);
                }
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** The finger's travel, damped by the resistance, in the directions the mode allows. */
    private float pulledOffset(float dy) {
        if (dy > 0 && !canRefresh() || dy < 0 && !canLoadMore()) {
            return 0;
        }
        return dy / resistance;
    }
}
