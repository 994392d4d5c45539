package com.norralor.loulanreader.model.db.entity;

import com.cybetix.breader.bean.TxtChapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 离线章节实体类
 */
@Entity
public class OfflineChapter {
    @Id
    private Long id;

    /**
     * Neither constructor sets this, so it starts false.
     */
    @Transient
    private boolean mSelect;

    @Convert(converter = TxtChapterConvert.class, columnType = String.class)
    private TxtChapter mTxtChapter;

    private String url;
    private String bookName;
    private String aid;

    @Generated(hash = 1253439852)
    public OfflineChapter(Long id, TxtChapter mTxtChapter, String url,
                          String bookName, String aid) {
        this.id = id;
        this.mTxtChapter = mTxtChapter;
        this.url = url;
        this.bookName = bookName;
        this.aid = aid;
    }

    @Generated(hash = 670126038)
    public OfflineChapter() {
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }

    /**
     * Keeps input order with one entry per chapter, null chapters included. An empty list gives an
     * empty list, and a null list throws NullPointerException.
     */
    public static List<TxtChapter> toTxtChapter(List<OfflineChapter> offlineChapters) {
        List<TxtChapter> txtChapters = new ArrayList<>();
        for (OfflineChapter offlineChapter : offlineChapters) {
            txtChapters.add(offlineChapter.getMTxtChapter());
        }

        return txtChapters;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TxtChapter getMTxtChapter() {
        return this.mTxtChapter;
    }

    public void setMTxtChapter(TxtChapter mTxtChapter) {
        this.mTxtChapter = mTxtChapter;
    }


    /**
     * id and url are left null and the selection flag false.
     */
    public static OfflineChapter fromTxtChapter(String aid, String bookName, TxtChapter txtChapter) {
        OfflineChapter offlineChapter = new OfflineChapter();
        offlineChapter.setAid(aid);
        offlineChapter.setBookName(bookName);
        offlineChapter.setMTxtChapter(txtChapter);
        return offlineChapter;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAid() {
        return this.aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getBookName() {
        return this.bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }


    /**
     * Stores the TxtChapter as a JSON string through Gson, building a new Gson on every call.
     * Renaming or retyping TxtChapter fields changes how rows already stored read back.
     */
    public static class TxtChapterConvert implements PropertyConverter<TxtChapter, String> {

        @Override
        public TxtChapter convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, TxtChapter.class);
        }

        @Override
        public String convertToDatabaseValue(TxtChapter entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
