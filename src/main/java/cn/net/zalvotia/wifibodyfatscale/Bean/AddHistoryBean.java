package cn.net.zalvotia.wifibodyfatscale.Bean;

/**
 * 添加、删除一条体脂记录的回复：与四电极秤同一回复
 */
public class AddHistoryBean extends cn.net.zalvotia.modulebodyfatscale.Bean.AddHistoryBean {
}
