/*
 * Holds two separate lists, rebates and withdrawals, under one root. The root and both row classes
 * implement Serializable, so the whole object graph can be serialized together. A row class
 * without Serializable would make that fail with NotSerializableException.
 */
package com.torlenex.k12study.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The user's promotion rebates and withdrawals of /app/rebateAndTXRecord.json.
 */
public class RebateBean implements Serializable {
    /**
     * Each list is its own field, so either one can be null while the other is filled, and both
     * getters return the field itself.
     */
    private List<RebateListBean> rebateList;
    private List<TxListBean> txList;

    public List<RebateListBean> getRebateList() {
        return rebateList;
    }

    public List<TxListBean> getTxList() {
        return txList;
    }

    /** A rebate earned from an invited user's purchase. */
    public static class RebateListBean implements Serializable {
        /**
         * Money is kept as text, so it is shown as sent and must be parsed before summing.
         */
        private String money;
        private long createTime;
        private String remark;

        public String getMoney() {
            return money;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }
    }

    /** A withdrawal (提现) request. */
    public static class TxListBean implements Serializable {
        private String money;
        private long createTime;
        /** 0 under review, 1 paid out, 2 rejected. */
        private int status;
        /**
         * bankInfo is free text and has no structure here.
         */
        private String bankInfo;

        public String getMoney() {
            return money;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public String getBankInfo() {
            return bankInfo;
        }
    }
}
