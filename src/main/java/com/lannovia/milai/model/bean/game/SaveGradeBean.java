/*
 * Groups a score_grade with a shaoguan_id and a classification_id. The only constructor fixes the
 * two ids, and neither has a getter. score_grade stays 0 until setScore_grade is called.
 */
package com.lannovia.milai.model.bean.game;

public class SaveGradeBean {

    private int score_grade;
    private int shaoguan_id;
    private int classification_id;

    public SaveGradeBean(int shaoguan_id, int classification_id) {
        this.shaoguan_id = shaoguan_id;
        this.classification_id = classification_id;
    }

    public int getScore_grade() {
        return score_grade;
    }

    public void setScore_grade(int score_grade) {
        this.score_grade = score_grade;
    }
}
