/*
 * Extends BaseHttpBean and adds no fields or behaviour.
 */
package com.normevik.httplib.device.bodyFatScale.bean;

import com.normevik.httplib.BaseHttpBean;

public class BaseBodyFatBean extends BaseHttpBean {
}
