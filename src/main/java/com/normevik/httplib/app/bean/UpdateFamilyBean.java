package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 修改家庭的返回
 */
public class UpdateFamilyBean extends BaseHttpBean {
}
