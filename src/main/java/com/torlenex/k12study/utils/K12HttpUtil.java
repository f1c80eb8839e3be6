/*
 * Extends SHttpUtil with this app's endpoint table and a few static helpers that lean on the
 * inherited members Post, defaultParam, addIdentifyParam and M_HTTP. configHttp writes the shared
 * base address into M_HTTP. verifyImgCode fills a path template and posts it, with the reply
 * parsed into SMSVerifyCode. initIdentifyParam records the logged-in user's id as an identity
 * parameter, so it needs KApp's user info to be loaded first. urlDecorate is a standalone builder
 * that appends a map of values to a URL as query parameters.
 */
package com.torlenex.k12study.utils;

import android.net.Uri;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.beans.SMSVerifyCode;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;

import java.util.Map;
import java.util.Set;

public class K12HttpUtil extends SHttpUtil {

    /**
     * The mode argument is not read, so every call stores the same API.BASE_URL in the inherited
     * static M_HTTP, whatever value is passed.
     */
    public static void configHttp(int mode) {
        M_HTTP = API.BASE_URL;
    }

    /**
     * VERIFY_IMG_CODE lists validate before phone, so vcode is passed ahead of phone even though
     * the method takes phone first. With phone "123" and vcode "ab", in-order substitution gives
     * "/app/validate.json?validate=ab&phone=123". defaultParam() supplies the body and
     * SMSVerifyCode.class tells Post what type to hand to callBack.
     */
    public static void verifyImgCode(String phone, String vcode, IHttpCallBack<SMSVerifyCode> callBack) {
        Post(null, MTool.formatStr(API.VERIFY_IMG_CODE, vcode, phone), defaultParam(), SMSVerifyCode.class, callBack);
    }


    /**
     * Interface fields are implicitly public static final, so these are compile-time string
     * constants. Entries come in several forms: paths starting with "/", full URLs that include
     * the host, templates with %s or %d slots, and prefixes ending in "?" or "=" that a caller
     * completes by appending text.
     */
    public static interface API {
        String  QUERY_GRADLE  = "/app/queryAllGradle.json";
        /**
         * Shared host that configHttp copies into M_HTTP, and the same host that is written out in
         * full inside the absolute entries below.
         */
        String  BASE_URL  = "http://www.learning-host.example";
        String  HEADIMGS  = "/app/headImgs.json";
        String  QUESTION_ANSWER  = "/app/queryQuestionAnswer.json";
        String  QueryAllGradle  = "/app/queryAllGradle.json";
        String  FORMULA  = "/app/formula.json?";
        String  TRANSLATE  = "/app/translation.json?";
        String  UserStudyReport  = "/app/userStudyReport.json";
        /**
         * Ends in "subjectId=", so the caller concatenates the subject id straight onto this
         * string.
         */
        String  GamesKnowledges  = "/app/gamesKnowledges.json?subjectId=";
        String  GamesCourseChapter  = "/app/gamesCourseChapter.json";
        String  GamesDegree  = "/app/gamesDegree.json";
        /**
         * Carries its own scheme and host, unlike the "/app/..." paths, so it does not depend on
         * what M_HTTP holds.
         */
        String  DELETE_PAGER_LIST  = "http://www.learning-host.example/app/deleteMyPaper.json";
        String  SUBMIT_RESULT  = "/app/submitResult.json";
        String  GamesStage  = "/app/gamesStage.json";
        String  USER_INDEX  = "/app/userIndex.json?";
        String  TEACHER_INDEX  = "/app/teacherIndex.json?";
        String  SEARCH_RESULT_FEEDBACK  = "/app/searchQuestionIsHelp.json";
        String  SEARCH_RESULT_SURE  = "/app/sureQuestion.json";
        String  TEACHER_DETAIL  = "/app/teacherDetail.json";
        String  PAY_CONFIRM  = "http://www.learning-host.example/app/payconfirm.json?";
        String  RULES  = "http://www.learning-host.example/app/rules.json";
        String  TOKEN_USER_LIST  = "http://www.learning-host.example/app/tokenUseList.json";
        String  TOKEN_EXCHANGE  = "http://www.learning-host.example/app/tokenExchange.json";
        String  COURSE_TYPE  = "/app/course/courseType.json";
        String  USER_ACCOUNT  = "/app/queryUserAccount.json?";
        String  BANNER  = "http://www.learning-host.example/app/ads/list.json";
        String  INVITE_FRIEND  = "/app/inviteFriendPage.json";
        String  MSG_READ  = "http://www.learning-host.example/app/readAllMessage.json";
        String  QUERY_USER_ACCOUNT  = "http://www.learning-host.example/app/queryUserAccount.json";
        String  MY_COURSE_RECORD_ALL  = "http://www.learning-host.example/app/myCourseRecordAll.json";
        String addCollect = "http://www.learning-host.example/app/course/addCollection.json";
        String cancelCollect = "http://www.learning-host.example/app/cancelCollection.json";
        String GET_Q_LIST = "/app/queryQuestionByKnowledge.json?";
        String QU_ORDER_PAY = "http://www.learning-host.example/app/qaOrderPay.json";
        String QU_STU_REPLY = "/app/qaStuReply.json";
        String QU_ORDER_DETAIL_RECORD = "/app/qaOrderDetailRecord.json";
        String QU_WORD_ORDER_RECORD = "/app/qaWordOrderRecord.json";
        String QUERY_QUES = "/app/queryQuestion.json?";
        String SYSTEM_ACTIVE = "/app/systemActive.json?";
        String SYSTEM_ACTIVE_DETAIL = "/app/systemActiveDetail.json?id=";
        String GET_IMG_CODE = "/code/getcode.json?phone=";
        String GET_SMS_CODE = "/app/rechangeShortCode.json?phone=";
        String BALANCE_INDEX = "http://www.learning-host.example/app/balanceIndex.json";
        String BALANCE_AND_TX_RECORD = "http://www.learning-host.example/app/balanceAndTXRecord.json";
        String GET_HELPS = "/app/getAllHelps.json";
        String ORDER_PAY = "/app/qaOrderPay.json?id=";
        String IMAGE_UPLOAD = "/app/image/upload?";
        String IMAGE_UPLOAD_MORE = "/app/imageArray/upload?";
        String PAY = "http://www.learning-host.example/app/recharge/pay.json";
        String MSG = "/app/systemMsg.json?";
        String FEEDBACK = "/app/feedbackSubmit.json?";
        String MSG_DETAIL = "/app/systemMsgDetail.json?id=";
        String LESSON_COURSES = "/app/courses.json?";
        String LESSON_DETAIL = "/app/queryCourseIntroduce.json?";
        String LEARN_DETAIL = "/app/queryCourseToLearn.json?";
        String KNOWLEDGE_DETAIL = "/app/queryKnowledgeCourseToLearn.json?";
        String QUES_ORDER_DETAIL = "/app/qaOrderDetail.json?id=";
        String COURSE_QA = "/app/course/qa.json";
        String COMMENT = "/app/course/comment.json";
        String CREATE_ORDER = "/app/qaCreateOrder.json?";
        String COLUMS = "/app/getColumns.json?";
        String VIEW_COMPLETE = "http://www.learning-host.example/app/course/learningRecord.json";
        String IS_HELP = "/app/news/isHelp.json";
        String ORDER_BUY = "/app/course/OrderBuy.json?";
        String ORDERS_BUY = "/app/shopBuy/OrderBuy.json?";
        String ADD_FOLLOW = "/app/addFollow.json?";
        String CANCEL_FOLLOW = "/app/cancelFollow.json?";
        String USER_FANS = "/app/userFans.json";
        String USER_FOLLOW = "/app/userFollowUsers.json";
        String REBATE_RECORD = "/app/rebateAndTXRecord.json?";
        String ADD_SHOP_CAR = "/app/addMyShoppingCart.json?";
        String DELETE_SHOPPING_CAR = "/app/my/shoppingRemove.json?";
        String APPLY_TX = "http://www.learning-host.example/app/applyTX.json";
        String QA_ORDER_DETAIL = "http://www.learning-host.example/app/qaOrderDetailRecord.json";
        String VIP_PAY = "http://www.learning-host.example/app/vip/pay.json";
        String ADD_QA_COMMENT = "http://www.learning-host.example/app/addQaComment.json";
        String ADD_QA_WORD_COMMENT = "http://www.learning-host.example/app/addQaWordComment.json";
        String QueryFreeWorkOrder = "/app/qaWordOrderRecord.json";
        String QueryPayOrderRecord = "/app/qaOrderRecord.json";
        String GAMES_SUBMITS = "http://www.learning-host.example/app/gamesSubmits.json";
        String GAMES_QUESTIONS = "http://www.learning-host.example/app/gamesQuestions.json";
        String queryChapterBySubject = "/app/queryChapterBySubject.json";
        String RESET_PHONE = "/app/resetPhone.json";
        String UserStudyWeakness = "http://www.learning-host.example/app/userStudyWeakness.json";
        /**
         * Three %s slots are filled in order: phone, code, then type.
         */
        String LOGIN_PHONE_VCODE = "/app/phoneLogin.json?phone=%s&code=%s&type=%s";
        String LOGIN_PHONE_PWD = "/app/login.json?name=%s&password=%s";
        /**
         * Both slots are %d, so with String.format-style substitution they need integer arguments.
         * A String there would raise an IllegalFormatConversionException.
         */
        String QUERY_WRONG = "/app/queryWrongQuestionResouce.json?knowledge=%d&subject=%d";
        String ADD_WRONG_BOOK = "/app/addWrongQuestion.json?questionId=%d&source=%s";
        String CERTIFICATE = "/app/certificateRz.json?";
        String CERTIFICATE_OTHER = "/app/otherRz.json?";
        String CARD_RZ = "/app/cardRz.json?";
        String AUTO_UPLOAD = "/app/teacher/autoUpload";
        String RESET_PWD = "/app/resetPwd.json?phone=%s&code=%s&password=%s";
        String teachSettleIn = "/app/teacher/registerOne.json?name=%s&phone=%s&phoneCode=%s&beInvitedCode=%s";
        String AUTO_REGISTER_AUTH = "/app/teacher/registerAuth.json";
        String VERIFY_IMG_CODE = "/app/validate.json?validate=%s&phone=%s";
        String INVITE_CODE = "/app/queryCode.json?";
        String CANCEL_ORDER = "/app/cancelOrder.json?orderId=";
        String DO_CONVERTER = "/app/doConverter.json?";
        String ADD_CARD = "/app/addAccount.json?";
        String vipDetails = "/app/vip/detail.json";
        String vipList = "/app/vip/list.json";
        String QUERY_WRONG_QUES = "/app/queryWrongQuestion.json?";
        String MODIFY_RATES = "/app/modifyRates.json?";
        String USER_ORDER = "/app/userOrder.json?";
        String HOT_COURSE = "/app/queryHotCourse.json";
        String USER_LEARNING = "/app/userLearningCourse.json?";
        String ParentPwd = "/app/queryParentPwd.json?";
        String USER_COLLECT = "/app/userCollection.json";
        String ADD_COLLECT = "/app/course/collection.json?";
        String LOGIN_WX = "/app/wxLogin.json";
        String LOGIN_QQ = "/app/qqLogin.json";
        String QUERY_TEACHER = "/app/qaTeachers.json?";
        String FINANCIAL = "/app/balanceIndex.json?";
        /**
         * Twelve slots in this order: userId, username, name, gender (%d), birth, content, gradeId
         * (%d), className, school, enterSchoolTime, gradeIds, subjectIds. The argument list must
         * match this order and count exactly.
         */
        String UPDATE_DATA = "/app/updatePersonData.json?userId=%s&username=%s&name=%s&gender=%d&birth=%s&content=%s&gradeId=%d&className=%s&school=%s&enterSchoolTime=%s&gradeIds=%s&subjectIds=%s";
        String ADD_QUESTION = "/app/addQuestion.json?questionId=%d&questionTitle=%s";
        String ADD_MENU = "/app/addPersonalMenu.json?menus=%s";
        /**
         * Same as UPDATE_DATA with an image slot inserted after userId, giving thirteen slots. The
         * two literals are joined at compile time, and the trailing "&" on the first piece is what
         * separates gender from birth.
         */
        String UPDATE_DATA_WITH_IMG = "/app/updatePersonData.json?userId=%s&image=%s&username=%s&name=%s&gender=%d&" +
                "birth=%s&content=%s&gradeId=%d&className=%s&school=%s&enterSchoolTime=%s&gradeIds=%s&subjectIds=%s";
        String UPDATE_DATA_TEST = "/app/updatePersonData.json?";
        String UPLOAD_IMG = "/app/updateQuestionPhoto.json";
        String USER_EXERCISE = "http://www.learning-host.example/app/userExercise.json";
        String INVITE_CODE_CHANGE = "/app/changeSuperCode.json?";
        String QUERY_CITY = "/app/city.json";
        String QUERY_SCHOOLS = "/app/schools.json";
        String PAGER_LIST = "http://www.learning-host.example/app/myPaperList.json";
        /**
         * A single %d slot that takes the numeric grade id.
         */
        String QUERY_SUBJECT = "/app/queryAllSubject.json?gradeId=%d";
        String SET_PWD = "http://www.learning-host.example/app/setPwd.json";
        String ADD_QUES_FAST = "/app/addQaWordOrder.json?";
        String ORDER_DETAIL = "/app/orderDetail.json?orderId=";
        String PAY_RECORD = "/app/qaOrderRecord.json?";
        String QUERY_SHOPPING_CAR = "/app/my/shoppingCar.json?";

    }

    public static void initIdentifyParam() {
        // The getId() result is appended to "" to make it a string. If KApp.getUserInfo() returns
        // null, the getId() call throws a NullPointerException, so this must run after user info
        // is set.
        addIdentifyParam("userPartnerId", KApp.getUserInfo().getId() + "");
    }

    /**
     * 构建url
     */
    public static String urlDecorate(String url, Map<String, Object> params) {

        // A null map returns the URL untouched, with no parsing. An empty map still goes through
        // the builder and comes back rebuilt with no added parameters.
        if (params == null) {
            return url;
        }
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        Set<Map.Entry<String, Object>> entrys = params.entrySet();

        // The raw Map.Entry type is why the key is cast back to String below. Pairs are appended
        // in whatever order the map iterates, and a LinkedHashMap keeps insertion order.
        for (Map.Entry entry : entrys) {
            // Null values are dropped entirely rather than sent as the text "null". In the example
            // above, adding name=null to the map changes nothing.
            if (entry.getValue() == null) continue;
            // appendQueryParameter percent-encodes both key and value, so spaces or "&" inside a
            // value cannot break the query. Non-string values go through their toString(), so 5
            // becomes "5".
            uriBuilder.appendQueryParameter((String) entry.getKey(), entry.getValue().toString());
        }

        // The built Uri is converted back to a String, which callers can pass to the string-based
        // request helpers.
        return uriBuilder.build().toString();
    }


}
