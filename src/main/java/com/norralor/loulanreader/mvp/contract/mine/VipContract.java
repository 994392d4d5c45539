/*
 * A presenter loads VIP offers as a list of VipInfoDto and creates an order from a goods id and a
 * goods type; a successful order hands the view a PayDto.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.VipInfoDto;
import com.norralor.loulanreader.utils.pay.PayDto;

import java.util.List;

public interface VipContract {
    interface VipView extends BaseView{
        void getVipInfoSuccess(List<VipInfoDto> vipInfo);
        void getVipInfoError(String error);
        void createOrderSuccess(PayDto payInfo);
        void createOrderError(String error);
    }
    interface IVipPresenter{
        void getVipInfo();
        void createOrder(String goodsId,String goodsType);
    }
}
