/*
 * Attribute-reading helpers over a TypedArray: colour lists and drawables prefer a referenced
 * resource resolved through AppCompatResources and fall back to the array's own value, dimensions
 * follow theme attribute references, and a text appearance reference becomes a TextAppearance.
 * selectAttrIndex picks between two attribute indexes, as TextAppearance does for its font family.
 */
package app.text2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;

public abstract class TypedArrayHelper {
	public static ColorStateList getColorStateListFromAttr(Context context, TypedArray array, int index) {
		// A resource reference is looked up through AppCompatResources.c first; no value, a zero id or a null
		// lookup falls back to the array's own value.
		if (array.hasValue(index)) {
			int resourceId = array.getResourceId(index, 0);
			if (resourceId != 0) {
				ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
				if (list != null) {
					return list;
				}
			}
		}
		return array.getColorStateList(index);
	}

	/**
	 * Same lookup as getColorStateListFromAttr, for AppCompat's TintTypedArray wrapper instead of
	 * a plain TypedArray.
	 */
	public static ColorStateList getColorStateListFromTintAttr(Context context, TintTypedArray array, int index) {
		if (array.hasValue(index)) {
			int resourceId = array.getResourceId(index, 0);
			if (resourceId != 0) {
				ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
				if (list != null) {
					return list;
				}
			}
		}
		return array.getColorStateList(index);
	}

	public static int getDimensionPixelSize(Context context, TypedArray array, int index, int defaultValue) {
		TypedValue value = new TypedValue();
		// A theme attribute reference is resolved against the context's theme
		if (array.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
			// value.data holds the referenced attribute id; the one-entry array is read at index 0
			// and recycled before returning.
			TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{value.data});
			int dimensionPixelSize = themeArray.getDimensionPixelSize(0, defaultValue);
			themeArray.recycle();
			return dimensionPixelSize;
		}
		return array.getDimensionPixelSize(index, defaultValue);
	}

	/**
	 * Same lookup order as the colour helpers, through AppCompatResources.d.
	 */
	public static Drawable getDrawableFromAttr(Context context, TypedArray array, int index) {
		if (array.hasValue(index)) {
			int resourceId = array.getResourceId(index, 0);
			if (resourceId != 0) {
				Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
				if (drawable != null) {
					return drawable;
				}
			}
		}
		return array.getDrawable(index);
	}

	/**
	 * Returns index when that attribute is set, else fallbackIndex without checking it, so the
	 * caller may receive an index that is unset too.
	 */
	static int selectAttrIndex(TypedArray array, int index, int fallbackIndex) {
		if (array.hasValue(index)) {
			return index;
		}
		return fallbackIndex;
	}

	/**
	 * Returns null when the attribute is absent or not a resource reference (id 0); otherwise
	 * builds a new TextAppearance, which reads the whole style on every call.
	 */
	public static TextAppearance getTextAppearance(Context context, TypedArray array, int index) {
		if (array.hasValue(index)) {
			int resourceId = array.getResourceId(index, 0);
			if (resourceId != 0) {
				return new TextAppearance(context, resourceId);
			}
		}
		return null;
	}
}
