/*
 * Fetches the rule list without sending a token and gives it to a simple list view. The view is
 * attached in the constructor. Success calls getDataSuccess with the list as received, and failure
 * calls getDataError after the base handling.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.RuleBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.ISimpleListView;

import java.util.List;

public class RulePresenter extends BasePresenter<ISimpleListView<RuleBean>> {

    public RulePresenter(ISimpleListView<RuleBean> view) {
        attachView(view);
    }

    public void getRuleApi() {
        addApiSubscribe(ServiceFactory.getMineService().ruleApi(), new BaseObserver<List<RuleBean>>() {
            @Override
            protected void onHandleSuccess(List<RuleBean> list) {
                attachedView.getDataSuccess(list);
            }

            @Override
            protected void onHandleError(int error_code, String msg) {
                super.onHandleError(error_code, msg);
                attachedView.getDataError();
            }
        });
    }
}
