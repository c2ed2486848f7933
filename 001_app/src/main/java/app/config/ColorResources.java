package app.config;

/**
 * The values rise by one from colorA 2131623936 to colorN 2131623949. Then 2131623950, 2131623952
 * and 2131623953 have no field. None is final, so readers see reassignments.
 */
public abstract class ColorResources {
   public static int colorA = 2131623936;
   public static int colorB = 2131623937;
   public static int colorC = 2131623938;
   public static int colorD = 2131623939;
   public static int colorE = 2131623940;
   public static int colorF = 2131623941;
   public static int colorG = 2131623942;
   public static int colorH = 2131623943;
   public static int colorI = 2131623944;
   public static int colorJ = 2131623945;
   public static int colorK = 2131623946;
   public static int colorL = 2131623947;
   public static int colorM = 2131623948;
   public static int colorN = 2131623949;
   public static int colorO = 2131623951;
   public static int colorP = 2131623954;
   public static int colorQ = 2131623955;
   public static int colorR = 2131623956;
   public static int colorS = 2131623957;
   public static int colorT = 2131623958;
   public static int colorU = 2131623959;
}
