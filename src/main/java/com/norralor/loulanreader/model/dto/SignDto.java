/*
 * Holds sign data made of keep_day as a string and two string lists, jiangli and qd_day, all
 * filled through setters.
 */
package com.norralor.loulanreader.model.dto;

import java.util.List;

/**
 * 签到实体
 */
public class SignDto {

    /**
     * Kept as a string, so a caller that needs a number must parse it.
     */
    private String keep_day;

    private List<String> jiangli;

    private List<String> qd_day;

    public String getKeep_day() {
        return keep_day;
    }

    public void setKeep_day(String keep_day) {
        this.keep_day = keep_day;
    }

    public List<String> getJiangli() {
        return jiangli;
    }

    public void setJiangli(List<String> jiangli) {
        this.jiangli = jiangli;
    }

    public List<String> getQd_day() {
        return qd_day;
    }

    public void setQd_day(List<String> qd_day) {
        this.qd_day = qd_day;
    }



}
