package com.torlenex.k12study.pack2.bean;

import java.util.List;

/**
 * The study report (/app/userStudyReport.json): the totals of the period (minutes learnt, videos
 * watched, questions answered, levels passed) and their counts per day.
 */
public class Report {
    /**
     * In minutes, the total of the period.
     */
    private int learningTime;
    private int videoTotal;
    private int questionTotal;
    private int customsPassTotal;
    private LearningBean learning;
    private QuestionsBean questions;
    private GamesBean games;

    public int getLearningTime() {
        return learningTime;
    }

    public int getVideoTotal() {
        return videoTotal;
    }

    public int getQuestionTotal() {
        return questionTotal;
    }

    public int getCustomsPassTotal() {
        return customsPassTotal;
    }

    public LearningBean getLearning() {
        return learning;
    }

    public QuestionsBean getQuestions() {
        return questions;
    }

    public GamesBean getGames() {
        return games;
    }

    /**
     * Minutes learnt, times[i] on dateTime[i] ("yyyy-MM-dd").
     */
    public static class LearningBean {
        /**
         * Parallel to times: dateTime.get(i) pairs with times.get(i); the lengths are not checked
         * against each other.
         */
        private List<String> dateTime;
        private List<Integer> times;

        public List<String> getDateTime() {
            return dateTime;
        }

        public List<Integer> getTimes() {
            return times;
        }
    }

    /**
     * Questions answered per day: name "yyyy/MM/dd", value the count.
     */
    public static class QuestionsBean {
        /**
         * Dates here read "yyyy/MM/dd", unlike the "yyyy-MM-dd" of games and learning, so one date
         * parser does not fit all three.
         */
        private List<TotalBean> total;

        public List<TotalBean> getTotal() {
            return total;
        }
    }

    /**
     * Levels passed per day: name "yyyy-MM-dd", value the count.
     */
    public static class GamesBean {
        private List<TotalBean> total;

        public List<TotalBean> getTotal() {
            return total;
        }
    }

    /**
     * Shared by questions and games; only the date format of name differs between them.
     */
    public static class TotalBean {
        private String name;
        private int value;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }
}
