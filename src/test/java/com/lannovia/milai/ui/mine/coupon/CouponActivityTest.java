package com.lannovia.milai.ui.mine.coupon;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lannovia.milai.ui.mine.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Coupons: valid ones above, expired ones below; an expired one slides open and is deleted. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Before
    public void setUp() {
        ApiStandIn.reset();
        ApiStandIn.login(ApiStandIn.DEMO_PHONE);
    }

    private CouponActivity a;
    private RecyclerView expired;

    private View open() {
        a = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class), CouponActivity.class);
        RecyclerView valid = a.findViewById(R.id.rcv_coupon);
        expired = a.findViewById(R.id.recyclerView);
        ApiStandIn.waitFor(() -> valid.getAdapter().getItemCount() == 1);
        return Screens.row(expired, 2);
    }

    @Test
    public void couponsListAndAnExpiredOneIsDeleted() {
        View row = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlv_expired).getVisibility());
        // refresh header, the valid coupons' header, one expired coupon, footer
        assertEquals(4, expired.getAdapter().getItemCount());
        assertEquals("开通月亮会员及以上可用", ((android.widget.TextView) row.findViewById(R.id.tv_expired_discount)).getText().toString());

        Screens.slideOpen(row.findViewById(R.id.sliding));
        click(row.findViewById(R.id.relative_delete));
        ApiStandIn.waitFor(() -> ApiStandIn.state().getAsJsonArray("coupons").size() == 1);
        assertEquals("1", ApiStandIn.state().getAsJsonArray("coupons").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(3, expired.getAdapter().getItemCount());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aFailedDeleteSaysWhyAndClosesTheLoadingDialog() {
        View row = open();
        // deleted meanwhile (another device)
        ServiceFactory.getCouponService().deleteCouponApi(MyApplication.getInstance().getToken(), "2").blockingFirst();
        Screens.slideOpen(row.findViewById(R.id.sliding));
        click(row.findViewById(R.id.relative_delete));
        ApiStandIn.waitFor(() -> "优惠券不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
