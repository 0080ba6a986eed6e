/*
 * Declares a collection-state check and a collection request, both keyed by a content id and type,
 * sharing one failure callback on the view.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.GeneralBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

/**
 * WebView收藏
 */
public interface WebViewCollectionContract {

    interface getView extends IView {

        void getFailed(String msg);

        void isCollectionSuccess(GeneralBean bean);

        void collectionSuccess(GeneralBean bean);
    }

    interface getModel extends IModel {
        void isCollection(String conId, String type);

        void collection(String conId, String type);
    }
}
