/*
 * Shows a list of labels over a blurred copy of the activity screen, lets the user toggle entries,
 * and saves the ids they picked. The constructor runs setup in a fixed order. It inflates and
 * binds the views and shows the dialog, wires the close icon, builds the adapter and attaches
 * listeners. Last, it creates the presenters and requests labels for type. Checked ids collect in
 * list, and confirm sends them with type. reqSuccess then closes the dialog and notifies the
 * OnSuccessListener.
 */
package com.lannovia.milai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.other.LabelBean;
import com.lannovia.milai.model.bean.other.NameBean;
import com.lannovia.milai.presenter.find.MoreLabelPresenter;
import com.lannovia.milai.presenter.find.SaveLabelPresenter;
import com.lannovia.milai.ui.find.adapter.MoreLabelAdapter;
import com.lannovia.milai.utils.BlurBuilder;
import com.lannovia.milai.utils.StringUtil;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.utils.ViewUtil;
import com.lannovia.milai.view.ISimpleListView;
import com.lannovia.milai.view.ISimpleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MoreLableDialog extends Dialog implements ISimpleListView<LabelBean>, ISimpleView {

    @BindView(R.id.xrv_morelabel)
    XRecyclerView xrvMorelabel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.icon_close)
    ImageView iconClose;

    /**
     * Optional. When it is null, a successful save only closes the dialog.
     */
    private OnSuccessListener onSuccessListener;

    private MoreLabelAdapter labelAdapter;
    /**
     * Ids of the labels checked right now. The toggle in initListener keeps duplicates out.
     */
    private List<String> list = new ArrayList<>();
    /**
     * The list instance handed to the adapter; getDataSuccess appends into it.
     */
    private ArrayList<LabelBean> moreLabelBeans;

    private Context context;
    private MoreLabelPresenter moreLabelPresenter;

    private int type;
    private String id;
    private SaveLabelPresenter saveLabelPresenter;

    public MoreLableDialog(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
        init();
    }

    /**
     * initDialog must run first because it binds the view fields the later steps use. initAdapter
     * must come before initPresenter so moreLabelBeans exists before any label result can arrive.
     */
    private void init() {
        initDialog();
        onBack();
        initAdapter();
        initListener();
        initPresenter();
    }

    private void initAdapter() {
        moreLabelBeans = new ArrayList<>();
        labelAdapter = new MoreLabelAdapter(moreLabelBeans, true);
        xrvMorelabel.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvMorelabel.setAdapter(labelAdapter);
    }

    private void initListener() {
        labelAdapter.setOnCheckedListener(new MoreLabelAdapter.OnCheckedListener() {
            @Override
            public void onChecked(String type, NameBean nameBean) {
                // A second event for the same id removes it. For example, events for "3", "5", "3"
                // leave only "5".
                if (list.contains(nameBean.getId())) {
                    list.remove(nameBean.getId());
                } else {
                    list.add(nameBean.getId());
                }
            }
        });

        // Refresh and load-more both end their indicator at once, and no data is requested.
        xrvMorelabel.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                xrvMorelabel.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                xrvMorelabel.loadMoreComplete();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection only shows a prompt and sends nothing.
                if (list.size() == 0) {
                    ToastUtil.show("至少选择一个标签");
                } else {
                    // The ids are joined in the order they were checked.
                    String s = StringUtil.listToString(list);
                    saveLabelPresenter.getSaveLableApi(type, s);
                }
            }
        });
    }

    private void initDialog() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_more_lable, null);
        ButterKnife.bind(this, view);
        // Runs once, after the first layout pass, and removes itself first so later layouts do not
        // redo the blur. The context must be a BaseActivity, or the cast throws.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Blurs a snapshot of the activity root view and sets it as the window background.
                Bitmap bmp = BlurBuilder.blur(((BaseActivity) context).getRootView());
                getWindow().setBackgroundDrawable(new BitmapDrawable(context.getResources(), bmp));
            }
        });

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = ViewUtil.getScreenWidth(context);
        setCanceledOnTouchOutside(false);
        setContentView(view, params);
        // The dialog shows itself during construction, so callers need not call show().
        show();
    }

    private void initPresenter() {
        moreLabelPresenter = new MoreLabelPresenter(this);
        // Starts the label fetch right away. saveLabelPresenter is created after it, which works
        // because confirm can only be tapped later.
        moreLabelPresenter.getMoreLableApi(type);

        saveLabelPresenter = new SaveLabelPresenter(this);
    }

    @Override
    public void getDataSuccess(List<LabelBean> list) {
        // Appends without clearing, so a repeated delivery adds the same labels again.
        moreLabelBeans.addAll(list);
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataError() {

    }

    @Override
    public void reqSuccess(String msg) {
        dismiss();
        if (onSuccessListener != null) {
            onSuccessListener.onSaveSuccess();
        }
    }

    @Override
    public void reqError() {

    }

    private void onBack() {
        iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dialog.onBackPressed cancels a cancelable dialog, so the icon closes it even
                // though outside taps are disabled.
                onBackPressed();
            }
        });
    }

    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    public interface OnSuccessListener {
        void onSaveSuccess();
    }

}
