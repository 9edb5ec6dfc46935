/*
 * Loads one page of game records and tells the attached list view whether to replace its list,
 * extend it, or mark it as empty or finished. The page number picks the branch: page 1 or lower
 * means a fresh load, and anything higher means paging onward.
 */
package com.lannovia.milai.presenter.game;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.game.GameRecordBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IListView;

import java.util.List;

/**
 * des:获取游戏记录列表接口逻辑
 */

public class GameRecordListPresenter extends BasePresenter<IListView<GameRecordBean>> {

    public GameRecordListPresenter(IListView<GameRecordBean> view) {
        super.attachView(view);
    }

    /**
     * page is final so the anonymous observer can still read it when the response arrives.
     */
    public void gameRecord(final int page){
        addApiSubscribe(ServiceFactory.getGameService().gameRecord(
                MyApplication.getInstance().getToken(),
                page
        ), new BaseObserver<List<GameRecordBean>>() {
            @Override
            protected void onHandleSuccess(List<GameRecordBean> gameRecordBeans) {
                // For example, page 3 with no records calls noMoreData, while page 1 with no
                // records calls emptyData; page 0 or a negative page takes the fresh-load branch.
                if (page > 1){
                    if (gameRecordBeans.size() > 0){
                        attachedView.upLoadData(gameRecordBeans);
                    }else {
                        attachedView.noMoreData();
                    }
                }else {
                    if (gameRecordBeans.size() > 0){
                        attachedView.refreshData(gameRecordBeans);
                    }else {
                        attachedView.emptyData();
                    }
                }
            }

            @Override
            protected void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                attachedView.loadingError();
            }
        });
    }


}
