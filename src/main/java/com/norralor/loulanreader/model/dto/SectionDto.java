/*
 * Models a tree of forum sections that can be passed between Android components. SectionDto holds
 * a list of ForumdbBean, and each ForumdbBean can hold child ForumdbBean entries in fup, so the
 * tree can be any depth. Writing goes through writeList, which stores each nested Parcelable with
 * its own writeToParcel. Reading rebuilds each level with readList using the ForumdbBean class
 * loader. Each type reads its fields in exactly the order it writes them, so adding a field means
 * changing both methods together. FupBean is a flatter nested type with more string fields and no
 * children.
 */
package com.norralor.loulanreader.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 分区dto
 */
public class SectionDto implements Parcelable {

    /**
     * Top-level list of sections, null until it is set or read from a Parcel.
     */
    private List<ForumdbBean> forumdb;

    public List<ForumdbBean> getForumdb() {
        return forumdb;
    }

    public void setForumdb(List<ForumdbBean> forumdb) {
        this.forumdb = forumdb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element's class with it, so readList needs a class loader that
        // can resolve ForumdbBean.
        dest.writeList(this.forumdb);
    }

    public SectionDto() {
    }

    protected SectionDto(Parcel in) {
        // The list is created before readList because readList adds into an existing list rather
        // than returning one.
        this.forumdb = new ArrayList<ForumdbBean>();
        in.readList(this.forumdb, ForumdbBean.class.getClassLoader());
    }

    public static final Creator<SectionDto> CREATOR = new Creator<SectionDto>() {
        @Override
        public SectionDto createFromParcel(Parcel source) {
            return new SectionDto(source);
        }

        @Override
        public SectionDto[] newArray(int size) {
            return new SectionDto[size];
        }
    };

    /**
     * One section node; its children in fup are of the same type, so nesting can go to any depth.
     */
    public static class ForumdbBean implements Parcelable {

        private String fid;
        private String name;
        private String logo;
        private String descrip;
        /**
         * The children are declared as ForumdbBean, not FupBean.
         */
        private List<ForumdbBean> fup;

        /**
         * Sets only fid and name, leaving logo, descrip and fup null.
         */
        public ForumdbBean(String fid, String name) {
            this.fid = fid;
            this.name = name;
        }

        public List<ForumdbBean> getFup() {
            return fup;
        }

        public void setFup(List<ForumdbBean> fup) {
            this.fup = fup;
        }

        public String getDescrip() {
            return descrip;
        }

        public void setDescrip(String descrip) {
            this.descrip = descrip;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fid);
            dest.writeString(this.name);
            dest.writeString(this.logo);
            dest.writeString(this.descrip);
            // The child list is written last and recursively, after the four strings, which
            // matches the read order in the Parcel constructor.
            dest.writeList(this.fup);
        }

        public ForumdbBean() {
        }

        protected ForumdbBean(Parcel in) {
            this.fid = in.readString();
            this.name = in.readString();
            this.logo = in.readString();
            this.descrip = in.readString();
            // A fresh list is allocated for readList to fill, so a rebuilt node's fup is never
            // null.
            this.fup = new ArrayList<ForumdbBean>();
            in.readList(this.fup, ForumdbBean.class.getClassLoader());
        }

        public static final Creator<ForumdbBean> CREATOR = new Creator<ForumdbBean>() {
            @Override
            public ForumdbBean createFromParcel(Parcel source) {
                return new ForumdbBean(source);
            }

            @Override
            public ForumdbBean[] newArray(int size) {
                return new ForumdbBean[size];
            }
        };

        /**
         * A flat section record with seven string fields and no children. Its Parcel format is the
         * seven strings in the order fid, name, topics, article, tpost, logo, descrip.
         */
        public static class FupBean implements Parcelable {

            private String fid;
            private String name;
            private String topics;
            private String article;
            private String tpost;
            private String logo;
            private String descrip;

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTopics() {
                return topics;
            }

            public void setTopics(String topics) {
                this.topics = topics;
            }

            public String getArticle() {
                return article;
            }

            public void setArticle(String article) {
                this.article = article;
            }

            public String getTpost() {
                return tpost;
            }

            public void setTpost(String tpost) {
                this.tpost = tpost;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getDescrip() {
                return descrip;
            }

            public void setDescrip(String descrip) {
                this.descrip = descrip;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.fid);
                dest.writeString(this.name);
                dest.writeString(this.topics);
                dest.writeString(this.article);
                dest.writeString(this.tpost);
                dest.writeString(this.logo);
                dest.writeString(this.descrip);
            }

            public FupBean() {
            }

            /**
             * Reads the strings in the same order writeToParcel writes them; swapping two lines
             * would silently put values into the wrong fields.
             */
            protected FupBean(Parcel in) {
                this.fid = in.readString();
                this.name = in.readString();
                this.topics = in.readString();
                this.article = in.readString();
                this.tpost = in.readString();
                this.logo = in.readString();
                this.descrip = in.readString();
            }

            public static final Parcelable.Creator<FupBean> CREATOR = new Parcelable.Creator<FupBean>() {
                @Override
                public FupBean createFromParcel(Parcel source) {
                    return new FupBean(source);
                }

                @Override
                public FupBean[] newArray(int size) {
                    return new FupBean[size];
                }
            };
        }
    }
}
