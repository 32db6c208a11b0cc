package app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.garnevex.ysb.app.YSBApplication;
import com.garnevex.ysb.ui.common.LoginActivity;
import com.garnevex.ysb.ui.common.WebViewActivity;

import java.io.File;

import app.log.LoggerHolder;

public class AppUtils {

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

    public static String formatWan(double before) {
        return (int) before / 10000 + "";
    }

    public static String stripDigitsOneToFive(String before) {
        return before.replace("1", "")
                .replace("2", "")
                .replace("3", "")
                .replace("4", "")
                .replace("5", "")
                ;
    }

    public static String[] formatIntRange(int from, int to) {
        String[] result = new String[2];
        if (from == 0 && to > 0) {
            result[0] = to + "";
            result[1] = "";
        } else if (from > 0 && to == 0) {
            result[0] = from + "";
            result[1] = "";
        } else if (from == to && from > 0 && to > 0) {
            result[0] = AppUtils.formatWan(from);
            result[1] = "";
        } else if (from < to && from > 0 && to > 0) {
            result[0] = from + "-" + to;
            result[1] = "";
        }
        return result;
    }

    public static void openWebPage(Context c, String url, String title, boolean addToken) {
        LoggerHolder.getLogger().info("toWebActivity:url", url);
        String finalUrl = url;
        if (addToken) {
            finalUrl = url + "&token=" + YSBApplication.getInstance().userPrefs.getToken();
        }
        c.startActivity(new Intent(c, WebViewActivity.class)
                .putExtra("loadUrl", finalUrl)
                .putExtra("title", title));
    }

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
}
