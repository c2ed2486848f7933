/*
 * Holds one public static int, themeId, that any code may reassign.
 */
package app.resources;

public abstract class ResourceIds {
   public static int themeId = 2131821387;
}
