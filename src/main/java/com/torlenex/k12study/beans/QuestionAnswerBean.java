package com.torlenex.k12study.beans;

import java.util.List;

/**
 * One page of the questions that pupils asked about a searched question, with their answers
 * (/app/queryQuestionAnswer.json).
 */
public class QuestionAnswerBean {
    /**
     * A reply without the list key leaves this null.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One asked question: who asked it, its text, the answer given to it and when it was asked.
     */
    public static class ListBean {
        private int id;
        private String userName;
        private String content;
        private String answer;
        /**
         * This is text, unlike the long createTime in most of these beans, so it cannot be
         * compared as a number.
         */
        private String createTime;

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public String getAnswer() {
            return answer;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
