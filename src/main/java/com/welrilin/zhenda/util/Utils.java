/*
 * Static helpers for Android screens. One set draws a view onto a white bitmap and saves it as a
 * PNG on external storage. Another formats years, weekdays, distances and half-step star ratings,
 * and one reads the app's version name. The rest keep a most-recent-first search history of up to
 * eight entries as a single comma-joined string in shared preferences. saveSearchHistory,
 * getSearchHistory and cliearHistory all read and write the same PREFERENCE_NAME file and
 * SEARCH_HISTORY key, so they must agree on that format.
 */
package com.welrilin.zhenda.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Utils {
    /**
     * Name of the private SharedPreferences file that holds the search history.
     */
    private static final String PREFERENCE_NAME = "superservice_ly";
    /**
     * Key of the history string, stored newest first with a trailing comma, e.g. "b,a,".
     */
    private static final String SEARCH_HISTORY = "linya_history";


    /**
     * 将视图截图保存为 PNG 文件，返回文件路径
     **/
    public static String viewSaveToImage(View view, Context mContext, String activityName, boolean s) {
        // The drawing cache is switched on here and destroyed before returning, while the saved
        // pixels come from loadBitmapFromView, which draws the view afresh onto its own canvas.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(1024 * 1024);
        //若布局的背景为透明色，设置统一背景颜色为白色
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        // The file is named after activityName, e.g. "Main" gives Main.png, so a later call with
        // the same name overwrites the earlier image.
        String filename = activityName + ".png";
        // 将视图绘制到白底的 bitmap 上
        Bitmap bitmap = loadBitmapFromView(view);
        // Stays "" if storage is not mounted or any write step throws, since the exception is only
        // printed; callers should treat "" as failure.
        String filepath = "";
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file1 = new File("/sdcard/bylm");
                if (!file1.exists()) {
                    file1.mkdir();
                }
                // The PNG is written directly under the external storage root.
                File file = Environment.getExternalStorageDirectory();
                File f = new File(file, filename);
                FileOutputStream fos = new FileOutputStream(f);
                filepath = f.getAbsolutePath();
                // When s is true the media scanner is asked to index the path so media apps can
                // find the image.
                if (s) {
                    MediaScannerConnection.scanFile(mContext, new String[]{filepath},
                            null, null);
                }
                // PNG is lossless, so the quality value 90 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
            } else {
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.destroyDrawingCache();
        return filepath;
    }

    /**
     * Fills a new ARGB_8888 bitmap of the view's current size with white before drawing, so
     * transparent areas come out white. The view must already be measured, because
     * Bitmap.createBitmap throws when width or height is zero.
     */
    private static Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        Log.e("TAG", "loadBitmapFromView: " + v.getTop() + "__" + v.getLeft() + "__" + x + "__" + y);
        // Keeps the view at its current position; draw() renders its content at the bitmap's top left corner.
        v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
        v.draw(c);
        return bmp;
    }

    public static String getYear(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(millis);
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the table
     * directly: Wednesday is 4 and yields "[周三]".
     */
    private static String getWeek(Date date) {
        String[] weekStr = {"[周日]", "[周一]", "[周二]", "[周三]", "[周四]", "[周五]", "[周六]",};
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        int i = ca.get(Calendar.DAY_OF_WEEK);
        int y = ca.get(Calendar.DAY_OF_WEEK) - 1;
        if (y < 0) {
            y = 0;
        }
        return weekStr[y];
    }

    /**
     * Same lookup as getWeek without the brackets, e.g. Saturday (7) gives "周六".
     */
    private static String getWeek2(Date date) {
        String[] weekStr = {"周日", "周一", "周二", "周三", "周四", "周五", "周六",};
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        int i = ca.get(Calendar.DAY_OF_WEEK);
        int y = ca.get(Calendar.DAY_OF_WEEK) - 1;
        if (y < 0) {
            y = 0;
        }
        return weekStr[y];
    }

    /**
     * Values above 1000 are shown in kilometres with two decimals, e.g. 1534 gives "1.53km".
     * Values of 1000 and below are rounded to whole metres, e.g. 999.6 gives "1000m".
     */
    public static String getMeter(double meter) {
        String string = "";
        if (meter > 1000) {
            string = String.format("%.2f", meter / 1000) + "km";
        } else {
            string = Math.round(meter) + "m";
        }
        return string;
    }

    /**
     * 获取版本名
     *
     * @return 当前应用的版本名
     */
    public static String getAppVersionName(Context context) {
        // Returned as "" when the package lookup fails, after the error message is logged.
        String versionName = "";
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionName;
    }

    /**
     * 保存搜索的历史记录
     *
     * @param search 搜索内容
     */
    public static void saveSearchHistory(String search, Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Empty or null searches leave the stored history untouched.
        if (TextUtils.isEmpty(search)) {
            return;
        }
        String history = sp.getString(SEARCH_HISTORY, "");
        // String.split drops trailing empty strings, so "b,a," gives [b, a]. An empty store gives
        // a single "" element.
        String[] tempArr = history.split(",");
        List<String> tempList = new ArrayList<String>(Arrays.asList(tempArr));
        Editor edit = sp.edit();
        if (tempList.size() > 0) {
            // Only the first equal entry is removed, which moves a repeated search to the front
            // instead of storing it twice.
            for (int i = 0; i < tempList.size(); i++) {
                if (search.equals(tempList.get(i))) {
                    //如果历史记录中已有这次搜索的内容，先删除它
                    tempList.remove(i);
                    break;
                }
            }
            tempList.add(0, search);
            //删除最后一个元素
            if (tempList.size() > 8) {
                tempList.remove(tempList.size() - 1);
            }
            // Each entry gets a trailing comma, e.g. [c, b] becomes "c,b,".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < tempList.size(); i++) {
                sb.append(tempList.get(i) + ",");
            }
            edit.putString(SEARCH_HISTORY, sb.toString());
            // commit writes synchronously and blocks until the value is stored.
            edit.commit();
        } else {
            //temp.size=0时，默认添加到temp中
            edit.putString(SEARCH_HISTORY, search + ",");
            edit.commit();
        }
    }

    /**
     * 获取历史搜索记录
     *
     * @param context 上下文
     * @return 搜索记录的list
     */
    public static List<String> getSearchHistory(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        String history = sp.getString(SEARCH_HISTORY, "");
        String[] tempArr = history.split(",");
        List<String> tempList = new ArrayList<String>(Arrays.asList(tempArr));
        // An empty store splits into one "" element, which is cleared so callers get an empty list
        // rather than a blank entry.
        if (tempList.size() == 1 && tempList.get(0).equals("")) {
            tempList.clear();
        }
        return tempList;
    }

    /**
     * 清空历史记录
     *
     * @param context 上下文
     */
    public static void cliearHistory(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        // Storing "" makes getSearchHistory return an empty list.
        edit.putString(SEARCH_HISTORY, "");
        edit.commit();
    }


    /**
     * 点星
     */
    public static float getStar(double vote) {
        // Each half-open interval [n, n+0.5) maps to n+0.5, so 3.0 and 3.2 both give 3.5 and 3.5
        // gives 4. The whole range 4 up to 5 gives 4.5, and exactly 5 gives 5. Zero, negative
        // votes and votes above 5 give 0.
        float star = 0;
        if (vote > 0 && vote < 0.5) {
            star = 0.5f;
        } else if (vote >= 0.5 && vote < 1) {
            star = 1;
        } else if (vote >= 1 && vote < 1.5) {
            star = 1.5f;
        } else if (vote >= 1.5 && vote < 2) {
            star = 2;
        } else if (vote >= 2 && vote < 2.5) {
            star = 2.5f;
        } else if (vote >= 2.5 && vote < 3) {
            star = 3;
        } else if (vote >= 3 && vote < 3.5) {
            star = 3.5f;
        } else if (vote >= 3.5 && vote < 4) {
            star = 4;
        } else if (vote >= 4 && vote < 5) {
            star = 4.5f;
        } else if (vote == 5) {
            star = 5;
        } else {
            star = 0;
        }
        return star;
    }
}
