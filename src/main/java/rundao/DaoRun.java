package rundao;

import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Schema;

/**
 * Generator start: builds the schema from the parts in this package and writes the entities, DAOs,
 * DaoMaster and DaoSession into the folder given as the first argument.
 */
public class DaoRun {
    public static void main(String[] args) throws Exception {
        Schema schema = new Schema(1, "com.normevik.greendaolib.bean");
        schema.setDefaultJavaPackageDao("com.normevik.greendaolib.dao");
        Ailink008ADaoRun.init(schema);
        AilinkDeviceSubUserDaoRun.init(schema);
        Bm40DaoRun.initBM40(schema);
        EightScaleOfflineRecordDaoRun.init(schema);
        new DaoGenerator().generateAll(schema, args[0]);
    }
}
