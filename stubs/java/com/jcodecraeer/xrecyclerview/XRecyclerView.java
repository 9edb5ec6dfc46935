// Stand-in for the XRecyclerView library (com.jcodecraeer.xrecyclerview), which no registry serves:
// a RecyclerView with a pull-to-refresh header row, header views and a load-more footer row.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    // View types from 10000 up belong to this view; the wrapped adapter must not use them.
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_FIRST = 10002;

    private final List<View> headerViews = new ArrayList<>();
    private final TextView refreshHeader;
    private final TextView footer;
    private final int refreshHeight;
    private final AdapterDataObserver observer = new DataObserver();
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        refreshHeight = (int) (50 * density);
        // Both rows are plain text rows whose height is set directly. The library instead draws an
        // arrow and a progress indicator and animates the header's height.
        refreshHeader = rowText(context, "下拉刷新", 0);
        footer = rowText(context, "正在加载…", 0);
    }

    private static TextView rowText(Context context, String text, int height) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff999999);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (loadingMoreEnabled != enabled) {
            loadingMoreEnabled = enabled;
            if (!enabled) {
                loadingMore = false;
            }
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
        }
    }

    /** Adds a row below the refresh header and the headers added before it. */
    public void addHeaderView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.adapter.unregisterAdapterDataObserver(observer);
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        super.setAdapter(wrapAdapter);
    }

    /** Starts a refresh from code, as a pull-down would: the header shows and onRefresh runs. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            scrollToPosition(0);
            startRefresh();
        }
    }

    private void startRefresh() {
        refreshing = true;
        noMore = false;
        loadingMore = false;
        setFooter(0, "正在加载…");
        setHeader(refreshHeight, "正在刷新…");
        loadingListener.onRefresh();
    }

    public void refreshComplete() {
        refreshing = false;
        // The header closes at once here, while the library's header first shows a done state and
        // then animates back.
        setHeader(0, "下拉刷新");
    }

    public void loadMoreComplete() {
        loadingMore = false;
        if (!noMore) {
            setFooter(0, "正在加载…");
        }
    }

    /** true: no further onLoadMore until the next refresh; the footer says so. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        if (noMore) {
            setFooter(ViewGroup.LayoutParams.WRAP_CONTENT, "没有更多了");
        } else {
            setFooter(0, "正在加载…");
        }
    }

    private void setHeader(int height, String text) {
        refreshHeader.setText(text);
        setRowHeight(refreshHeader, height);
    }

    private void setFooter(int height, String text) {
        footer.setText(text);
        setRowHeight(footer, height);
    }

    private static void setRowHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (canPull()) {
                    int height = Math.max(0, refreshHeader.getLayoutParams().height + (int) (dy / 2));
                    setHeader(height, height >= refreshHeight ? "释放立即刷新" : "下拉刷新");
                    if (height > 0) {
                        // The pull moves the header, not the list.
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (canPull()) {
                    if (refreshHeader.getLayoutParams().height >= refreshHeight && loadingListener != null) {
                        startRefresh();
                    } else {
                        setHeader(0, "下拉刷新");
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean canPull() {
        return pullRefreshEnabled && !refreshing && refreshHeader.getParent() != null;
    }

    /** Loads more when a scroll by the user stops at the end (not on layout, which also calls onScrolled). */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || wrapAdapter == null || loadingListener == null || !loadingMoreEnabled
                || loadingMore || refreshing || noMore) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        // Only linear managers, grids among them, get load-more here, while the library also
        // handles staggered grids.
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // The last data row (just above the footer) shows, on a list longer than the screen.
        boolean scrollable = canScrollVertically(1) || canScrollVertically(-1);
        if (last >= wrapAdapter.getItemCount() - 2 && scrollable) {
            loadingMore = true;
            setFooter(ViewGroup.LayoutParams.WRAP_CONTENT, "正在加载…");
            loadingListener.onLoadMore();
        }
    }

    /** The screens notify their own adapter with the header offset already added: passed on as is. */
    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    }

    private static class RowHolder extends ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Header and footer rows do not span the full width of a grid here, while the library's
     * adapter makes them span every column.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        private int headerCount() {
            return headerViews.size() + 1;
        }

        @Override
        public int getItemCount() {
            return headerCount() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < headerCount()) {
                return TYPE_HEADER_FIRST + position - 1;
            }
            if (loadingMoreEnabled && position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            int type = adapter.getItemViewType(position - headerCount());
            if (type >= TYPE_REFRESH_HEADER) {
                throw new IllegalStateException("XRecyclerView keeps view types from 10000 up for itself");
            }
            return type;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new RowHolder(refreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new RowHolder(footer);
            }
            if (viewType >= TYPE_HEADER_FIRST) {
                return new RowHolder(headerViews.get(viewType - TYPE_HEADER_FIRST));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder instanceof RowHolder) {
                return;
            }
            int dataPosition = position - headerCount();
            if (payloads.isEmpty()) {
                adapter.onBindViewHolder(holder, dataPosition);
            } else {
                adapter.onBindViewHolder(holder, dataPosition, payloads);
            }
        }
    }
}
