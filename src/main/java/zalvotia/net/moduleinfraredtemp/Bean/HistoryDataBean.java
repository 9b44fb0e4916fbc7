/*
 * An immutable row of the continuous-record list. The flag tells whether the row is a date header
 * or a measurement, and the record is held as given.
 */
package zalvotia.net.moduleinfraredtemp.Bean;

import com.normevik.greendaolib.bean.HpInfraredTemp;

/**
 * 连续测量记录的一行: 日期标题或一次测量
 */
public class HistoryDataBean {
    private final boolean title;
    private final HpInfraredTemp hpInfraredTemp;

    public HistoryDataBean(boolean title, HpInfraredTemp hpInfraredTemp) {
        this.title = title;
        this.hpInfraredTemp = hpInfraredTemp;
    }

    public boolean isTitle() {
        return title;
    }

    public HpInfraredTemp getHpInfraredTemp() {
        return hpInfraredTemp;
    }
}
