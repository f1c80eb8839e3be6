/*
 * Process-wide singleton that holds a question list and maps each question's position to its
 * correct answer. init must run before checkAnswer, since answersMap is only created there.
 * destroy empties the held list and drops the instance, so the next getInstance builds a fresh,
 * uninitialized manager.
 */
package com.torlenex.k12study.practice;

import androidx.collection.ArrayMap;

import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * 习题管理器
 */

public class PracticeMgr {

    private ArrayMap<Integer, String> answersMap;

    private static PracticeMgr instance;

    /**
     * 单例对象，请注意整体销毁
     */
    public static synchronized PracticeMgr getInstance() {
        if (instance == null) {
            instance = new PracticeMgr();
        }
        return instance;
    }

    private List<TimuListBean.TimuBean> mListTimu;


    /**
     * 销毁单例并置空
     */
    public void destroy() {
        if (this.mListTimu != null) {
            // The list is the same object passed to init, so clearing it also empties the caller's
            // list.
            this.mListTimu.clear();
            this.mListTimu = null;
        }
        instance = null;
    }


    /**
     * Keys are list positions starting at 0; calling init again replaces the whole map.
     */
    public void init(List<TimuListBean.TimuBean> list) {
        this.mListTimu = list;
        answersMap = new ArrayMap<>();
        for (int i = 0; i < list.size(); i++) {
            String answer = list.get(i).getAnswer();
            LogUtil.e("添加答案：第" + i + "题==>>" + answer);
            answersMap.put(i, answer);
        }
    }

    public boolean checkAnswer(int pos, String answer) {
        if (answersMap.containsKey(pos)) {
            String answerTrue = answersMap.get(pos);
            LogUtil.e("正确答案是："+ answerTrue);
            // Exact, case-sensitive string match: a stored "A;C" accepts "A;C" but not "C;A". A
            // position with no entry returns false.
            return answerTrue.equals(answer);
        } else {
            LogUtil.e("没有找到答案");
            return false;
        }
    }
}
