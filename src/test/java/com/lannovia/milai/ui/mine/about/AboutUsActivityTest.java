/*
 * Resets ApiStandIn and opens AboutUsActivity. It waits until textView has been filled from the
 * response, then checks the text's opening and that it contains the customer-service phone line.
 */
package com.lannovia.milai.ui.mine.about;

import android.widget.TextView;

import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheServersText() {
        ApiStandIn.reset();
        TextView text = Robolectric.setupActivity(AboutUsActivity.class).findViewById(R.id.textView);
        ApiStandIn.waitFor(() -> text.getText().length() > 0);
        assertTrue(text.getText().toString().startsWith("米来妈妈是一款陪伴0-6岁宝宝成长的育儿应用"));
        assertTrue(text.getText().toString().contains("客服电话：400-000-0000"));
    }
}
