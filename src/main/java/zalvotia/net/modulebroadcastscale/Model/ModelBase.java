package zalvotia.net.modulebroadcastscale.Model;

/**
 * A model that reports to one screen.
 */
public class ModelBase {
    protected BaseModel baseModel;

    public ModelBase(BaseModel baseModel) {
        this.baseModel = baseModel;
    }
}
