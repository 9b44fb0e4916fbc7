package cn.net.zalvotia.modulebodyfatscale.Model;

public interface BaseModel {

    /**
     * 返回信息
     * @param Tag       状态码
     * @param obj       内容
     */
    void showData(int Tag, Object obj);

    /**
     * 同步数据成功
     */
    void downDataSuccess();

    /**
     * This does nothing by default, so only implementers that show this dialog need to override
     * it.
     */
    default void showBm41MeasureDialog(boolean flag) {

    }
}
