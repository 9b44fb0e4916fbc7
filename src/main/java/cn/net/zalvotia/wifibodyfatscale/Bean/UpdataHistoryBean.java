package cn.net.zalvotia.wifibodyfatscale.Bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 修改一条体脂记录（认领给成员）的回复
 */
public class UpdataHistoryBean extends BaseHttpBean {
}
