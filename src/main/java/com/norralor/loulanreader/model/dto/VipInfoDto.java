/*
 * VIP plan with read-only strings, an int price and a select flag that starts false and is changed
 * only through setSelect.
 */
package com.norralor.loulanreader.model.dto;

/**
 * VIP plan; time is sent back as buyis, price is a whole number, select is client-side.
 */
public class VipInfoDto {
    private String id;
    private String time;
    private String times;
    private String reward;
    private int price;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getTimes() {
        return times;
    }

    public String getReward() {
        return reward;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Named getSelect rather than isSelect, unlike the other select flags in these classes, so
     * callers must use this name.
     */
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
