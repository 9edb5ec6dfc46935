/*
 * Requests game details for a tag and game type and passes the outcome to the attached detail
 * view. The constructor attaches the view first, so the callbacks can reach attachedView;
 * gameDetail reads the current token, builds the service call and hands it, with an observer, to
 * addApiSubscribe.
 */
package com.lannovia.milai.presenter.game;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.game.GameHomeBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IDetailView;

/**
 * des:获取游戏详情接口逻辑
 */

public class GameDetailPresenter extends BasePresenter<IDetailView<GameHomeBean>> {

    public GameDetailPresenter(IDetailView<GameHomeBean> view) {
        super.attachView(view);
    }

    public void gameDetail(int tag_id, int game_type){
        addApiSubscribe(ServiceFactory.getGameService().gameDetail(
                MyApplication.getInstance().getToken(),
                tag_id, game_type
        ), new BaseObserver<GameHomeBean>() {
            @Override
            protected void onHandleSuccess(GameHomeBean gameHomeBean) {
                attachedView.getDetailSuccess(gameHomeBean);
            }

            @Override
            protected void onHandleError(int errorCode, String errorMsg) {
                // The base observer's error handling runs before the view is told, so the view
                // learns only that loading failed, not the code or message.
                super.onHandleError(errorCode, errorMsg);
                attachedView.getDetailError();
            }
        });
    }


}
