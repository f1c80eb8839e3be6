/*
 * Builds wheel pickers for dates, times and option lists with a third-party picker library, and
 * formats epoch millis as date strings. Instance methods are reached through a lazily created
 * singleton from get(); they show the picker at once and store the caller's Context in a static
 * field. onDestroyPicker() clears that field together with the instance. The static init* methods
 * only build and return a picker for the caller to show. Each time picker treats 0 or
 * Long.MAX_VALUE as now, and its dialog is pinned to the bottom of the screen at full width.
 */
package com.torlenex.k12study.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torlenex.k12study.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PickerViewUtils {
    /**
     * Shared instance, created on the first get() and set back to null by onDestroyPicker(); the
     * next get() then makes a new one.
     */
    private static PickerViewUtils mPickerView;
    /**
     * Context from the latest selectTime or initOption* call, used to read colour resources for
     * the builders. It stays referenced statically until onDestroyPicker() runs.
     */
    private static Context _Context;

    public static PickerViewUtils get() {
        if (mPickerView == null) {
            mPickerView = new PickerViewUtils();

        }
        return mPickerView;
    }

    /**
     * Builds and shows a time picker at once. type holds six flags for the year, month, day, hour,
     * minute and second wheels, and the listener gets the chosen date as epoch millis.
     */
    public void selectTime(Context context, long time, boolean[] type,
            final OnTimeListener listener) {
        _Context = context;

        Calendar selectCal = Calendar.getInstance();
        // 0 and Long.MAX_VALUE mean no preset time, so the wheels open on the current moment; for
        // example, time = 0 opens on today rather than 1970-01-01.
        if (time == 0 || time == Long.MAX_VALUE) {
            time = System.currentTimeMillis();
        }
        selectCal.setTimeInMillis(time);

        TimePickerView pvTimes = new TimePickerBuilder(_Context, (date, v) -> {
            listener.onSelect(date.getTime());
        })
                .setType(type) //年月日时分秒
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(_Context.getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setCancelColor(_Context.getResources().getColor(R.color.grey_80))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectCal)// 如果不设置的话，默认是系统时间
                .isCenterLabel(false) //是否显示标签，如果为false，那么标签只会在最后显示
                .isDialog(true)//是否显示为对话框样式
                .build();

        // getDialog() returns the dialog set up by isDialog(true). When it is present, the picker
        // is moved to the bottom edge and made full width.
        Dialog mDialog = pvTimes.getDialog();
        if (mDialog != null) {
            // Full width, content height and bottom gravity, with the side margins zeroed so the
            // wheels reach both edges.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimes.getDialogContainerLayout().setLayoutParams(params);

            // The window width is also set to MATCH_PARENT, because widening only the inner
            // container would leave it inside a narrower dialog window.
            Window dialogWindow = mDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            if (dialogWindow != null) {
                // Applies the slide animation, bottom gravity and a 0.65 dim behind the dialog,
                // which is darker than the 0.1 used by initTimePicker.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(.65F);
            }
        }
        pvTimes.show();
    }


    /**
     * Each call builds its own formatter, so no SimpleDateFormat state is shared across threads.
     * The default time zone applies; for example, time 0 in UTC+8 gives "1970-01-01".
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sf.format(d);
    }

    /**
     * Dotted date plus 24-hour time; time 0 in UTC+8 gives "1970.01.01 08:00".
     */
    public String getDateToString2(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);
        return sf.format(d);
    }

    /**
     * Dotted date only; time 0 in UTC+8 gives "1970.01.01".
     */
    public String getDateToString3(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        return sf.format(d);
    }

    /**
     * Year and month only, for example "1970-01".
     */
    public String getDateToString4(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        return sf.format(d);
    }

    /**
     * Year and month with Chinese labels, for example "1970年01月".
     */
    public String getDateToString6(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        return sf.format(d);
    }

    /**
     * Four-digit year only, for example "1970".
     */
    public String getDateToStringYEAR(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy", Locale.CHINA);
        return sf.format(d);
    }

    /**
     * Gives the same output as getDateToString for the same time.
     */
    public String getDate(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sf.format(d);
    }



    /**
     * Receives the picked date and time as epoch millis.
     */
    public interface OnTimeListener {
        void onSelect(long millis);
    }


    /**
     * Shows a one-column picker at once, and the listener gets only the first wheel's index. defP
     * is applied after the data is set and replaces the builder's (0, 1) default.
     */
    public void initOptionPicker(Context context, String title, List<String> datas, int defP, final OnOptionListener listener) {

        _Context = context;
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context,
                (options1, options2, options3, v) -> listener.onSelect(options1))
                .setTitleText(title).setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(0xFFCCCCCC)//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(_Context.getResources().getColor(R.color.grey_80))
                .setCancelColor(_Context.getResources().getColor(R.color.grey_80))
                .setSubmitColor(_Context.getResources().getColor(R.color.main_color))
                .setTextColorCenter(_Context.getResources().getColor(R.color.black_33))
                .isRestoreItem(false)//切换时是否还原，设置默认选中第一项。
                .setOutSideColor(_Context.getResources().getColor(R.color.black_40per))
                .build();
        pvOptions.setPicker(datas);//一级选择器
        pvOptions.setSelectOptions(defP);
        pvOptions.show();
    }

    /**
     * Shows a three-level cascading picker at once. options2Items.get(i) holds the second-level
     * entries for first-level item i, and options3Items.get(i).get(j) holds the third-level
     * entries under item j of that list. The listener gets all three indices, starting from 0, 0,
     * 0.
     */
    public void initOptionCityPicker(Context context, String title, List<String> options1Items, ArrayList<List<String>> options2Items, ArrayList<List<List<String>>> options3Items, final OnOptionsListener listener) {

        _Context = context;

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                listener.onSelect(options1, options2, options3);
            }
        }).setTitleText(title).setContentTextSize(18)//设置滚轮文字大小
                .setDividerColor(0xFFCCCCCC)//设置分割线的颜色
                .setSelectOptions(0, 0, 0)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(_Context.getResources().getColor(R.color.grey_80))
                .setCancelColor(_Context.getResources().getColor(R.color.grey_80))
                .setSubmitColor(_Context.getResources().getColor(R.color.main_color))
                .setTextColorCenter(_Context.getResources().getColor(R.color.black_33))
                .isRestoreItem(false)//切换时是否还原，设置默认选中第一项。
                .setOutSideColor(_Context.getResources().getColor(R.color.black_40per))
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * Drops the static Context and the instance so neither stays referenced here; the next get()
     * builds a new instance.
     */
    public static void onDestroyPicker() {
        _Context = null;
        mPickerView = null;
    }

    /**
     * Gets the index chosen in a single-column picker.
     */
    public interface OnOptionListener {
        void onSelect(int allP);
    }

    /**
     * Gets the index chosen at each of the three levels.
     */
    public interface OnOptionsListener {
        void onSelect(int p1, int p2, int p3);
    }

    /**
     * Builds a single-column picker without showing it and without touching the static fields; the
     * caller shows the returned view.
     */
    public static OptionsPickerView<String> initStringPicker(Context context, String title, List<String> datas, int defP, OnOptionListener listener) {
        Resources resources = context.getResources();
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) ->
                listener.onSelect(options1))
                .setTitleText(title).setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(0xFFCCCCCC)//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(resources.getColor(R.color.grey_80))
                .setCancelColor(resources.getColor(R.color.grey_80))
                .setSubmitColor(resources.getColor(R.color.main_color))
                .setTextColorCenter(resources.getColor(R.color.black_33))
                .isRestoreItem(false)//切换时是否还原，设置默认选中第一项。
                .setOutSideColor(resources.getColor(R.color.black_40per))
                .build();
        pvOptions.setPicker(datas);//一级选择器
        // defP is applied only when it is a valid index. With three items, 0 to 2 are used, while
        // -1 or 3 keep the builder default; an empty list skips it for every defP.
        if (defP >= 0 && defP <= datas.size() - 1)
            pvOptions.setSelectOptions(defP);
        return pvOptions;
    }

    public static TimePickerView initTimePickerAll(Context context, long time, final OnTimeListener listener) {
        // Turns on all six wheels, from year to second.
        boolean[] type = new boolean[]{true, true, true, true, true, true};
        return initTimePicker(context, time, type, listener);
    }

    public static TimePickerView initTimePickerToMinute(Context context, long time, final OnTimeListener listener) {
        // The last flag is false, so the seconds wheel is hidden and the selection stops at
        // minutes.
        boolean[] type = new boolean[]{true, true, true, true, true, false};
        return initTimePicker(context, time, type, listener);
    }

    /**
     * Builds the same bottom-anchored time picker as selectTime, but returns it unshown. It reads
     * colours from the given context rather than _Context, and dims the background less.
     */
    public static TimePickerView initTimePicker(Context context, long time, boolean[] type, final OnTimeListener listener) {

        Calendar selectCal = Calendar.getInstance();
        // Uses the same fallback as selectTime: 0 or Long.MAX_VALUE opens on the current time.
        if (time == 0 || time == Long.MAX_VALUE) {
            time = System.currentTimeMillis();
        }
        selectCal.setTimeInMillis(time);

        TimePickerView pvTimes = new TimePickerBuilder(context, (date, v) -> {
            listener.onSelect(date.getTime());
        })
                .setType(type) //年月日时分秒
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.grey_80))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectCal)// 如果不设置的话，默认是系统时间
                .isCenterLabel(false) //是否显示标签，如果为false，那么标签只会在最后显示
                .isDialog(true)//是否显示为对话框样式
                .build();

        Dialog mDialog = pvTimes.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimes.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            // Window styling is applied only when the dialog has a window.
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(.1F);
            }
        }
        return pvTimes;
    }
}
