/*
 * Wraps a response whose single HttpBodyFatBean payload is handed out only after conversion to a
 * BodyFatRecord, so the getter and setter work with different types.
 */
package cn.net.zalvotia.modulebodyfatscale.Bean;

import cn.net.zalvotia.modulebodyfatscale.Util.HttpBeanChangeUtil;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.httplib.BaseHttpBean;
import com.normevik.httplib.device.bodyFatScale.bean.HttpBodyFatBean;

public class AddHistoryBean extends BaseHttpBean {


    private HttpBodyFatBean data;

    public BodyFatRecord getData() {

        // The conversion runs on every call, and nothing is cached in the bean.
        return HttpBeanChangeUtil.getFormatData(data);
    }

    public void setData(HttpBodyFatBean data) {
        this.data = data;
    }
}
