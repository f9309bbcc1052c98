/*
 * Carries three wallet totals as long values that callers set and read back unchanged. The class
 * does no arithmetic, so balance is not recomputed when either total changes.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

public class PayWallet implements Serializable {

    /**
     * 账户余额
     */
    private long balance;

    /**
     * 总支出
     */
    private long totalExpense;

    /**
     * 总充值
     */
    private long totalRecharge;


    public long getBalance() {
        return balance;
    }

    public long getTotalExpense() {
        return totalExpense;
    }

    public long getTotalRecharge() {
        return totalRecharge;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setTotalExpense(long totalExpense) {
        this.totalExpense = totalExpense;
    }

    public void setTotalRecharge(long totalRecharge) {
        this.totalRecharge = totalRecharge;
    }
}
