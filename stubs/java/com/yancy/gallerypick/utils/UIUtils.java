// Stand-in for the GalleryPick library (com.yancy.gallerypick), which no registry serves: its list helper.
package com.yancy.gallerypick.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class UIUtils {

    /** Brings row n to the top of the list: scrolled by the child's offset when it shows, else jumped to. */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView recyclerView, int n) {
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        if (n > first && n <= last && first != RecyclerView.NO_POSITION) {
            recyclerView.scrollBy(0, recyclerView.getChildAt(n - first).getTop());
        } else {
            recyclerView.scrollToPosition(n);
        }
    }
}
