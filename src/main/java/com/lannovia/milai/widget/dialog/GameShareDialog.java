/*
 * Shows a game result card built from a GameShareBean: avatar, nickname, baby name, unlock
 * summary, message and a member row, and displays it from the constructor. The bean's getters are
 * read once here, so later changes to the bean do not update the dialog. The member row's icon
 * depends on the member id string, and closing or sharing dismisses the dialog before calling the
 * matching listener method.
 */
package com.lannovia.milai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.model.bean.game.GameShareBean;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.CircleImageView;

/**
 * 闯关结果弹窗（头像、昵称、宝宝名、解锁数量、会员标识），构造时即显示；关闭或分享后回调
 */
public class GameShareDialog extends Dialog {

    private Context context;
    private OnBtnListener onBtnListener;

    public GameShareDialog(Context context, GameShareBean bean) {
        super(context, R.style.MyDialog);
        this.context = context;
        init(bean);
    }

    private void init(GameShareBean bean) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_game, null);
        CircleImageView ivHeader = view.findViewById(R.id.iv_header);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvNameBaby = view.findViewById(R.id.tv_name_baby);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivVip = view.findViewById(R.id.iv_vip);
        LinearLayout linearVip = view.findViewById(R.id.linear_vip);
        ImageView ivTag = view.findViewById(R.id.iv_tag);
        TextView tvVipName = view.findViewById(R.id.tv_vip_name);

        // ImageManager loads the avatar into the circular view, and the dialog is shown without
        // waiting for it.
        ImageManager.loadUrlImage(ivHeader, bean.getAvatar());
        tvName.setText(bean.getNickname());
        tvNameBaby.setText(bean.getBaby_name());
        // The two counts are concatenated into the sentence exactly as the bean returns them.
        tvTitle.setText("恭喜! 亲在本次闯关中解锁了" + bean.getCount_kit() +
                "个育儿锦囊和" + bean.getCount_cheats() + "个早教秘籍");
        tvContent.setText(bean.getMessage());
        // Comparing with "1".equals means a null is_member hides the icon instead of throwing;
        // this icon is controlled separately from the member row below.
        ivVip.setVisibility("1".equals(bean.getIs_member()) ? View.VISIBLE : View.GONE);
        // The name is set even when the default branch below hides the whole row.
        tvVipName.setText(bean.getMember_name());
        // 根据会员等级显示标识，其他等级不显示会员行
        String memberId = bean.getMember_id() == null ? "" : bean.getMember_id();
        // A null member_id was turned into "" above because switching on a null String throws
        // NullPointerException; "" falls to the default branch and hides the row.
        switch (memberId) {
            case "1":
                ivTag.setImageResource(R.mipmap.icon_vip_glisten);
                break;
            case "2":
                ivTag.setImageResource(R.mipmap.icon_vip_moon);
                break;
            case "3":
                ivTag.setImageResource(R.mipmap.icon_vip_sun);
                break;
            default:
                linearVip.setVisibility(View.GONE);
                break;
        }

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onBtnListener != null) {
                    onBtnListener.onCloseClick();
                }
            }
        });
        view.findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onBtnListener != null) {
                    onBtnListener.onShareClick();
                }
            }
        });

        // Outside taps do not close it, while the back key still cancels it without calling either
        // listener method.
        setCanceledOnTouchOutside(false);
        setContentView(view);
        show();
    }

    public void setOnBtnListener(OnBtnListener onBtnListener) {
        this.onBtnListener = onBtnListener;
    }

    public interface OnBtnListener {

        void onCloseClick();

        void onShareClick();
    }
}
