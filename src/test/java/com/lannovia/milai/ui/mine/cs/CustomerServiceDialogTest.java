/*
 * Shows CustomerServiceDialog over an AboutUsActivity host and waits for its two entries to load
 * from ApiStandIn. It then checks that the copy button puts only the ID on the clipboard and that
 * the close button dismisses the dialog.
 */
package com.lannovia.milai.ui.mine.cs;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.lannovia.milai.ApiStandIn;
import com.lannovia.milai.R;
import com.lannovia.milai.ui.mine.ViewTexts;
import com.lannovia.milai.ui.mine.about.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceDialogTest {

    @Test
    public void listsTheEntriesCopiesAnIdAndCloses() {
        ApiStandIn.reset();
        AboutUsActivity host = Robolectric.setupActivity(AboutUsActivity.class);
        CustomerServiceDialog dialog = new CustomerServiceDialog(host);
        dialog.show();
        View root = dialog.getWindow().getDecorView();
        // Entries arrive asynchronously. ViewTexts.of collects the text of every view with that id
        // under the decor view, so the wait is on how many there are.
        ApiStandIn.waitFor(() -> ViewTexts.of(root, R.id.tv_name_cs).size() == 2);
        assertEquals(Arrays.asList("微信客服", "客服电话"), ViewTexts.of(root, R.id.tv_name_cs));
        assertEquals("微信号：milai_kefu", ViewTexts.of(root, R.id.tv_wechat_cs).get(0));

        // The copy button places only the bare ID on the system clipboard, without the label shown
        // before it; the test reads it back through the host's ClipboardManager.
        root.findViewById(R.id.copy_cs).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("milai_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        root.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
