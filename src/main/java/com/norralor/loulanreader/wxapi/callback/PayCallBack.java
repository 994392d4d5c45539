/*
 * Callback for a payment result, with int methods for WEI_XIN outcomes and a String onResult, plus
 * named codes for both payment kinds.
 */
package com.norralor.loulanreader.wxapi.callback;

/**
 * 支付回调接口
 */

public interface PayCallBack {

    /**
     * 0, -1 and -2 equal the ok, common-error and user-cancel values of BaseResp.ErrCode.
     */
    int WEI_XIN_RESULT_SUCCESS = 0;
    int WEI_XIN_RESULT_FAIL = -1;
    int WEI_XIN_RESULT_CANCEL = -2;

    String ALI_PAY_RESULT_SUCCESS = "9000";
    String ALI_PAY_RESULT_FAIL = "4000";
    String ALI_PAY_RESULT_CANCEL = "6001";

    void onSuccess(int code);

    void onFail(int code);

    void onCancel(int code);

    void onResult(String code);
}
