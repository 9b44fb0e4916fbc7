package cn.net.zalvotia.modulebodyfatscale.Model;

/**
 * Base of the module's models: they hand their results to the screen through baseModel.
 */
public abstract class ModelBase {
    protected BaseModel baseModel;

    public ModelBase(BaseModel baseModel) {
        this.baseModel = baseModel;
    }
}
