/*
 * Holds one news item's id and eight text fields and makes it parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor handle the nine fields in
 * the same order, string, string, int, then six strings, and CREATOR connects that constructor to
 * the system's unparcelling.
 */
package com.garnevex.ysb.model.main;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsInfoModel implements Parcelable {

    public String filePath;
    public String content;
    public int id;
    public String title;
    public String original;
    public String originalNewsTitle;
    public String description;
    public String createTime;
    public String originalNewsUrl;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getId() {
        return id;
    }

    public String getOriginal() {
        return original;
    }

    public String getOriginalNewsTitle() {
        return originalNewsTitle;
    }

    public String getOriginalNewsUrl() {
        return originalNewsUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setOriginalNewsTitle(String originalNewsTitle) {
        this.originalNewsTitle = originalNewsTitle;
    }

    public void setOriginalNewsUrl(String originalNewsUrl) {
        this.originalNewsUrl = originalNewsUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The id is the only int and sits third; moving its write without moving its read would make
     * readInt consume a slot that holds a string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filePath);
        dest.writeString(this.content);
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.original);
        dest.writeString(this.originalNewsTitle);
        dest.writeString(this.description);
        dest.writeString(this.createTime);
        dest.writeString(this.originalNewsUrl);
    }

    public NewsInfoModel() {
    }

    /**
     * Reads the nine values in write order. A string written as null comes back null, and no field
     * is defaulted or trimmed on the way in.
     */
    public NewsInfoModel(Parcel in) {
        this.filePath = in.readString();
        this.content = in.readString();
        this.id = in.readInt();
        this.title = in.readString();
        this.original = in.readString();
        this.originalNewsTitle = in.readString();
        this.description = in.readString();
        this.createTime = in.readString();
        this.originalNewsUrl = in.readString();
    }

    /**
     * Android finds this field by name when rebuilding a NewsInfoModel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<NewsInfoModel> CREATOR = new Creator<NewsInfoModel>() {
        @Override
        public NewsInfoModel createFromParcel(Parcel source) {
            return new NewsInfoModel(source);
        }

        @Override
        public NewsInfoModel[] newArray(int size) {
            return new NewsInfoModel[size];
        }
    };
}
