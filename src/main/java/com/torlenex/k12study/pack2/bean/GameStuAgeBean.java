package com.torlenex.k12study.pack2.bean;

/**
 * The subjects of a school stage in the level challenge, one name each.
 */
public class GameStuAgeBean {

    /**
     * Only this nested class carries data; the outer class has no fields.
     */
    public static class ListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
