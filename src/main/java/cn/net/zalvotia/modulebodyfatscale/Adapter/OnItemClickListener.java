package cn.net.zalvotia.modulebodyfatscale.Adapter;

import cn.net.zalvotia.modulebodyfatscale.Bean.HistoryTypeBean;

/**
 * A tile of the history's value list: the one shown as selected, and a tap on one (its position,
 * title and the record time).
 */
public interface OnItemClickListener {
    void onSelectData(HistoryTypeBean historyTypeBean);

    void onItemClick(int position, String title, long time);
}
