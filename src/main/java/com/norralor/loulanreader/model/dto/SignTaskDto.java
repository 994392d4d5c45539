/*
 * Describes one task item that combines display data (an icon resource id, a title and a
 * description) with task fields, and it is Parcelable so it can move between Android components.
 * The five-argument constructor builds an item from the display data plus the task and reword
 * values. The no-argument constructor plus setters fill the remaining fields. writeToParcel and
 * the Parcel constructor must agree field by field on both order and type.
 */
package com.norralor.loulanreader.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SignTaskDto implements Parcelable {
    private int id;
    private int iconResId;
    private String title;
    private String descrip;
    private int task;
    private int reword;

    /**
     * ctype, tasktype, affect and taskneed are not set by the five-argument constructor, so they
     * keep null or 0 until their setters run.
     */
    private String ctype;
    private String tasktype;
    private int affect;
    private int taskneed;

    public SignTaskDto() {
    }

    public String getTasktype() {
        return tasktype;
    }

    public void setTasktype(String tasktype) {
        this.tasktype = tasktype;
    }

    /**
     * The id is not set here and stays 0.
     */
    public SignTaskDto(int iconResId, String title, String desc, int task, int reword) {
        this.iconResId = iconResId;
        this.title = title;
        this.descrip = desc;
        this.task = task;
        this.reword = reword;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public int getAffect() {
        return affect;
    }

    public void setAffect(int affect) {
        this.affect = affect;
    }

    public int getTaskneed() {
        return taskneed;
    }

    public void setTaskneed(int taskneed) {
        this.taskneed = taskneed;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public int getTask() {
        return task;
    }

    public void setTask(int task) {
        this.task = task;
    }

    public int getReword() {
        return reword;
    }

    public void setReword(int reword) {
        this.reword = reword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order is id, iconResId, title, descrip, ctype, tasktype, affect, taskneed,
        // task, reword. This differs from the field declaration order, with task and reword
        // written last.
        dest.writeInt(this.id);
        dest.writeInt(this.iconResId);
        dest.writeString(this.title);
        dest.writeString(this.descrip);
        dest.writeString(this.ctype);
        dest.writeString(this.tasktype);
        dest.writeInt(this.affect);
        dest.writeInt(this.taskneed);
        dest.writeInt(this.task);
        dest.writeInt(this.reword);
    }

    /**
     * Ints and strings are read in exactly the write order; reading an int where a string was
     * written would shift every later field.
     */
    protected SignTaskDto(Parcel in) {
        this.id = in.readInt();
        this.iconResId = in.readInt();
        this.title = in.readString();
        this.descrip = in.readString();
        this.ctype = in.readString();
        this.tasktype = in.readString();
        this.affect = in.readInt();
        this.taskneed = in.readInt();
        this.task = in.readInt();
        this.reword = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances, and it delegates to the protected Parcel
     * constructor above.
     */
    public static final Creator<SignTaskDto> CREATOR = new Creator<SignTaskDto>() {
        @Override
        public SignTaskDto createFromParcel(Parcel source) {
            return new SignTaskDto(source);
        }

        @Override
        public SignTaskDto[] newArray(int size) {
            return new SignTaskDto[size];
        }
    };
}
