/*
 * Holds an app version record, with three ints, two download links, a name and text, and makes it
 * parcelable by writing and reading the seven fields in the same order.
 */
package com.garnevex.ysb.model.main;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateVersionModel implements Parcelable {

    public int id;
    public int minVersion;
    public int newVersion;
    public String downloadUrl;
    /**
     * downUrl is separate from downloadUrl, with its own accessors further down and its own slot
     * in the parcel; setting one leaves the other unchanged.
     */
    public String downUrl;
    public String versionName;
    public String content;
    public int getId() {
        return id;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public int getNewVersion() {
        return newVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public void setNewVersion(int newVersion) {
        this.newVersion = newVersion;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three ints, then four strings. The constructor reads them in this order, so
        // downUrl must stay between downloadUrl and versionName on both sides.
        dest.writeInt(this.id);
        dest.writeInt(this.minVersion);
        dest.writeInt(this.newVersion);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.downUrl);
        dest.writeString(this.versionName);
        dest.writeString(this.content);
    }

    public UpdateVersionModel() {
    }

    public UpdateVersionModel(Parcel in) {
        this.id = in.readInt();
        this.minVersion = in.readInt();
        this.newVersion = in.readInt();
        this.downloadUrl = in.readString();
        this.downUrl = in.readString();
        this.versionName = in.readString();
        this.content = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling, and newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<UpdateVersionModel> CREATOR = new Creator<UpdateVersionModel>() {
        @Override
        public UpdateVersionModel createFromParcel(Parcel source) {
            return new UpdateVersionModel(source);
        }

        @Override
        public UpdateVersionModel[] newArray(int size) {
            return new UpdateVersionModel[size];
        }
    };

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }
}
