/*
 * Fetches province, city and district name lists for a three-level cascading picker and hands each
 * list to the same attached view. The caller drives the order: provinces first, then cities for a
 * province id, then districts for a city id. All three methods report through the same
 * getDataSuccess and getDataError callbacks, so the view has to track which level it last asked
 * for.
 */
package com.lannovia.milai.presenter.other;

import com.lannovia.milai.base.BaseObserver;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.bean.other.NameBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.ISimpleListView;

import java.util.List;

/**
 * 省市区三级联动
 */

public class AreaPresenter extends BasePresenter<ISimpleListView<NameBean>> {

    public AreaPresenter(ISimpleListView<NameBean> view) {
        attachView(view);
    }

    public void getProvince() {
        addApiSubscribe(ServiceFactory.getOtherService().getProvince(), new BaseObserver<List<NameBean>>() {
            @Override
            protected void onHandleSuccess(List<NameBean> nameBeans) {
                attachedView.getDataSuccess(nameBeans);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                attachedView.getDataError();
            }
        });
    }

    /**
     * Expects a province id, such as one taken from a getProvince result, and passes it to the
     * service unchanged.
     */
    public void getCity(int province_id) {
        addApiSubscribe(ServiceFactory.getOtherService().getCity(province_id), new BaseObserver<List<NameBean>>() {
            @Override
            protected void onHandleSuccess(List<NameBean> nameBeans) {
                attachedView.getDataSuccess(nameBeans);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                // Base error handling runs before the view is told the load failed.
                super.onHandleError(code, msg);
                attachedView.getDataError();
            }
        });
    }

    /**
     * Expects a city id, such as one from a getCity result; its list is the last of the three
     * levels.
     */
    public void getArea(int city_id) {
        addApiSubscribe(ServiceFactory.getOtherService().getArea(city_id), new BaseObserver<List<NameBean>>() {
            @Override
            protected void onHandleSuccess(List<NameBean> nameBeans) {
                attachedView.getDataSuccess(nameBeans);
            }

            @Override
            protected void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                attachedView.getDataError();
            }
        });
    }
}
