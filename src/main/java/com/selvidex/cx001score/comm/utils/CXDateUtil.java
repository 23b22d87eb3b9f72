/*
 * Converts between epoch timestamps, date strings and Calendar objects, builds seven-day date
 * lists, and produces localized weekday names and "time ago" text. Weekday names come from the
 * application singleton's string resources through getWeekByIndex, which getWeekString, getWeek
 * and getNear7Day all use. Each call creates its own Calendar and SimpleDateFormat with the
 * device's default time zone and locale, so calls share no formatter state. toTimestamp and toData
 * each map integer codes to patterns, but the two tables differ for codes 7 and 9, so a value only
 * round-trips through both under codes that map to the same pattern.
 */
package com.selvidex.cx001score.comm.utils;

import android.text.TextUtils;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.score.view.CXDateBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间工具类
 */
public class CXDateUtil {
    private static final String TAG = "CXDateUtil";
    private static String mYear;
    private static String mMonth;
    private static String mDay;
    private static String mWeek;
    /**
     * getNear7Day adds these values to the calendar as a day step, so -1 walks backwards from
     * today and +1 walks forwards.
     */
    public final static int LAST7DAY = -1;
    public final static int NEXT7DAY = 1;
    public static final String PATTERN = "yyyy-MM-dd";

    /**
     * 获取当天的周
     * @return
     */
    public static String getWeekString() {
        Calendar instance = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which is the numbering
        // getWeekByIndex switches on.
        int week = instance.get(Calendar.DAY_OF_WEEK);
        return getWeekByIndex(week);
    }

    /**
     * 根据时间获取周
     * @param dateStr
     * @return
     */
    public static String getWeek(String dateStr){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            // If parsing fails, the exception is printed and c keeps the current time, so an
            // unparseable string yields today's weekday.
            c.setTime(sdf.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return getWeekByIndex(c.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * 根据 Calendar.DAY_OF_WEEK 的值获取周的名称
     *
     * @param index
     * @return
     */
    private static String getWeekByIndex(int index) {
        // Any index outside 1 to 7 matches no case and returns this empty string.
        String week = "";
        switch (index) {
            case 1:
                // Resources are read from the application singleton on every call, so
                // CXApplication.getInstance() must already be non-null before any weekday lookup.
                week = CXApplication.getInstance().getResources().getString(R.string.sunday);
                break;
            case 2:
                week = CXApplication.getInstance().getResources().getString(R.string.monday);
                break;
            case 3:
                week = CXApplication.getInstance().getResources().getString(R.string.tuesday);
                break;
            case 4:
                week = CXApplication.getInstance().getResources().getString(R.string.wednesday);
                break;
            case 5:
                week = CXApplication.getInstance().getResources().getString(R.string.thursday);
                break;
            case 6:
                week = CXApplication.getInstance().getResources().getString(R.string.friday);
                break;
            case 7:
                week = CXApplication.getInstance().getResources().getString(R.string.saturday);
                break;
        }
        return week;
    }

    /**
     * 获取当天时间之前或之后7天
     *
     * @return
     */
    public static List<CXDateBean> getNear7Day(int type) {
        // Only the two direction constants are accepted; any other value returns null, not an
        // empty list.
        if (type == NEXT7DAY || type == LAST7DAY) {
            Calendar c = Calendar.getInstance();
            List<CXDateBean> list = new ArrayList(7);
            for (int i = 0 ; i < 7; i++) {
                CXDateBean dateBean = new CXDateBean();
                int index = c.get(Calendar.DAY_OF_WEEK);
                Date currentTime = c.getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String currDate = formatter.format(currentTime);
                dateBean.setDate(currDate);
                // Only the first iteration, which is today, gets type 0. Every other day gets type
                // 1, whichever direction is used.
                if (i == 0) {
                    dateBean.setType(0);
                } else {
                    dateBean.setType(1);
                }
                dateBean.setWeek(getWeekByIndex(index));
                // With LAST7DAY the loop visits today, today-1, and so on to today-6, and inserts
                // each at the front, so the list reads today-6 to today with today last. NEXT7DAY
                // appends, giving today to today+6 with today first.
                if (type == LAST7DAY) {
                    list.add(0, dateBean);
                } else {
                    list.add(dateBean);
                }
                // Calendar.add handles month and year rollover, so stepping past the end of a
                // month moves into the next month correctly.
                c.add(Calendar.DATE, type);
            }
            return list;
        } else {
            return null;
        }
    }


    /**
     * 获取当前日期
     *
     * @return
     */
    public static String getToday() {
        Calendar c = Calendar.getInstance();
        long timeInMillis = c.getTimeInMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // DateFormat.format(Object) treats a Number as epoch milliseconds, so the boxed long is
        // formatted directly.
        return format.format(timeInMillis);
    }

    /**
     * 获取当前时间 + n天
     * * @param n 负数为减 ，正数为加
     *
     * @return
     */
    public static String getNDay(int n) {
        Calendar c = Calendar.getInstance();
        // n may be negative. getNDay(-1) gives yesterday's date, and the calendar carries across
        // month and year boundaries.
        c.add(Calendar.DATE, n);
        long timeInMillis = c.getTimeInMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(timeInMillis);
    }

    /**
     * 根据一个时间戳，得到这个戳的日期时间
     *
     * @param time
     * @return
     */
    public static String getDate(long time) {
        Calendar c = Calendar.getInstance();
        // time is epoch milliseconds, and it is rendered as a date in the device's default time
        // zone.
        c.setTimeInMillis(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(c.getTime());
    }

    /**
     * 根据一个日期字符串得到Calendar
     *
     * @param str
     * @return
     */
    public static Calendar setDateStr(String str) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // date starts as the current time, so a failed parse leaves the calendar at now instead of
        // throwing. A successful parse sets it to local midnight of that day.
        Date date = c.getTime();
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        return c;
    }

    /**
     * 根据一个时间戳得到时分
     *
     * @param time
     * @return
     */
    public static String getTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        // The long is boxed and read as epoch milliseconds, then shown on a 24-hour clock.
        return format.format(time);
    }

    public static void main(String args[]) {
        String today = getToday();
    }

    /**
     *
     * @param dateStrA
     * @param dateStrB
     * @param format 参照 toTimestamp 的格式
     * @return
     */
    public static String getHourSpace(String dateStrA, String dateStrB, int format) {
        // If either string is empty, "" is returned without parsing. A string that fails to parse
        // counts as timestamp 0 through toTimestamp.
        if (TextUtils.isEmpty(dateStrA) || TextUtils.isEmpty(dateStrB)) return "";
        long start = toTimestamp(dateStrB, format);
        long end = toTimestamp(dateStrA, format);
        return getHourSpace(start, end);
    }

    /**
     *  得到两个时间差
     * @param start   开始时间
     * @param end   结束时间
     * @return  相关时间差
     */
    public static String getHourSpace(long start,long end) {
       // The larger value becomes startTime and the smaller becomes d2, so diff is never negative
       // whatever order the arguments come in. Equal inputs give a diff of 0.
       long startTime = start<end ? end:start;
       long d2;
       if(startTime == start){
           d2 = end;
       }else {
           d2 = start;
       }
        long diff = startTime - d2;
        // Integer division drops seconds. For example, a diff of 5,400,000 ms is 90 minutes, so
        // hour is 1 and minute is 30, giving "1时30分前". Under one minute gives "刚刚", and exactly
        // 120 minutes gives "2时前".
        long totalMinutes = diff / 1000 / 60;
        long hour = totalMinutes / 60;
        long minute = totalMinutes % 60;
        StringBuffer sb = new StringBuffer();
        if (hour == 0) {
            if ( minute == 0) {
                sb.append("刚刚");
            } else {
                sb.append(minute);
                sb.append("分前");
            }
        } else {
            if (minute == 0) {
                sb.append(hour);
                sb.append("时前");
            } else {
                sb.append(hour);
                sb.append("时");
                sb.append(minute);
                sb.append("分前");
            }
        }
        return sb.toString();
    }

    /**
     *  得到两个时间的差值 天
     * @param date1 大时间
     * @param date2 小时间
     * @return  相差的天数
     */
    public static int getDistaceDay(long date1,long date2){
        // The same ordering as getHourSpace means the argument order named in the javadoc is not
        // required.
        long date = date1>date2? date1 : date2;
        long d2;
        if(date == date1){
            d2 = date2;
        }else {
            d2 = date1;
        }
        long diff =date - d2;
        //计算两个时间相差的天数
        int days = (int) (diff / (1000 * 60 * 60 * 24));
        return days;

    }

    /**
     * 将String类型的时间转换成时间戳
     *
     * @param s      String的时间
     * @param format String的时间格式，系统默认"yyyy-MM-dd HH:mm:ss"
     * @return 时间戳
     */
    public static long toTimestamp(String s, int format) {
        // Codes outside 1 to 9 keep this default, which is the same pattern as code 1.
        String res = "yyyy-MM-dd HH:mm:ss";
        if (format == 1) {
            res = "yyyy-MM-dd HH:mm:ss";
        } else if (format == 2) {
            // Patterns without a year (codes 2, 3 and 9) take missing fields from the epoch. For
            // example, "08:30" under code 3 parses to 8.5 hours after local midnight on the first
            // day of 1970.
            res = "MM-dd HH:mm";
        } else if (format == 3) {
            res = "HH:mm";
        } else if (format == 4) {
            res = "yyyy-MM-dd";
        } else if (format == 5) {
            res = "yyyy-MM-dd HH:mm";
        } else if (format == 6) {
            res ="yyyy年MM月dd日 HH:mm";
        } else if (format == 7) {
            res = "yyyy-M-d";
        } else if (format == 8) {
            res = "yyyy年MM月";
        } else if (format == 9) {
            res = "MM-dd HH:mm";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(res);
        Date date = null;
        try {
            // parse reads from the start of the string and ignores trailing text. On failure the
            // method returns 0, which callers cannot tell apart from the epoch itself.
            date = formatter.parse(s);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }


    }

    /**
     * 将long类型的时间转换成自己想要的时间格式
     *
     * @param l    long型的时间
     * @param type Integer 格式类型
     * @return 对应日期的字符串
     */
    public static String toData(long l, int type) {
        // Zero and negative values give "", including the 0 that toTimestamp returns on a parse
        // failure, so no 1970 date is ever printed.
        if (l <= 0) return "";
        String format = "yyyy-MM-dd HH:mm:ss";
        // Codes outside 1 to 20 keep the default pattern, which is the same as code 1.
        switch (type) {
            case 1:
                format = "yyyy-MM-dd HH:mm:ss";
                break;
            case 2:
                format = "MM-dd HH:mm";
                break;
            case 3:
                format = "HH:mm";
                break;
            case 4:
                format = "yyyy-MM-dd";
                break;
            case 5:
                format = "yyyy-MM-dd HH:mm";
                break;
            case 6:
                format = "yyyy年MM月dd日 HH:mm";
                break;
            case 7:
                format = "MM月dd日 HH:mm";
                break;
            case 8:
                format = "HH:mm:ss";
                break;
            case 9:
                format = "yyyy年MM月dd日";
                break;
            case 10:
                format = "yyyy/MM/dd HH:mm";
                break;
            case 11:
                format = "yyyy/MM/dd";
                break;
            case 12:
                format = "MM-dd";
                break;
            case 13:
                format = "yyyy/MM/dd HH:mm:ss";
                break;
            case 14:
                format = "MM月dd日";
                break;
            case 15:
                format = "dd";
                break;
            case 16:
                // Code 16 gives a fixed-width 14-digit string, so results sort in time order as
                // plain text.
                format = "yyyyMMddHHmmss";
                break;
            case 17:
                format = "yyyy-MM";
                break;
            case 18:
                format = "yyyy";
                break;
            case 19:
                format = "yy/MM/dd";
                break;
            case 20:
                format = "MM/dd HH:mm";
                break;

        }
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        java.util.Date date = new Date(l);
        String res = formatter.format(date);
        return res;
    }
}
