/*
 * Sends a punch status change for one punch id and hands the raw JSON reply to a simple view.
 * Unlike the typed presenters, it uses addApiSubscribeForJson with a JSON observer, so success
 * yields the unparsed response string rather than a bean.
 */
package com.lannovia.milai.presenter.game;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserverForJson;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.ISimpleView;

/**
 * des:设置打卡状态接口逻辑
 */

public class GameSetStatusPresenter extends BasePresenter<ISimpleView> {

    public GameSetStatusPresenter(ISimpleView view) {
        super.attachView(view);
    }

    public void getStatusApi(int punch_id,int is_miss){
        addApiSubscribeForJson(ServiceFactory.getGameService().setStatusApi(
                MyApplication.getInstance().getToken(),
                punch_id, is_miss
        ), new BaseObserverForJson() {
            @Override
            protected void onHandleSuccess(String jsonStr) {
                attachedView.reqSuccess(jsonStr);
            }

            @Override
            protected void onHandleError(int errCode, String errorMsg, String jsonStr) {
                // The error callback also receives the response text, but only the base handler
                // sees it; the view gets a bare reqError.
                super.onHandleError(errCode, errorMsg, jsonStr);
                attachedView.reqError();
            }
        });
    }


}
