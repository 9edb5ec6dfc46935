/*
 * Shows a bottom-anchored, full-width dialog with a title and an embedded wheel picker for year
 * and month, plus day when asked, and hands the chosen Date to an OnSelectListener. init binds the
 * layout and builds the picker inside rlContent. It also registers a one-shot layout listener that
 * blurs the host activity's root view into the window background. Confirm asks the picker for its
 * current value, which reaches onSelectListener through the picker's OnTimeSelectListener, and
 * then dismisses; cancel only dismisses. setOnSelectListener must be called before confirm is
 * pressed, and the context must be a BaseActivity.
 */
package com.lannovia.milai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.utils.BlurBuilder;
import com.lannovia.milai.utils.ViewUtil;
import com.lannovia.pickerview.builder.TimePickerBuilder;
import com.lannovia.pickerview.listener.OnTimeSelectListener;
import com.lannovia.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimeSelectDialog extends Dialog {
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private TimePickerView pvCustomTime;
    private Context context;
    /**
     * When true, the picker shows a day column as well as year and month.
     */
    private boolean isBirth;
    private OnSelectListener onSelectListener;

    public TimeSelectDialog(Context context, String title, boolean isBirth) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.isBirth = isBirth;
        init(title);
    }

    private void init(String title) {
        Window window = getWindow();
        // Bottom gravity and the screen-width params below make the dialog a full-width sheet that
        // slides in from the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomEnterAnim);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_time, null);
        ButterKnife.bind(this, view);
        tvTitle.setText(title);
        // Runs after binding, because the picker is attached to rlContent.
        initTimePickerView();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the blur run only once.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //视图加载完成后再对其背后的视图进行毛玻璃特效处理
                Bitmap blur = BlurBuilder.blur(((BaseActivity) context).getRootView());
                // The BaseActivity cast throws for any other context.
                getWindow().setBackgroundDrawable(new BitmapDrawable(context.getResources(), blur));
            }
        });

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = ViewUtil.getScreenWidth(context);
        setCanceledOnTouchOutside(false);
        setContentView(view, layoutParams);
    }

    /**
     * 展示时间选择器
     */
    private void initTimePickerView() {
        // 时间选择器
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 is February: if the current year is Y, the
        // earliest selectable date is 1 February of Y-15 and the latest is the current moment.
        startCalendar.set(startCalendar.get(Calendar.YEAR) - 15, 1, 1);
        Calendar selectedDate = Calendar.getInstance();
        // The selection callback forwards without a null check, so onSelectListener must be set
        // before a value is returned. The six type flags match the six labels in order, showing
        // year, month and, only when isBirth is true, day.
        pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                onSelectListener.onTimeSelect(date);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startCalendar, selectedDate)
                .setTextColorCenter(context.getResources().getColor(R.color.color_636f87))
                .setTextColorOut(context.getResources().getColor(R.color.color_d2d2d2))
                .setContentTextSize(19)
                .setType(new boolean[]{true, true, isBirth, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.color_dddddd))
                .isDialog(false)
                .setOutSideCancelable(false)
                .setDecorView(rlContent)
                .build();
        // The back key cannot cancel the picker, and show() displays it straight away so it is
        // visible when the dialog opens.
        pvCustomTime.setKeyBackCancelable(false);
        pvCustomTime.show();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Asks the picker for its current value, which arrives through the
                // OnTimeSelectListener given to the builder before the dialog closes.
                pvCustomTime.returnData();
                dismiss();
                break;
        }
    }

    /**
     * 选择监听接口
     */
    public interface OnSelectListener {
        void onTimeSelect(Date date);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
