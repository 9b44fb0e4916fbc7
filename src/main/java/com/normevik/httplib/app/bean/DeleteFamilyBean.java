package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 删除家庭的返回
 */
public class DeleteFamilyBean extends BaseHttpBean {
}
