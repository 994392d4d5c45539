/*
 * recharge sends an amount as a double and a pay type string; success returns a PayDto, failure an
 * error message.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.utils.pay.PayDto;

public interface RechargeContract {
    interface RechargeView extends BaseView{
        void rechargeSuccess(PayDto payDto);
        void rechargeError(String errorMessage);
    }

    interface IRechargePresenter{
        void recharge(double price, String paytype);
    }
}
