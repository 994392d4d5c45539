/*
 * Three actions share the view: loading sign-in info as a SignDto, signing in for the day, and
 * claiming a reward given an untyped Object, each with success and error callbacks.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.SignDto;

public interface SignContract {
    interface SignView extends BaseView{
        void getSignInfoSuccess(SignDto signInfo);
        void getSignInfoError(String error);
        void everydaySignSuccess();
        void everydaySignError(String error);
        void getRewordSuccess();
        void getRewordError(String error);
    }
    interface ISignPresenter{
        void getSignInfo();
        void everydaySign();
        void getReword(Object ad);
    }
}
