/*
 * Abstract device-policy check: subclasses test whether the policy manager meets a login
 * response's policy, apply a policy for an activity, and decide whether a user may enter a room.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;

import com.syrovio.proto.api;

import com.syrovio.model.RoomModel;
import com.syrovio.model.UserModel;

public abstract class DevicePolicyTask {
    abstract boolean isCompliant(DevicePolicyManager dpm, api.LoginResponse policy);

    abstract void applyPolicy(DevicePolicyManager dpm, Activity activity);

    abstract boolean isAllowed(DevicePolicyManager dpm,
                               UserModel user, RoomModel room);

    public String getClassName() {
        return getClass().getName();
    }
}
