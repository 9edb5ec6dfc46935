// Stand-in for the slidingbutton package of the XRecyclerView fork: clicks on a sliding row and its delete button.
package com.jcodecraeer.xrecyclerview.slidingbutton;

import android.view.View;

public interface IonSlidingViewClickListener {
    void onItemClick(View view, int position);

    void onDeleteBtnClick(View view, int position);
}
