package zalvotia.net.modulebroadcastscale.Bean;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.httplib.BaseHttpBean;
import com.normevik.httplib.device.bodyFatScale.bean.HttpBodyFatBean;

import java.util.Collections;
import java.util.List;

/**
 * Server answer to adding a history record: the stored record, converted as HistoryBean converts
 * the records of a list.
 */
public class AddHistoryBean extends BaseHttpBean {
    private HttpBodyFatBean data;

    public BodyFatRecord getData() {
        if (data == null) {
            return null;
        }
        HistoryBean historyBean = new HistoryBean();
        historyBean.setData(Collections.singletonList(data));
        List<BodyFatRecord> list = historyBean.getData();
        return list.get(0);
    }

    public void setData(HttpBodyFatBean data) {
        this.data = data;
    }
}
