/*
 * Carries the ids returned after login and can be passed between Android components as a
 * Parcelable. Only sessionid and winduid are written to a Parcel and read back from it. A copy
 * rebuilt from a Parcel therefore has openid and unionid set to null.
 */
package com.norralor.loulanreader.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录返回结果
 */
public class LoginResultDto implements Parcelable {
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    private String unionid;
    private String sessionid;
    private String winduid;

    public String getWinduid() {
        return winduid;
    }

    public void setWinduid(String winduid) {
        this.winduid = winduid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields must be written in the same order the Parcel constructor reads them, sessionid
        // first and then winduid.
        dest.writeString(this.sessionid);
        dest.writeString(this.winduid);
    }

    public LoginResultDto() {
    }

    protected LoginResultDto(Parcel in) {
        this.sessionid = in.readString();
        this.winduid = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and it delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<LoginResultDto> CREATOR = new Creator<LoginResultDto>() {
        @Override
        public LoginResultDto createFromParcel(Parcel source) {
            return new LoginResultDto(source);
        }

        @Override
        public LoginResultDto[] newArray(int size) {
            return new LoginResultDto[size];
        }
    };
}
