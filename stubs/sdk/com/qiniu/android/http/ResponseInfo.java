// Stand-in for the Qiniu upload SDK (8.x API, not served): outcome of one upload; error is null on
// success.
package com.qiniu.android.http;

public class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status " + statusCode + ", error " + error + "}";
    }
}
