/*
 * Wraps a list of book posts as one typed item of a multi-type list, and the item type goes to the
 * MultipleDto base.
 */
package com.norralor.loulanreader.model.dto;

import com.common.base.adapter.base.MultipleDto;

import java.util.List;

public class CommunityRecommendDto extends MultipleDto {

    private List<BookPostDto> mBookPost;

    public CommunityRecommendDto(int type, List<BookPostDto> postDtos){
        super(type);
        this.mBookPost = postDtos;
    }

    /**
     * The post list stays null until setBookPost is called.
     */
    public CommunityRecommendDto(int type){
        super(type);
    }

    public List<BookPostDto> getBookPost() {
        return mBookPost;
    }

    public void setBookPost(List<BookPostDto> bookPosts) {
        this.mBookPost = bookPosts;
    }

    @Override
    public String toString() {
        return "BookstoreRecommendDto{" +
                "mBookPost=" + mBookPost +
                '}';
    }

    /**
     * Both getContent and getItemId return null here, so this item supplies no content string or
     * id to the base type.
     */
    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getItemId() {
        return null;
    }
}
