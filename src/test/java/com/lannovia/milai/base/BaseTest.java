/*
 * Checks, under Robolectric, two rules the screens depend on. The first is the status and message
 * each failure reaches onHandleError with: for an HTTP error they are the server's code and
 * message, plus the whole body for JSON calls; for a SocketTimeoutException they are a network
 * code and message that change with whether a network is active. The second is that LabelAdapter
 * adds one empty row, of view type 0, only when setLoadEmpty(true) is set and its list is empty.
 * The observers write into the shared fields, and each assertion reads what the latest error left
 * there.
 */
package com.lannovia.milai.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;

import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.model.bean.login.UserInfo;
import com.lannovia.milai.model.bean.other.LabelBean;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.ui.login.adapter.LabelAdapter;
import com.lannovia.milai.utils.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the screens rest on: what BaseObserver / BaseObserverForJson hand to onHandleError, and
 * BaseRecyclerAdapter's empty row.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseTest {

    /**
     * Filled only by onHandleError and overwritten by each error, so each assertion must follow
     * the subscribe that set it.
     */
    private int code;
    private String msg, body;

    /**
     * Successes are ignored; only the error path records into code and msg.
     */
    private BaseObserver<UserInfo> observer() {
        return new BaseObserver<UserInfo>() {
            @Override
            protected void onHandleSuccess(UserInfo result) {
            }

            @Override
            protected void onHandleError(int status, String errorMsg) {
                code = status;
                msg = errorMsg;
            }
        };
    }

    @Test
    public void errorsCarryServerCodeAndMessageOrNetworkMessage() {
        // Resets ApiStandIn so the bind and code replies come from its seeded data and not from an
        // earlier test.
        ApiStandIn.reset();
        // an HTTP error: code and message from its body
        ServiceFactory.getLoginService().bindStatus(ApiStandIn.DEMO_PHONE, "000000", "").blockingSubscribe(observer());
        // blockingSubscribe has already delivered the error when it returns, so the fields can be
        // read at once.
        assertEquals(422, code);
        assertEquals("验证码错误", msg);
        // the JSON calls also get the whole body
        ServiceFactory.getOtherService().getCode("123", 1).blockingSubscribe(new BaseObserverForJson() {
            @Override
            protected void onHandleSuccess(String result) {
            }

            @Override
            protected void onHandleError(int status, String errorMsg, String responseStr) {
                code = status;
                msg = errorMsg;
                body = responseStr;
            }
        });
        assertEquals(422, code);
        assertEquals("手机号格式不正确", msg);
        // The message handed over is the one the body carries in its "message" field.
        assertEquals(msg, JsonUtil.getFieldStringValue(body, "message"));
        // no reply at all
        Observable.<BaseEntity<UserInfo>>error(new SocketTimeoutException()).subscribe(observer());
        // Observable.error signals onError during subscribe, so the fields are set without
        // blocking; with a network active a timeout gives -1001.
        assertEquals(-1001, code);
        assertEquals("连接超时", msg);
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network makes the same exception give the no-network message
        // instead, so the network state decides the message before the exception type does.
        shadowOf(cm).setActiveNetworkInfo(null);
        Observable.<BaseEntity<UserInfo>>error(new SocketTimeoutException()).subscribe(observer());
        assertEquals("请检查您的网络", msg);
    }

    @Test
    public void emptyRowOnlyWhenAskedAndNoData() {
        List<LabelBean> list = new ArrayList<>();
        // The adapter is given the list itself, and the later getItemCount calls see the items
        // added to it afterwards.
        LabelAdapter adapter = new LabelAdapter(list, false);
        // An empty list with no empty row requested counts as zero rows.
        assertEquals(0, adapter.getItemCount());
        adapter.setLoadEmpty(true);
        assertEquals(1, adapter.getItemCount());
        // The single row is the empty row, view type 0.
        assertEquals(0, adapter.getItemViewType(0));
        // the empty row is not bound as data
        adapter.onBindViewHolder(adapter.onCreateViewHolder(new FrameLayout(MyApplication.getContext()), 0), 0);
        list.add(new LabelBean());
        list.add(new LabelBean());
        // Once data exists the empty row drops away: two items give a count of 2, not 3, and
        // position 1 is a data row.
        assertEquals(2, adapter.getItemCount());
        assertNotEquals(0, adapter.getItemViewType(1));
    }
}
