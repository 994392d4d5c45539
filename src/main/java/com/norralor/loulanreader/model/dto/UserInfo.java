package com.norralor.loulanreader.model.dto;

/**
 * 用户信息
 */
public class UserInfo {
}
