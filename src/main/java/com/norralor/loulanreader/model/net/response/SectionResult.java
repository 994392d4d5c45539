/*
 * Server reply for a forum section listing: the inherited JsonResult payload holds the BookPostDto
 * posts, and this subclass adds the paging info and forum header that arrive alongside it.
 */
package com.norralor.loulanreader.model.net.response;

import com.common.net.JsonResult;
import com.norralor.loulanreader.model.bean.ForuminfoBean;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.model.dto.PageDto;

import java.util.List;

public class SectionResult extends JsonResult<List<BookPostDto>> {

    private PageDto pages;
    private ForuminfoBean foruminfo;

    public PageDto getPages() {
        return pages;
    }

    public void setPages(PageDto pages) {
        this.pages = pages;
    }

    public ForuminfoBean getForuminfo() {
        return foruminfo;
    }

    public void setForuminfo(ForuminfoBean foruminfo) {
        this.foruminfo = foruminfo;
    }

    @Override
    public String toString() {
        // Prints the two added fields first, then message, errorCode and data from JsonResult, so
        // one logged line shows the whole reply.
        return "SectionResult{" +
                "pages=" + pages +
                ", foruminfo=" + foruminfo +
                ", message='" + message + '\'' +
                ", errorCode=" + errorCode +
                ", data=" + data +
                '}';
    }
}
