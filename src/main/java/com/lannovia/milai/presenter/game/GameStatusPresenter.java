/*
 * Fetches the current user's game status and reports it to a detail view. The request carries only
 * the token, which is read from the application instance on each call, so a changed token takes
 * effect on the next gameStatus call.
 */
package com.lannovia.milai.presenter.game;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.game.GameStatusBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

/**
 * des:获取游戏状态接口逻辑
 */

public class GameStatusPresenter extends BasePresenter<IDetailView<GameStatusBean>> {

    public GameStatusPresenter(IDetailView<GameStatusBean> view) {
        super.attachView(view);
    }

    public void gameStatus(){
        addApiSubscribe(ServiceFactory.getGameService().gameStatus(
                MyApplication.getInstance().getToken()
        ), new BaseObserver<GameStatusBean>() {
            @Override
            protected void onHandleSuccess(GameStatusBean gameStatusBean) {
                attachedView.getDetailSuccess(gameStatusBean);
            }

            @Override
            protected void onHandleError(int errorCode, String errorMsg) {
                // The base observer handles the code and message first; the view learns only that
                // the request failed.
                super.onHandleError(errorCode, errorMsg);
                attachedView.getDetailError();
            }
        });
    }


}
