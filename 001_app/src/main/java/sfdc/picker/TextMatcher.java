/*
 * Stateless singleton for case-insensitive substring tests, created once at class load and reached
 * through instance.
 */
package sfdc.picker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextMatcher {
   public static final TextMatcher instance;

   static {
      TextMatcher matcher = new TextMatcher();
      instance = matcher;
   }

   private TextMatcher() {
   }

   // A missing or blank query matches any text; otherwise a case-insensitive substring match
   public final boolean containsText(String query, String text) {
      // Only text is null-checked; query may be null.
      Intrinsics.checkNotNullParameter(text, "text");
      if (query != null && !StringsKt.isBlank(query)) {
         // toLowerCase() with no argument uses the default locale, so case folding follows the
         // device's locale settings.
         text = text.toLowerCase();
         Intrinsics.checkNotNullExpressionValue(text, "toLowerCase(...)");
         query = query.toLowerCase();
         Intrinsics.checkNotNullExpressionValue(query, "toLowerCase(...)");
         // For example, query "Acc" and text "My account" become "acc" and "my account". indexOf
         // returns 3, so the method returns true; a result of -1 returns false.
         if (StringsKt.indexOf(text, query, 0, false) == -1) {
            return false;
         }
      }

      return true;
   }
}
