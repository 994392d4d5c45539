package com.norralor.loulanreader.model.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 在线缓存书籍的实体类，对应着数据库表。
 */
@Entity
public class CacheOnlineBookEntity implements Serializable, Parcelable {

    /**
     * Same value as in CacheBookEntity. Changing it breaks reading CacheOnlineBookEntity data
     * serialized earlier.
     */
    private static final long serialVersionUID = -7869982309330013736L;

    /**
     * The empty default holds only for the no-arg constructor. The other constructors store
     * whatever they receive, null included.
     */
    @Unique
    private String aid = "";

    private String cover;

    // 阅读到了第几页
    private Integer lastPage;

    @Generated(hash = 659035337)
    public CacheOnlineBookEntity() {}

    @Generated(hash = 1658871135)
    public CacheOnlineBookEntity(String aid, String cover, Integer lastPage) {
        this.aid = aid;
        this.cover = cover;
        this.lastPage = lastPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor. lastPage goes through writeValue so a
        // null page is kept.
        dest.writeString(this.aid);
        dest.writeString(this.cover);
        dest.writeValue(this.lastPage);
    }

    protected CacheOnlineBookEntity(Parcel in) {
        this.aid = in.readString();
        this.cover = in.readString();
        this.lastPage = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<CacheOnlineBookEntity> CREATOR = new Creator<CacheOnlineBookEntity>() {
        @Override
        public CacheOnlineBookEntity createFromParcel(Parcel source) {return new CacheOnlineBookEntity(source);}

        @Override
        public CacheOnlineBookEntity[] newArray(int size) {return new CacheOnlineBookEntity[size];}
    };

    public String getAid() {
        return this.aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Integer getLastPage() {
        return this.lastPage;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }
}
