/*
 * Holds four totals, for writing, question, video and audio, each as a String with a getter and
 * setter. Because the totals are text, a caller must parse them before comparing or adding; an
 * unset total reads as null, not zero.
 */
package com.lannovia.milai.model.bean.mine;

public class MaterialNumBean {

    private String writing_total;
    private String question_total;
    private String video_total;
    private String audio_total;

    public String getWriting_total() {
        return writing_total;
    }

    public void setWriting_total(String writing_total) {
        this.writing_total = writing_total;
    }

    public String getQuestion_total() {
        return question_total;
    }

    public void setQuestion_total(String question_total) {
        this.question_total = question_total;
    }

    public String getVideo_total() {
        return video_total;
    }

    public void setVideo_total(String video_total) {
        this.video_total = video_total;
    }

    public String getAudio_total() {
        return audio_total;
    }

    public void setAudio_total(String audio_total) {
        this.audio_total = audio_total;
    }
}
