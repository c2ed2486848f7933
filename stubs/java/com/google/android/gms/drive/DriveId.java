/*
 * Stand-in for com.google.android.gms.drive.DriveId (play-services-drive, not served): the id of a
 * picked Drive file, handed back in the picker's result; ImportGoogleDriveActivity reads its
 * resource id.
 */
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

public final class DriveId implements Parcelable {
  private final String resourceId;

  public DriveId(String resourceId) {
    this.resourceId = resourceId;
  }

  public String getResourceId() {
    return resourceId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(resourceId);
  }

  public static final Creator<DriveId> CREATOR = new Creator<DriveId>() {
    @Override
    public DriveId createFromParcel(Parcel in) {
      return new DriveId(in.readString());
    }

    @Override
    public DriveId[] newArray(int size) {
      return new DriveId[size];
    }
  };
}
