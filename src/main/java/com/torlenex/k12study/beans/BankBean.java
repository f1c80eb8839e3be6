package com.torlenex.k12study.beans;

import java.util.List;

/**
 * The user's bank accounts for withdrawals (/app/queryUserAccount.json).
 */
public class BankBean {
    /**
     * Gson leaves list null when the reply has none.
     */
    private List<Bank> list;

    public List<Bank> getList() {
        return list;
    }

    public static class Bank {
        private int id;
        private String account;
        private String bankName;
        /** Chosen in the withdrawal dialog; not sent by the server. */
        private boolean sel;

        public int getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }

        public String getBankName() {
            return bankName;
        }

        /**
         * Always false for a freshly read bank, since the server never fills sel.
         */
        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
