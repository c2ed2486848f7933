/*
 * Checks storage encryption and lock screen state for device policy decisions. isAllowed is gated
 * by a room flag and isCompliant by a login response flag, but both apply the same rule: the
 * result is true when the encryption status has a message in encryptionMessages, or when the
 * device has no secure lock. applyPolicy picks its dialog text from the same map or the passcode
 * text, and its button logs out and closes the activity.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.syrovio.docs.login.LoginManager;
import app.proto.ChangeLog;
import com.syrovio.proto.api;
import app.text3.LocalizedStrings;
import app.ui.util.DialogUtils;

import com.syrovio.model.RoomModel;
import com.syrovio.model.UserModel;

import java.util.HashMap;
import java.util.Map;

public class PasscodePolicyChecker extends DevicePolicyTask
{
    private static final String passcodeMessage = LocalizedStrings.localize("A device passcode is required in order to access your corporate Quip account. Please set up your device passcode and try again. If needed, please contact your Quip administrator for support.");
    private final Application application;
    private final LoginManager listener;
    // Maps the storage encryption states that violate the policy to their error messages.
    private Map encryptionMessages = new HashMap() {
        {
            this.put(0, LocalizedStrings.localize("Device encryption is required in order to access your corporate Quip account. This device does not support encryption. Please contact your Quip administrator for support."));
            this.put(1, LocalizedStrings.localize("Active device encryption is required in order to access your corporate Quip account. Encryption is supported by this device but not yet enabled. Please contact your Quip administrator for support."));
            // The key 4 entry is added only from API 23 on, the same level at which
            // isDeviceSecure2 starts checking the lock screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.put(4, passcodeMessage);
            }
        }
    };

    public PasscodePolicyChecker(Application application, LoginManager listener)
    {
        this.application = application;
        this.listener = listener;
    }

    private boolean isDeviceSecure2()
    {
        // Before API 23 the lock state is not queried and the device counts as secure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyguardManager keyguardManager = (KeyguardManager)application.getSystemService(Context.KEYGUARD_SERVICE);
            return keyguardManager.isDeviceSecure();
        }
        return true;
    }

    private boolean isEncryptionSupported(DevicePolicyManager devicePolicy)
    {
        int encryptionStatus = devicePolicy.getStorageEncryptionStatus();
        // The result is true when the current status is one of the mapped keys, for example 0 or 1
        // on any API level.
        return encryptionMessages.containsKey(encryptionStatus);
    }

    @Override
    public boolean isAllowed(DevicePolicyManager devicePolicy, UserModel user, RoomModel room)
    {
        boolean allowed = false;
        if (((ChangeLog.RoomView)room.getProto2()).getPasscodeRequired()) {
            // Worked case: a room requiring a passcode on a device reporting status 1 returns
            // true; with an unmapped status it returns true only if the device has no secure lock.
            // Rooms without the flag always return false.
            allowed = isEncryptionSupported(devicePolicy) || !isDeviceSecure2();
        } else {
            allowed = false;
        }
        return allowed;
    }

    @Override
    boolean isCompliant(DevicePolicyManager devicePolicy, api.LoginResponse entry)
    {
        boolean compliant = false;
        if (entry.getRequireDeviceEncryption()) {
            // Same rule as isAllowed, gated by the login response's encryption flag instead of the
            // room.
            compliant = isEncryptionSupported(devicePolicy) || !isDeviceSecure2();
        } else {
            compliant = false;
        }
        return compliant;
    }

    @Override
    public void applyPolicy(DevicePolicyManager devicePolicy, final Activity activity)
    {
        int encryptionStatus = devicePolicy.getStorageEncryptionStatus();
        // A device without a secure lock gets the passcode text; a secured one gets the text
        // mapped to its encryption status.
        String message = isDeviceSecure2() ? (String)encryptionMessages.get(encryptionStatus) : passcodeMessage;

        DialogUtils.showDialog(activity, LocalizedStrings.localize("Device Policy Error"), message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface unused, int unusedAgain) {
                // The dialog button signs out with a policy violation code, then finishes the
                // activity unless it is already finishing.
                listener.logout(api.SignOutReason.Code.POLICY_VIOLATION);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        });
    }
}
