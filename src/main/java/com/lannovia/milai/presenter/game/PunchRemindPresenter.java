/*
 * Fetches the punch reminder for the current user and passes it to a remind view. The view
 * attached by the constructor receives onRemindSuccess with the parsed bean, or onRemindError
 * after the base error handling.
 */
package com.lannovia.milai.presenter.game;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.game.PunchRemindBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.IRemindView;

/**
 * des:打卡提醒
 */

public class PunchRemindPresenter extends BasePresenter<IRemindView<PunchRemindBean>> {

    public PunchRemindPresenter(IRemindView<PunchRemindBean> view) {
        super.attachView(view);
    }

    /**
     * Only the token is sent, and it is read from the application instance each time the method
     * runs.
     */
    public void punchRemind(){
        addApiSubscribe(ServiceFactory.getGameService().punchRemind(
                MyApplication.getInstance().getToken()
        ), new BaseObserver<PunchRemindBean>() {
            @Override
            protected void onHandleSuccess(PunchRemindBean remindBean) {
                attachedView.onRemindSuccess(remindBean);
            }

            @Override
            protected void onHandleError(int errorCode, String errorMsg) {
                super.onHandleError(errorCode, errorMsg);
                attachedView.onRemindError();
            }
        });
    }
}
