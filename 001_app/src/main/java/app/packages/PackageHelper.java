/*
 * Wraps a Context and forwards package queries to its PackageManager. isPackageForUid decides
 * whether a package belongs to a uid, using AppOpsManager on KitKat and later and the uid's
 * package list on older releases.
 */
package app.packages;

import com.google.android.gms.common.util.PlatformVersion;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageHelper {
    private final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the permission in the
     * named package.
     */
    public int checkPermission2(String permission, String packageName) {
        Context context = this.context;
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        Context context = this.context;
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getApplicationLabel2(String packageName) throws PackageManager.NameNotFoundException {
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        // The label comes from an ApplicationInfo looked up with no flags, so an unknown package
        // throws NameNotFoundException before any label is read.
        return packageManager.getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        Context context = this.context;
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isPackageForUid(int uid, String packageName) {
        if (PlatformVersion.isAtLeastKitKat()) {
            try {
                Context context = this.context;
                ((AppOpsManager)context.getSystemService("appops")).checkPackage(uid, packageName);
                return true;
            } catch (SecurityException securityException) {
                return false;
            }
        }
        Context context = this.context;
        // getPackagesForUid can return null for an unknown uid; a null list or a null packageName
        // yields false.
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packageName != null && packages != null) {
            // Exact string comparison over every package sharing the uid, e.g. a uid shared by "a"
            // and "b" with packageName "b" matches on the second element.
            for (int i = 0; i < packages.length; i++) {
                if (packageName.equals(packages[i]))
                    return true;
            }
            return false;
        }
        return false;
    }
}
