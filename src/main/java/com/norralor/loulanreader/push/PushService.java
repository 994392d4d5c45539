package com.norralor.loulanreader.push;

import cn.jpush.android.service.JCommonService;

/**
 * 极光服务
 *
 */
public class PushService extends JCommonService {
}
