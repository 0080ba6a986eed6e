package com.stx.core.mvp;

/**
 * Holds the view a screen attaches after it has built itself.
 */
public class BasePresenter<V extends IView, M extends IModel> {

    private V mView;

    @SuppressWarnings("unchecked")
    public void attachView(Object view) {
        mView = (V) view;
    }

    public V getView() {
        return mView;
    }
}
