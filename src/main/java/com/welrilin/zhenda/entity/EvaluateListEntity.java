/*
 * Mutable holder pairing a double score with a free-text string; neither setter checks its input,
 * and an unset score reads as 0.0.
 */
package com.welrilin.zhenda.entity;

public class EvaluateListEntity {
    private double score;

    private String textarea;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getTextarea() {
        return textarea;
    }

    public void setTextarea(String textarea) {
        this.textarea = textarea;
    }
}
