// Stand-in for the QQ open SDK (not served by Maven Central): error passed to IUiListener.onError.
package com.tencent.tauth;

public class UiError {
    /**
     * Only errorMessage here; the QQ SDK's UiError also carries errorCode and errorDetail.
     */
    public String errorMessage;

    @Override
    public String toString() {
        return "UiError: " + errorMessage;
    }
}
