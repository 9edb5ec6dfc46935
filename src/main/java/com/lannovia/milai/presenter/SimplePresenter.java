/*
 * Sends one-shot requests to the backend service interfaces and reports each outcome to a single
 * attached view through two callbacks. Each public method builds a request from a ServiceFactory
 * service and hands it to addApiSubscribeForJson, inherited from BasePresenter, together with an
 * anonymous BaseObserverForJson. That observer passes the raw result string to reqSuccess, or runs
 * the base error handling and then calls reqError. The view attached in the constructor is the
 * only shared state, and every callback reads attachedView when the response arrives, not when the
 * request starts. Because all successes go to the same reqSuccess, the view must track for itself
 * which call it made.
 */
package com.lannovia.milai.presenter;

import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseObserverForJson;
import com.lannovia.milai.base.BasePresenter;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.view.ISimpleView;

/**
 * 其余api
 */
public class SimplePresenter extends BasePresenter<ISimpleView> {

    /**
     * Attaches the view before any request method can run, so the observers below find
     * attachedView set when they call into it.
     */
    public SimplePresenter(ISimpleView view) {
        attachView(view);
    }

    //获取验证码
    public void getCode(String phone, int type) {
        // Phone and type go to the other-service request unchanged, and no token is sent, unlike
        // most methods further down.
        addApiSubscribeForJson(ServiceFactory.getOtherService().getCode(phone, type),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        // The result is passed on as the raw response string without parsing, so
                        // the view must parse it according to which request it issued.
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        // The base handling runs first and the view is told only afterwards;
                        // reqError carries no code, message or body, so the view learns only that
                        // the call failed.
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }

    public void setBabyInfo(String name, int sex, String birthday) {
        // Sends name, sex and birthday without a token.
        addApiSubscribeForJson(ServiceFactory.getOtherService().setBabyInfo(name, sex, birthday),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }

    public void addTag(String user_id, String content) {
        // The user is identified by the user_id argument rather than by the session token, which
        // is not sent here.
        addApiSubscribeForJson(ServiceFactory.getOtherService().addTag(user_id, content),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }

    public void savePersonalData(String nickname, String qianming, int gender) {
        // The token is read from MyApplication when this method is called, so the request uses
        // whatever token is stored at that moment.
        addApiSubscribeForJson(ServiceFactory.getMineService().savePersonalData(MyApplication.getInstance().getToken(),
                nickname, qianming, gender),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }


    public void saveBabyInfo(int id, String nickname, String birthday, int gender, String height, int weight, int age, String photo) {
        // Passes the eight values positionally after the token, so their order and types must
        // match the service signature. Height goes as a String while weight and age go as ints.
        addApiSubscribeForJson(ServiceFactory.getMineService().saveBabyInfo(MyApplication.getInstance().getToken(), id, nickname, birthday, gender, height, weight, age, photo),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }

    //发布反馈
    public void getFeedBackApi(String content, String conact) {
        // Content and contact text are sent as given, with no checks here for empty or null
        // values.
        addApiSubscribeForJson(ServiceFactory.getMineService().feedBackApi(MyApplication.getInstance().getToken(), content, conact),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }

    //关于我们
    public void aboutUsApi() {
        // Takes no arguments and sends no token.
        addApiSubscribeForJson(ServiceFactory.getMineService().aboutUsApi(),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }


    //奖励米币
    public void obtainCoin(int post_id) {
        // The post_id is an int here, as in notRemind, whereas deleteOrder takes its post_id as a
        // String.
        addApiSubscribeForJson(ServiceFactory.getOtherService().obtainCoin(MyApplication.getInstance().getToken(),
                post_id),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }

    //不在提示
    public void notRemind(int post_id) {
        // Uses the game service, unlike the other post_id request above, which uses the other
        // service.
        addApiSubscribeForJson(ServiceFactory.getGameService().notRemind(MyApplication.getInstance().getToken(), post_id),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }


    public void oldPhoneApi(String phone, String sms_code, String password) {
        // Sends the same phone, code and password triple as replacePhoneApi, but here every
        // failure reaches the view through reqError.
        addApiSubscribeForJson(ServiceFactory.getMineService().oldPhoneApi(MyApplication.getInstance().getToken(), phone, sms_code, password),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }

    //更换手机号，仅在422时通知错误
    public void replacePhoneApi(String phone, String sms_code, String password) {
        // Success is reported exactly as in the other methods; only the error path below differs.
        addApiSubscribeForJson(ServiceFactory.getMineService().replacePhoneApi(MyApplication.getInstance().getToken(), phone, sms_code, password),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        // Only status 422 reaches the view. For example, a failure with code 500
                        // runs the base handling and then stops, so the view receives neither
                        // reqSuccess nor reqError and must not wait for a callback in that case.
                        if (code == 422) {
                            attachedView.reqError();
                        }
                    }
                });
    }

    //删除订单
    public void deleteOrder(String post_id) {
        // Uses the mine service with the token, and the String post_id is forwarded unchanged.
        addApiSubscribeForJson(ServiceFactory.getMineService().deleteOrder(MyApplication.getInstance().getToken(), post_id),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }

    public void deleteNews(String id) {
        // Deletes through the news service, sending the token and the news id as a String.
        addApiSubscribeForJson(ServiceFactory.getNewsService().deleteNews(MyApplication.getInstance().getToken(), id),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }

    public void getDeteleLikeNews(String news_id) {
        // Also calls the news service, but its deleteLikeNews request, passing the news_id with
        // the token.
        addApiSubscribeForJson(ServiceFactory.getNewsService().deleteLikeNews(MyApplication.getInstance().getToken(), news_id),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }

    //取消订单
    public void cancelOrder(String order_id) {
        // Sends the order_id with the token. The outcome reaches the view through the same
        // reqSuccess used for deleteOrder, so a view that calls both must keep track of which one
        // it is waiting on.
        addApiSubscribeForJson(ServiceFactory.getMineService().cancelOrder(MyApplication.getInstance().getToken(), order_id),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }


    //获取用户协议
    public void agreementApi(int type) {
        // Goes through the login service with only the type selector and no token.
        addApiSubscribeForJson(ServiceFactory.getLoginService().agreementApi(type),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }


    //确认兑换
    public void confirmExchange(String phone, String sms_code, int id, String name, String account, int amount, int bank_name, int type) {
        // Nine positional arguments follow the token, so their order must match the service
        // signature. Here bank_name is an int, unlike the String parameter of the same name in
        // getBindBankCard.
        addApiSubscribeForJson(ServiceFactory.getMineService().confirmExchange(MyApplication.getInstance().getToken(),
                phone, sms_code, id, name, account, amount, bank_name, type),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }


    //删除优惠券
    public void getDeleteCouponApi(String coupon_id) {
        // Uses the coupon service, sending the coupon_id as a String with the token.
        addApiSubscribeForJson(ServiceFactory.getCouponService().deleteCouponApi(MyApplication.getInstance().getToken(), coupon_id),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }


    //米币兑换规则
    public void coinRule() {
        // Takes no arguments and sends no token; the rule text comes back as the raw result
        // string.
        addApiSubscribeForJson(ServiceFactory.getMineService().coinRule(),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }

    //绑定银行卡
    public void getBindBankCard(String nickname, String id_code, String bank_card, String bank_name, String branch_name, String phone) {
        // Six strings follow the token in a fixed order (nickname, id_code, bank_card, bank_name,
        // branch_name, phone), and the binding service receives them unchanged.
        addApiSubscribeForJson(ServiceFactory.getBindingService().bindBankCard(MyApplication.getInstance().getToken(), nickname, id_code, bank_card, bank_name, branch_name, phone),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }

    //实名认证
    public void realName(String real_name, String id_card) {
        // Sends the real name and id card number with the token. Failures are reported only as a
        // bare reqError, so any server message can surface only through the base handling.
        addApiSubscribeForJson(ServiceFactory.getMineService().realName(MyApplication.getInstance().getToken(), real_name, id_card),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }

    //获取银行信息
    public void getObtainBank(String bank_code) {
        // Queries the binding service by bank_code without a token.
        addApiSubscribeForJson(ServiceFactory.getBindingService().obtainBank(bank_code),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }

    //提交提现申请
    public void getWithdraw(int amount, String password) {
        // The amount is an int and the password is sent with it as given; the response arrives as
        // raw JSON text for the view to read.
        addApiSubscribeForJson(ServiceFactory.getBindingService().withdraw(MyApplication.getInstance().getToken(), amount, password),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }

    //注销
    public void logOut(String phone, String sms_code, String password) {
        // Uses the same phone, code and password triple as the phone-change calls, but goes
        // through the login service. Every failure reaches the view through reqError.
        addApiSubscribeForJson(ServiceFactory.getLoginService().logOut(MyApplication.getInstance().getToken(), phone, sms_code, password),
                new BaseObserverForJson() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        attachedView.reqSuccess(result);
                    }

                    @Override
                    protected void onHandleError(int code, String msg, String responseStr) {
                        super.onHandleError(code, msg, responseStr);
                        attachedView.reqError();
                    }
                });
    }

}
