/*
 * Shows the user's collected entries of one type in a list with pull-to-refresh and load-more, and
 * lets the user open or delete an entry. initView reads the type, builds the adapter over
 * topicList and wires the listeners. initPresenter must run after it, since it reads type and then
 * requests page 1. CollectionPresenter answers through the IListView callbacks, which replace,
 * extend or clear topicList in place and then redraw the adapter. Deletes go through
 * SaveLabelPresenter, whose ISimpleView callbacks do nothing here.
 */
package com.lannovia.milai.ui.mine.collection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseFragment;
import com.lannovia.milai.model.bean.mine.CollectionBean;
import com.lannovia.milai.presenter.find.SaveLabelPresenter;
import com.lannovia.milai.presenter.mine.CollectionPresenter;
import com.lannovia.milai.ui.find.activity.CollectionDetails;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.ui.mine.collection.adapter.TopicAdapter;
import com.lannovia.milai.view.IListView;
import com.lannovia.milai.view.ISimpleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonSlidingViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends BaseFragment implements IListView<CollectionBean>,ISimpleView{

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private CollectionPresenter collectionPresenter;
    private TopicAdapter topicAdapter;
    /**
     * Backing list shared with topicAdapter. It is changed in place and never reassigned after
     * initView, so the adapter always sees the current contents.
     */
    private ArrayList<CollectionBean> topicList;
    private SaveLabelPresenter saveLabelPresenter;

    /**
     * 1-based index of the last requested page.
     */
    private int page = 1;
    /**
     * Collection type read from the arguments in initView and sent unchanged with every request.
     */
    private int type;
    /**
     * Used when the system recreates the fragment; the arguments saved by the int constructor are
     * restored, so initView still finds "type".
     */
    public TopicFragment(){
    }

    public TopicFragment(int type){
        // The type travels in the arguments, so that a fragment the system recreates keeps it.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    public View initLayout() {
        return inflater.inflate(R.layout.base_xrecyclerview, viewGroup, false);
    }

    @Override
    public void initView() {
        type = getArguments().getInt("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        topicList = new ArrayList<>();
        topicAdapter = new TopicAdapter(topicList);
        recyclerView.setAdapter(topicAdapter);

        //空布局
        topicAdapter.setEmptyLayout(initEmpty());

        //加载与刷新
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from the first page, so the next load-more asks for page 2.
                page = 1;
                loadData(type, page);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is made, and a failed load-more steps
                // it back.
                page++;
                loadData(type, page);
            }
        });

        topicAdapter.setSlidingViewClickListener(new IonSlidingViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opening details requires a login; a guest is sent to the login screen and
                // nothing else happens.
                if (MyApplication.getInstance().isNotLogin()){
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    return;
                }
                // The tapped entry's id is passed to the details screen as the "id" extra.
                Intent intent = new Intent(getActivity(), CollectionDetails.class);intent.putExtra("id" , topicList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onDeleteBtnClick(View view, int position) {
                // Sends the delete request with the entry's id parsed as an integer plus the fixed
                // arguments 3 and 0. The row is then removed locally without waiting for the
                // request's outcome.
                saveLabelPresenter.getCollectionApi(Integer.valueOf(topicList.get(position).getId()),3,0);
                topicList.remove(position);
                topicAdapter.notifyDataSetChanged();
            }
        });
    }

    //空布局
    private View initEmpty() {
        // Builds the view the adapter uses for its empty state: the shared empty layout with a
        // collection icon and its own title text.
        View empty = inflater.inflate(R.layout.view_empty, viewGroup, false);
        ImageView icon = empty.findViewById(R.id.icon_empty);
        icon.setImageResource(R.mipmap.empty_collection);
        TextView title = empty.findViewById(R.id.tv_title);
        title.setText("没有相关收藏");
        return empty;
    }


    @Override
    public void initPresenter() {
        collectionPresenter = new CollectionPresenter(this);
        saveLabelPresenter = new SaveLabelPresenter(this);
        // The loading dialog opened here is dismissed by the first list callback that arrives.
        showLoadingDialog(getActivity());
        loadData(type, page);
    }

    private void loadData(int type, int page){
        collectionPresenter.getCollectionApi(type, page);
    }

    @Override
    public void refreshData(List<CollectionBean> list) {
        dismissDialog();
        // The list is refilled in place rather than swapped, because the adapter holds this same
        // instance.
        topicList.clear();
        topicList.addAll(list);
        recyclerView.refreshComplete();
        topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void upLoadData(List<CollectionBean> list) {
        dismissDialog();
        // Load-more appends. For example, 10 rows from page 1 plus 10 from page 2 give 20.
        topicList.addAll(list);
        topicAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // A failed refresh leaves page at 1. A failed load-more of page 3 sets it back to 2, so
        // the next attempt asks for page 3 again.
        if (page > 1) {
            page--;
        }
        // Both indicators are closed because the callback does not say which kind of request
        // failed.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        topicList.clear();
        // The list is cleared and the adapter is flagged as empty before the redraw.
        topicAdapter.setLoadEmpty(true);
        topicAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void noMoreData() {
        // Marks the list as having no further pages to load.
        recyclerView.setNoMore(true);
    }

    /**
     * Delete results are not acted on, because the row was already removed when the request was
     * sent.
     */
    @Override
    public void reqSuccess(String message) {

    }

    @Override
    public void reqError() {

    }


}
