package app.files;

/**
 * Makes a display name usable as the name of a file in the app's cache.
 */
public final class FileNameSanitizer {
  private FileNameSanitizer() {}

  /**
   * Drops path separators and the characters that Android's file systems refuse in a name
   * ({@code "*:<>?\|} and NUL); "a/b:c.txt" becomes "abc.txt".
   */
  public static String sanitize(String name) {
    return name.replaceAll("[/\\\\\"*:<>?|\\x00]", "");
  }
}
