package com.norralor.loulanreader.model.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A post the user has opened; tid is the key, so a repeat visit replaces the row.
 */
@Entity
public class PostHistoryEntity {
    @Id
    private String tid;
    private String name;
    private String aid;
    private boolean isInBookcase;

    @Generated(hash = 243429113)
    public PostHistoryEntity(String tid, String name, String aid, boolean isInBookcase) {
        this.tid = tid;
        this.name = name;
        this.aid = aid;
        this.isInBookcase = isInBookcase;
    }

    @Generated(hash = 740509383)
    public PostHistoryEntity() {
    }

    public String getTid() {
        return this.tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAid() {
        return this.aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public boolean getIsInBookcase() {
        return this.isInBookcase;
    }

    public void setIsInBookcase(boolean isInBookcase) {
        this.isInBookcase = isInBookcase;
    }
}
