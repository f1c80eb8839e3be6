package com.torlenex.k12study.mine.wallet.bean;

/**
 * One recharge amount of the recharge grid, in whole yuan, and whether it is the chosen one.
 */
public class RechargeBean {
    private int money;
    /**
     * Starts out false. RechargeActivity clears every other bean when one is chosen.
     */
    private boolean select;

    public RechargeBean(int money) {
        this.money = money;
    }

    public int getMoney() {
        return money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
