/*
 * Runs a questionnaire for one game, whose id comes from the "id" intent extra.
 * QuestionnaireTagPresenter loads the questions and getDataSuccess builds one SaveGradeBean per
 * question, keyed by list position. ScoreAdapter reports each chosen grade, and the confirm button
 * is enabled only once no bean is left at grade 0. Confirm sends every bean as JSON through
 * SaveQuestionnairePresenter, and reqSuccess opens LabelActivity with "isGame" set.
 * getDetailSuccess shows a result dialog whose share path builds an offscreen card and offers a
 * coin reward. onDestroy detaches the activity from all three presenters.
 */
package com.lannovia.milai.ui.game;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.game.GameShareBean;
import com.lannovia.milai.model.bean.game.GameTagBean;
import com.lannovia.milai.model.bean.game.SaveGradeBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.game.QuestionnaireTagPresenter;
import com.lannovia.milai.presenter.game.SaveQuestionnairePresenter;
import com.lannovia.milai.ui.game.adapter.ScoreAdapter;
import com.lannovia.milai.ui.login.LabelActivity;
import com.lannovia.milai.utils.JsonUtil;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.ISimpleListView;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.CircleImageView;
import com.lannovia.milai.widget.dialog.GameShareDialog;
import com.lannovia.milai.widget.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionnaireActivity extends BaseActivity implements ISimpleListView<GameTagBean>,
        IDetailView<GameShareBean>, ISimpleView {

    /**
     * These two view fields are package-private so the generated binding class can assign them.
     */
    TextView btnConfirm;
    RecyclerView recyclerScore;

    private QuestionnaireTagPresenter presenter;
    private SaveQuestionnairePresenter savePresenter;
    private SimplePresenter simplePresenter;
    private List<GameTagBean> scoreList;
    private ScoreAdapter scoreAdapter;

    /**
     * Maps each question's position (0 to n-1) to its answer bean. A score_grade of 0 means that
     * question is not answered yet. The map is rebuilt on every getDataSuccess.
     */
    private Map<Integer, SaveGradeBean> gradeBeans;
    /**
     * A reused buffer, cleared before each submit.
     */
    private List<SaveGradeBean> saveList = new ArrayList<>();
    /**
     * The game id from the intent, defaulting to 0 when the extra is absent.
     */
    private int id;
    /**
     * Gates the confirm button. Nothing in this class sets it back to false once all questions are
     * graded.
     */
    private boolean isClick = false;

    @Override
    public void initView() {
        showTitleView("闯关问卷");

        recyclerScore.setLayoutManager(new LinearLayoutManager(this));
        scoreList = new ArrayList<>();
        scoreAdapter = new ScoreAdapter(scoreList);
        recyclerScore.setAdapter(scoreAdapter);

        scoreAdapter.setOnCheckListener(new ScoreAdapter.OnCheckListener() {
            @Override
            public void onCheckClick(int position, int grade) {
                // The row's grade is stored first, so the completeness scan below sees the new
                // value.
                gradeBeans.get(position).setScore_grade(grade);

                // Any bean still at grade 0 returns early and leaves the button disabled. For
                // example, grades 2, 0, 4 stop at the second question, and only when it gets a
                // grade does the scan finish and enable confirm.
                for (Integer integer : gradeBeans.keySet()) {
                    SaveGradeBean bean = gradeBeans.get(integer);
                    if (bean.getScore_grade() == 0){
                        return;
                    }
                }

                isClick = true;
                btnConfirm.setTextColor(getResources().getColor(R.color.white));
                btnConfirm.setBackgroundResource(R.drawable.circle24_fc8883);
            }
        });
    }

    @Override
    public void initPresenter() {
        id = getIntent().getIntExtra("id", 0);
        presenter = new QuestionnaireTagPresenter(this);
        savePresenter = new SaveQuestionnairePresenter(this);
        simplePresenter = new SimplePresenter(this);
        showLoadingDialog();
        presenter.questionnaireTag(id);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_questionnaire;
    }

    public void onViewClicked() {
        // Taps before every question has a grade are ignored.
        if (!isClick) {
            return;
        }

        saveList.clear();
        // Collects every bean; because isClick is true, each one already has a non-zero grade.
        for (Integer integer : gradeBeans.keySet()) {
            SaveGradeBean bean = gradeBeans.get(integer);
            saveList.add(bean);
        }
        showLoadingDialog();
        // The answers are sent as one JSON string, and the result comes back through reqSuccess or
        // reqError.
        savePresenter.saveQuestionnaire(JsonUtil.listToJson(saveList));
    }

    @Override
    public void getDataSuccess(List<GameTagBean> list) {
        dismissDialog();

        gradeBeans = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            // Each bean pairs the game id with the question's id, which is parsed from a String
            // and throws NumberFormatException if it is not numeric.
            gradeBeans.put(i, new SaveGradeBean(id, Integer.parseInt(list.get(i).getId())));
        }

        scoreList.clear();
        scoreList.addAll(list);
        scoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataError() {
        dismissDialog();
    }

    @Override
    public void getDetailSuccess(GameShareBean detail) {
        dismissDialog();
        // Closing either this dialog or the later share dialog leads to the same place,
        // LabelActivity with "isGame" true.
        new GameShareDialog(this, detail)
                .setOnBtnListener(new GameShareDialog.OnBtnListener() {
                    @Override
                    public void onCloseClick() {
                        startActivity(new Intent(QuestionnaireActivity.this, LabelActivity.class)
                        .putExtra("isGame", true));
                    }

                    @Override
                    public void onShareClick() {
                        // Builds an offscreen card from dialog_game_child, parented to a throwaway
                        // RelativeLayout only for layout params, and hands it to ShareDialog as
                        // the shared content.
                        LayoutInflater inflater = LayoutInflater.from(QuestionnaireActivity.this);
                        RelativeLayout relativeContent = new RelativeLayout(QuestionnaireActivity.this);
                        View view = inflater.inflate(R.layout.dialog_game_child, relativeContent, false);

                        CircleImageView ivHeader = view.findViewById(R.id.iv_header);
                        TextView tvName = view.findViewById(R.id.tv_name);
                        TextView tvNameBaby = view.findViewById(R.id.tv_name_baby);
                        TextView tvTitle = view.findViewById(R.id.tv_title);
                        TextView tvContent = view.findViewById(R.id.tv_content);
                        ImageView ivVip = view.findViewById(R.id.iv_vip);

                        LinearLayout linearVip = view.findViewById(R.id.linear_vip);
                        ImageView ivTag = view.findViewById(R.id.iv_tag);
                        TextView tvVipName = view.findViewById(R.id.tv_vip_name);

                        ImageManager.loadUrlImage(ivHeader, detail.getAvatar());
                        tvName.setText(detail.getNickname());
                        tvNameBaby.setText(detail.getBaby_name());
                        tvTitle.setText("恭喜! 亲在本次闯关中解锁了" + detail.getCount_kit() +
                                "个育儿锦囊和" + detail.getCount_cheats() + "个早教秘籍");
                        tvContent.setText(detail.getMessage());
                        // The VIP icon shows only when is_member is exactly "1".
                        ivVip.setVisibility(detail.getIs_member().equals("1") ? View.VISIBLE : View.GONE);
                        // The VIP row is shown first; the default case below hides it again.
                        linearVip.setVisibility(View.VISIBLE);
                        tvVipName.setText(detail.getMember_name());

                        // A member_id of "1", "2" or "3" picks the tag icon; any other value hides
                        // the whole VIP row.
                        switch (detail.getMember_id()) {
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

                        ShareDialog shareDialog = new ShareDialog(QuestionnaireActivity.this, view,
                                detail.getNickname(), "识别二维码了解更多详情", detail.getQrcode_url());

                        shareDialog.setOnBtnListener(new ShareDialog.OnBtnListener() {
                            @Override
                            public void onCloseClick() {
                                startActivity(new Intent(QuestionnaireActivity.this, LabelActivity.class)
                                        .putExtra("isGame", true));
                            }

                            @Override
                            public void onShareSuccessClick() {
                                // Requests a reward with argument 5; that request's result is
                                // reported to this activity's ISimpleView callbacks.
                                simplePresenter.obtainCoin(5);
                            }
                        });
                        shareDialog.show();
                    }
                });
    }

    @Override
    public void getDetailError() {
        dismissDialog();
    }

    @Override
    public void reqSuccess(String message) {
        dismissDialog();
        // Every successful ISimpleView result reaching this activity opens LabelActivity with
        // "isGame" set.
        startActivity(new Intent(this, LabelActivity.class).putExtra("isGame", true));
    }

    @Override
    public void reqError() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the activity from each of the three presenters created in initPresenter.
        presenter.detachView(this);
        savePresenter.detachView(this);
        simplePresenter.detachView(this);
    }
}
