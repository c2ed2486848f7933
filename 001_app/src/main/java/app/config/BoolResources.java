package app.config;

import com.syrovio.quip.R;

public abstract class BoolResources {
   /**
    * boolB 2131689474 is two above this value. 2131689473 has no field.
    */
   public static int boolA = 2131689472;
   public static int boolB = 2131689474;

    // Names the code reads, pointing at the resources.
    public static final int editedCountRes = R.plurals.editedCountRes;
}
