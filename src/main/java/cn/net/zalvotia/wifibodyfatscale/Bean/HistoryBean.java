package cn.net.zalvotia.wifibodyfatscale.Bean;

/**
 * 体脂历史记录列表的回复（api/BFScale/list）：与四电极秤同一回复
 */
public class HistoryBean extends cn.net.zalvotia.modulebodyfatscale.Bean.HistoryBean {
}
