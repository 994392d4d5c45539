/*
 * Models one post of a thread page as strings and lists, plus two nested types: DownattachBean for
 * attached files and NeedcreditBean for the reading price. Most fields are read-only. dig and
 * favors have setters, so their shown values can be rewritten in place, and forumInfo is not
 * filled with the post but written afterwards through setForumInfo.
 */
package com.norralor.loulanreader.model.dto;

import java.util.List;

/**
 * A post of a thread page (api/read/read/): the thread itself or a reply. forumInfo is set by the client.
 */
public class PostDetailDto {
    private String tid;
    private String pid;
    private String fid;
    private String subject;
    private String content;
    private String author;
    private String face;
    private String postdate;
    private String hits;
    private String replies;
    private String readurl;
    private String dig;
    private String favors;
    private List<String> tags;
    /**
     * Like tags and downattach, pic is returned as the stored reference without copying and may be
     * null when absent.
     */
    private List<String> pic;
    private List<DownattachBean> downattach;
    private NeedcreditBean needcredit;
    /**
     * Stays null until setForumInfo is called, so code reading it must handle a post whose forum
     * was never attached.
     */
    private SectionDto.ForumdbBean forumInfo;

    public String getTid() {
        return tid;
    }

    public String getPid() {
        return pid;
    }

    public String getFid() {
        return fid;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    public String getFace() {
        return face;
    }

    public String getPostdate() {
        return postdate;
    }

    public String getHits() {
        return hits;
    }

    public String getReplies() {
        return replies;
    }

    public String getReadurl() {
        return readurl;
    }

    public String getDig() {
        return dig;
    }

    /**
     * Stores the string as given with no numeric check; a caller that wants to add to it must
     * parse it first.
     */
    public void setDig(String dig) {
        this.dig = dig;
    }

    public String getFavors() {
        return favors;
    }

    /**
     * Same as setDig: the new text replaces the old value unchecked.
     */
    public void setFavors(String favors) {
        this.favors = favors;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getPic() {
        return pic;
    }

    public List<DownattachBean> getDownattach() {
        return downattach;
    }

    public NeedcreditBean getNeedcredit() {
        return needcredit;
    }

    public SectionDto.ForumdbBean getForumInfo() {
        return forumInfo;
    }

    public void setForumInfo(SectionDto.ForumdbBean forumInfo) {
        this.forumInfo = forumInfo;
    }

    /**
     * A book file attached to the thread; pay is its download price.
     */
    public static class DownattachBean {
        private String aid;
        private String name;
        private String size;
        private String hits;
        /**
         * Kept as a string like the other fields, so comparing or summing prices needs parsing by
         * the caller.
         */
        private String pay;

        public String getAid() {
            return aid;
        }

        public String getName() {
            return name;
        }

        public String getSize() {
            return size;
        }

        public String getHits() {
            return hits;
        }

        public String getPay() {
            return pay;
        }
    }

    /**
     * Price of reading the thread; creditvalue "0" means free.
     */
    public static class NeedcreditBean {
        /**
         * A string, so checking for the free value is a text comparison against "0", and a null
         * value must be handled by the caller.
         */
        private String creditvalue;

        public String getCreditvalue() {
            return creditvalue;
        }
    }
}
