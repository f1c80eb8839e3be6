package com.torlenex.k12study.pack2.bean;

import java.util.List;

/**
 * The VIP kinds on sale (/app/vip/list.json), each with its validity periods and their prices.
 */
public class VipListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private List<TypesBean> types;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<TypesBean> getTypes() {
            return types;
        }
    }

    /**
     * One validity period: its name (月卡...), the time it runs (e.g. "30天") and its price in yuan.
     */
    public static class TypesBean {
        /**
         * Distinct from the outer ListBean id: this identifies the validity period within its VIP
         * kind.
         */
        private int typeId;
        private String name;
        private String time;
        /**
         * Kept as text, so it is shown exactly as sent; it has to be parsed before any arithmetic.
         */
        private String price;

        public int getTypeId() {
            return typeId;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getPrice() {
            return price;
        }
    }
}
