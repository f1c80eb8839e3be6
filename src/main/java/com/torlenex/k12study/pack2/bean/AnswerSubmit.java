/*
 * Models the JSON reply to submitting answers, shaped as in the sample above: a top-level code and
 * message, a Data object with an error number, and a Bo record describing one practice attempt.
 * The getters and setters only store and return values; no field is checked or derived here.
 */
package com.torlenex.k12study.pack2.bean;

public class AnswerSubmit {
    /**
     * code : 0
     * message : null
     * data : {"error":0,"bo":{"id":504,"userId":17,"chapterId":6,"subjectId":0,"total":3,"times":0,"questions":"","createTime":1564471864213,"correctTotal":1,"questionName":"第21课 中国革命的新生力量的壮大","subjectName":"历史","exerciseTime":"0秒","type":0,"correctRate":"1.7%","stageName":"中班","gradeName":"123","chapterName":"习题"}}
     */

    private int code;
    /**
     * Null in the sample reply, so callers reading it must allow for null.
     */
    private String message;
    /**
     * Stays null until setData is called, so callers should check it before reaching getBo().
     */
    private Data data;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Data is a non-static inner class, so building one by hand needs an enclosing AnswerSubmit
     * instance, as in answerSubmit.new Data().
     */
    public class Data {
        /**
         * error : 0
         * bo : {"id":504,"userId":17,"chapterId":6,"subjectId":0,"total":3,"times":0,"questions":"","createTime":1564471864213,"correctTotal":1,"questionName":"第21课 中国革命的新生力量的壮大","subjectName":"历史","exerciseTime":"0秒","type":0,"correctRate":"1.7%","stageName":"中班","gradeName":"123","chapterName":"习题"}
         */

        private int error;
        /**
         * The attempt record itself; null until setBo is called.
         */
        private Bo bo;

        public void setError(int error) {
            this.error = error;
        }

        public int getError() {
            return error;
        }

        public void setBo(Bo bo) {
            this.bo = bo;
        }

        public Bo getBo() {
            return bo;
        }
    }

    /**
     * Also a non-static inner class; the sample shows one attempt with its totals, the names of
     * its subject, stage, grade and chapter, and display strings for time and rate.
     */
    public class Bo {
        /**
         * id : 504
         * userId : 17
         * chapterId : 6
         * subjectId : 0
         * total : 3
         * times : 0
         * questions :
         * createTime : 1564471864213
         * correctTotal : 1
         * questionName : 第21课 中国革命的新生力量的壮大
         * subjectName : 历史
         * exerciseTime : 0秒
         * type : 0
         * correctRate : 1.7%
         * stageName : 中班
         * gradeName : 123
         * chapterName : 习题
         */

        private int id;
        private int userId;
        /**
         * chapterId and subjectId are plain ints, so a missing value reads as 0, the same as the
         * sample subjectId.
         */
        private int chapterId;
        private int subjectId;
        /**
         * total and correctTotal are kept as separate ints; no ratio is computed here, and the
         * rate arrives ready-made in correctRate.
         */
        private int total;
        /**
         * times is a long even though the sample value is 0, so it can hold values beyond int
         * range.
         */
        private long times;
        /**
         * May arrive as an empty string, as in the sample, rather than null.
         */
        private String questions;
        /**
         * A 13-digit number in the sample, which would overflow an int; hence long.
         */
        private long createTime;
        private int correctTotal;
        private String questionName;
        private String subjectName;
        /**
         * A display string with its unit attached, so it cannot be summed or compared numerically
         * without parsing.
         */
        private String exerciseTime;
        private int type;
        /**
         * Also preformatted text ending in a percent sign, not a number.
         */
        private String correctRate;
        private String stageName;
        /**
         * gradeName is a String even though the sample value is digits, so it is kept as text and
         * never parsed here.
         */
        private String gradeName;
        private String chapterName;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserId() {
            return userId;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public int getChapterId() {
            return chapterId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }

        public void setTimes(long times) {
            this.times = times;
        }

        public long getTimes() {
            return times;
        }

        public void setQuestions(String questions) {
            this.questions = questions;
        }

        public String getQuestions() {
            return questions;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCorrectTotal(int correctTotal) {
            this.correctTotal = correctTotal;
        }

        public int getCorrectTotal() {
            return correctTotal;
        }

        public void setQuestionName(String questionName) {
            this.questionName = questionName;
        }

        public String getQuestionName() {
            return questionName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setExerciseTime(String exerciseTime) {
            this.exerciseTime = exerciseTime;
        }

        public String getExerciseTime() {
            return exerciseTime;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setCorrectRate(String correctRate) {
            this.correctRate = correctRate;
        }

        public String getCorrectRate() {
            return correctRate;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public String getStageName() {
            return stageName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public String getChapterName() {
            return chapterName;
        }
    }
}
