/*
 * Groups one featured RankDto and a list of RankDto as one typed item of a multi-type list, with
 * the id and content derived from that data.
 */
package com.norralor.loulanreader.model.dto;

import com.common.base.adapter.base.MultipleDto;

import java.util.List;

public class HomeHorizontalDto extends MultipleDto {

    private RankDto mBigPost;
    private List<RankDto> mPosts;

    public HomeHorizontalDto(int type) {
        super(type);
    }

    public RankDto getBigPost() {
        return mBigPost;
    }

    public void setBigPost(RankDto bigPost) {
        this.mBigPost = bigPost;
    }

    public List<RankDto> getPosts() {
        return mPosts;
    }

    public void setPosts(List<RankDto> mPost) {
        this.mPosts = mPost;
    }

    @Override
    public String toString() {
        return "HomeHorizontalDto{" +
                "mBigPost=" + mBigPost +
                ", mPost=" + mPosts +
                '}';
    }

    /**
     * The id depends only on the type, so type 3 gives "type_3", and two items of the same type
     * share an id.
     */
    @Override
    public String getItemId() {
        return "type_"+getMultipleType();
    }

    /**
     * Content is the toString text, so it changes whenever the big post or the list changes.
     */
    @Override
    public String getContent() {
        return toString();
    }
}
