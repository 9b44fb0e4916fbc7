/*
 * Wraps a response holding a list of HttpBodyFatBean payloads and turns it into BodyFatRecord
 * objects on request, dropping any entry whose conversion returns null.
 */
package cn.net.zalvotia.modulebodyfatscale.Bean;

import cn.net.zalvotia.modulebodyfatscale.Util.HttpBeanChangeUtil;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.httplib.BaseHttpBean;
import com.normevik.httplib.device.bodyFatScale.bean.HttpBodyFatBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryBean extends BaseHttpBean {


    private List<com.normevik.httplib.device.bodyFatScale.bean.HttpBodyFatBean> data;


    private List<BodyFatRecord> dataLocal;

    public List<BodyFatRecord> getData() {
        // When data is null, dataLocal is returned as it stands: null if no conversion has run
        // yet, otherwise the list built by the last call.
        if (data != null) {
            // Each call builds a new list, so a list returned earlier is not altered by later
            // calls.
            dataLocal = new ArrayList<>();

            for (HttpBodyFatBean bean : data) {
                BodyFatRecord bodyFatRecord=HttpBeanChangeUtil.getFormatData(bean);
                if(bodyFatRecord==null){
                    continue;
                }
                dataLocal.add(bodyFatRecord);
            }
        }
        return dataLocal;
    }
    public void setData(List<HttpBodyFatBean> data) {
        this.data = data;
    }
}
