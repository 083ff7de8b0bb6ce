/*
 * Generic filter option whose id keeps type T; id and content are fixed at construction and only
 * select changes, so single-choice behaviour needs callers to clear other items.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 筛选条件中的一个选项：id 为提交的值，content 为显示文字
 */
public class RadioModel<T> {

    private boolean select;
    private T id;
    private String content;

    public RadioModel(boolean select, T id, String content) {
        this.select = select;
        this.id = id;
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public T getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
