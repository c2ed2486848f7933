/*
 * Lazily builds one PackageHelper for the process and returns that same helper on every later
 * call.
 */
package app.packages;

import android.content.Context;

public class PackageHelperProvider {
  private static PackageHelperProvider sharedInstance = new PackageHelperProvider();
  
  private PackageHelper helper = null;
  
  public static PackageHelper getHelper(Context context) {
    return sharedInstance.createHelper(context);
  }
  
  /**
   * Synchronized so concurrent first calls build only one helper; the application context is kept
   * when present, and later callers' contexts are ignored.
   */
  private final synchronized PackageHelper createHelper(Context context) {
    if (this.helper == null) {
      if (context.getApplicationContext() != null)
        context = context.getApplicationContext(); 
      this.helper = new PackageHelper(context);
    } 
    return this.helper;
  }
}
