/*
 * getProtocol takes no arguments; the view receives a ProtocolDto on success or an error string.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.ProtocolDto;

public interface ProtocolContract {
    interface ProtocolView extends BaseView{
        void getProtocolSuccess(ProtocolDto protocolDto);
        void getProtocolError(String error);
    }
    interface IProtocolPresenter{
        void getProtocol();
    }
}
