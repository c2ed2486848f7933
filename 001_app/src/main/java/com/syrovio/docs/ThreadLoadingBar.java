/*
 * A frame holding two stacked, full-width text views, a message strip and a red error button, and
 * setState shows at most one of them. The constructor builds both views, starts in the GONE state,
 * and only then installs a LayoutTransition, so later visibility changes animate but the initial
 * hiding does not. The error button is exposed so callers can handle taps on it.
 */
package com.syrovio.docs;

import android.animation.LayoutTransition;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.syrovio.core.android.Dimens;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.android.Drawables;
import com.syrovio.core.text.Typefaces;
import com.syrovio.quip.R;

// When we have difficulty syncing, we display a view that tells the user
// we're working on it. This view also exposes an error button for the user.
public class ThreadLoadingBar extends FrameLayout {

  enum State {
    GONE,
    MESSAGE,
    ERROR,
  }

  private TextView _message;
  private TextView _errorButton;
  /**
   * Records the last state passed to setState; only the switch in setState reads it.
   */
  private State _state;

  public ThreadLoadingBar(Context context) {
    super(context);
    _message = newTextView(context);
    _message.setTextColor(0xff000000);
    _message.setBackgroundColor(0xff89b8cf);

    _errorButton = newTextView(context);
    _errorButton.setTextColor(0xffffffff);
    Drawables.StateListBuilder builder = Drawables.buildStateList();
    // The negative attribute selects the not-pressed state, so the button turns a lighter red
    // while pressed.
    builder.addState(-android.R.attr.state_pressed, 0xffc83937);
    builder.addState(android.R.attr.state_pressed, 0xffcc4846);
    _errorButton.setBackground(builder.build());

    // Both views fill the width at the loading-bar height and are stacked in the frame;
    // setState keeps only one shown.
    addView(_message, LayoutParams.MATCH_PARENT, Dimens.size(R.dimen.loading_bar_height));
    addView(_errorButton, LayoutParams.MATCH_PARENT, Dimens.size(R.dimen.loading_bar_height));

    // The bar starts hidden, and the transition is installed afterwards so this first change is
    // not animated.
    setState(State.GONE, null);
    setLayoutTransition(new LayoutTransition());
  }

  private static TextView newTextView(Context context) {
    TextView view = new TextView(context);
    // Adds 4 dp of vertical padding above and below the centred light 14 dip text.
    view.setPadding(0, DisplayMetrics.dp2px(4.0F), 0, DisplayMetrics.dp2px(4.0F));
    view.setTypeface(Typefaces.Roboto.LIGHT);
    view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    view.setGravity(Gravity.CENTER);
    return view;
  }

  public TextView getErrorButton() {
    return _errorButton;
  }

  /**
   * GONE requires a null or empty message and otherwise throws IllegalArgumentException. MESSAGE
   * writes the text to the strip and ERROR writes it to the button, and the hidden view keeps
   * whatever text it had before.
   */
  public void setState(State state, String message) {
    _state = state;
    switch (_state) {
      case GONE: {
        Preconditions.checkArgument(TextUtils.isEmpty(message));
        _message.setVisibility(View.GONE);
        _errorButton.setVisibility(View.GONE);
        break;
      }
      case MESSAGE: {
        _message.setText(message);
        _message.setVisibility(View.VISIBLE);
        _errorButton.setVisibility(View.GONE);
        break;
      }
      case ERROR: {
        _errorButton.setText(message);
        _message.setVisibility(View.GONE);
        _errorButton.setVisibility(View.VISIBLE);
        break;
      }
    }
  }
}
