/*
 * Groups styleable attribute arrays and single int values, as mutable letter-named fields plus
 * final constants taken from R.styleable.
 */
package app.config;

import com.syrovio.quip.R;

public abstract class StyleableResources {
   public static int[] attrsA = new int[]{2130968819};
   public static int[] attrsC = new int[]{2130969293};
   public static int[] attrsE = new int[]{16843015, 2130968682, 2130968689, 2130968690};
   public static int attrsB = 0;
   public static int attrsD = 0;
   public static int[] attrsF = new int[]{2130969336};
   public static int attrsG = 0;

    // Names the code reads, pointing at the resources.
    public static final int[] ANNOTATION_SNIPPET = R.styleable.AnnotationSnippet;
    /**
     * Under Android's styleable naming, this is an index into the ANNOTATION_SNIPPET array, read
     * through TypedArray, not a resource id itself.
     */
    public static final int ANNOTATION_SNIPPET_TEXT_COLOR = R.styleable.AnnotationSnippet_annotationSnippetTextColor;
    public static final int[] DiffGroupBodyView = R.styleable.DiffGroupBodyView;
    public static final int DiffGroupBodyView_showTopFade = R.styleable.DiffGroupBodyView_showTopFade;
}
