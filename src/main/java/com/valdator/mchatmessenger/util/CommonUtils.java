/*
 * Static helpers for an Android app: short toasts through one cached Toast, null-safe string
 * trimming and truncation, phone-number checks and masking, screen and density measurements,
 * soft-keyboard control, image deletion and Base64 encoding, and parsing of numeric timestamps of
 * mixed precision. The methods are independent except where they call each other: handleStringNull
 * falls back to itself, getMaxLines uses dip2px, cleanTrail uses extractPathFromUri, and
 * diffTimestampFromStr relies on timestampToMillis. The only shared state is the cached Toast,
 * which later calls reuse by replacing its text instead of creating a new one.
 */
package com.valdator.mchatmessenger.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.valdator.mchatmessenger.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 公共方法工具类
 */
public class CommonUtils {
    /**
     * Built lazily from the application context, so the cached instance does not hold on to
     * whichever Activity first called showToast.
     */
    private static Toast mToast = null;

    public static void showToast(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * Returns "" for null or empty input, otherwise the trimmed string; a string of only spaces
     * also comes back as "".
     */
    public static String handleStringNull(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str.trim();
    }

    /**
     * Returns str unchanged and untrimmed when it has content; only the fallback str2 is trimmed,
     * so ("a ", "b") gives "a " while (null, " b ") gives "b".
     */
    public static String handleStringNull(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return handleStringNull(str2);
        }
        return str;
    }

    /**
     * Returns null instead of parsing an empty path, so callers must null-check the result.
     */
    public static Uri handleUriParseNull(String path) {
        if (!TextUtils.isEmpty(path)) {
            return Uri.parse(path);
        } else {
            return null;
        }
    }

    /**
     * 清除刚保存在android系统数据库中的图片，以免造成用户图库重复
     */
    public static void cleanTrail(Context context, Uri uri) {
        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.ImageColumns.DATA + "=?", new String[]{extractPathFromUri(uri)});
        File file = new File(extractPathFromUri(uri));
        if (file.exists()) {
            file.delete();
        }
    }

    private static String extractPathFromUri(Uri uri) {
        return uri.toString().replace("file://", "");
    }

    /**
     * Cuts to the first length characters and appends "...", so ("abcdef", 3) gives "abc..." and
     * the result can be three characters longer than length; null gives "".
     */
    public static String ellipsizeStringByLength(String mText, int length) {
        if (TextUtils.isEmpty(mText)) {
            return "";
        }
        if (mText.length() > length) {
            return mText.substring(0, length) + "...";
        } else {
            return mText;
        }
    }

    /**
     * Reads the default display's metrics into a fresh DisplayMetrics; getScreenWidth and
     * getScreenWidthPixels do the same and return the width instead.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static void sendSmsWithBody(Context context, String phone, String content) {
        // startActivity throws ActivityNotFoundException when no installed app handles the
        // "smsto:" intent; "sms_body" pre-fills the message text.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", content);
        context.startActivity(intent);
    }

    /**
     * 开启和关闭键盘
     */
    public static void toggleInputMethod(Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // 显示键盘
    public static void showInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    // 隐藏键盘
    public static void hideInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of a view attached to the window, so the view must already
        // be laid out in one.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 判断是否已经登录
     *
     * @param bToast true 时提示 msg 并返回 false
     * @return true 已经登录
     */
    public static boolean isUserLogin(Context context, boolean bToast, String msg) {
        // No login state is read here: the result depends only on bToast, where true shows msg and
        // returns false, and false returns true.
        if (bToast) {
            showToast(context, msg);
            return false;
        }
        return true;
    }

    /**
     * 验证手机号格式
     */
    public static boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits: 13 then any digit, 15 then any digit but 4, or 18 then 0 or
        // 5–9, followed by eight more digits.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
        /** 获取一个Matcher实例 **/
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }


    /**
     * 判断手机号是否合法,判断规则可根据情况自定，<br>
     * 本项目需求：手机号前两位为 13、14、15、18（可带 + 国家码前缀），和以888开头的都属于合法的手机号<br>
     *
     * @param phone
     * @return 是手机号返回true，否则返回false
     */
    public static boolean checkMobile(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            // Allows an optional "+" with country-code digits, then 1, one of 3/4/5/8 and nine
            // digits, so "+8613812345678" passes; any non-empty string starting with "888" also
            // passes, whatever its length.
            String regex = "^(\\+\\d+)?1[3458]\\d{9}$";
            return Pattern.matches(regex, phone) || phone.startsWith("888");
        }

        return false;
    }

    /**
     * True for null, empty or whitespace-only input as judged by trim.
     */
    public static boolean isStringEmptyAfterTrim(String edit) {
        boolean isEmpty = true;
        if (!TextUtils.isEmpty(edit) && !TextUtils.isEmpty(edit.trim())) {
            isEmpty = false;
        }
        return isEmpty;
    }

    /**
     * 根据手机分辨率从DP(像素) 转成为 PX
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 随机色
     */
    public static int randomColor() {
        Random random = new Random();
        // nextInt(150) yields 0–149, so each channel lies in 50–199, excluding the darkest and
        // lightest values.
        int red = random.nextInt(150) + 50;//50-199
        int green = random.nextInt(150) + 50;
        int blue = random.nextInt(150) + 50;
        return Color.rgb(red, green, blue);
    }

    public static int getMaxLines(TextView textView, String str, int leftRightMargin) {//左右的边距和
        TextPaint textPaint = textView.getPaint();
        // Width is the full screen width minus leftRightMargin dp, not the TextView's own width or
        // padding; e.g. 1080px minus 32dp at density 3 leaves 984px.
        int contentWidth = textView.getContext().getResources().getDisplayMetrics().widthPixels - dip2px(textView.getContext(), leftRightMargin);
        StaticLayout staticLayout = new StaticLayout(str, textPaint, contentWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        return staticLayout.getLineCount();
    }

    private String getDate() {
        Date date = new Date();
        SimpleDateFormat dateFm = new SimpleDateFormat("dd");
        return dateFm.format(date);
    }

    public static int getScreenWidthPixels(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 将当前的View从父类中移除
     */
    public static void removeSelfFromParent(View child) {
        // A null child is a no-op, and a parent that is not a ViewGroup is left untouched.
        if (null == child){
            return;
        }
        ViewParent parent = child.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(child);
        }
    }

    public static boolean isMobile(String mobiles) {
        boolean flag = false;
        String telRegex = "(^(13\\d|15[^4\\D]|17[13678]|18\\d)\\d{8}|170[^346\\D]\\d{7})$";
        // Same as telRegex plus the 145 and 147 prefixes, so every number matching telRegex also
        // matches this one; the 170 branch excludes 1703, 1704 and 1706.
        String telRegexH = "(^(13\\d|14[57]|15[^4\\D]|17[13678]|18\\d)\\d{8}|170[^346\\D]\\d{7})$";

        // Concatenation turns null into "null", which fails both patterns, so null returns false
        // instead of throwing.
        mobiles = "" + mobiles;
        Pattern p = Pattern.compile(telRegex);
        Matcher m = p.matcher(mobiles);

        Pattern ph = Pattern.compile(telRegexH);
        Matcher mh = ph.matcher(mobiles);
        if (m.matches() || mh.matches()) {
            flag = true;
        }
        return flag;
    }

    public static String hideMobile(String mobiles) {
        String hidedMobiles = "";
        // Only 11-character input is masked: characters four to seven become "****", e.g.
        // "13812345678" becomes "138****5678"; anything else, null included, gives "".
        if (mobiles != null && !mobiles.isEmpty() && mobiles.length() == 11) {
            hidedMobiles = mobiles.substring(0, 3) + "****" + mobiles.substring(7, mobiles.length());
        }
        return hidedMobiles;
    }

    /**
     * 删除List中重复元素，保持顺序
     */
    public static void removeDuplicateWithOrder(List list) {
        // The HashSet records elements already seen by equals and hashCode; add returns false on
        // repeats, so only first occurrences reach newList, e.g. [a, b, a, c] becomes [a, b, c],
        // and the list is refilled in place, so it must support clear and addAll.
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element)) newList.add(element);
        }
        list.clear();
        list.addAll(newList);
    }

    public static String processName(String userName) {
        if (!TextUtils.isEmpty(userName)) {
            // Keeps at most four characters, so "Alexander" becomes "Alex..."; null or empty gives
            // "".
            if (userName.length() > 4) {
                String tempName = userName.substring(0, 4);
                return tempName + "...";
            }
            return userName;
        }
        return "";
    }

    /**
     * 将图片文件以 PNG 格式压缩后返回 Base64 字符串
     *
     * @param path 图片路径
     * @return Base64 字符串
     */

    public static String encode(String path) {
        // decodeFile returns null for a missing or undecodable file, which yields "".
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bt = baos.toByteArray();

        // Base64.DEFAULT inserts line breaks into the output; the quality 100 above has no effect
        // because PNG is lossless.
        byte[] encode = Base64.encode(bt, Base64.DEFAULT);
        return new String(encode);

    }

    public static String getSaveCompressPhotoPath(String originPhotoPath) throws IOException {
        final File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        final String storagePath = storageDir.getAbsolutePath();
        String originFileName = getFileName(originPhotoPath);
        // Only builds a path such as "<Pictures>/thumb_cat.jpg" for "/x/cat.jpg"; no file is
        // created or checked.
        return storagePath + "/" + "thumb_" + originFileName;
    }

    public static String getFileName(String filePath) {
        // With no separator lastIndexOf gives -1, so substring starts at 0 and the whole string is
        // returned.
        return TextUtils.isEmpty(filePath) ? "" : filePath.substring(filePath.lastIndexOf(File.separator) + 1);
    }

    public static String getVersion(Context context) {// 获取版本号
        try {
            PackageManager manager = context.getPackageManager();
            // versionName of this app's own package; any failure is printed and "" is returned.
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getCustomizedColor(Context context) {
        int[] colors = context.getResources().getIntArray(R.array.randomColors);
        // An empty randomColors array makes nextInt throw IllegalArgumentException.
        int index = new Random().nextInt(colors.length);
        return colors[index];
    }

    /**
     * @return true when location by GPS or by network is switched on
     */
    public static boolean checkGpsStatus(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Compares two timestamp strings given in seconds, milliseconds, microseconds or nanoseconds
     * (told apart by their digit count: 10, 13, 16, 19).
     *
     * @return first minus second in milliseconds; -1 when either is not a number
     */
    public static long diffTimestampFromStr(String first, String second) {
        // Example: "1700000000" (seconds) and "1699999999500" (milliseconds) become 1700000000000
        // and 1699999999500, giving 500.
        long a = timestampToMillis(first);
        long b = timestampToMillis(second);
        if (a < 0 || b < 0) {
            return -1;
        }
        return a - b;
    }

    private static long timestampToMillis(String value) {
        if (TextUtils.isEmpty(value)) {
            return -1;
        }
        String digits = value.trim();
        long number;
        try {
            number = Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
        // Negative values are rejected so that -1 can act purely as the failure marker.
        if (number < 0) {
            return -1;
        }
        // Precision comes from the trimmed digit count: up to 10 means seconds, 11–13
        // milliseconds, 14–16 microseconds, longer nanoseconds; leading zeros or a "+" sign count
        // toward the length.
        int length = digits.length();
        if (length <= 10) {
            return number * 1000L;
        } else if (length <= 13) {
            return number;
        } else if (length <= 16) {
            return number / 1000L;
        }
        return number / 1000_000L;
    }
}
