package com.welrilin.zhenda.util.service;

import cn.jpush.android.service.JCommonService;

/**
 * JPush 通用服务
 */
public class MyService extends JCommonService {

}
