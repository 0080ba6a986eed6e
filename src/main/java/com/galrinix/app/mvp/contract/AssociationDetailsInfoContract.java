/*
 * Model and view pair for association details. The model requests details or a collection action,
 * each by id and type. The view receives getSucess or collectionSuccess, and getFailed is the only
 * failure callback for both.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.AssociationDetailsBean;
import com.galrinix.app.entity.GeneralBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface AssociationDetailsInfoContract {


    interface getAssociationDetailsInfoModel extends IModel {

        void getAssociationDetailsInfo(String id,String type);

        void collection(String id,String type);

    }

    interface getAssociationDetailsInfoView extends IView {

        void getSucess(AssociationDetailsBean associationDetailsBean);
        void getFailed(String msg);

        void collectionSuccess(GeneralBean generalBean);

    }
}
