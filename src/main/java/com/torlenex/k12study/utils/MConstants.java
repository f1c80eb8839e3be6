/*
 * Groups the app's shared string keys, integer event codes and a cache file name as constants in
 * nested interfaces. Interface fields are implicitly public static final, so callers use one name
 * instead of repeating the literal.
 */
package com.torlenex.k12study.utils;

public class MConstants {

    public interface COMMON {
        String TYPE = "type";
        String COURSE_TYPE = "courseType";
        String ID = "id";
        String IDS = "ids";
        String COURSE_ID = "courseID";
        String SUBJECT = "subject";
        String IS_TEACHER = "is_teacher"; // 是否老师
        String IS_SUCCESS = "is_success";
        String IS_BUY = "is_buy";
        String DATA = "data";
        String GRADE_ID = "grade_id"; // 年级id
        String APP_CONFIG = "appConfig"; // App配置
    }

    /**
     * All eleven RX codes have distinct values; keep any new code distinct too so the codes stay
     * unambiguous.
     */
    public interface RX {
        int REFRESH_VIEWPAGER = 1000;
        int GRADE_CHOOSE_HOME = 2000;
        int GRADE_CHOOSE2 = 2001;
        int GRADE_CHOOSE_INFO_TEACHER = 2005;
        int GRADE_CHOOSE_INFO_STUDENT = 2006;
        int GRADE_CHOOSE_INFO_FOLLOW = 2010;
        int PAY_RESULT = 2007;
        int REFRESH_SHOPPING_CAR = 2008;
        int REFRESH_USER_INFO = 20002;
        int REFRESH_TEACHER_INFO = 20003;
        int PAY_ORDER = 20004;
    }

    public interface CACHE {
        String USERINFO = "iuyly.txt";
    }
}
