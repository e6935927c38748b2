/*
 * Shows one target user's moments from the local store and labels them with day headers after each
 * batch is added. initDate walks the list in order and writes a header only where a moment's
 * month-day differs from the one before it. A header reads today, yesterday, the month-day, or
 * year plus month-day when isTodayYear is false. isSelf is true when the viewer and target jids
 * match, and it hides the today header in one's own list. deleteDbMoment does nothing here.
 */
package com.galvatra.mliao.vm;

import android.text.TextUtils;

import com.galvatra.mliao.R;
import com.galvatra.mliao.model.MomentModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.MomentSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.view.MomentListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserMomentsVm extends MomentListVm {

    /**
     * 86,400,000 ms, which fits in an int.
     */
    public static final int DAY = 24 * 60 * 60 * 1000;

    public static final long YEAR = 24 * 60 * 60 * 1000 * 365;

    private boolean isSelf;
    public final String nickName;

    public UserMomentsVm(MomentListView view, String userJid, String targetJid) {
        super(view, userJid, targetJid);
        // An empty viewer jid never counts as self, even when the target is empty too.
        isSelf = !TextUtils.isEmpty(userJid) && userJid.equals(targetJid);

        UserModel model = UserSql.queryUser(targetJid);
        // A target missing from the local user table is shown with the localized tourist text.
        nickName = model == null ? LanguageUtils.getString(R.string.userInfoUtils_tourist) : model.getNickName();
    }

    @Override
    public void addData(List<MomentModel> moments) {
        super.addData(moments);
        // Headers are recomputed over the whole list after every batch, so labels on earlier items
        // can change. A parse failure is printed before the loop starts, so existing labels stay
        // as they were.
        try {
            initDate();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteDbMoment() {

    }

    @Override
    public List<MomentModel> queryDbMoment() {
        // Passes 20 and mUserId to MomentSql.
        return MomentSql.queryMoments(20, mUserId);
    }

    public static boolean isToday(long momentTime) {
        long todayTime = getTodayZero();
        // Half-open range starting at local midnight: with midnight at T, T+86,399,999 counts as
        // today and T+86,400,000 does not.
        return momentTime >= todayTime && momentTime < todayTime + DAY;
    }

    public static boolean isTodayYear(long time) {
        Calendar momentCalendar = Calendar.getInstance();
        momentCalendar.setTimeInMillis(time);
        int momentYear = momentCalendar.get(Calendar.YEAR);
        Calendar todayCalendar = Calendar.getInstance();
        momentCalendar.setTimeInMillis(System.currentTimeMillis());
        int todayYear = todayCalendar.get(Calendar.YEAR);

        return momentYear == todayYear;
    }

    /**
     * 获取当前的年
     */
    public static long getTodayYear() {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), 1, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND,0);
        cal.set(Calendar.MINUTE,0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Returns today's local midnight: the calendar keeps the current date and zeroes hour, minute,
     * second and millisecond.
     */
    public static long getTodayZero() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND,0);
        cal.set(Calendar.MINUTE,0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    private void initDate() throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        SimpleDateFormat year_format = new SimpleDateFormat("yyyy");
        String todayString = format.format(new Date(System.currentTimeMillis()));
        String yesTodayString = format.format(new Date(format.parse(todayString).getTime() - DAY/1000));
        String compareString = isSelf() ? LanguageUtils.getString(R.string.momentsActivity_vm_today) : "";
        int size = moments.size();
        for (int i= 0; i< size; i++) {
            MomentVm momentVm = moments.get(i);
            String date = format.format(new Date(momentVm.getCreateTime()));

            // A moment on the same month-day as the one before it gets an empty header, so each
            // day is labelled once, at its first moment. For example, 05-03, 05-03, 05-02 gives
            // header, empty, header.
            if (date.equals(compareString)) {
                momentVm.setDate("");
            }else {
                compareString = date;
                if (isTodayYear(momentVm.getCreateTime())) {
                    if (isToday(momentVm.getCreateTime())) {
                        // In one's own list today's group gets no header; in anyone else's it gets
                        // the localized today text.
                        momentVm.setDate(isSelf() ? "" : LanguageUtils.getString(R.string.momentsActivity_vm_today));
                    }else {
                        if (date.equals(yesTodayString)) {
                            momentVm.setDate(LanguageUtils.getString(R.string.momentsActivity_vm_yesterday));
                        }else {
                            momentVm.setDate(date);
                        }
                    }
                } else {
                    // For these moments the header is the four-digit year, a line break, then
                    // MM-dd.
                    String year = year_format.format(momentVm.getCreateTime());
                    momentVm.setDate(year + "\n" + date);
                }
            }
        }
    }

    public boolean isSelf() {
        return isSelf;
    }

    @Override
    public void getBackground() {
        // Uses the target's id, so the background shown belongs to the viewed user.
        getBackground(mTargetId);
    }
}
