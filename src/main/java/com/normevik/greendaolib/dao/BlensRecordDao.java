/*
 * Maps BlensRecord objects to rows of the SQLite table BLENS_RECORD through greenDAO's
 * AbstractDao, keyed by the Long ID column. Several places follow one fixed order of 43 columns, 0
 * through 42: the Properties ordinals, the column list in createTable, the 1-based parameter
 * positions in both bindValues overloads, and the cursor offsets in both readEntity methods. A
 * column can be added or moved only by changing all of them together. Writes go through
 * bindValues, and updateKeyAfterInsert then copies the new row id back into the entity; reads go
 * through readKey and readEntity at the cursor position where this entity's columns start.
 * Wrapper-typed fields may be null and map to nullable columns, while the seven primitive-typed
 * fields map to NOT NULL columns and are always written.
 */
package com.normevik.greendaolib.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevik.greendaolib.bean.BlensRecord;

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
     * The SQL in createTable and dropTable spells this name out in double quotes instead of using
     * the constant, so a rename has to change both.
     */
    public static final String TABLENAME = "BLENS_RECORD";

    /**
     * Properties of entity BlensRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the column's position in createTable and the offset added in
         * readEntity, and the bind position in bindValues is ordinal + 1. Only Id has the
         * primary-key flag set.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * Long.class rather than long.class marks a nullable column; bindValues leaves it NULL
         * when the field is null.
         */
        public final static Property FoodId = new Property(1, Long.class, "foodId", false, "FOOD_ID");
        public final static Property DeviceId = new Property(2, Long.class, "deviceId", false, "DEVICE_ID");
        public final static Property SubUserId = new Property(3, Long.class, "subUserId", false, "SUB_USER_ID");
        /**
         * Float.class columns are nullable REAL values; bindValues widens them to double and
         * readEntity reads them back with getFloat.
         */
        public final static Property Weight = new Property(4, Float.class, "weight", false, "WEIGHT");
        /**
         * Integer.class is stored in an INTEGER column and bound with bindLong after widening to
         * long.
         */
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
         * From here through Vd (ordinals 32 to 37) the type is primitive float.class, matching the
         * REAL NOT NULL columns. These fields can't hold null, so they are bound and read without
         * a null check.
         */
        public final static Property FatSaturated = new Property(32, float.class, "fatSaturated", false, "FAT_SATURATED");
        public final static Property FatTrans = new Property(33, float.class, "fatTrans", false, "FAT_TRANS");
        public final static Property FatPolyunsaturated = new Property(34, float.class, "fatPolyunsaturated", false, "FAT_POLYUNSATURATED");
        public final static Property FatMonounsaturated = new Property(35, float.class, "fatMonounsaturated", false, "FAT_MONOUNSATURATED");
        public final static Property Sugars = new Property(36, float.class, "sugars", false, "SUGARS");
        public final static Property Vd = new Property(37, float.class, "vd", false, "VD");
        /**
         * Wrapper types resume after the primitive block, so DataSource through FoodsPrivateStatus
         * are nullable again.
         */
        public final static Property DataSource = new Property(38, Integer.class, "dataSource", false, "DATA_SOURCE");
        public final static Property RecordId = new Property(39, Long.class, "recordId", false, "RECORD_ID");
        public final static Property LanguageId = new Property(40, Integer.class, "languageId", false, "LANGUAGE_ID");
        public final static Property FoodsPrivateStatus = new Property(41, Integer.class, "foodsPrivateStatus", false, "FOODS_PRIVATE_STATUS");
        /**
         * WeightUnit is the last column and the only primitive int. It maps to INTEGER NOT NULL at
         * bind position 43.
         */
        public final static Property WeightUnit = new Property(42, int.class, "weightUnit", false, "WEIGHT_UNIT");
    }


    /**
     * The DaoConfig passed to the base class carries the database and table metadata; this form
     * attaches no session.
     */
    public BlensRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands the session to the base class.
     */
    public BlensRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "BLENS_RECORD" and
        // does nothing if the table already exists. With false it is a plain CREATE TABLE, which
        // fails when the table is present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is INTEGER PRIMARY KEY, which SQLite treats as an alias for the rowid, so an insert
        // with a NULL ID gets a key chosen by SQLite. That key is what updateKeyAfterInsert later
        // receives. The column order here must match the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"BLENS_RECORD\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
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
        // With ifExists true this yields DROP TABLE IF EXISTS "BLENS_RECORD", which does nothing
        // when the table is missing. With false it yields DROP TABLE "BLENS_RECORD", which fails
        // in that case. All stored rows are removed along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLENS_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity to parameters 1 through 43, where parameter n carries the column with
     * Property ordinal n − 1. ID is parameter 1 and WEIGHT_UNIT is parameter 43.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BlensRecord entity) {
        // Clearing first matters if this statement was bound before. A parameter skipped below for
        // a null field would otherwise keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the key; a non-null id is
        // written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every nullable field follows the same pattern: read it once into a local, then bind it
        // only when it is not null.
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
 
        // The float is widened to double for bindDouble, so the REAL column stores the float's
        // exact binary value. For example, 0.1f is stored as 0.10000000149011612, and getFloat
        // reads it back as 0.1f.
        Float weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(5, weight);
        }
 
        // The Integer is widened to long for bindLong, so no value is lost.
        Integer timeType = entity.getTimeType();
        if (timeType != null) {
            stmt.bindLong(6, timeType);
        }
 
        // uploadTime is bound as a plain integer; no unit or conversion is applied here.
        Long uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindLong(7, uploadTime);
        }
 
        // A null name leaves parameter 8 NULL rather than binding an empty string.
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
 
        // niacin at parameter 32 is the last nullable float before the NOT NULL block.
        Float niacin = entity.getNiacin();
        if (niacin != null) {
            stmt.bindDouble(32, niacin);
        }
        // The six primitive float getters can't return null, so they are bound with no check. The
        // NOT NULL columns 33 to 38 therefore always receive a value.
        stmt.bindDouble(33, entity.getFatSaturated());
        stmt.bindDouble(34, entity.getFatTrans());
        stmt.bindDouble(35, entity.getFatPolyunsaturated());
        stmt.bindDouble(36, entity.getFatMonounsaturated());
        stmt.bindDouble(37, entity.getSugars());
        stmt.bindDouble(38, entity.getVd());
 
        // Nullable Integer and Long fields resume here at parameter 39.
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
        // weightUnit is a primitive int, bound with no check as the 43rd and last parameter.
        stmt.bindLong(43, entity.getWeightUnit());
    }

    /**
     * Same binding as the DatabaseStatement overload, but against Android's SQLiteStatement
     * directly. Both overloads must stay identical in positions and null handling, or rows written
     * through one would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BlensRecord entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must end up
        // NULL, not keep a stale value.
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
 
        // As in the other overload, name is the only field bound with bindString.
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
        // Primitive fields again go in without a null check, matching the NOT NULL columns.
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
        // Parameter 43 must stay last here too, matching WEIGHT_UNIT's position in createTable.
        stmt.bindLong(43, entity.getWeightUnit());
    }

    /**
     * offset is where this entity's columns begin in the cursor row, so the key sits at offset +
     * 0. The isNull check turns a NULL ID into a Java null instead of a numeric read.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, without reading or creating the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BlensRecord readEntity(Cursor cursor, int offset) {
        // Builds a new entity through BlensRecord's all-fields constructor, whose argument order
        // must match the column order. Each nullable column is checked with isNull first, so NULL
        // becomes a Java null. The six NOT NULL REAL columns and WEIGHT_UNIT are read directly.
        // For example, with offset 5 (five columns of another entity come first in the row), name
        // is read from cursor column 12 and weightUnit from column 47.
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
        // The new entity holds every column's value, including the id, so getKey and hasKey work
        // on it right away.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BlensRecord entity, int offset) {
        // Fills an existing entity in place instead of creating a new one, using the same offsets
        // as the constructor-based readEntity. All 43 setters run, including setId, so nothing
        // from the entity's earlier state is kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFoodId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSubUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setWeight(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setTimeType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUploadTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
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
        // Columns 32 to 37 are NOT NULL, so they are read without an isNull check, matching the
        // primitive setter parameters.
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
        // weightUnit is the last column, at offset + 42; with offset 0 that is cursor column 42.
        entity.setWeightUnit(cursor.getInt(offset + 42));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BlensRecord entity, long rowId) {
        // Copies the row id from the insert into the entity, so an entity inserted with a null id
        // gets its key here. For example, if the insert returned 17, getId() returns 17
        // afterwards.
        entity.setId(rowId);
        // Returns the same value so the base class can use it as the entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BlensRecord entity) {
        // A null entity yields a null key instead of an exception, and so does an entity whose id
        // is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BlensRecord entity) {
        // Unlike getKey, this needs a non-null entity, because getId is called directly. False
        // means the entity has no id yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // A constant true tells the base class that BlensRecord entities can be updated; it
        // doesn't depend on any one entity's state.
        return true;
    }
    
}
