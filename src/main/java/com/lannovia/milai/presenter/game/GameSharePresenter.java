/*
 * Fetches share data for one punch id and passes it to a group share view. The constructor
 * attaches the view; gameShare reads the current token, calls the game service, and gives
 * addApiSubscribe an observer that maps success to getShareSuccess and failure to getShareError.
 */
package com.lannovia.milai.presenter.game;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.game.GameShareBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IGroupShareView;

/**
 * des:获取游戏分享接口逻辑
 */

public class GameSharePresenter extends BasePresenter<IGroupShareView<GameShareBean>> {

    public GameSharePresenter(IGroupShareView<GameShareBean> view) {
        super.attachView(view);
    }

    public void gameShare(int punch_id){
        addApiSubscribe(ServiceFactory.getGameService().gameShare(
                MyApplication.getInstance().getToken(),
                punch_id
        ), new BaseObserver<GameShareBean>() {
            @Override
            protected void onHandleSuccess(GameShareBean shareBean) {
                attachedView.getShareSuccess(shareBean);
            }

            @Override
            protected void onHandleError(int errorCode, String errorMsg) {
                // Base error handling runs first, and then the view is told, without the error
                // code or message.
                super.onHandleError(errorCode, errorMsg);
                attachedView.getShareError();
            }
        });
    }


}
