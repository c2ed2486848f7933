package app.config;

public abstract class StyleResources {
   /**
    * Declaration order differs from value order. styleF 2131821184 and styleG 2131821185 come
    * before styleH 2131821114, and styleK 2131821119 is above styleL 2131821118.
    */
   public static int styleA = 2131820544;
   public static int styleB = 2131820555;
   public static int styleC = 2131820822;
   public static int styleD = 2131820868;
   public static int styleE = 2131820871;
   public static int styleF = 2131821184;
   public static int styleG = 2131821185;
   public static int styleH = 2131821114;
   public static int styleI = 2131821115;
   public static int styleJ = 2131821116;
   public static int styleK = 2131821119;
   public static int styleL = 2131821118;
   public static int styleM = 2131821128;
   public static int styleN = 2131821371;
   public static int styleO = 2131821390;
}
