/*
 * Stand-in for android-Ultra-Pull-To-Refresh's load-more variant, PtrDefaultHandler2: what a
 * PtrFrameLayout calls when a pull at the top asks for a refresh or a pull at the bottom asks for
 * more.
 */
package in.srain.cube.views.ptr;

public abstract class PtrDefaultHandler2 {

    public abstract void onRefreshBegin(PtrFrameLayout frame);

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}
