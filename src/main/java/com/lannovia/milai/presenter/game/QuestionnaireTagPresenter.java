/*
 * Fetches the questionnaire tags for one tag id and passes the list to a simple list view. Unlike
 * the paged record presenter, it does no paging and no empty-list check: the list goes to
 * getDataSuccess as received, so the view must handle an empty result itself.
 */
package com.lannovia.milai.presenter.game;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.game.GameTagBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.ISimpleListView;

import java.util.List;

/**
 * des:获取问卷标签接口逻辑
 */

public class QuestionnaireTagPresenter extends BasePresenter<ISimpleListView<GameTagBean>> {

    public QuestionnaireTagPresenter(ISimpleListView<GameTagBean> view) {
        super.attachView(view);
    }

    public void questionnaireTag(int tag_id){
        addApiSubscribe(ServiceFactory.getGameService().questionnaireTag(
                MyApplication.getInstance().getToken(),
                tag_id
        ), new BaseObserver<List<GameTagBean>>() {
            @Override
            protected void onHandleSuccess(List<GameTagBean> gameTagBeans) {
                attachedView.getDataSuccess(gameTagBeans);
            }

            @Override
            protected void onHandleError(int errorCode, String errorMsg) {
                // Base error handling runs before getDataError, which carries no code or message.
                super.onHandleError(errorCode, errorMsg);
                attachedView.getDataError();
            }
        });
    }


}
