/*
 * Onboarding screen that needs no session. It keeps the button container clear of the system bar
 * by adding the bottom inset to its margin on create, on resume and whenever the window regains
 * focus. Its two click handlers start the login flow with different flags.
 */
package com.syrovio.docs;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.config.IdResources;
import app.config.ResourceIds;
import app.ui.util.SystemBarUtils;
import app.fetch.Logger2;

public class OnboardingActivity extends BaseActivity {

    private static final String TAG = Logger2.tag(OnboardingActivity.class);

    @Override
    protected boolean requiresSession() {
        return false;
    }

    /**
     * -1 marks that the layout's own margin has not been captured yet; capturing it only once
     * keeps repeated calls from stacking insets.
     */
    private int originalBottomMargin = -1;

    public void updateBottomMargin() {
        SystemBarUtils.SystemBarInsets insets = SystemBarUtils.getSystemBarInsets(this);
        View buttonLayout = findViewById(ResourceIds.buttonContainer);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) buttonLayout.getLayoutParams();
        if (originalBottomMargin == -1) {
            originalBottomMargin = layoutParams.bottomMargin;
        }
        // With a layout margin of 16 and an inset of 48, the result is 64 on every call, not 112
        // on the second call.
        layoutParams.bottomMargin = originalBottomMargin + insets.bottomInset;
        buttonLayout.requestLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setBackgroundColor(Color.WHITE);
        setContentView(IdResources.onboardingLayout);
        updateBottomMargin();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBottomMargin();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            updateBottomMargin();
        }
    }

    public void onGoogleSignUpClick(View view) {
        startActivity(IntentFactory.loginIntent(
                null,
                false,
                true
        ));
    }

    /**
     * The two click handlers differ only in the last loginIntent argument.
     */
    public void onSignInUpClick(View view) {
        startActivity(IntentFactory.loginIntent(
                null,
                false,
                false
        ));
    }
}
