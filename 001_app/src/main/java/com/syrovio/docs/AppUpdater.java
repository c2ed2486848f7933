/*
 * Checks for, downloads and installs newer app builds through the system DownloadManager.
 * checkForUpdate asks the object loader for version settings and, when they name a build,
 * downloadUpdate either queues that build into the public Downloads folder or, if the file is
 * already there, checks the recorded download and offers to install it. The download id kept in
 * Prefs ties these paths together, and DownloadCompleteReceiver acts only on the completion
 * broadcast for that id. Each entry point first passes isUpdateAllowed, and the install is offered
 * through a notification rather than started directly.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.common.base.Preconditions;
import androidx.core.app.NotificationCompat;
import com.syrovio.core.android.Permissions;
import com.syrovio.boot.Config;
import app.fetch.Logger2;
import com.syrovio.boot.Prefs;
import androidx.core.content.ContextCompat;
import app.fetch.Callback;
import app.proto.SettingsProto;
import app.push.NotificationCategory;
import app.config.DrawableIds;

import com.syrovio.model.ModelStore;
import com.syrovio.push.NotificationActionReceiver;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class AppUpdater {
    private static final String logTag = Logger2.tag(AppUpdater.class);

    /**
     * Offers the installer only when the finished download is the one recorded in Prefs and its
     * status is 8, DownloadManager's successful state. It passes a null URL, so that notification
     * has no Copy URL action.
     */
    public static class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!AppUpdater.isUpdateAllowed()) {
                return;
            }
            DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
            if ("android.intent.action.DOWNLOAD_COMPLETE".equals(intent.getAction())) {
                // A broadcast without the id extra reads as 0.
                long longExtra = intent.getLongExtra("extra_download_id", 0);
                if (longExtra != Prefs.getDownloadId()) {
                    return;
                }
                Cursor query = downloadManager.query(new DownloadManager.Query().setFilterById(longExtra));
                if (query != null) {
                    if (query.moveToFirst() && 8 == query.getInt(query.getColumnIndexOrThrow("status"))) {
                        // The local_uri column holds a URI, not a plain file path
                        AppUpdater.launchInstaller(context, new File(Uri.parse(query.getString(query.getColumnIndexOrThrow("local_uri"))).getPath()), null);
                    }
                    query.close();
                }
            }
        }
    }

    /**
     * Starts a check only when updates are allowed and the device's first, most preferred ABI
     * contains "arm". Otherwise it returns without calling the loader.
     */
    public static void checkForUpdate(final Activity activity) {
        if (isUpdateAllowed()) {
            String abi = Build.SUPPORTED_ABIS[0];
            if (!TextUtils.isEmpty(abi) && abi.contains("arm")) {
                ModelStore.getSyncerForContext(activity).getObjectLoader().upgrade(new Callback() {

                    @Override
                    public void onFailure(Exception exc) {
                        Logger2.w(logTag, "Error checking for version: " + exc);
                    }

                    // Downloads only when the strict flag is set and the name is non-empty. The
                    // name is then used as the build's download URL.
                    public void handleVersionInfo(SettingsProto.Settings3 settings) {
                        boolean isStrict = settings.getStrict();
                        String name = settings.getName();
                        if (isStrict && !TextUtils.isEmpty(name)) {
                            downloadUpdate(activity, name);
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The result is cast, so a result of any other type throws
                        // ClassCastException here.
                        handleVersionInfo((SettingsProto.Settings3) result);
                    }
                });
            }
        }
    }

    /**
     * Posts under notification id 0, so it replaces any earlier id-0 notification from this app.
     * Tapping it fires the given installer intent and clears it.
     */
    private static void showUpdateNotification(Context context, PendingIntent pendingIntent, String buildUrl) {
        NotificationCompat.Builder priority = new NotificationCompat.Builder(context, NotificationCategory.OTHER.toString()).setSmallIcon(DrawableIds.notificationIcon).setContentTitle("Update").setContentText("Install new app version").setContentIntent(pendingIntent).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_MAX);
        if (buildUrl != null) {
            // From Android 12 a pending intent must state its mutability, hence FLAG_MUTABLE
            // there. FLAG_UPDATE_CURRENT lets a newer URL replace the extra of an earlier intent.
            priority.addAction(DrawableIds.copyIcon, "Copy URL", PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionReceiver.class).setAction(NotificationActionReceiver.ACTION_COPY_URL).putExtra("NotificationActionReceiver.EXTRA_COPY_URL", buildUrl), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT));
        }
        ((NotificationManager) context.getSystemService("notification")).notify(0, priority.build());
    }

    /**
     * Builds the local file name from the URL path: a URL whose path is /abc123 gives abc123.apk
     * in the public Downloads folder.
     */
    private static void downloadUpdate(final Activity activity, String buildUrl) {
        File file;
        try {
            // substring(1) drops the path's leading slash.
            String substring = new URL(buildUrl).getPath().substring(1);
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            file = new File(externalStoragePublicDirectory, substring + ".apk");
            File[] listFiles = externalStoragePublicDirectory.listFiles();
            if (listFiles != null) {
                // Remove earlier downloaded builds that have a different name of the same length
                for (File oldFile : listFiles) {
                    String name = oldFile.getName();
                    // Only .apk files of exactly 26 characters are removed. The current build's
                    // file, whose name starts with the path, is kept.
                    if (name.endsWith(".apk") && name.length() == 26 && !name.startsWith(substring)) {
                        Logger2.i(logTag, "Deleting old APK: " + name);
                        oldFile.delete();
                    }
                }
            }
        } catch (MalformedURLException unused) {
            // A malformed URL ends the attempt before any file is deleted or queued.
            Logger2.i(logTag, "Invalid employee build url: " + buildUrl);
            return;
        }
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService("download");
        if (!file.exists()) {
            int i = Build.VERSION.SDK_INT;
            // The storage permission is checked only from Android 6 through 10. Outside that range
            // the request is queued without it.
            if (i < Build.VERSION_CODES.M || i > Build.VERSION_CODES.Q || (i >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)) {
                // The returned id is saved so the receiver and later calls can match this
                // download. The download is hidden from the Downloads UI and won't run while
                // roaming.
                Prefs.setDownloadId(downloadManager.enqueue(new DownloadManager.Request(Uri.parse(buildUrl)).setDestinationUri(Uri.fromFile(file)).setVisibleInDownloadsUi(false).setAllowedOverRoaming(false)));
                return;
            }
            // Without the permission, a dialog that can't be cancelled explains the request, and
            // its button asks for WRITE_EXTERNAL_STORAGE with request code 1. This call ends
            // without queuing anything.
            new AlertDialog.Builder(activity).setTitle("Don't Panic").setMessage("The permissions request you're about to see is employee-only to support OTA updates.").setPositiveButton("I'm Cool", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialogInterface, int which) {
                    Permissions.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                }
            }).setCancelable(false).show();
            return;
        }
        long downloadId = Prefs.getDownloadId();
        // With no recorded id the existing file can't be matched to a download. It is deleted so a
        // later check downloads it afresh.
        if (downloadId == -1) {
            Logger2.i(logTag, "Employee build id was not found in shared preferences");
            file.delete();
            return;
        }
        Cursor query = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (query != null) {
            if (query.moveToFirst()) {
                int status = query.getInt(query.getColumnIndexOrThrow("status"));
                int reason = query.getInt(query.getColumnIndexOrThrow("reason"));
                // A successful download goes to the installer notification with its URL for Copy
                // URL. Paused and running ones are left alone. Failed or unknown ones lose their
                // file so a later check starts over.
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    launchInstaller(activity, file, buildUrl);
                } else if (status == DownloadManager.STATUS_PAUSED) {
                    Logger2.i(logTag, "Employee build download is paused. Reason: " + reason);
                } else if (status == DownloadManager.STATUS_FAILED) {
                    Logger2.i(logTag, "Employee build download failed. Reason: " + reason);
                    file.delete();
                } else {
                    Logger2.i(logTag, "Employee build is still downloading");
                }
            } else {
                Logger2.i(logTag, "Employee build was not found in download manager");
                file.delete();
            }
            query.close();
        }
    }

    /**
     * Returns false when offline or when updates are off. When cellular updates are allowed it
     * returns true without checking the network; otherwise only a connected Wi-Fi active network
     * passes.
     */
    public static boolean isUpdateAllowed() {
        boolean onWifi = false;
        if (Config.isOffline() || !Prefs.isUpdateEnabled()) {
            return false;
        }
        if (Prefs.isCellularUpdateEnabled()) {
            return true;
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) App.getInstance().getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            onWifi = true;
        }
        if (!onWifi) {
            Logger2.i(logTag, "Not connected to wifi and Cellular update is not enabled, skip update");
        }
        return onWifi;
    }

    /**
     * If the app may install packages, the intent opens the APK itself with the package-archive
     * MIME type. Otherwise it opens the system downloads list.
     */
    private static void launchInstaller(Context context, File file, String buildUrl) {
        Intent intent = new Intent();
        if (Config.canInstallPackages()) {
            intent.setAction("android.intent.action.INSTALL_PACKAGE");
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            intent.setAction("android.intent.action.VIEW_DOWNLOADS");
        }
        // NEW_TASK is needed because the context can be a broadcast receiver's rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Relax the VM policy so the file URI may be placed in the pending intent
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        PendingIntent pendingIntent;
        // The finally block restores the previous VM policy even if building the pending intent
        // throws.
        try {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
        showUpdateNotification(context, pendingIntent, buildUrl);
    }
}
