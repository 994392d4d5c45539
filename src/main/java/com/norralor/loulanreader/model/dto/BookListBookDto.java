/*
 * Carries one book of a book list, both as parsed from the server and across a Parcel. The Parcel
 * constructor and writeToParcel must move the thirteen fields in one fixed order: the nine
 * strings, then analyse, then the three flags as bytes. CREATOR is how Android rebuilds the
 * object. The client flags go into the parcel too, so a rebuilt copy keeps its cover, select and
 * first state.
 */
package com.norralor.loulanreader.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A book of a book list; analyse (may be null) holds name and author read from the file. cover, select and
 * first are client-side.
 */
public class BookListBookDto implements Parcelable {
    private String aid;
    private String tid;
    private String name;
    private String subject;
    private String content;
    private String contents;
    private String attachurl;
    private String attachimg;
    private String reason;
    private BookDetailDto.AnalyseReadBean analyse;
    private boolean cover;
    private boolean select;
    private boolean first;

    public BookListBookDto() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected BookListBookDto(Parcel in) {
        aid = in.readString();
        tid = in.readString();
        name = in.readString();
        subject = in.readString();
        content = in.readString();
        contents = in.readString();
        attachurl = in.readString();
        attachimg = in.readString();
        reason = in.readString();
        // The class loader of AnalyseReadBean lets the Parcel find its CREATOR; a null analyse
        // written by writeParcelable reads back as null.
        analyse = in.readParcelable(BookDetailDto.AnalyseReadBean.class.getClassLoader());
        // Each flag is one byte, 1 for true and 0 for false; any nonzero byte reads as true.
        cover = in.readByte() != 0;
        select = in.readByte() != 0;
        first = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(aid);
        dest.writeString(tid);
        dest.writeString(name);
        dest.writeString(subject);
        dest.writeString(content);
        dest.writeString(contents);
        dest.writeString(attachurl);
        dest.writeString(attachimg);
        dest.writeString(reason);
        // flags is passed on so the nested bean is written under the same write flags as this
        // object.
        dest.writeParcelable(analyse, flags);
        dest.writeByte((byte) (cover ? 1 : 0));
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeByte((byte) (first ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings, bytes and a nested Parcelable of strings, with
        // no file descriptors.
        return 0;
    }

    public static final Creator<BookListBookDto> CREATOR = new Creator<BookListBookDto>() {
        @Override
        public BookListBookDto createFromParcel(Parcel source) {
            return new BookListBookDto(source);
        }

        @Override
        public BookListBookDto[] newArray(int size) {
            return new BookListBookDto[size];
        }
    };

    public String getAid() {
        return aid;
    }

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getContents() {
        return contents;
    }

    public String getAttachurl() {
        return attachurl;
    }

    public String getAttachimg() {
        return attachimg;
    }

    public String getReason() {
        return reason;
    }

    /**
     * reason is the only server field with a setter, so it can be replaced after parsing.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public BookDetailDto.AnalyseReadBean getAnalyse() {
        return analyse;
    }

    public boolean isCover() {
        return cover;
    }

    public void setCover(boolean cover) {
        this.cover = cover;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
