/*
 * Subclasses Huawei's HmsMessageService and overrides none of its behaviour.
 */
package com.welrilin.zhenda.util.service;

import com.huawei.hms.push.HmsMessageService;

public class DemoHmsMessageService extends HmsMessageService {

}
