/*
 * Maps BlensRecord objects to rows of the BLENS_RECORD SQLite table and back, as greenDAO's
 * AbstractDao requires. The Properties ordinals 0 to 42 are the shared layout. createTable
 * declares the columns in that order, both bindValues methods bind statement parameters 1 to 43
 * (ordinal plus one), and both readEntity methods read cursor column offset plus ordinal. greenDAO
 * calls bindValues before running an insert or update, calls updateKeyAfterInsert with the new row
 * id, and calls readKey or readEntity for each loaded cursor row. Adding, removing or reordering a
 * column therefore means editing all of these together, along with the BlensRecord constructor
 * order.
 */
package com.normevik.greendaolib.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BLENS_RECORD".
*/
public class BlensRecordDao extends AbstractDao<BlensRecord, Long> {

    /**
     * The table name as SQL sees it. The same string is written literally into createTable and
     * dropTable, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "BLENS_RECORD";

    /**
     * Properties of entity BlensRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, entity field name, whether it is the primary
         * key, and column name. Id is the only key and maps to the _id column, which createTable
         * makes an INTEGER PRIMARY KEY.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * FoodId and the other id-like fields are plain nullable Long columns. Nothing in this DAO
         * ties them to other tables or loads related entities through them.
         */
        public final static Property FoodId = new Property(1, Long.class, "foodId", false, "FOOD_ID");
        public final static Property DeviceId = new Property(2, Long.class, "deviceId", false, "DEVICE_ID");
        public final static Property SubUserId = new Property(3, Long.class, "subUserId", false, "SUB_USER_ID");
        /**
         * Float-typed properties map to REAL columns. A wrapper type (Float, Long, Integer) means
         * the entity field may be null and the column may hold NULL.
         */
        public final static Property Weight = new Property(4, Float.class, "weight", false, "WEIGHT");
        public final static Property TimeType = new Property(5, Integer.class, "timeType", false, "TIME_TYPE");
        public final static Property UploadTime = new Property(6, Long.class, "uploadTime", false, "UPLOAD_TIME");
        /**
         * Name is the only String property and the only TEXT column.
         */
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Cal = new Property(8, Float.class, "cal", false, "CAL");
        public final static Property Pro = new Property(9, Float.class, "pro", false, "PRO");
        public final static Property Fat = new Property(10, Float.class, "fat", false, "FAT");
        public final static Property Chole = new Property(11, Float.class, "chole", false, "CHOLE");
        public final static Property Carbo = new Property(12, Float.class, "carbo", false, "CARBO");
        public final static Property Dietary = new Property(13, Float.class, "dietary", false, "DIETARY");
        public final static Property K = new Property(14, Float.class, "k", false, "K");
        public final static Property Ca = new Property(15, Float.class, "ca", false, "CA");
        public final static Property Na = new Property(16, Float.class, "na", false, "NA");
        public final static Property Mg = new Property(17, Float.class, "mg", false, "MG");
        public final static Property Fe = new Property(18, Float.class, "fe", false, "FE");
        public final static Property Mn = new Property(19, Float.class, "mn", false, "MN");
        public final static Property Zn = new Property(20, Float.class, "zn", false, "ZN");
        public final static Property Cu = new Property(21, Float.class, "cu", false, "CU");
        public final static Property P = new Property(22, Float.class, "p", false, "P");
        public final static Property Se = new Property(23, Float.class, "se", false, "SE");
        public final static Property Va = new Property(24, Float.class, "va", false, "VA");
        public final static Property Carotene = new Property(25, Float.class, "carotene", false, "CAROTENE");
        public final static Property Retinol = new Property(26, Float.class, "retinol", false, "RETINOL");
        public final static Property Vb1 = new Property(27, Float.class, "vb1", false, "VB1");
        public final static Property Vb2 = new Property(28, Float.class, "vb2", false, "VB2");
        public final static Property Vc = new Property(29, Float.class, "vc", false, "VC");
        public final static Property Ve = new Property(30, Float.class, "ve", false, "VE");
        public final static Property Niacin = new Property(31, Float.class, "niacin", false, "NIACIN");
        /**
         * From here to Vd the type is primitive float rather than Float. These six fields can
         * therefore never be null in the entity, and createTable declares their columns REAL NOT
         * NULL.
         */
        public final static Property FatSaturated = new Property(32, float.class, "fatSaturated", false, "FAT_SATURATED");
        public final static Property FatTrans = new Property(33, float.class, "fatTrans", false, "FAT_TRANS");
        public final static Property FatPolyunsaturated = new Property(34, float.class, "fatPolyunsaturated", false, "FAT_POLYUNSATURATED");
        public final static Property FatMonounsaturated = new Property(35, float.class, "fatMonounsaturated", false, "FAT_MONOUNSATURATED");
        public final static Property Sugars = new Property(36, float.class, "sugars", false, "SUGARS");
        public final static Property Vd = new Property(37, float.class, "vd", false, "VD");
        /**
         * Integer-typed properties such as this one are stored in INTEGER columns, bound with
         * bindLong and read back with getInt.
         */
        public final static Property DataSource = new Property(38, Integer.class, "dataSource", false, "DATA_SOURCE");
        public final static Property RecordId = new Property(39, Long.class, "recordId", false, "RECORD_ID");
        public final static Property LanguageId = new Property(40, Integer.class, "languageId", false, "LANGUAGE_ID");
        public final static Property FoodsPrivateStatus = new Property(41, Integer.class, "foodsPrivateStatus", false, "FOODS_PRIVATE_STATUS");
        /**
         * WeightUnit has the last ordinal, 42, and is a primitive int. Its column is INTEGER NOT
         * NULL and it binds to parameter 43.
         */
        public final static Property WeightUnit = new Property(42, int.class, "weightUnit", false, "WEIGHT_UNIT");
    }


    /**
     * Builds the DAO from the table configuration alone, with no DaoSession passed to AbstractDao.
     */
    public BlensRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the DaoSession it belongs to as well, handing both to AbstractDao.
     */
    public BlensRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "BLENS_RECORD" and
        // does nothing when the table is already present. With false it begins CREATE TABLE
        // "BLENS_RECORD", which SQLite rejects with an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order follows the Properties ordinals given in each trailing comment. Because _id
        // is an INTEGER PRIMARY KEY, it is the SQLite rowid, so inserting NULL into it lets SQLite
        // pick the value. Only the six primitive float columns and WEIGHT_UNIT carry NOT NULL,
        // matching the primitive Java fields.
        db.execSQL("CREATE TABLE " + constraint + "\"BLENS_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FOOD_ID\" INTEGER," + // 1: foodId
                "\"DEVICE_ID\" INTEGER," + // 2: deviceId
                "\"SUB_USER_ID\" INTEGER," + // 3: subUserId
                "\"WEIGHT\" REAL," + // 4: weight
                "\"TIME_TYPE\" INTEGER," + // 5: timeType
                "\"UPLOAD_TIME\" INTEGER," + // 6: uploadTime
                "\"NAME\" TEXT," + // 7: name
                "\"CAL\" REAL," + // 8: cal
                "\"PRO\" REAL," + // 9: pro
                "\"FAT\" REAL," + // 10: fat
                "\"CHOLE\" REAL," + // 11: chole
                "\"CARBO\" REAL," + // 12: carbo
                "\"DIETARY\" REAL," + // 13: dietary
                "\"K\" REAL," + // 14: k
                "\"CA\" REAL," + // 15: ca
                "\"NA\" REAL," + // 16: na
                "\"MG\" REAL," + // 17: mg
                "\"FE\" REAL," + // 18: fe
                "\"MN\" REAL," + // 19: mn
                "\"ZN\" REAL," + // 20: zn
                "\"CU\" REAL," + // 21: cu
                "\"P\" REAL," + // 22: p
                "\"SE\" REAL," + // 23: se
                "\"VA\" REAL," + // 24: va
                "\"CAROTENE\" REAL," + // 25: carotene
                "\"RETINOL\" REAL," + // 26: retinol
                "\"VB1\" REAL," + // 27: vb1
                "\"VB2\" REAL," + // 28: vb2
                "\"VC\" REAL," + // 29: vc
                "\"VE\" REAL," + // 30: ve
                "\"NIACIN\" REAL," + // 31: niacin
                "\"FAT_SATURATED\" REAL NOT NULL ," + // 32: fatSaturated
                "\"FAT_TRANS\" REAL NOT NULL ," + // 33: fatTrans
                "\"FAT_POLYUNSATURATED\" REAL NOT NULL ," + // 34: fatPolyunsaturated
                "\"FAT_MONOUNSATURATED\" REAL NOT NULL ," + // 35: fatMonounsaturated
                "\"SUGARS\" REAL NOT NULL ," + // 36: sugars
                "\"VD\" REAL NOT NULL ," + // 37: vd
                "\"DATA_SOURCE\" INTEGER," + // 38: dataSource
                "\"RECORD_ID\" INTEGER," + // 39: recordId
                "\"LANGUAGE_ID\" INTEGER," + // 40: languageId
                "\"FOODS_PRIVATE_STATUS\" INTEGER," + // 41: foodsPrivateStatus
                "\"WEIGHT_UNIT\" INTEGER NOT NULL );"); // 42: weightUnit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL is DROP TABLE IF EXISTS "BLENS_RECORD", which succeeds even
        // when the table is absent. With false, a missing table makes execSQL fail. Every row goes
        // with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLENS_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement through greenDAO's Database abstraction. The
     * SQLiteStatement overload below does the same bindings and must stay identical to this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BlensRecord entity) {
        // Clearing first matters because prepared statements are reused. Without it, a parameter
        // skipped below for a null field would keep the previous entity's value instead of being
        // NULL.
        stmt.clearBindings();
 
        // Parameter indexes are one-based, so each one is the Properties ordinal plus one; Id,
        // with ordinal 0, binds to 1. A null id is left unbound, which inserts NULL into _id and
        // has SQLite choose the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long foodId = entity.getFoodId();
        if (foodId != null) {
            stmt.bindLong(2, foodId);
        }
 
        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(3, deviceId);
        }
 
        Long subUserId = entity.getSubUserId();
        if (subUserId != null) {
            stmt.bindLong(4, subUserId);
        }
 
        // Float values are widened to double for bindDouble and stored as REAL; getFloat narrows
        // them again on reading. A weight of 0.1f is stored as 0.10000000149011612 and comes back
        // as 0.1f.
        Float weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(5, weight);
        }
 
        // Integer fields are widened to long for bindLong; getInt reads them back at the same
        // width they started with.
        Integer timeType = entity.getTimeType();
        if (timeType != null) {
            stmt.bindLong(6, timeType);
        }
 
        Long uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindLong(7, uploadTime);
        }
 
        // Strings bind as TEXT. An empty name is stored as an empty string, which differs from the
        // NULL left in the column when name is null.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        Float cal = entity.getCal();
        if (cal != null) {
            stmt.bindDouble(9, cal);
        }
 
        Float pro = entity.getPro();
        if (pro != null) {
            stmt.bindDouble(10, pro);
        }
 
        Float fat = entity.getFat();
        if (fat != null) {
            stmt.bindDouble(11, fat);
        }
 
        Float chole = entity.getChole();
        if (chole != null) {
            stmt.bindDouble(12, chole);
        }
 
        Float carbo = entity.getCarbo();
        if (carbo != null) {
            stmt.bindDouble(13, carbo);
        }
 
        Float dietary = entity.getDietary();
        if (dietary != null) {
            stmt.bindDouble(14, dietary);
        }
 
        Float k = entity.getK();
        if (k != null) {
            stmt.bindDouble(15, k);
        }
 
        Float ca = entity.getCa();
        if (ca != null) {
            stmt.bindDouble(16, ca);
        }
 
        Float na = entity.getNa();
        if (na != null) {
            stmt.bindDouble(17, na);
        }
 
        Float mg = entity.getMg();
        if (mg != null) {
            stmt.bindDouble(18, mg);
        }
 
        Float fe = entity.getFe();
        if (fe != null) {
            stmt.bindDouble(19, fe);
        }
 
        Float mn = entity.getMn();
        if (mn != null) {
            stmt.bindDouble(20, mn);
        }
 
        Float zn = entity.getZn();
        if (zn != null) {
            stmt.bindDouble(21, zn);
        }
 
        Float cu = entity.getCu();
        if (cu != null) {
            stmt.bindDouble(22, cu);
        }
 
        Float p = entity.getP();
        if (p != null) {
            stmt.bindDouble(23, p);
        }
 
        Float se = entity.getSe();
        if (se != null) {
            stmt.bindDouble(24, se);
        }
 
        Float va = entity.getVa();
        if (va != null) {
            stmt.bindDouble(25, va);
        }
 
        Float carotene = entity.getCarotene();
        if (carotene != null) {
            stmt.bindDouble(26, carotene);
        }
 
        Float retinol = entity.getRetinol();
        if (retinol != null) {
            stmt.bindDouble(27, retinol);
        }
 
        Float vb1 = entity.getVb1();
        if (vb1 != null) {
            stmt.bindDouble(28, vb1);
        }
 
        Float vb2 = entity.getVb2();
        if (vb2 != null) {
            stmt.bindDouble(29, vb2);
        }
 
        Float vc = entity.getVc();
        if (vc != null) {
            stmt.bindDouble(30, vc);
        }
 
        Float ve = entity.getVe();
        if (ve != null) {
            stmt.bindDouble(31, ve);
        }
 
        Float niacin = entity.getNiacin();
        if (niacin != null) {
            stmt.bindDouble(32, niacin);
        }
        // These six primitive floats cannot be null, so they are bound without a check to
        // parameters 33 to 38. Each is bound on every call, matching the NOT NULL columns.
        stmt.bindDouble(33, entity.getFatSaturated());
        stmt.bindDouble(34, entity.getFatTrans());
        stmt.bindDouble(35, entity.getFatPolyunsaturated());
        stmt.bindDouble(36, entity.getFatMonounsaturated());
        stmt.bindDouble(37, entity.getSugars());
        stmt.bindDouble(38, entity.getVd());
 
        // Nullable fields resume at ordinal 38, parameter 39, with the same skip-when-null rule as
        // above.
        Integer dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindLong(39, dataSource);
        }
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(40, recordId);
        }
 
        Integer languageId = entity.getLanguageId();
        if (languageId != null) {
            stmt.bindLong(41, languageId);
        }
 
        Integer foodsPrivateStatus = entity.getFoodsPrivateStatus();
        if (foodsPrivateStatus != null) {
            stmt.bindLong(42, foodsPrivateStatus);
        }
        // weightUnit is a primitive int and is bound to the last parameter, 43, on every call.
        stmt.bindLong(43, entity.getWeightUnit());
    }

    /**
     * Does the same bindings as the DatabaseStatement overload, used when greenDAO works directly
     * with Android's SQLiteStatement. Any change to parameter indexes or null handling must be
     * made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BlensRecord entity) {
        // Cleared for the same reason as in the other overload: skipped parameters must read as
        // NULL, not as the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long foodId = entity.getFoodId();
        if (foodId != null) {
            stmt.bindLong(2, foodId);
        }
 
        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(3, deviceId);
        }
 
        Long subUserId = entity.getSubUserId();
        if (subUserId != null) {
            stmt.bindLong(4, subUserId);
        }
 
        Float weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(5, weight);
        }
 
        Integer timeType = entity.getTimeType();
        if (timeType != null) {
            stmt.bindLong(6, timeType);
        }
 
        Long uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindLong(7, uploadTime);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        Float cal = entity.getCal();
        if (cal != null) {
            stmt.bindDouble(9, cal);
        }
 
        Float pro = entity.getPro();
        if (pro != null) {
            stmt.bindDouble(10, pro);
        }
 
        Float fat = entity.getFat();
        if (fat != null) {
            stmt.bindDouble(11, fat);
        }
 
        Float chole = entity.getChole();
        if (chole != null) {
            stmt.bindDouble(12, chole);
        }
 
        Float carbo = entity.getCarbo();
        if (carbo != null) {
            stmt.bindDouble(13, carbo);
        }
 
        Float dietary = entity.getDietary();
        if (dietary != null) {
            stmt.bindDouble(14, dietary);
        }
 
        Float k = entity.getK();
        if (k != null) {
            stmt.bindDouble(15, k);
        }
 
        Float ca = entity.getCa();
        if (ca != null) {
            stmt.bindDouble(16, ca);
        }
 
        Float na = entity.getNa();
        if (na != null) {
            stmt.bindDouble(17, na);
        }
 
        Float mg = entity.getMg();
        if (mg != null) {
            stmt.bindDouble(18, mg);
        }
 
        Float fe = entity.getFe();
        if (fe != null) {
            stmt.bindDouble(19, fe);
        }
 
        Float mn = entity.getMn();
        if (mn != null) {
            stmt.bindDouble(20, mn);
        }
 
        Float zn = entity.getZn();
        if (zn != null) {
            stmt.bindDouble(21, zn);
        }
 
        Float cu = entity.getCu();
        if (cu != null) {
            stmt.bindDouble(22, cu);
        }
 
        Float p = entity.getP();
        if (p != null) {
            stmt.bindDouble(23, p);
        }
 
        Float se = entity.getSe();
        if (se != null) {
            stmt.bindDouble(24, se);
        }
 
        Float va = entity.getVa();
        if (va != null) {
            stmt.bindDouble(25, va);
        }
 
        Float carotene = entity.getCarotene();
        if (carotene != null) {
            stmt.bindDouble(26, carotene);
        }
 
        Float retinol = entity.getRetinol();
        if (retinol != null) {
            stmt.bindDouble(27, retinol);
        }
 
        Float vb1 = entity.getVb1();
        if (vb1 != null) {
            stmt.bindDouble(28, vb1);
        }
 
        Float vb2 = entity.getVb2();
        if (vb2 != null) {
            stmt.bindDouble(29, vb2);
        }
 
        Float vc = entity.getVc();
        if (vc != null) {
            stmt.bindDouble(30, vc);
        }
 
        Float ve = entity.getVe();
        if (ve != null) {
            stmt.bindDouble(31, ve);
        }
 
        Float niacin = entity.getNiacin();
        if (niacin != null) {
            stmt.bindDouble(32, niacin);
        }
        // Primitive columns are again bound without a null check, at the same indexes 33 to 38 as
        // in the other overload.
        stmt.bindDouble(33, entity.getFatSaturated());
        stmt.bindDouble(34, entity.getFatTrans());
        stmt.bindDouble(35, entity.getFatPolyunsaturated());
        stmt.bindDouble(36, entity.getFatMonounsaturated());
        stmt.bindDouble(37, entity.getSugars());
        stmt.bindDouble(38, entity.getVd());
 
        Integer dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindLong(39, dataSource);
        }
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(40, recordId);
        }
 
        Integer languageId = entity.getLanguageId();
        if (languageId != null) {
            stmt.bindLong(41, languageId);
        }
 
        Integer foodsPrivateStatus = entity.getFoodsPrivateStatus();
        if (foodsPrivateStatus != null) {
            stmt.bindLong(42, foodsPrivateStatus);
        }
        // The final parameter, 43, matches the one bound last in the other overload.
        stmt.bindLong(43, entity.getWeightUnit());
    }

    /**
     * Reads only the primary key, from cursor column offset plus 0, and returns null when that
     * column is NULL. The offset is where this entity's columns start in the row, so it is 0 when
     * they begin the row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BlensRecord readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the constructor taking all 43 values in ordinal order, so
        // the argument order must match both that constructor and the Properties ordinals.
        // Nullable columns are checked with isNull first, so NULL becomes a Java null. Columns 32
        // to 37 and 42 are read directly because they are NOT NULL. With offset 5, for example,
        // name is read from cursor column 12.
        BlensRecord entity = new BlensRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // foodId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // deviceId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // subUserId
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // weight
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // timeType
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // uploadTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // cal
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // pro
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // fat
            cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11), // chole
            cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12), // carbo
            cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13), // dietary
            cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14), // k
            cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15), // ca
            cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16), // na
            cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17), // mg
            cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18), // fe
            cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19), // mn
            cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20), // zn
            cursor.isNull(offset + 21) ? null : cursor.getFloat(offset + 21), // cu
            cursor.isNull(offset + 22) ? null : cursor.getFloat(offset + 22), // p
            cursor.isNull(offset + 23) ? null : cursor.getFloat(offset + 23), // se
            cursor.isNull(offset + 24) ? null : cursor.getFloat(offset + 24), // va
            cursor.isNull(offset + 25) ? null : cursor.getFloat(offset + 25), // carotene
            cursor.isNull(offset + 26) ? null : cursor.getFloat(offset + 26), // retinol
            cursor.isNull(offset + 27) ? null : cursor.getFloat(offset + 27), // vb1
            cursor.isNull(offset + 28) ? null : cursor.getFloat(offset + 28), // vb2
            cursor.isNull(offset + 29) ? null : cursor.getFloat(offset + 29), // vc
            cursor.isNull(offset + 30) ? null : cursor.getFloat(offset + 30), // ve
            cursor.isNull(offset + 31) ? null : cursor.getFloat(offset + 31), // niacin
            cursor.getFloat(offset + 32), // fatSaturated
            cursor.getFloat(offset + 33), // fatTrans
            cursor.getFloat(offset + 34), // fatPolyunsaturated
            cursor.getFloat(offset + 35), // fatMonounsaturated
            cursor.getFloat(offset + 36), // sugars
            cursor.getFloat(offset + 37), // vd
            cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38), // dataSource
            cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39), // recordId
            cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40), // languageId
            cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41), // foodsPrivateStatus
            cursor.getInt(offset + 42) // weightUnit
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BlensRecord entity, int offset) {
        // Overwrites every field of an existing entity from the current cursor row, using the same
        // offsets and null rules as the constructor path. This lets an entity the caller already
        // holds be refreshed in place rather than replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFoodId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSubUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setWeight(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setTimeType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUploadTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        // name is read with getString; a NULL column gives null, while an empty string stays an
        // empty string.
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCal(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setPro(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setFat(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setChole(cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11));
        entity.setCarbo(cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12));
        entity.setDietary(cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13));
        entity.setK(cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14));
        entity.setCa(cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15));
        entity.setNa(cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16));
        entity.setMg(cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17));
        entity.setFe(cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18));
        entity.setMn(cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19));
        entity.setZn(cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20));
        entity.setCu(cursor.isNull(offset + 21) ? null : cursor.getFloat(offset + 21));
        entity.setP(cursor.isNull(offset + 22) ? null : cursor.getFloat(offset + 22));
        entity.setSe(cursor.isNull(offset + 23) ? null : cursor.getFloat(offset + 23));
        entity.setVa(cursor.isNull(offset + 24) ? null : cursor.getFloat(offset + 24));
        entity.setCarotene(cursor.isNull(offset + 25) ? null : cursor.getFloat(offset + 25));
        entity.setRetinol(cursor.isNull(offset + 26) ? null : cursor.getFloat(offset + 26));
        entity.setVb1(cursor.isNull(offset + 27) ? null : cursor.getFloat(offset + 27));
        entity.setVb2(cursor.isNull(offset + 28) ? null : cursor.getFloat(offset + 28));
        entity.setVc(cursor.isNull(offset + 29) ? null : cursor.getFloat(offset + 29));
        entity.setVe(cursor.isNull(offset + 30) ? null : cursor.getFloat(offset + 30));
        entity.setNiacin(cursor.isNull(offset + 31) ? null : cursor.getFloat(offset + 31));
        // Primitive setters take the float straight from the cursor with no null check, because
        // these columns are declared NOT NULL.
        entity.setFatSaturated(cursor.getFloat(offset + 32));
        entity.setFatTrans(cursor.getFloat(offset + 33));
        entity.setFatPolyunsaturated(cursor.getFloat(offset + 34));
        entity.setFatMonounsaturated(cursor.getFloat(offset + 35));
        entity.setSugars(cursor.getFloat(offset + 36));
        entity.setVd(cursor.getFloat(offset + 37));
        entity.setDataSource(cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38));
        entity.setRecordId(cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39));
        entity.setLanguageId(cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40));
        entity.setFoodsPrivateStatus(cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41));
        // weightUnit, at offset plus 42, is the last column read, so a row must hold at least
        // offset plus 43 columns.
        entity.setWeightUnit(cursor.getInt(offset + 42));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BlensRecord entity, long rowId) {
        // After an insert, the row id SQLite assigned is written into the entity's id and returned
        // as the key, so an entity inserted with a null id has one afterwards. Since _id is an
        // INTEGER PRIMARY KEY, the row id and _id are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BlensRecord entity) {
        // Returns the id, or null both for an entity without an id and for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BlensRecord entity) {
        // Unlike getKey, this reads from the entity directly, so it expects a non-null argument.
        // True means the entity already has an id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh these entities, which the bindValues
        // methods and the in-place readEntity method support.
        return true;
    }
    
}
