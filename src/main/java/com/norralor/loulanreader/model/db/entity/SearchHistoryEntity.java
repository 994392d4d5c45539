package com.norralor.loulanreader.model.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A searched keyword; the keyword is the key, so searching it again replaces the row.
 */
@Entity
public class SearchHistoryEntity {
    @Id
    private String keyword;

    @Generated(hash = 570877335)
    public SearchHistoryEntity(String keyword) {
        this.keyword = keyword;
    }

    @Generated(hash = 691068747)
    public SearchHistoryEntity() {
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
