/*
 * A full-screen dialog that lists contacts fetched through a presenter. The constructor creates
 * the presenter, then init inflates the layout, binds views and sets up a CsAdapter over
 * serviceBeanList. init also starts the fetch and installs the content. The presenter's
 * getDataSuccess refills that same list in place. Copy puts a contact's code on the clipboard, and
 * save hands its image URL to ImageManager. After the first layout, the window background becomes
 * a blurred snapshot of the activity's root view.
 */
package com.lannovia.milai.ui.mine.cs;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.ServiceBean;
import com.lannovia.milai.presenter.mine.CustomerServicePresenter;
import com.lannovia.milai.utils.BlurBuilder;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.utils.ViewUtil;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.ISimpleListView;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceDialog extends Dialog implements ISimpleListView<ServiceBean> {
    @BindView(R.id.rlv_dialog_customer)
    RecyclerView rlvDialogCustomer;

    /**
     * The blur step casts this to BaseActivity, so the dialog must be built with such an activity.
     */
    private Context context;
    private CsAdapter csAdapter;
    private CustomerServicePresenter servicePresenter;
    /**
     * The same list instance is given to CsAdapter, so updates must change its contents rather
     * than replace it.
     */
    private List<ServiceBean> serviceBeanList;

    public CustomerServiceDialog(Context context) {
        super(context);
        this.context = context;
        // Created before init because init calls servicePresenter.customerService().
        servicePresenter = new CustomerServicePresenter(this);
        init();
    }

    private void init() {
        // Inflated without a parent. The window size comes from the params passed to
        // setContentView below.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_customer, null);
        // Binds the fields and the close click from the inflated view, since the content is not
        // yet installed in the window.
        ButterKnife.bind(this, view);
        rlvDialogCustomer.setLayoutManager(new LinearLayoutManager(context));
        serviceBeanList = new ArrayList<>();
        csAdapter = new CsAdapter(serviceBeanList);
        rlvDialogCustomer.setAdapter(csAdapter);
        csAdapter.setOnBtnListener(new CsAdapter.OnBtnListener() {
            @Override
            public void onCopyClick(int position) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard entry holds the contact's code under the label "copy".
                ClipData clipData = ClipData.newPlainText("copy", serviceBeanList.get(position).getCode());
                cmb.setPrimaryClip(clipData);
                ToastUtil.show("复制成功");
            }

            @Override
            public void onSaveClick(int position) {
                // An empty image URL shows a message and saves nothing.
                if (serviceBeanList.get(position).getUrl().isEmpty()) {
                    ToastUtil.show("暂无二维码");
                    return;
                }
                ImageManager.saveImageFile(context, serviceBeanList.get(position).getUrl());
            }
        });
        // The blur runs after the first global layout. The listener removes itself first, so it
        // runs only once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Blurs the host activity's root view; this cast is why the context must be a
                // BaseActivity.
                Bitmap bitmap = BlurBuilder.blur(((BaseActivity) context).getRootView());
                getWindow().setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
            }
        });
        // The request starts before the content is shown; rows appear when getDataSuccess runs.
        servicePresenter.customerService();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The dialog window is sized to the full screen width and height.
        params.width = ViewUtil.getScreenWidth(context);
        params.height = ViewUtil.getScreenHeight(context);
        // Touching outside does not close the dialog; the close button does.
        setCanceledOnTouchOutside(false);
        setContentView(view, params);
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        dismiss();
    }


    @Override
    public void getDataSuccess(List<ServiceBean> dataList) {
        // Clearing and refilling keeps the list instance shared with csAdapter.
        // notifyDataSetChanged then rebinds every row.
        serviceBeanList.clear();
        serviceBeanList.addAll(dataList);
        csAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataError() {

    }
}
