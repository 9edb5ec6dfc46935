/*
 * Tests the coupon screen as the demo user. setUp waits for one valid coupon, checks the expired
 * section and its single expired row, and slides that row open, so each test starts with the
 * delete control exposed. One test deletes the coupon and checks both the list and ApiStandIn's
 * coupons array. The other removes the coupon on the server first, then checks the error toast and
 * that the loading dialog is closed.
 */
package com.lannovia.milai.ui.mine.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.model.service.ServiceFactory;
import com.lannovia.milai.ui.mine.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lannovia.milai.ApiStandIn.waitFor;
import static com.lannovia.milai.ui.mine.Screens.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Coupons: valid ones above, expired ones below; an expired one slides open and is deleted. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    /**
     * This is the expired list, kept from setUp so that the tests can reach row 2, the only
     * expired coupon.
     */
    private RecyclerView expired;

    /** Opens the coupons and slides the expired one open. */
    @Before
    public void setUp() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
        CouponActivity a = Screens.open(CouponActivity.class);
        // rcv_coupon holds the valid coupons; once its single row is there, the response has been
        // bound.
        waitFor(() -> count(a.findViewById(R.id.rcv_coupon)) == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlv_expired).getVisibility());
        expired = a.findViewById(R.id.recyclerView);
        // refresh header, the valid coupons' header, one expired coupon, footer
        assertEquals(4, count(expired));
        assertEquals("开通月亮会员及以上可用", Screens.text(Screens.row(expired, 2), R.id.tv_expired_discount));
        // Screens.slideOpen opens the row's sliding layout, which exposes its delete control.
        Screens.slideOpen(Screens.row(expired, 2).findViewById(R.id.sliding));
    }

    @Test
    public void couponsListAndAnExpiredOneIsDeleted() {
        Screens.click(Screens.row(expired, 2).findViewById(R.id.relative_delete));
        // The row leaves the screen at once, taking the count from 4 to 3; the state check then
        // waits for the server side.
        assertEquals(3, count(expired));
        waitFor(() -> ApiStandIn.state().getAsJsonArray("coupons").size() == 1);
    }

    @Test
    public void aFailedDeleteSaysWhyAndClosesTheLoadingDialog() {
        // deleted meanwhile (on another device)
        ServiceFactory.getCouponService().deleteCouponApi(MyApplication.getInstance().getToken(), "2").blockingFirst();
        Screens.click(Screens.row(expired, 2).findViewById(R.id.relative_delete));
        waitFor(() -> "优惠券不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog opened for the request must be dismissed on the error path too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
