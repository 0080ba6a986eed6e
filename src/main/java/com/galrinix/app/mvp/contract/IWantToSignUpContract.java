/*
 * Pairs a model that sends a sign-up as thirteen string fields with a view that receives either
 * the parsed general answer or a failure message.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.GeneralBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface IWantToSignUpContract {


    interface getModel extends IModel {
        /**
         * 报名
         */
        void signUp(String conId, String name, String papers, String papersnumber, String birth,
                    String phone, String job, String email, String address, String postcode,
                    String bestresult, String onemember, String project);
    }

    interface getView extends IView {

        void getSuccess(GeneralBean generalBean);

        void getFailed(String msg);

    }
}
