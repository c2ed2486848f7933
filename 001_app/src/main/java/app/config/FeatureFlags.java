package app.config;

import com.syrovio.model.ModelStore;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlags {
   public static final FeatureFlags INSTANCE = new FeatureFlags();
   private static final Map flagCache = new HashMap();

   public static final boolean isFlag1068Enabled() {
      return INSTANCE.lookupFlag(1068);
   }

   public static final boolean isFlag1332Enabled() {
      return INSTANCE.lookupFlag(1332);
   }

   public static final boolean isFlag1366Enabled() {
      return INSTANCE.lookupFlag(1366);
   }

   public static final boolean isFlag1459Enabled() {
      return INSTANCE.lookupFlag(1459);
   }

   public static final boolean isFlag1461Enabled() {
      return INSTANCE.lookupFlag(1461);
   }

   /** The main screen's navigation generation (rollout 1068). */
   public static final boolean isNavV3Enabled() {
      return isFlag1068Enabled();
   }

   // The code names no feature id for the four flags below: they read as off.
   public static final boolean isImportHidden() {
      return false;
   }

   public static final boolean isDsaReportEnabled() {
      return false;
   }

   public static final boolean isFavoritesHeaderEnabled() {
      return false;
   }

   public static final boolean isNewLoadingTextEnabled() {
      return false;
   }

   // Looks the flag up once and caches the result per id.
   private final boolean lookupFlag(int featureId) {
      // A cached false is a non-null Boolean, so ModelStore is queried only for ids never seen
      // before. The first result is kept for the life of the process and never refreshed.
      Map flags = flagCache;
      if (flags.get(featureId) == null) {
         flags.put(featureId, ModelStore.hasFeature(featureId));
      }

      Object value = flags.get(featureId);
      // Throws NullPointerException if the stored entry is null.
      Intrinsics.checkNotNull(value);
      return (Boolean)value;
   }

   private FeatureFlags() {
   }
}
