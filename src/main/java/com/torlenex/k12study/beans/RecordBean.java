/*
 * Mirrors the whole reply envelope, with code and message beside data, so the status and the rows
 * come from one object. The rows sit one level down, in DataBean.list. Recharges and withdrawals
 * share the single Record type and are told apart by its type field.
 */
package com.torlenex.k12study.beans;

import java.util.List;

/**
 * The reply of /app/balanceIndex.json, read whole with Gson: the wallet records (recharges, withdrawals).
 */
public class RecordBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reached as getData().getList(). Either step can be null, so both need a check.
         */
        private List<Record> list;

        public List<Record> getList() {
            return list;
        }
    }

    /**
     * Record is a sibling of DataBean, not nested inside it. One row shape serves every wallet
     * entry, and status matters only where its comment applies.
     */
    public static class Record {
        private String money;
        private long createTime;
        private String transactionsName;
        /**
         * Free text, returned unchanged.
         */
        private String bankInfo;
        /** Withdrawals: 0 under review, 1 paid out, 2 rejected. */
        private int status;
        /** 2 recharge (income), 3 withdrawal. */
        private int type;
        private String remark;

        public String getMoney() {
            return money;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getTransactionsName() {
            return transactionsName;
        }

        public String getBankInfo() {
            return bankInfo;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getRemark() {
            return remark;
        }
    }
}
