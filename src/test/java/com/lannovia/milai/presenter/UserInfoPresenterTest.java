package com.lannovia.milai.presenter;

import android.content.Intent;

import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.model.bean.login.UserInfo;
import com.lannovia.milai.presenter.mine.UserInfoPresenter;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.view.IDetailView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile request of the mine tab, answered by the API stand-in: the logged-in user's info
 * reaches the view; a token that is no longer valid ends in getDetailError and the log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoPresenterTest {

    private UserInfo received;
    private boolean failed;

    private final IDetailView<UserInfo> view = new IDetailView<UserInfo>() {
        @Override
        public void getDetailSuccess(UserInfo detail) {
            received = detail;
        }

        @Override
        public void getDetailError() {
            failed = true;
        }
    };

    @Before
    public void setUp() {
        ApiStandIn.reset();
    }

    @Test
    public void profileReachesViewAndStaleTokenLeadsToLogin() {
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        new UserInfoPresenter(view).getUserInfo("1");
        ApiStandIn.waitFor(() -> received != null);
        assertEquals("乐乐妈妈", received.getNickname());
        assertEquals("2", received.getMember_id());

        // a log-in elsewhere gives the user a new token, so the one the app holds is refused (401)
        UserInfo stale = MyApplication.getInstance().getUserInfo();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        MyApplication.getInstance().setUserInfo(stale);
        new UserInfoPresenter(view).getUserInfo("1");
        ApiStandIn.waitFor(() -> failed);
        Intent next = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(MyApplication.getInstance()).getNextStartedActivity());
    }
}
