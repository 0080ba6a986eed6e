/*
 * Stand-in for android-Ultra-Pull-To-Refresh's PtrClassicFrameLayout: the PtrFrameLayout the
 * layouts declare (see PtrFrameLayout).
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
