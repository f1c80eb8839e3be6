/*
 * Models a response envelope with a numeric code, a message and a Data payload, where Data groups
 * one Chapter with a list of Question entries. Chapter and Question are non-static inner classes,
 * so each instance is tied to an enclosing QuestionsBean and is written along with it when
 * serialized. Almost everything is plain get/set storage with no validation and no field derived
 * from another. The only logic is in Question: its answers list is created on first read, and its
 * option item list starts out empty.
 */
package com.torlenex.k12study.beans;

import com.torlenex.k12study.pack2.bean.OptionItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionsBean implements Serializable {

    /**
     * Payload; null until setData is called, and getData returns it as stored, so readers must
     * check it before reaching the questions or the chapter.
     */
    private Data data;
    /**
     * Defaults to 0 when never set, which a caller cannot tell apart from an explicit 0; nothing
     * here interprets its value.
     */
    private int code;
    /**
     * Returned exactly as set, so it is null when no message was stored.
     */
    private String message;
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
     * Being a non-static inner class, a Data can only be created from an existing outer instance,
     * as in bean.new Data(); its question list and chapter both stay null until set.
     */
    public class Data implements Serializable{

        /**
         * Held by reference: getQuestion hands back this very list, so a caller who edits it
         * changes the stored questions.
         */
        private List<Question> question;
        /**
         * One Chapter per Data, kept apart from the question list; nothing here checks a
         * Question's chaperId against this chapter's id.
         */
        private Chapter chapter;
        public void setQuestion(List<Question> question) {
            this.question = question;
        }
        public List<Question> getQuestion() {
            return question;
        }

        public void setChapter(Chapter chapter) {
            this.chapter = chapter;
        }

        public Chapter getChapter() {
            return chapter;
        }
    }

    /**
     * Flat record of chapter attributes with one getter and one setter per field and no
     * cross-field checks. Ids mix int and String, so comparing pid with id is numeric, while
     * semesterId, versionId or teacherId compare as text.
     */
    public class Chapter implements Serializable{
        private int id;
        private String name;
        private int pid;
        private String semesterId;
        private String versionId;
        /**
         * tempurl, videoUrl and baseUrl are separate strings; nothing here joins baseUrl with the
         * others into a full address.
         */
        private String tempurl;
        private int status;
        private String videoUrl;
        /**
         * Size kept as text, not a number, so it must be parsed before any arithmetic or
         * comparison.
         */
        private String videoSize;
        private String teacherId;
        /**
         * createTime and usedTime are longs, so values above the int limit of 2147483647 fit
         * without overflow.
         */
        private long createTime;
        private int courseId;
        private int freeViewTime;
        private String chapterImg;
        private String chapterDesc;
        private long usedTime;
        private int chargeType;
        /**
         * Prices are doubles, so adding 0.1 and 0.2 gives 0.30000000000000004; round before
         * display or equality checks.
         */
        private double salePrice;
        private double price;
        private String seoTitle;
        private String seoKeyword;
        private String seoDesc;
        private int chapterType;
        private int chapterLevel;
        /**
         * Sort key stored as text: compared as strings, "10" orders before "9", so numeric
         * ordering needs parsing first.
         */
        private String sort;
        private String baseUrl;
        private int gameType;
        private double gamePrice;
        /**
         * Unlike gamePrice, this price is a String; arithmetic needs parsing, which throws on
         * empty or non-numeric text.
         */
        private String gameSalesPrice;
        /**
         * Despite their names, nodeList and hourList are single Strings; any list structure inside
         * them has to be parsed by the caller.
         */
        private String nodeList;
        private String hourList;

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }
        public int getPid() {
            return pid;
        }

        public void setSemesterId(String semesterId) {
            this.semesterId = semesterId;
        }
        public String getSemesterId() {
            return semesterId;
        }

        public void setVersionId(String versionId) {
            this.versionId = versionId;
        }
        public String getVersionId() {
            return versionId;
        }

        public void setTempurl(String tempurl) {
            this.tempurl = tempurl;
        }
        public String getTempurl() {
            return tempurl;
        }

        public void setStatus(int status) {
            this.status = status;
        }
        public int getStatus() {
            return status;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoSize(String videoSize) {
            this.videoSize = videoSize;
        }
        public String getVideoSize() {
            return videoSize;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }
        public String getTeacherId() {
            return teacherId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
        public long getCreateTime() {
            return createTime;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }
        public int getCourseId() {
            return courseId;
        }

        public void setFreeViewTime(int freeViewTime) {
            this.freeViewTime = freeViewTime;
        }
        public int getFreeViewTime() {
            return freeViewTime;
        }

        public void setChapterImg(String chapterImg) {
            this.chapterImg = chapterImg;
        }
        public String getChapterImg() {
            return chapterImg;
        }

        public void setChapterDesc(String chapterDesc) {
            this.chapterDesc = chapterDesc;
        }
        public String getChapterDesc() {
            return chapterDesc;
        }

        public void setUsedTime(long usedTime) {
            this.usedTime = usedTime;
        }
        public long getUsedTime() {
            return usedTime;
        }

        public void setChargeType(int chargeType) {
            this.chargeType = chargeType;
        }
        public int getChargeType() {
            return chargeType;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }
        public double getSalePrice() {
            return salePrice;
        }

        public void setPrice(double price) {
            this.price = price;
        }
        public double getPrice() {
            return price;
        }

        public void setSeoTitle(String seoTitle) {
            this.seoTitle = seoTitle;
        }
        public String getSeoTitle() {
            return seoTitle;
        }

        public void setSeoKeyword(String seoKeyword) {
            this.seoKeyword = seoKeyword;
        }
        public String getSeoKeyword() {
            return seoKeyword;
        }

        public void setSeoDesc(String seoDesc) {
            this.seoDesc = seoDesc;
        }
        public String getSeoDesc() {
            return seoDesc;
        }

        public void setChapterType(int chapterType) {
            this.chapterType = chapterType;
        }
        public int getChapterType() {
            return chapterType;
        }

        public void setChapterLevel(int chapterLevel) {
            this.chapterLevel = chapterLevel;
        }
        public int getChapterLevel() {
            return chapterLevel;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
        public String getSort() {
            return sort;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }
        public String getBaseUrl() {
            return baseUrl;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }
        public int getGameType() {
            return gameType;
        }

        public void setGamePrice(double gamePrice) {
            this.gamePrice = gamePrice;
        }
        public double getGamePrice() {
            return gamePrice;
        }

        public void setGameSalesPrice(String gameSalesPrice) {
            this.gameSalesPrice = gameSalesPrice;
        }
        public String getGameSalesPrice() {
            return gameSalesPrice;
        }

        public void setNodeList(String nodeList) {
            this.nodeList = nodeList;
        }
        public String getNodeList() {
            return nodeList;
        }

        public void setHourList(String hourList) {
            this.hourList = hourList;
        }
        public String getHourList() {
            return hourList;
        }

    }
    /**
     * One question record, made mostly of plain accessors; the lazily created answers list and the
     * pre-made option item list are the exceptions. As a non-static inner class it holds a hidden
     * reference to its QuestionsBean, so serializing a Question alone also writes that outer bean
     * and its Data.
     */
    public class Question implements Serializable {

        private int id;
        private String title;
        private String titleTemp;
        /**
         * Field and accessors keep the spelling chaperId; renaming them changes the bean property
         * name seen by any name-based mapping.
         */
        private String chaperId;
        private String tempId;
        private String itemType;
        /**
         * type, state and status are separate ints defaulting to 0; typeName is its own text field
         * and is not derived from type.
         */
        private int type;
        private int state;
        private String typeName;
        /**
         * option and options are separate Strings with no link between them, so setting one leaves
         * the other untouched.
         */
        private String option;
        private String options;
        /**
         * answer, answers and resultAnswer are independent; nothing here keeps them in step, so
         * updating one does not refresh the others.
         */
        private String answer;
        private String points;
        private int correcting;
        private String createBy;
        private String createByName;
        private String userGroup;
        private String groups;
        private String topic;
        private String analysis;
        private String answerAna;
        private String comment;
        private String year;
        private String source;
        /**
         * degree and degreeName are stored separately; changing the number does not update the
         * name.
         */
        private int degree;
        private long createTime;
        private int status;
        /**
         * Grade and subject ids are Strings kept beside their names; nothing here looks a name up
         * from its id.
         */
        private String gradeid;
        private String subjectId;
        private String gradeName;
        private String degreeName;
        private String subjectName;
        private String resultAnswer;
        /**
         * May be null if set that way; getAnswers replaces null with a new empty list.
         */
        private List<String> answers;
        /**
         * Starts as an empty list, so a new Question reports no option items rather than null.
         * Serializing it with entries requires the OptionItemBean objects to be serializable.
         */
        private List<OptionItemBean> optionItemBeans = new ArrayList<>();
        public String getResultAnswer() {
            return resultAnswer;
        }

        public void setResultAnswer(String resultAnswer) {
            this.resultAnswer = resultAnswer;
        }
        /**
         * Read through isDa() and written through setDa(), which by bean naming form a property
         * called da rather than isDa.
         */
        private boolean isDa;
        private String collection;

        /**
         * Returns the stored list itself. It is non-null unless setOptionItemBeans was given null,
         * because this getter, unlike getAnswers, never recreates the list.
         */
        public List<OptionItemBean> getOptionItemBeans() {
            return optionItemBeans;
        }

        public boolean isDa() {
            return isDa;
        }

        public void setDa(boolean da) {
            isDa = da;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
        /**
         * Lazily creates and stores an empty list on the first read, so callers can append at
         * once. Later reads return that same list, and after setAnswers(null) the next read starts
         * a fresh empty one.
         */
        public List<String> getAnswers() {
            if(answers==null){
                answers=new ArrayList<>();
            }
            return answers;
        }
        /**
         * Stores the given reference; a null here is swapped for an empty list only on the next
         * getAnswers call.
         */
        public void setAnswers(List<String> answers) {
            this.answers = answers;
        }

        /**
         * Replaces the list reference outright; passing null leaves getOptionItemBeans returning
         * null.
         */
        public void setOptionItemBeans(List<OptionItemBean> optionItemBeans) {
            this.optionItemBeans = optionItemBeans;
        }

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
        public String getTitle() {
            return title;
        }
        public void setTitleTemp(String titleTemp) {
            this.titleTemp = titleTemp;
        }
        public String getTitleTemp() {
            return titleTemp;
        }

        public void setChaperId(String chaperId) {
            this.chaperId = chaperId;
        }
        public String getChaperId() {
            return chaperId;
        }

        public void setTempId(String tempId) {
            this.tempId = tempId;
        }
        public String getTempId() {
            return tempId;
        }

        public void setType(int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
        public String getTypeName() {
            return typeName;
        }

        public void setOption(String option) {
            this.option = option;
        }
        public String getOption() {
            return option;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
        public String getAnswer() {
            return answer;
        }

        public void setPoints(String points) {
            this.points = points;
        }
        public String getPoints() {
            return points;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }
        public String getTopic() {
            return topic;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }
        public String getAnalysis() {
            return analysis;
        }

        public void setAnswerAna(String answerAna) {
            this.answerAna = answerAna;
        }
        public String getAnswerAna() {
            return answerAna;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
        public String getComment() {
            return comment;
        }

        public void setYear(String year) {
            this.year = year;
        }
        public String getYear() {
            return year;
        }

        public void setSource(String source) {
            this.source = source;
        }
        public String getSource() {
            return source;
        }

        public void setDegree(int degree) {
            this.degree = degree;
        }
        public int getDegree() {
            return degree;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
        public long getCreateTime() {
            return createTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }
        public int getStatus() {
            return status;
        }

        public void setGradeid(String gradeid) {
            this.gradeid = gradeid;
        }
        public String getGradeid() {
            return gradeid;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }
        public String getSubjectId() {
            return subjectId;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }
        public String getGradeName() {
            return gradeName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
        public String getSubjectName() {
            return subjectName;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }
        public String getItemType() {
            return itemType;
        }

        public void setCorrecting(int correcting) {
            this.correcting = correcting;
        }
        public int getCorrecting() {
            return correcting;
        }

        public void setDegreeName(String degreeName) {
            this.degreeName = degreeName;
        }
        public String getDegreeName() {
            return degreeName;
        }
        public void setOptions(String options) {
            this.options = options;
        }
        public String getOptions() {
            return options;
        }
        public String getCreateBy() {
            return createBy;
        }
        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }
        public void setCreateByName(String createByName) {
            this.createByName = createByName;
        }
        public String getCreateByName() {
            return createByName;
        }
        public void setUserGroup(String userGroup) {
            this.userGroup = userGroup;
        }
        public String getUserGroup() {
            return userGroup;
        }
        public void setGroups(String groups) {
            this.groups = groups;
        }
        public String getGroups() {
            return groups;
        }
        /**
         * 知识点编号
         */
        private String knowledgeCourseId;
        /**
         * Knowledge point id and name are separate Strings with no lookup or consistency check
         * between them.
         */
        public void setKnowledgeCourseId(String knowledgeCourseId) {
            this.knowledgeCourseId = knowledgeCourseId;
        }
        public String getKnowledgeCourseId() {
            return knowledgeCourseId;
        }
        /**
         * 知识点名称
         */
        private String knowledgeCourseName;
        public void setKnowledgeCourseName(String knowledgeCourseName) {
            this.knowledgeCourseName = knowledgeCourseName;
        }
        public String getKnowledgeCourseName() {
            return knowledgeCourseName;
        }

        /**
         * Held as text rather than a boolean; its accessors neither parse nor validate it.
         */
        public void setCollection(String collection) {
            this.collection = collection;
        }

        public String getCollection() {
            return collection;
        }
    }
}
