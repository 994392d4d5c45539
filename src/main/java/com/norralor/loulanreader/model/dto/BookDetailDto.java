/*
 * The parsed shape of the book detail reply. It holds the file's own facts (aid, cover, size), the
 * chapter title map, the owning thread in read, and the name and author taken from the file in
 * analyse_read. Only chapters has a setter: the client derives it from titledb and stores it back
 * here, while every other field comes from parsing alone. AnalyseReadBean is Parcelable so it can
 * be written into a Parcel as part of BookListBookDto.
 */
package com.norralor.loulanreader.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

/**
 * Book (attachment) detail from api/readatt/list/. titledb maps chapter numbers to titles; chapters is
 * filled from it by the client.
 */
public class BookDetailDto {
    private String aid;
    private String bookImg;
    private String size;
    /**
     * Values are typed Object, so each title must be converted by whoever reads it; the map is
     * null when the reply lacks titledb.
     */
    private Map<String, Object> titledb;
    /**
     * null until setChapters runs; nothing here keeps it in step with titledb.
     */
    private List<String> chapters;
    private ReadBean read;
    private AnalyseReadBean analyse_read;

    public String getAid() {
        return aid;
    }

    public String getBookImg() {
        return bookImg;
    }

    public String getSize() {
        return size;
    }

    public Map<String, Object> getTitledb() {
        return titledb;
    }

    public List<String> getChapters() {
        return chapters;
    }

    public void setChapters(List<String> chapters) {
        this.chapters = chapters;
    }

    public ReadBean getRead() {
        return read;
    }

    public AnalyseReadBean getAnalyse_read() {
        return analyse_read;
    }

    /**
     * The thread the book belongs to.
     */
    public static class ReadBean {
        private String subject;
        private String content;
        private String readurl;
        private String typename;
        private String hits;
        private String replies;
        /**
         * Counts such as hits and replies arrive as strings and must be parsed before any
         * arithmetic.
         */
        private List<String> tags;
        private String fid;
        private String type;

        public String getSubject() {
            return subject;
        }

        public String getContent() {
            return content;
        }

        public String getReadurl() {
            return readurl;
        }

        public String getTypename() {
            return typename;
        }

        public String getHits() {
            return hits;
        }

        public String getReplies() {
            return replies;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getFid() {
            return fid;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Book name and author read from the file; also the analyse object of book list items.
     */
    public static class AnalyseReadBean implements Parcelable {
        private String subject;
        private String author;

        public AnalyseReadBean() {
        }

        /**
         * Reads subject and then author, the order writeToParcel writes them; changing one order
         * without the other swaps the two values.
         */
        protected AnalyseReadBean(Parcel in) {
            subject = in.readString();
            author = in.readString();
        }

        @Override
        public int describeContents() {
            // 0 because the parcel carries only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(subject);
            dest.writeString(author);
        }

        public static final Creator<AnalyseReadBean> CREATOR = new Creator<AnalyseReadBean>() {
            @Override
            public AnalyseReadBean createFromParcel(Parcel source) {
                return new AnalyseReadBean(source);
            }

            @Override
            public AnalyseReadBean[] newArray(int size) {
                return new AnalyseReadBean[size];
            }
        };

        public String getSubject() {
            return subject;
        }

        public String getAuthor() {
            return author;
        }
    }
}
