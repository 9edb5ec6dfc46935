/*
 * Loads one page of the user's team members, filtered by a value passed through to the service,
 * and feeds them to a team list view. The reply wraps the member list together with totals, and
 * those totals reach the view only on the first page.
 */
package com.lannovia.milai.presenter.mine;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.mine.TeamBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.ITeamListView;

import java.util.List;

public class TeamPresenter extends BasePresenter<ITeamListView<TeamBean.ListBean>> {

    public TeamPresenter(ITeamListView<TeamBean.ListBean> view) {
        attachView(view);
    }

    public void getTeamApi(final int page, int filter) {
        addApiSubscribe(ServiceFactory.getMineService().teamApi(MyApplication.getInstance().getToken(), page, filter), new BaseObserver<TeamBean>() {
            @Override
            protected void onHandleSuccess(TeamBean bean) {
                // The member list is taken out of the wrapper before branching, so both paging
                // paths work on the same list.
                List<TeamBean.ListBean> list = bean.getList();
                // Pages above 1 append through upLoadData, or end with noMoreData when empty. Page
                // 1 or lower first sends the header totals, then calls refreshData or emptyData.
                // For example, page 1 with no members still updates the header before emptyData.
                if (page > 1) {
                    if (list.size() > 0) {
                        attachedView.upLoadData(list);
                    } else {
                        attachedView.noMoreData();
                    }
                } else {
                    attachedView.onHeader(bean.getTotal(), bean.getTotal_month_inc(), bean.getTotal_month_invite_register(), bean.getTotal_month_invite_member());
                    if (list.size() > 0) {
                        attachedView.refreshData(list);
                    } else {
                        attachedView.emptyData();
                    }
                }
            }

            @Override
            protected void onHandleError(int error_code, String msg) {
                super.onHandleError(error_code, msg);
                attachedView.loadingError();
            }
        });
    }
}
