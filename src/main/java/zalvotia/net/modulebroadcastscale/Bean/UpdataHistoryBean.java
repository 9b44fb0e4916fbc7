package zalvotia.net.modulebroadcastscale.Bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * Server answer to a history record update: the code and message only.
 */
public class UpdataHistoryBean extends BaseHttpBean {
}
