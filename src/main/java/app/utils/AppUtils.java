/*
 * Static helpers used across screens, with no state of their own. The range formatters return a
 * two-element array of display text and unit suffix. The map methods swap numeric codes for
 * Chinese labels. The rest wrap Android calls for navigation, status bar and sizing, package and
 * device info, hashing, time text, tabs, dialogs and bitmaps, with session data reached through
 * YSBApplication's shared instance.
 */
package app.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.garnevex.ysb.R;
import com.google.android.material.tabs.TabLayout;

import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.ui.common.LoginActivity;
import com.garnevex.ysb.ui.common.WebViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.log.LoggerHolder;

public class AppUtils {

    /**
     * Amounts go through formatWan, so 50000 and 200000 give "5-20". A zero bound shows only the
     * other bound, and equal bounds show once. Any other pair, such as both zero, a negative
     * bound, or from > to, leaves both elements null. The suffix is always empty.
     */
    public static String[] formatWanRange(double from, double to) {
        String[] result = new String[2];
        if (from == 0 && to > 0) {
            result[0] = AppUtils.formatWan(to);
            result[1] = "";
        } else if (from > 0 && to == 0) {
            result[0] = AppUtils.formatWan(from);
            result[1] = "";
        } else if (from == to && from > 0 && to > 0) {
            result[0] = AppUtils.formatWan(from);
            result[1] = "";
        } else if (from < to && from > 0 && to > 0) {
            result[0] = AppUtils.formatWan(from) + "-" + AppUtils.formatWan(to);
            result[1] = "";
        }
        return result;
    }

    /**
     * Replacements run in order over the whole string. "99" and "10" go before the single digits
     * could split them. The inserted labels hold no digits, so later steps never rewrite them. For
     * example, "4" becomes 小额贷款公司, "10" becomes empty, and non-digit characters pass through.
     */
    public static String mapFinanceCompanyType(String type) {
        return type.replace("99", "")
                .replace("10", "")
                .replace("1", "")
                .replace("2", "")
                .replace("3", "")
                .replace("4", "小额贷款公司")
                .replace("5", "融资租赁公司")
                .replace("6", "")
                .replace("7", "")
                .replace("8", "消费金融公司")
                .replace("9", "资产管理公司")
                ;
    }

    /**
     * Same case split as formatWanRange but keeps the raw double text, so 4.5 and 6 give
     * "4.5-6.0". The "%" suffix is set only when both bounds are positive; unmatched pairs leave
     * both elements null.
     */
    public static String[] formatPercentRange(double from, double to) {
        String[] result = new String[2];
        if (from == 0 && to > 0) {
            result[0] = "" + to;
            result[1] = "";
        } else if (from > 0 && to == 0) {
            result[0] = "" + from;
            result[1] = "";
        } else if (from == to && from > 0 && to > 0) {
            result[0] = from + "";
            result[1] = "%";
        } else if (from < to && from > 0 && to > 0) {
            result[0] = from + "-" + to;
            result[1] = "%";
        }

        return result;
    }

    /**
     * Chained like mapFinanceCompanyType: codes 3, 4 and 8 become repayment labels, the other
     * digits become empty, and "3" gives 按月付息到期还本.
     */
    public static String mapRepayType(String type) {
        return type.replace("1", "")
                .replace("2", "")
                .replace("3", "按月付息到期还本")
                .replace("4", "一次性还本付息")
                .replace("5", "")
                .replace("6", "")
                .replace("7", "")
                .replace("8", "分期还本付息");
    }

    /**
     * The cast binds before the division, so 25999.9 is truncated to 25999 and then
     * integer-divided to 2. Doubles beyond the int range saturate first.
     */
    public static String formatWan(double amount) {
        return (int) amount / 10000 + "";
    }

    /**
     * Removes the digits 1 to 5; every other character is kept.
     */
    public static String mapGuaranteeType(String type) {
        return type.replace("1", "")
                .replace("2", "")
                .replace("3", "")
                .replace("4", "")
                .replace("5", "")
                ;
    }

    /**
     * Integer form of the range split: 3 and 12 give "3-12". The suffix is always empty, and
     * unmatched pairs leave both elements null.
     */
    public static String[] formatIntRange(int from, int to) {
        String[] result = new String[2];
        if (from == 0 && to > 0) {
            result[0] = to + "";
            result[1] = "";
        } else if (from > 0 && to == 0) {
            result[0] = from + "";
            result[1] = "";
        } else if (from == to && from > 0 && to > 0) {
            result[0] = from + "";
            result[1] = "";
        } else if (from < to && from > 0 && to > 0) {
            result[0] = from + "-" + to;
            result[1] = "";
        }
        return result;
    }

    /**
     * The log line records the url before any token is added.
     */
    public static void openWebPage(Context c, String url, String title, boolean addToken) {
        LoggerHolder.getLogger().info("toWebActivity:url", url);
        String finalUrl = url;
        if (addToken) {
            // The token is joined with "&", so the url is expected to already carry a query
            // string.
            finalUrl = url + "&token=" + YSBApplication.getInstance().userPrefs.getToken();
        }
        c.startActivity(new Intent(c, WebViewActivity.class)
                .putExtra("loadUrl", finalUrl)
                .putExtra("title", title));
    }

    /**
     * The login is cleared before the login screen opens; the current screen is not finished here.
     */
    public static void restartToLogin(Context c) {
        YSBApplication.getInstance().clearLoginUser();
        c.startActivity(new Intent(c, LoginActivity.class));
    }

    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(path);
        Uri uri;
        LoggerHolder.getLogger().debug("", path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0及以上
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * This call replaces all earlier system UI flags instead of adding to them. Call it before
     * setDarkStatusBar, or that flag is lost.
     */
    public static void makeStatusBarTransparent(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * ORs in the light-status-bar flag, which makes the icons dark, and keeps the other flags.
     * clearDarkStatusBar masks the same bit out.
     */
    public static void setDarkStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void clearDarkStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getStatusBarHeight(Context context) {
        // If the platform dimen isn't found, the height is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Scales by screen density and truncates: 10 dp at density 2.75 is 27.5, returned as 27.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Reads this app's own package; returns 0 if the lookup fails, and getVersionName returns "".
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceUdid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName();
    }

    /**
     * BigInteger(1, ...) reads the digest as positive, and %032x pads leading zeros. The result is
     * therefore always 32 lowercase hex characters. UTF-8 keeps the hash independent of the device
     * charset.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" as "n分钟前" and the like; text that is no such date is shown as it is. */
    public static String formatRelativeTime(String time) {
        try {
            // Parsed in the device's default time zone; DateUtils reports spans no finer than
            // minutes.
            long then = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
            return DateUtils.getRelativeTimeSpanString(then, System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS).toString();
        } catch (ParseException e) {
            return time;
        }
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer, and the user still places the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** True when the touch falls outside the focused EditText, so the keyboard can be hidden. */
    public static boolean isOutsideEditTextBounds(View v, MotionEvent event) {
        // Only EditTexts count, so touches while another view has focus never report outside.
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationInWindow(location);
        // Points exactly on an edge count as inside. The event coordinates are compared to the
        // window position directly, so they must share that space.
        return event.getX() < location[0] || event.getX() > location[0] + v.getWidth()
                || event.getY() < location[1] || event.getY() > location[1] + v.getHeight();
    }

    /** Sets the left and right margins (dp) of every tab, which narrows the indicator under it. */
    public static void setTabSpacing(TabLayout tabLayout, int leftDp, int rightDp) {
        // Relies on the first child being the LinearLayout strip of tab views. Only tabs that
        // already exist are changed, so call this after adding tabs.
        LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.leftMargin = dpToPx(tabLayout.getContext(), leftDp);
            params.rightMargin = dpToPx(tabLayout.getContext(), rightDp);
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

    /** Asks before leaving; confirming finishes every activity of the app. */
    public static void showExitDialog(Activity activity) {
        // Cancel has no listener and only closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.exit_app_confirm)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> YSBApplication.finishAll())
                .show();
    }

    public static void showErrorToast(Context context) {
        Toast.makeText(context, R.string.api_back_error, Toast.LENGTH_SHORT).show();
    }

    public static boolean isValidImageFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixels are allocated. A missing or undecodable file
        // leaves the size non-positive, which gives false.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    public static Bitmap loadBitmapFromPath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** A file path for a file:// or content:// Uri (the latter through its DATA column). */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // The cursor is closed by try-with-resources. A null or empty cursor falls through to
            // the Uri's own path component.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return uri.getPath();
    }

    /** Saves a bundled picture as a JPEG in the pictures folder under the given name. */
    public static void saveDrawableAsJpeg(Context context, int resId, String fileName) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Quality 100 is the least lossy setting. Any file of the same name is replaced, and the
        // stream closes even if compress throws.
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
