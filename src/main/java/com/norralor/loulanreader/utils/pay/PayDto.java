/*
 * Carries the two values of a pay order; there are only getters, so the fields are filled from
 * outside.
 */
package com.norralor.loulanreader.utils.pay;

/**
 * Order created by the server; direct_url is the pay page opened in WebActivity.
 */
public class PayDto {
    private String out_trade_no;
    private String direct_url;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getDirect_url() {
        return direct_url;
    }
}
