package com.torlenex.k12study.pack2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The levels (chapters) of a knowledge point in the level challenge (/app/gamesCourseChapter.json),
 * in play order.
 */
public class GuanKaBean implements Serializable {
    /**
     * Serializable so the whole level list can travel as the "data" Intent extra (VideoActivity
     * passes it on to DatiActivity); ListBean must stay Serializable too, or writing the extra
     * fails.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One level: isBuy 0 = open to play, otherwise it has to be bought first; isUsed 0 = not yet
     * played; trueNum = the stars won on it (0..5).
     */
    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private String video;
        /**
         * Used as an int flag: only 0 has a fixed meaning, so test against 0 rather than 1.
         */
        private int isBuy;
        private int isUsed;
        private int trueNum;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getVideo() {
            return video;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public int getIsUsed() {
            return isUsed;
        }

        public int getTrueNum() {
            return trueNum;
        }
    }
}
