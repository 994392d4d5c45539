/*
 * Describes one recharge option by amount and reword, with a select flag that marks whether it is
 * the chosen option.
 */
package com.norralor.loulanreader.model.dto;

/**
 * 充值信息
 */
public class RechargeDto {
    private int amount;

    private int reword;

    /**
     * The flag is changed only through setSelect, and nothing in this class clears the flag on
     * other options.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public RechargeDto(int amount, int reword, boolean select) {
        this.amount = amount;
        this.reword = reword;
        this.select = select;
    }

    /**
     * The flag stays false with this constructor, so the option starts unselected.
     */
    public RechargeDto(int amount, int reword) {
        this.amount = amount;
        this.reword = reword;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getReword() {
        return reword;
    }

    public void setReword(int reword) {
        this.reword = reword;
    }

    @Override
    public String toString() {
        return "RechargeDto{" +
                "amount=" + amount +
                ", reword='" + reword + '\'' +
                '}';
    }
}
