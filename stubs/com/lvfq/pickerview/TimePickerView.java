/* Stand-in for pickerview (com.lvfq.pickerview): a bottom sheet of date/time wheels with cancel and
 * confirm, reporting the chosen date. */
package com.lvfq.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lvfq.pickerview.adapter.ArrayWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView {

    public enum Type {
        ALL(true, true, true, true, true),
        YEAR_MONTH_DAY(true, true, true, false, false),
        YEAR_MONTH(true, true, false, false, false),
        HOURS_MINS(false, false, false, true, true);

        final boolean year;
        final boolean month;
        final boolean day;
        final boolean hour;
        final boolean minute;

        Type(boolean year, boolean month, boolean day, boolean hour, boolean minute) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.hour = hour;
            this.minute = minute;
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Dialog dialog;
    private final Type type;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.type = type;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xfff5f5f5);
        TextView cancel = button(context, "Cancel");
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView confirm = button(context, "OK");
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTimeSelect(selectedDate());
            }
            dialog.dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        confirm.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearWheel = wheel(context, wheels, type.year);
        monthWheel = wheel(context, wheels, type.month);
        dayWheel = wheel(context, wheels, type.day);
        hourWheel = wheel(context, wheels, type.hour);
        minuteWheel = wheel(context, wheels, type.minute);
        root.addView(wheels);

        monthWheel.setAdapter(new ArrayWheelAdapter<>(numbers(1, 12)));
        hourWheel.setAdapter(new ArrayWheelAdapter<>(numbers(0, 23)));
        minuteWheel.setAdapter(new ArrayWheelAdapter<>(numbers(0, 59)));
        // The day wheel follows the chosen year and month.
        yearWheel.setOnItemSelectedListener(index -> updateDays());
        monthWheel.setOnItemSelectedListener(index -> updateDays());
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        setRange(thisYear - 100, thisYear + 100);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setTime(new Date());
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xff1e88e5);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static WheelView wheel(Context context, LinearLayout parent, boolean shown) {
        WheelView wheel = new WheelView(context);
        if (shown) {
            parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return wheel;
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    /** The years the year wheel offers, both included. */
    public void setRange(int startYear, int endYear) {
        Date keep = selectedDate();
        years.clear();
        years.addAll(numbers(startYear, endYear));
        yearWheel.setAdapter(new ArrayWheelAdapter<>(years));
        setTime(keep);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        int yearIndex = years.indexOf(calendar.get(Calendar.YEAR));
        yearWheel.setCurrentItem(yearIndex >= 0 ? yearIndex : 0);
        monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
        updateDays();
        dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        hourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectedYear(), monthWheel.getCurrentItem(), 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = dayWheel.getCurrentItem();
        if (days.size() != max) {
            days.clear();
            days.addAll(numbers(1, max));
            dayWheel.setAdapter(new ArrayWheelAdapter<>(days));
            dayWheel.setCurrentItem(Math.min(day, max - 1));
        }
    }

    private int selectedYear() {
        if (years.isEmpty()) {
            return Calendar.getInstance().get(Calendar.YEAR);
        }
        return years.get(Math.min(yearWheel.getCurrentItem(), years.size() - 1));
    }

    private Date selectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        int year = type.year ? selectedYear() : calendar.get(Calendar.YEAR);
        calendar.set(year, monthWheel.getCurrentItem(), dayWheel.getCurrentItem() + 1,
                hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
        return calendar.getTime();
    }

    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
        hourWheel.setCyclic(cyclic);
        minuteWheel.setCyclic(cyclic);
    }

    /** Whether a tap outside or back dismisses the picker. */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /** The wheels' text size in sp. */
    public void setTextSize(float size) {
        yearWheel.setTextSize(size);
        monthWheel.setTextSize(size);
        dayWheel.setTextSize(size);
        hourWheel.setTextSize(size);
        minuteWheel.setTextSize(size);
    }

    public void show() {
        dialog.show();
    }
}
