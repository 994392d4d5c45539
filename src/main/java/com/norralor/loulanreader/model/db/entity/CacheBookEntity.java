package com.norralor.loulanreader.model.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.norralor.loulanreader.utils.CheckUtils;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 本地资源实体类，对应着数据库表。
 */
@Entity
public class CacheBookEntity implements Serializable, Parcelable {

    /**
     * The same value is declared in CacheOnlineBookEntity. Changing it makes CacheBookEntity data
     * serialized earlier unreadable by Java deserialization.
     */
    private static final long serialVersionUID = -7869982309330013736L;

    @Id
    private Long id;

    /**
     * These defaults hold only for the no-arg and import constructors. The full constructor and
     * the Parcel constructor overwrite them with whatever they receive, null included.
     */
    private String aid = "";
    private String pathId = "0";

    private String cover;

    // 阅读到了第几页
    private Integer lastPage;

    private Integer lastChapterPosition;

    private String lastChapterName;
    private String newestChapterName;
    private String newestChapterPosition;

    private long fileSize; // 文件大小

    private String extension; //后缀名
    private Long createTime; // 导入时间
    private String bookName;

    private String downloadUrl;

    private String zipPath;
    private String txtPath;

    private String cid;

    @Transient
    private boolean select;

    private Long parentId;

    /**
     * Starts at 0 but can become null through the full constructor or the setter, so read it
     * through getSubFiles, which maps null to 0.
     */
    private Integer subFiles = 0;

    @Generated(hash = 252494465)
    public CacheBookEntity() {}

    /**
     * Builds an entry for a newly imported file. id, lastPage and parentId stay null, pathId keeps
     * "0", and reading starts at chapter position 1.
     */
    public CacheBookEntity(String bookName, String path, long fileSize, Long createTime,
            String extension) {
        this.fileSize = fileSize;
        this.aid = "";
        this.lastChapterPosition = 1;
        this.bookName = bookName;
        // Exactly one of zipPath or txtPath receives the path, chosen by whether CheckUtils treats
        // the extension as compressed. The other stays null.
        if (CheckUtils.isCompressionBookByExtension(extension)) {
            this.zipPath = path;
        } else {
            this.txtPath = path;
        }
        this.createTime = createTime;
        this.extension = extension;
    }

    /**
     * Takes every field except select, which stays false.
     */
    @Generated(hash = 117678980)
    public CacheBookEntity(Long id, String aid, String pathId, String cover, Integer lastPage,
                           Integer lastChapterPosition, String lastChapterName, String newestChapterName,
                           String newestChapterPosition, long fileSize, String extension, Long createTime,
                           String bookName, String downloadUrl, String zipPath, String txtPath, String cid,
                           Long parentId, Integer subFiles) {
        this.id = id;
        this.aid = aid;
        this.pathId = pathId;
        this.cover = cover;
        this.lastPage = lastPage;
        this.lastChapterPosition = lastChapterPosition;
        this.lastChapterName = lastChapterName;
        this.newestChapterName = newestChapterName;
        this.newestChapterPosition = newestChapterPosition;
        this.fileSize = fileSize;
        this.extension = extension;
        this.createTime = createTime;
        this.bookName = bookName;
        this.downloadUrl = downloadUrl;
        this.zipPath = zipPath;
        this.txtPath = txtPath;
        this.cid = cid;
        this.parentId = parentId;
        this.subFiles = subFiles;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public Integer getLastChapterPosition() {
        return this.lastChapterPosition;
    }

    public void setLastChapterPosition(Integer lastChapterPosition) {
        this.lastChapterPosition = lastChapterPosition;
    }

    public String getLastChapterName() {
        return this.lastChapterName;
    }

    public void setLastChapterName(String lastChapterName) {
        this.lastChapterName = lastChapterName;
    }

    public String getNewestChapterName() {
        return this.newestChapterName;
    }

    public void setNewestChapterName(String newestChapterName) {
        this.newestChapterName = newestChapterName;
    }

    public String getNewestChapterPosition() {
        return this.newestChapterPosition;
    }

    public void setNewestChapterPosition(String newestChapterPosition) {
        this.newestChapterPosition = newestChapterPosition;
    }

    public String getExtension() {
        return this.extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getBookName() {
        return this.bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getZipPath() {
        return this.zipPath;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    public String getTxtPath() {
        return this.txtPath;
    }

    public void setTxtPath(String txtPath) {
        this.txtPath = txtPath;
    }

    public String getCid() {
        return this.cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public Integer getLastPage() {
        return this.lastPage;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    /**
     * pathId, parentId and subFiles are left out of this text.
     */
    @Override
    public String toString() {
        return "CacheBookEntity{" +
                "id=" + id +
                ", aid='" + aid + '\'' +
                ", cover='" + cover + '\'' +
                ", lastPage=" + lastPage +
                ", lastChapterPosition=" + lastChapterPosition +
                ", lastChapterName='" + lastChapterName + '\'' +
                ", newestChapterName='" + newestChapterName + '\'' +
                ", newestChapterPosition='" + newestChapterPosition + '\'' +
                ", fileSize=" + fileSize +
                ", extension='" + extension + '\'' +
                ", createTime=" + createTime +
                ", bookName='" + bookName + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", zipPath='" + zipPath + '\'' +
                ", txtPath='" + txtPath + '\'' +
                ", cid='" + cid + '\'' +
                ", select=" + select +
                '}';
    }

    public String getPathId() {
        return this.pathId;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }

    public Long getParentId() {
        return this.parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor read for read. Adding, removing or
        // moving a field on only one side shifts every later value. Wrapper types go through
        // writeValue so null survives the round trip, while the primitive fileSize uses writeLong.
        dest.writeValue(this.id);
        dest.writeString(this.aid);
        dest.writeString(this.pathId);
        dest.writeString(this.cover);
        dest.writeValue(this.lastPage);
        dest.writeValue(this.lastChapterPosition);
        dest.writeString(this.lastChapterName);
        dest.writeString(this.newestChapterName);
        dest.writeString(this.newestChapterPosition);
        dest.writeLong(this.fileSize);
        dest.writeString(this.extension);
        dest.writeValue(this.createTime);
        dest.writeString(this.bookName);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.zipPath);
        dest.writeString(this.txtPath);
        dest.writeString(this.cid);
        dest.writeValue(this.parentId);
        // select takes one byte, 1 for true and 0 for false.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeValue(this.subFiles);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Field initializers run before this body,
     * which then overwrites them.
     */
    protected CacheBookEntity(Parcel in) {
        // readValue gives back null where writeValue stored null, and the cast must match the type
        // that was written.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.aid = in.readString();
        this.pathId = in.readString();
        this.cover = in.readString();
        this.lastPage = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastChapterPosition = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastChapterName = in.readString();
        this.newestChapterName = in.readString();
        this.newestChapterPosition = in.readString();
        this.fileSize = in.readLong();
        this.extension = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.bookName = in.readString();
        this.downloadUrl = in.readString();
        this.zipPath = in.readString();
        this.txtPath = in.readString();
        this.cid = in.readString();
        this.parentId = (Long) in.readValue(Long.class.getClassLoader());
        // Any nonzero byte reads as true.
        this.select = in.readByte() != 0;
        this.subFiles = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * 子文件数量，为空时返回0
     */
    public Integer getSubFiles() {
        // Never returns null, so callers can unbox the result directly.
        return subFiles == null ? 0 : subFiles;
    }

    public void setSubFiles(Integer subFiles) {
        this.subFiles = subFiles;
    }

    /**
     * 实现 Parcelable 的 CREATOR 接口
     */
    public static final Parcelable.Creator<CacheBookEntity> CREATOR = new Parcelable.Creator<CacheBookEntity>() {
        // Android finds this through the public static field named CREATOR. Renaming or removing
        // it makes unparcelling fail.
        @Override
        public CacheBookEntity createFromParcel(Parcel source) {return new CacheBookEntity(source);}

        @Override
        public CacheBookEntity[] newArray(int size) {return new CacheBookEntity[size];}
    };
}
