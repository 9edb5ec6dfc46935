/*
 * Sends three small write requests, for saving labels, collecting and liking, and each returns raw
 * JSON text rather than a parsed bean. All three use the JSON variant of the subscribe helper and
 * observer and report to the same simple view, so reqSuccess and reqError do not say which request
 * finished. Each error handler also receives the response data and runs the base handling before
 * signalling the view.
 */
package com.lannovia.milai.presenter.find;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserverForJson;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.ISimpleView;

/**
 * 通用接口
 */

public class SaveLabelPresenter extends BasePresenter<ISimpleView> {

    public SaveLabelPresenter(ISimpleView iSimpleView) {
        attachView(iSimpleView);
    }

    /**
     * 保存标签
     */
    public void getSaveLableApi(int proId, String labelContent) {
        // The label content string is sent as given, together with the item id. On success the raw
        // response string is handed to the view.
        addApiSubscribeForJson(ServiceFactory.getPublicService().SaveLabelApi(MyApplication.getInstance().getToken(), proId, labelContent), new BaseObserverForJson() {
            @Override
            protected void onHandleSuccess(String data) {
                attachedView.reqSuccess(data);
            }

            @Override
            protected void onHandleError(int code, String msg, String data) {
                super.onHandleError(code, msg, data);
                attachedView.reqError();
            }
        });
    }

    /**
     * 点击收藏
     */
    public void getCollectionApi(int collectId, int collectType, int isCollect) {
        // Unlike the other two calls, the token is the last argument here, after the collect id,
        // type and flag.
        addApiSubscribeForJson(ServiceFactory.getPublicService().CollectionApi(collectId, collectType, isCollect, MyApplication.getInstance().getToken()), new BaseObserverForJson() {
            @Override
            protected void onHandleSuccess(String data) {
                attachedView.reqSuccess(data);
            }

            @Override
            protected void onHandleError(int code, String msg, String data) {
                super.onHandleError(code, msg, data);
                attachedView.reqError();
            }
        });
    }

    /**
     * 点击点赞
     */
    public void getLikeApi(int proID, int proType, int isLike) {
        // Same flow as the save call, with the item id, type and like flag following the token.
        addApiSubscribeForJson(ServiceFactory.getPublicService().LikeApi(MyApplication.getInstance().getToken(), proID, proType, isLike), new BaseObserverForJson() {
            @Override
            protected void onHandleSuccess(String data) {
                attachedView.reqSuccess(data);
            }

            @Override
            protected void onHandleError(int code, String msg, String data) {
                super.onHandleError(code, msg, data);
                attachedView.reqError();
            }
        });
    }
}
