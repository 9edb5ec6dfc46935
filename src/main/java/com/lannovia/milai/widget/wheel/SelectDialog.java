/*
 * Bottom-anchored dialog with a title and one NumberPicker listing the names of a NameBean list.
 * The constructor builds the whole view; the caller then sets an OnSelectListener and shows the
 * dialog. Confirm dismisses it and passes the NameBean at the wheel's value, which works as a list
 * index because the range starts at 0; cancel only dismisses.
 */
package com.lannovia.milai.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.model.bean.other.NameBean;
import com.lannovia.milai.utils.ViewUtil;

import java.util.List;

/**
 * 底部单列滚轮选择弹窗，由调用方 show()；确定后回调选中的项
 */
public class SelectDialog extends Dialog {

    private Context context;
    private List<NameBean> list;
    private NumberPicker wheel;
    private OnSelectListener onSelectListener;

    public SelectDialog(Context context, List<NameBean> list, String title) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.list = list;
        init(title);
    }

    private void init(String title) {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomEnterAnim);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        wheel = view.findViewById(R.id.wheel);
        // Keeps the picker's text field from taking focus, so the names can be scrolled but not
        // typed.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The wheel stops at the first and last name instead of wrapping around.
        wheel.setWrapSelectorWheel(false);
        // With an empty list no range is set, and confirm then gives no callback.
        if (!list.isEmpty()) {
            String[] names = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                names[i] = list.get(i).getName();
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(names.length - 1);
            wheel.setDisplayedValues(names);
        }

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onSelectListener != null && !list.isEmpty()) {
                    // E.g. names A, B and C give the range 0 to 2; with B shown, getValue is 1 and
                    // list.get(1) is B.
                    onSelectListener.onSelect(list.get(wheel.getValue()));
                }
            }
        });

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Makes the dialog window as wide as the screen.
        params.width = ViewUtil.getScreenWidth(context);
        setContentView(view, params);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(NameBean nameBean);
    }
}
