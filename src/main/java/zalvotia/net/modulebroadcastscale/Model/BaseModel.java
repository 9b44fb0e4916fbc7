package zalvotia.net.modulebroadcastscale.Model;

/**
 * What a model hands back to its screen.
 */
public interface BaseModel {

    /**
     * @param what message id
     * @param obj  content
     */
    void showData(int what, Object obj);

    /**
     * 同步数据成功
     */
    void downDataSuccess();
}
