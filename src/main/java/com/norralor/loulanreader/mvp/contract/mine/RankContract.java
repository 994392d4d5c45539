package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.RankClassifyDto;
import com.norralor.loulanreader.model.dto.RankDto;

import java.util.List;

public interface RankContract {
    interface RankView extends BaseView{
        void getRankClassifySuccess(List<RankClassifyDto> classify);
        void getRankClassifyError(String error);
        void getRankListSuccess(List<RankDto> rankList, PageDto page);
        void getRankListError(String error);
    }
    interface IRankPresenter{
        void getRankClassify();
        /**
         * classifyFid, timeFid and operateFid are passed as strings; page is the only numeric
         * argument, and each page returns with its PageDto.
         */
        void getRankList(String classifyFid,String timeFid,String operateFid,int page);
    }
}
