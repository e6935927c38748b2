/*
 * Lists one target user's moments and gives each a timeline date label after every page of data
 * arrives. The constructor works out whether the viewer owns the list and looks up the target's
 * nickname. addData hands the page to the parent and then recomputes labels over all loaded
 * moments. A run of consecutive moments on the same month-day shows its label only on the first
 * one. The static helpers compare timestamps using the device's local calendar.
 */
package com.valdator.mchatmessenger.vm;

import android.text.TextUtils;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.MomentModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.MomentSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.view.MomentListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 用户相册列表viewModel
 */
public class UserMomentsVm extends MomentListVm {

    /**
     * Falls back to the localized tourist name when there is no stored user for targetId.
     */
    public final String nickName ;

    public static final long YEAR = 365 * 24 * 3600 * 1000;
    public static final int DAY = 24 * 3600 * 1000;

    public UserMomentsVm(MomentListView view, String userId, String targetId) {
        super(view, userId, targetId);
        // A null or empty userId is never treated as self. The list is self only when userId
        // equals targetId.
        isSelf = !TextUtils.isEmpty(userId) && userId.equals(targetId);

        UserModel user = UserSql.queryUser(targetId);
        nickName = user == null ? LanguageUtils.getString(R.string.userInfoUtils_tourist) : user.getNickName();
    }

    @Override
    protected void deleteDbMoment() {
    }

    @Override
    protected void addData(List<MomentModel> list) {
        super.addData(list);
        try {
            initDate();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected List<MomentModel> queryDbMoment() {
        // Local moments are looked up by mUserId, while the background uses mTargetId.
        return MomentSql.queryMoments(20, mUserId);
    }

    /**
     * Today is the half-open range from local midnight to midnight plus DAY. A time exactly at the
     * next midnight is not today.
     */
    public static boolean isToday(long createTime) {
        long time = getTodayZero();
        if (createTime >= time && createTime < time + DAY) {
            return true;
        }
        return false;
    }

    public static boolean isTodayYear(long createTime) {
        // Both years come from the default-zone calendar: one from createTime, one from the
        // current time.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(createTime);
        int year = c.get(Calendar.YEAR);
        c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int todayYear = c.get(Calendar.YEAR);
        return year == todayYear;
    }

    public static long getTodayYear() {
        Calendar c = Calendar.getInstance();
        int todayYear = c.get(Calendar.YEAR);
        c.set(Calendar.YEAR, todayYear);
        c.set(Calendar.MONTH, Calendar.FEBRUARY);
        c.set(Calendar.DAY_OF_MONTH, 01);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static long getTodayZero() {
        // Returns the current local date with hour, minute, second and millisecond set to zero.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Labels every moment by comparing its "MM-dd" text with the previous label. For a self list,
     * date starts as the localized "today" text. A moment whose text matches date gets an empty
     * label. Otherwise it gets one of: the "today" text (empty for self), the "yesterday" text,
     * its own "MM-dd" for other dates this year, or the year plus "MM-dd" for other years. For
     * example, three moments this year on 03-05, 03-05 and 03-04, none of them today, get "03-05",
     * "" and "03-04".
     */
    private void initDate() throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy");
        String date = "";
        String time = "";
        String today = sdf.format(new Date(System.currentTimeMillis()));
        long todayTime = sdf.parse(today).getTime();
        String yesterday = sdf.format(new Date(todayTime - 24 * 3600));
        if (isSelf()) {
            date = LanguageUtils.getString(R.string.momentsActivity_vm_today);
        }
        int size = moments.size();
        for (int i = 0; i < size; i++) {
            MomentVm momentVm = moments.get(i);
            time = sdf.format(new Date(momentVm.getCreateTime()));
            if (time.equals(date)) {
                momentVm.setDate("");
            } else {
                if (UserMomentsVm.isTodayYear(momentVm.getCreateTime())) {
                    if (UserMomentsVm.isToday(momentVm.getCreateTime())) {
                        momentVm.setDate(isSelf() ? "" : LanguageUtils.getString(R.string.momentsActivity_vm_today));
                    } else if (time.equals(yesterday)) {
                        momentVm.setDate(LanguageUtils.getString(R.string.momentsActivity_vm_yesterday));
                    } else {
                        momentVm.setDate(time);
                    }
                } else {
                    // Moments from another year show the year on a line above the month-day.
                    momentVm.setDate(sdf2.format(momentVm.getCreateTime()) + "\n" + time);
                }
                // Only a moment that received a label updates date, so later moments on the same
                // day compare against it.
                date = time;
            }
        }
    }

    private boolean isSelf;

    public boolean isSelf() {
        return isSelf;
    }

    @Override
    public void getBackground(String s) {
        getBackground(s, mTargetId);
    }
}
