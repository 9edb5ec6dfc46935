/*
 * Submits questionnaire answers and hands the reply to a detail view. The reply is parsed as
 * GameShareBean, the same type the share presenter receives, and goes to getDetailSuccess;
 * failures go to getDetailError after the base handling.
 */
package com.lannovia.milai.presenter.game;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.game.GameShareBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

/**
 * des:保存问卷接口逻辑
 */

public class SaveQuestionnairePresenter extends BasePresenter<IDetailView<GameShareBean>> {

    public SaveQuestionnairePresenter(IDetailView<GameShareBean> view) {
        super.attachView(view);
    }

    /**
     * options is sent as one string, unchanged, so any encoding of the answers must already be
     * done by the caller.
     */
    public void saveQuestionnaire(String options){
        addApiSubscribe(ServiceFactory.getGameService().saveQuestionnaire(
                MyApplication.getInstance().getToken(),
                options
        ), new BaseObserver<GameShareBean>() {
            @Override
            protected void onHandleSuccess(GameShareBean gameShareBeans) {
                attachedView.getDetailSuccess(gameShareBeans);
            }

            @Override
            protected void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                attachedView.getDetailError();
            }
        });
    }


}
