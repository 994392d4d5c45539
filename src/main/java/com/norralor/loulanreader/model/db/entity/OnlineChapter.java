package com.norralor.loulanreader.model.db.entity;

import com.cybetix.breader.bean.Chapter;
import com.google.gson.Gson;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity
public class OnlineChapter {
    @Id
    private Long id;

    /**
     * Kept as text, so comparing or sorting compares characters, for example "10" orders before
     * "9".
     */
    private String chapterNo;
    private String aid;
    private String pathId;
    private boolean needBuy;

    @Convert(converter = ChapterConvert.class, columnType = String.class)
    private Chapter chapter;

    @Transient
    private String money;

    @Transient
    private boolean select;

    /**
     * money and select are not parameters here and stay null and false.
     */
    @Generated(hash = 1551366221)
    public OnlineChapter(Long id, String chapterNo, String aid,
                         String pathId, boolean needBuy, Chapter chapter) {
        this.id = id;
        this.chapterNo = chapterNo;
        this.aid = aid;
        this.pathId = pathId;
        this.needBuy = needBuy;
        this.chapter = chapter;
    }

    @Generated(hash = 251258993)
    public OnlineChapter() {
    }

    public void setNeedBuy(boolean needBuy) {
        this.needBuy = needBuy;
    }

    public Chapter getChapter() {
        return this.chapter;
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChapterNo() {
        return this.chapterNo;
    }

    public void setChapterNo(String chapterNo) {
        this.chapterNo = chapterNo;
    }

    public String getAid() {
        return this.aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public boolean getNeedBuy() {
        return this.needBuy;
    }

    public String getPathId() {
        return this.pathId;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }

    public String getMoney() {
        return this.money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Stores the Chapter as a JSON string through Gson, building a new Gson on every call. Fields
     * renamed or retyped in Chapter no longer match rows already stored.
     */
    public static class ChapterConvert implements PropertyConverter<Chapter, String> {

        @Override
        public Chapter convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, Chapter.class);
        }

        @Override
        public String convertToDatabaseValue(Chapter entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
