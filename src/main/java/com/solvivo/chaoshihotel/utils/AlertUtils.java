/*
 * Builds preconfigured TimePickerDialog and AlertView objects and returns them built but not
 * shown. The five picker factories share one style chain: Chinese unit labels, non-cyclic wheels,
 * 12-size wheel text, colours read from resources through the Context, and an initial selection at
 * the current time. They differ in which wheel Type they use and in how the range is given, either
 * as absolute epoch milliseconds or as whole-day offsets around now. The three alert factories
 * pass the clicked item position straight to an AlertViewControl callback.
 */
package com.solvivo.chaoshihotel.utils;

import android.content.Context;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshihotel.widget.pickerview.data.Type;
import com.solvivo.chaoshihotel.widget.pickerview.listener.OnDateSetListener;

public class AlertUtils {

    /**
     * Full picker using Type.ALL, and the only factory that also sets a seconds label. startTime
     * and endTime are epoch milliseconds used as the bounds. The setters named ...StringId receive
     * the cancel, submit and title texts directly as strings.
     */
    public static TimePickerDialog timePicker(String cancel,String submit,String head,Context mContext,long startTime,long endTime,OnDateSetListener listener){
        return new TimePickerDialog.Builder()
                .setCallBack(listener)
                .setCancelStringId(cancel)
                .setSureStringId(submit)
                .setTitleStringId(head)
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setSecondText("秒")
                .setCyclic(false)
                .setMinMillseconds(startTime)
                .setMaxMillseconds(endTime)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(mContext.getResources().getColor(R.color.timepicker_dialog_bg))
                .setTitleColor(mContext.getResources().getColor(R.color.text_222222))
                .setCancleColor(mContext.getResources().getColor(R.color.text_666666))
                .setSubmitColor(mContext.getResources().getColor(R.color.blue))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    /**
     * Same chain as timePicker, but with Type.YEAR_MONTH_DAY_HOUR_MIN and no seconds label.
     */
    public static TimePickerDialog timePicker1(String cancel,String submit,String head,Context mContext,long startTime,long endTime,OnDateSetListener listener){
        return new TimePickerDialog.Builder()
                .setCallBack(listener)
                .setCancelStringId(cancel)
                .setSureStringId(submit)
                .setTitleStringId(head)
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(startTime)
                .setMaxMillseconds(endTime)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(mContext.getResources().getColor(R.color.timepicker_dialog_bg))
                .setTitleColor(mContext.getResources().getColor(R.color.text_222222))
                .setCancleColor(mContext.getResources().getColor(R.color.text_666666))
                .setSubmitColor(mContext.getResources().getColor(R.color.blue))
                .setType(Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    /**
     * Date-only picker with fixed Chinese cancel, confirm and title texts. Unlike the other
     * pickers, it sets no title, cancel or submit colours, so those keep the builder's defaults.
     */
    public static TimePickerDialog timePicker2(Context mContext,long startDay,long endDay,OnDateSetListener listener){
        return new TimePickerDialog.Builder()
                .setCallBack(listener)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis()-(startDay*60*60*24*1000))
                .setMaxMillseconds(System.currentTimeMillis()+(endDay*60*60*24*1000))
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(mContext.getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    /**
     * Same wheels and styling as timePicker1, but the bounds are day counts around now, converted
     * the same way as in timePicker2.
     */
    public static TimePickerDialog timePicker3(String cancel,String submit,String head,Context mContext,long startDay,long endDay,OnDateSetListener listener){
        return new TimePickerDialog.Builder()
                .setCallBack(listener)
                .setCancelStringId(cancel)
                .setSureStringId(submit)
                .setTitleStringId(head)
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis()-(startDay*60*60*24*1000))
                .setMaxMillseconds(System.currentTimeMillis()+(endDay*60*60*24*1000))
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(mContext.getResources().getColor(R.color.timepicker_dialog_bg))
                .setTitleColor(mContext.getResources().getColor(R.color.text_222222))
                .setCancleColor(mContext.getResources().getColor(R.color.text_666666))
                .setSubmitColor(mContext.getResources().getColor(R.color.blue))
                .setType(Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    /**
     * Hour-and-minute picker (Type.HOUR_MIN), so only the hour and minute labels are set. The
     * bounds are absolute epoch milliseconds.
     */
    public static TimePickerDialog timePicker4(String cancel,String submit,String head,Context mContext,long startTime,long endTime,OnDateSetListener listener){
        return new TimePickerDialog.Builder()
                .setCallBack(listener)
                .setCancelStringId(cancel)
                .setSureStringId(submit)
                .setTitleStringId(head)
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(startTime)
                .setMaxMillseconds(endTime)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(mContext.getResources().getColor(R.color.timepicker_dialog_bg))
                .setTitleColor(mContext.getResources().getColor(R.color.text_222222))
                .setCancleColor(mContext.getResources().getColor(R.color.text_666666))
                .setSubmitColor(mContext.getResources().getColor(R.color.blue))
                .setType(Type.HOUR_MIN)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    /**
     * Action sheet titled mess with a "取消" cancel entry. Every string in data is passed as a
     * destructive item. The click position goes to control unchanged, and the Object argument is
     * dropped.
     */
    public static AlertView checkInfo(Context mContext, AlertViewControl control, String mess, String [] data){
        return new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setTitle(mess)
                .setMessage(null)
                .setCancelText("取消")
                .setDestructive(data)
                .setOthers(null)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // control is captured by the anonymous listener, so a null control fails
                        // only when an item is clicked, not when the sheet is built.
                        control.onItemClickListener(position);
                    }
                })
                .build();
    }

    /**
     * Two-button alert with info1 as the title and info2 as the message. The "确定" and "取消" buttons
     * report through the same callback, so the receiver tells them apart only by position.
     */
    public static AlertView showInfo(Context mContext, AlertViewControl control,String info1,String info2){
       return new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.Alert)
                .setTitle(info1)
                .setMessage(info2)
                .setDestructive("确定")
                .setCancelText("取消")
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        control.onItemClickListener(position);
                    }
                })
                .build();
    }

    /**
     * Same as showInfo except that no cancel text is set, which leaves "确定" as the only button.
     */
    public static AlertView showSigleInfo(Context mContext, AlertViewControl control,String info1,String info2){
        return new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.Alert)
                .setTitle(info1)
                .setMessage(info2)
                .setDestructive("确定")
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        control.onItemClickListener(position);
                    }
                })
                .build();
    }

    /**
     * Lets the caller choose the wheel Type while keeping the day-offset bounds of timePicker3.
     * Year through minute labels are set so that whichever of those columns the type shows is
     * labelled. No seconds label is set here.
     */
    public static TimePickerDialog timePicker5(String cancel,String submit,String head, Type type,Context mContext,long startDay,long endDay,OnDateSetListener listener){
        return new TimePickerDialog.Builder()
                .setCallBack(listener)
                .setCancelStringId(cancel)
                .setSureStringId(submit)
                .setTitleStringId(head)
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis()-(startDay*60*60*24*1000))
                .setMaxMillseconds(System.currentTimeMillis()+(endDay*60*60*24*1000))
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(mContext.getResources().getColor(R.color.timepicker_dialog_bg))
                .setTitleColor(mContext.getResources().getColor(R.color.text_222222))
                .setCancleColor(mContext.getResources().getColor(R.color.text_666666))
                .setSubmitColor(mContext.getResources().getColor(R.color.blue))
                .setType(type)//类型选择
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }


    /**
     * Single-method callback used by the three alert factories. It receives the clicked position
     * exactly as AlertView's OnItemClickListener delivers it.
     */
    public interface AlertViewControl{
        void onItemClickListener(int position);
    }
}
