/*
 * A user book list, used both as a MultipleDto item and as a Parcelable. The public constructor
 * passes the item type to MultipleDto. cid is the item id, and getContent joins the shown fields
 * with select.
 */
package com.norralor.loulanreader.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.base.adapter.base.MultipleDto;

/**
 * A user book list (书单); select is client-side.
 */
public class BookListDto extends MultipleDto implements Parcelable {
    private String cid;
    private String cname;
    private String descx;
    private String nums;
    private String attachimg;
    private boolean select;

    public BookListDto(int type) {
        super(type);
    }

    /**
     * Reads the five strings in the same order writeToParcel writes them; super gets type 0, and
     * select is not read, so it starts false.
     */
    protected BookListDto(Parcel in) {
        super(0);
        cid = in.readString();
        cname = in.readString();
        descx = in.readString();
        nums = in.readString();
        attachimg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cid);
        dest.writeString(cname);
        dest.writeString(descx);
        dest.writeString(nums);
        dest.writeString(attachimg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BookListDto> CREATOR = new Creator<BookListDto>() {
        @Override
        public BookListDto createFromParcel(Parcel source) {
            return new BookListDto(source);
        }

        @Override
        public BookListDto[] newArray(int size) {
            return new BookListDto[size];
        }
    };

    @Override
    public String getItemId() {
        // The item id is cid, which stays null until it is parsed or set.
        return cid;
    }

    @Override
    public String getContent() {
        // Joins the fields by plain concatenation, with null written as "null" and select as
        // "true" or "false". For example, cname "A", descx null, nums "3", attachimg "c.png" and
        // select true give "Anull3c.pngtrue"; toggling select alone changes the string.
        return cname + descx + nums + attachimg + select;
    }

    public String getCid() {
        return cid;
    }

    /**
     * cid is the only server field with a setter, so an id can be assigned after the object is
     * built.
     */
    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public String getDescx() {
        return descx;
    }

    public String getNums() {
        return nums;
    }

    public String getAttachimg() {
        return attachimg;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
