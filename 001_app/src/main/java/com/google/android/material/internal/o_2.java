package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

/** Holds a {@link TextPaint} and caches the measured width of the text. */
public class o_2 {
  /**
   * Receiver that is told when the measured text width has gone stale.
   */
  public interface b_2 {
    /** Called when the state of the receiver has changed. */
    boolean onStateChange(int[] state);
    int[] getState();

    /**
     * Called when the underlying text has changed, (measurements need to be done again).
     */
    void a();
  }

  // A paint for creating a layout or measuring the text.
  private final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);

  // Weak reference to the b_2 delegate.
	private WeakReference e = new WeakReference<>(null);

  private com.google.android.material.resources.TextAppearance f; // font
	/**
	 * Font callbacks. A result that arrives later marks the width stale and tells the delegate.
	 */
	private final com.google.android.material.resources.TextAppearanceFontCallback b = new com.google.android.material.resources.TextAppearanceFontCallback() {
		@Override
		public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
			// A synchronous result needs nothing here, because h() marks the width stale and
			// notifies the delegate itself.
			if (!fontResolvedSynchronously) {
				o_2.this.d = true;
				final b_2 delegate = (b_2) o_2.this.e.get();
				if (delegate != null) {
					delegate.a();
				}
			}
		}

		@Override
		public void onFontRetrievalFailed(int reason) {
			o_2.this.d = true;
			final b_2 delegate = (b_2) o_2.this.e.get();
			if (delegate != null) {
				delegate.a();
			}
		}
	};

  private float c; // cached text width
  private boolean d = true; // text width has to be measured again

  public o_2(b_2 delegate) {
    this.g(delegate);
  }

  private float c(final CharSequence text) {
    if (text == null) {
      return 0;
    }

    return a.measureText(text, 0, text.length());
  }

  public com.google.android.material.resources.TextAppearance d() {
    return f;
  }

  public TextPaint e() {
    return a;
  }
  
  /**
   * Returns the cached width until it is marked stale. While cached, the text argument is ignored,
   * so callers changing the text must call i(true) first.
   */
  public float f(final String text) {
    if (!d) {
      return c;
    }

    c = c(text);
    d = false;
    return c;
  }

  public void g(final b_2 newDelegate) {
    this.e = new WeakReference(newDelegate);
  }

  public void h(final com.google.android.material.resources.TextAppearance font, final Context context) {
    // Setting the same font instance again does nothing. Setting null still notifies the delegate.
    if (this.f != font) {
      this.f = font;

      if (font != null) {
      	font.updateMeasureState(context, a, b);
				final b_2 delegate = (b_2) e.get();
        if (delegate != null) {
          // The delegate's state is set on the paint between the two font calls, so the second
          // call sees it.
          a.drawableState = delegate.getState();
        }
        font.updateDrawState(context, a, b);
        d = true;
      }

      final b_2 delegate = (b_2) e.get();
      if (delegate != null) {
        delegate.a();
        delegate.onStateChange(delegate.getState());
      }
    }
  }
  
  public void i(final boolean dirty) {
  	this.d = dirty;
  }
  
  /**
   * Requires a font set through h(), otherwise f is null here.
   */
  public void j(final Context context) {
    f.updateDrawState(context, a, b);
  }
}
