/*
 * A presenter loads the list of recharge cards and exchanges a card by its number; the view has a
 * success and an error callback for each of the two actions.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.RechargeCardDto;

import java.util.List;

public interface RechargeCardContract {
    interface RechargeCardView extends BaseView{
        void getRechargeCardSuccess(List<RechargeCardDto> cardList);
        void getRechargeCardError(String error);
        void exchangeCardSuccess();
        void exchangeCardError(String error);
    }
    interface IRechargeCardPresenter{
        void getRechargeCard();
        void exchangeCard(String cardNo);
    }
}
