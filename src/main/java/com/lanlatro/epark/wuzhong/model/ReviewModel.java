/*
 * Review holder filled through setters: three float scores, a status text and a list of
 * RemarkModel entries. setRemarks stores the given list reference, so later changes to that list
 * show through.
 */
package com.lanlatro.epark.wuzhong.model;

import java.util.List;

/**
 * 停车场评分及评论
 */
public class ReviewModel {

    private float score1;
    private float score2;
    private float score3;
    private String status;
    private List<RemarkModel> remarks;

    public void setScore1(float score1) {
        this.score1 = score1;
    }

    public void setScore2(float score2) {
        this.score2 = score2;
    }

    public void setScore3(float score3) {
        this.score3 = score3;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemarks(List<RemarkModel> remarks) {
        this.remarks = remarks;
    }
}
