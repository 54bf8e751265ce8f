/*
 * Static, stateless helpers for app identity, screen units, UI text, masking of personal data,
 * files and images. Channel checks read the CHANNEL entry of the manifest meta-data through
 * getFlavorChannel and compare it with a given value, and isPackageAndChannel also requires the
 * fixed application ID. The mobile, name and bank masking helpers return their input unchanged
 * when it does not fit the expected length. The bitmap helpers compress to JPEG bytes or to PNG
 * files named from the current time, and the WebView helper applies one fixed set of settings.
 */
package com.cydenex.wanwujie.cport.http.dto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Base64;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.cydenex.wanwujie.cport.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtils {

    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * True only when both the given channel and the manifest channel are non-null and equal; the
     * manifest value is read again through the application-wide context on every call.
     */
    public static boolean isFlavorChannel(String channel) {
        String flavorChannel = getFlavorChannel(AppContext.getInstance());
        if (channel == null || flavorChannel == null || !channel.equals(flavorChannel)) {
            return false;
        }
        return true;
    }

    /**
     * 区分渠道
     *
     * @param context
     * @return
     */
    public static String getFlavorChannel(Context context) {
        // Reads the CHANNEL entry of this application's manifest meta-data; when the package
        // cannot be found it returns an empty string instead of null.
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares against the fixed ID from getApplicationID rather than the running package name; a
     * null pn gives false.
     */
    public static boolean isAppPackage(String pn) {
        String appPackage = getApplicationID();
        return appPackage.equals(pn);
    }

    /**
     * Both conditions must hold: pn equals the fixed application ID, and channel is non-null and
     * equal to the manifest channel.
     */
    public static boolean isPackageAndChannel(String pn, String channel) {
        if (isAppPackage(pn)) {
            String flavorChannel = getFlavorChannel(AppContext.getInstance());
            if (channel != null && flavorChannel != null && channel.equals(flavorChannel)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves the display label of the calling activity's package through that activity's
     * PackageManager.
     */
    public static String getApplicationName(Activity context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * Performs the same lookup as the Activity overload, but through the application-wide context,
     * so no caller context is needed.
     */
    public static String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = AppContext.getInstance().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(AppContext.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    public static String getApplicationID() {
        return "com.cydenex.wanwujie.cport";
    }

    /**
     * Appending the int to an empty string turns it into text, so versionCode 12 gives "12"; with
     * no package info the result stays empty.
     */
    public static String getAppVersionCode(Context context) {
        String versionCode = "";
        PackageInfo packageInfo = getAppPackageInfo(context);
        if (packageInfo != null) {
            versionCode += packageInfo.versionCode;
        }
        return versionCode;
    }

    /**
     * Returns null for a null context, a missing PackageManager or an unknown package;
     * getAppVersionCode checks for this null before it reads versionCode.
     */
    public static PackageInfo getAppPackageInfo(Context context) {
        if (context == null) {
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return null;
            }
            return pm.getPackageInfo(context.getPackageName(), 16384);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 高亮化
     *
     * @param content
     * @return
     */
    public static String getMainColorHtml(String content, String mcolor) {
        // A null colour falls back to the default, and content is inserted as is, so content "5"
        // with colour "#000" gives <font color='#000'>5</font>.
        if (mcolor == null) mcolor = "#ea2f3c";
        return "<font color='" + mcolor + "'>" + content + "</font>";
    }

    /**
     * textview富文本化
     *
     * @param tv
     * @param text
     */
    public static void setMainColorHtml(TextView tv, final String text) {
        // The work is posted to the view, so the text is set on the UI thread when the view's
        // queue runs it, and callers on any thread may use this.
        if (tv != null) {
            final TextView view = tv;
            view.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (view != null) {
                            // API 24 and later use the overload of Html.fromHtml that takes flags,
                            // and the legacy mode keeps the older parsing behaviour.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                view.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                view.setText(Html.fromHtml(text));
                            }
                        }
                    } catch (Throwable tx) {
                        tx.printStackTrace();
                    }
                    // Applies the same text again, but only while the view is attached to a
                    // window; each attempt has its own catch, so an error in the first does not
                    // stop the second.
                    try {
                        if (view != null && ViewCompat.isAttachedToWindow(view)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                view.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                view.setText(Html.fromHtml(text));
                            }
                        }
                    } catch (Throwable tx) {
                        tx.printStackTrace();
                    }
                }
            });
        }
    }

    public static String getAppIdAndChannel() {
        // Format is "applicationId|channel", e.g. channel "a" gives
        // "com.cydenex.wanwujie.cport|a".
        return getApplicationID() + "|" + getFlavorChannel(AppContext.getInstance());
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: at density 2.75,
     * 10dp gives 27.5 + 0.5 = 28px.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * The inverse of dip2px with the same rounding: 28px at density 2.75 gives 10.18 + 0.5, which
     * truncates to 10dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 脱敏
     *
     * @param mobile
     * @return
     */
    public static String maskMobile(String mobile) {
        // Only an 11-character string is masked, keeping the first three and the last four
        // characters, so "13812345678" becomes "138****5678"; other lengths and null pass through
        // unchanged.
        if (mobile != null && mobile.length() == 11)
            return mobile.substring(0, 3) + "****" + mobile.substring(7);
        return mobile;
    }

    /**
     * 隐藏名字
     *
     * @param name
     * @return
     */
    public static String maskName(String name) {
        // Keeps the first character and turns each remaining one into an asterisk, so a
        // three-character name becomes its first character plus "**"; null and one-character names
        // come back unchanged.
        if (name != null && name.length() > 1) {
            String appendix = "";
            for (int i = 1; i < name.length(); i++) {
                appendix += "*";
            }
            name = name.substring(0, 1) + appendix;
        }
        return name;
    }

    /**
     * 银行卡脱敏
     *
     * @param bankNum
     * @return
     */
    public static String maskBank(String bankNum) {
        // Needs at least nine characters, then keeps the first four and last four around a fixed "
        // **** **** " block, so "6222021234567890" becomes "6222 **** **** 7890".
        if (bankNum != null && bankNum.length() >= 9) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(bankNum.substring(0, 4)).append(" **** **** ").append(bankNum.substring(bankNum.length() - 4));
            bankNum = buffer.toString();
        }
        return bankNum;
    }

    /**
     * 金额脱敏
     *
     * @param amount
     * @return
     */
    public static String maskAmount(String amount) {
        return amount;
    }

    /**
     * 金额千、万钱位脚标
     *
     * @param amount
     * @return
     */
    public static String parseAmountUnit(String amount) {
        // Integer division truncates, so "25999" becomes "2万" and "1500" becomes "1千". Values
        // under 1000, negatives, and text that is not a whole number (null included) come back
        // unchanged after the stack trace is printed.
        try {
            long value = Long.parseLong(amount);
            if (value >= 10000) {
                amount = value / 10000 + "万";
            } else if (value >= 1000) {
                amount = value / 1000 + "千";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return amount;
    }

    public static File getCacheDir(Context context) {
        // Prefers the app's external cache when external storage is mounted or built in; otherwise
        // it uses the internal cache directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                || !Environment.isExternalStorageRemovable()) {
            return context.getExternalCacheDir();
        }
        return context.getCacheDir();
    }

    public static int measureScreenHeight(Context cty) {
        // A null context yields a fixed 720 instead of a measured value, and the width method uses
        // the same fallback.
        if (cty == null) {
            return 720;
        }
        WindowManager wm = (WindowManager) cty.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        return d.getHeight();
    }

    /**
     * Reads the width of the default display from the window service.
     */
    public static int measureScreenWidth(Context cty) {
        if (cty == null) {
            return 720;
        }
        WindowManager wm = (WindowManager) cty.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        return d.getWidth();
    }

    /**
     * Reports false for a null context, a missing connectivity service or no active network;
     * otherwise the active network's availability decides.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // 使用ConnectivityManager获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo source = connectivity.getActiveNetworkInfo();
        if (source != null) {
            return source.isAvailable();
        }
        return false;
    }

    public static void toast(final Context context, final String message) {
        if (context == null || message == null) {
            return;
        }
        // Toasts are shown from the main thread. When called there, the toast shows at once; from
        // any other thread the same toast is posted to a Handler on the main looper.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public static void configureWebView(WebView webView) {
        WebSettings ws = webView.getSettings();
        // The named JavaScript interface is removed before scripting is switched on, so pages
        // loaded later cannot reach it.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // 支持js脚本
        ws.setJavaScriptEnabled(true);
        // Pages are always fetched from the network and not from the HTTP cache, while DOM
        // storage, databases and the app cache stay enabled.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        // The app cache is kept in the context's internal cache directory.
        ws.setAppCachePath(webView.getContext().getCacheDir().getAbsolutePath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ws.setLoadsImagesAutomatically(true);
        } else {
            ws.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // On API 16 and later, scripts in file URLs may not read other files or other origins,
            // even though plain file access stays on.
            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowUniversalAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // http，https混合内容按兼容模式处理
        }

        ws.setSavePassword(false);
    }

    /**
     * Compresses to JPEG at quality 80 and returns the bytes either as a Latin-1 string or, when
     * base64 is true, as Base64 text with Android's default line breaks; a null bitmap or a failed
     * compression gives null.
     */
    public static String getBitmap(Bitmap bmp, boolean base64) {
        String result = null;
        if (bmp == null) {
            return null;
        }
        byte[] bis;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        if (bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos)) {
            bis = bos.toByteArray();
        } else {
            return null;
        }
        // Latin-1 keeps one char per byte, so the JPEG bytes come back whole.
        result = new String(bis, StandardCharsets.ISO_8859_1);
        try {
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The Latin-1 string is built in both cases and is simply replaced here.
        if (base64) {
            result = Base64.encodeToString(bis, Base64.DEFAULT);
        }
        return result;
    }

    /**
     * Writes a PNG into the internal cache directory, named from the current time in milliseconds;
     * PNG is lossless, so the quality argument has no effect. Returns null for a missing or
     * recycled bitmap, an existing file with the same name, or any exception while writing.
     */
    public static File saveToFile(Context context, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        OutputStream o = null;
        File photoFile;
        try {
            File sdCardDir = context.getCacheDir();
            photoFile = new File(sdCardDir, "t_" + System.currentTimeMillis() + ".png");
            if (photoFile.exists()) {
                return null;
            }
            photoFile.createNewFile();//新建文件
            o = new FileOutputStream(photoFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, o);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on every path, including after an exception.
            if (o != null) {
                try {
                    o.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return photoFile;
    }


    public static boolean saveToAlbum(Context context, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        OutputStream o = null;
        try {
            // Saves only while external storage is mounted, into the public DCIM directory, and
            // returns false otherwise.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File photoFile = new File(sdCardDir, "t_" + System.currentTimeMillis() + ".png");
                if (photoFile.exists()) {
                    return false;
                }
                photoFile.createNewFile();//新建文件
                o = new FileOutputStream(photoFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, o);
                // The scan broadcast and MediaScannerConnection.scanFile both announce the new
                // file so the gallery can list it; the completion callback does nothing.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(photoFile));
                context.sendBroadcast(intent);
                //通知媒体库扫描新文件
                MediaScannerConnection.scanFile(context, new String[]{photoFile.getAbsolutePath()}, new String[]{"image/png"}, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
                return true;

            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (o != null) {
                try {
                    o.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * A new SimpleDateFormat is made on each call because that class is not thread-safe; the
     * result is in yyyy.MM.dd form with the default time zone.
     */
    public static String formatDateOcr(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        String dateResult = dateFormat.format(date);
        return dateResult;
    }

    /**
     * Same as formatDateOcr, but with dashes as the separators.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateResult = dateFormat.format(date);
        return dateResult;
    }
}
