/*
 * Maps EightBodyFatRecord objects to and from rows of the EIGHT_BODY_FAT_RECORD SQLite table
 * through greenDAO's AbstractDao. The primitive long createTime is the key, stored in the _id
 * column. Each of the 84 columns has one position that links four places: its Property ordinal,
 * its place in createTable, its 1-based parameter in both bindValues overloads, and its cursor
 * offset in both readEntity methods. On a write, values go from the entity's getters into bound
 * parameters; on a read, they go from cursor columns into the constructor or the setters. Adding,
 * removing or reordering a column means changing every one of these places together, or values
 * land in the wrong fields.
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
 * The key type Long is the boxed form of the primitive createTime. AbstractDao calls the
 * overridden methods below as hooks when it loads, inserts, updates and deletes rows, so each hook
 * has to agree with the same column layout.
 */
public class EightBodyFatRecordDao extends AbstractDao<EightBodyFatRecord, Long> {

    /**
     * This name has to match the table name quoted as a literal in createTable and dropTable. If
     * one is changed without the others, queries and the schema refer to different tables.
     */
    public static final String TABLENAME = "EIGHT_BODY_FAT_RECORD";

    /**
     * Properties of entity EightBodyFatRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property with the primary-key flag set. createTime, not a separate
         * id field, maps to the _id column, and because it is a primitive long every entity
         * carries a key value. Each ordinal here equals the column's cursor offset and is one less
         * than its statement parameter index.
         */
        public final static Property CreateTime = new Property(0, long.class, "createTime", true, "_id");
        /**
         * All other properties pass false as the key flag and use boxed types such as Long. A null
         * value is left unbound by bindValues, is stored as NULL, and is restored as null by
         * readEntity.
         */
        public final static Property BodyFatId = new Property(1, Long.class, "bodyFatId", false, "BODY_FAT_ID");
        /**
         * Queries filter through these objects, for example
         * queryBuilder().where(Properties.AppUserId.eq(5L)) compares the APP_USER_ID column. The
         * column name string, not the Java field name, is what reaches the SQL.
         */
        public final static Property AppUserId = new Property(2, Long.class, "appUserId", false, "APP_USER_ID");
        /**
         * deviceId and subUserId, like appUserId, are plain nullable INTEGER columns. No foreign
         * key or relation to another table is declared for them anywhere in this DAO.
         */
        public final static Property DeviceId = new Property(3, Long.class, "deviceId", false, "DEVICE_ID");
        public final static Property SubUserId = new Property(4, Long.class, "subUserId", false, "SUB_USER_ID");
        /**
         * weight is held as a String and stored as TEXT, so query comparisons on this column
         * compare text, not numbers. For example, "10.2" sorts before "9.5" because the character
         * '1' comes before '9'.
         */
        public final static Property Weight = new Property(5, String.class, "weight", false, "WEIGHT");
        /**
         * Integer properties map to INTEGER columns. bindValues widens them with bindLong, and
         * readEntity narrows them back with getInt; that never loses data because the source was
         * an int.
         */
        public final static Property WeightUnit = new Property(6, Integer.class, "weightUnit", false, "WEIGHT_UNIT");
        public final static Property WeightPoint = new Property(7, Integer.class, "weightPoint", false, "WEIGHT_POINT");
        /**
         * Float properties map to REAL columns. They are widened to double when bound and read
         * back with getFloat. Widening a float to double is exact, so a value written here comes
         * back unchanged.
         */
        public final static Property Bmi = new Property(8, Float.class, "bmi", false, "BMI");
        public final static Property Bfr = new Property(9, Float.class, "bfr", false, "BFR");
        public final static Property Sfr = new Property(10, Float.class, "sfr", false, "SFR");
        public final static Property Uvi = new Property(11, Float.class, "uvi", false, "UVI");
        public final static Property Rom = new Property(12, Float.class, "rom", false, "ROM");
        public final static Property Bmr = new Property(13, Float.class, "bmr", false, "BMR");
        public final static Property Bm = new Property(14, String.class, "bm", false, "BM");
        public final static Property Vwc = new Property(15, Float.class, "vwc", false, "VWC");
        /**
         * heartRate is an Integer, so comparisons on it in queries are numeric, unlike the
         * String-typed weight fields.
         */
        public final static Property HeartRate = new Property(16, Integer.class, "heartRate", false, "HEART_RATE");
        public final static Property BodyAge = new Property(17, Float.class, "bodyAge", false, "BODY_AGE");
        public final static Property Adc = new Property(18, Float.class, "adc", false, "ADC");
        public final static Property Pp = new Property(19, Float.class, "pp", false, "PP");
        /**
         * uploadTime is kept as a String in a TEXT column, so ordering by it sorts by characters.
         * The order matches time order only when every stored value uses the same fixed-width
         * format.
         */
        public final static Property UploadTime = new Property(20, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property IsofflineRecord = new Property(21, Integer.class, "isofflineRecord", false, "ISOFFLINE_RECORD");
        public final static Property Datastauts = new Property(22, Integer.class, "datastauts", false, "DATASTAUTS");
        public final static Property DeviceAlgorithm = new Property(23, String.class, "deviceAlgorithm", false, "DEVICE_ALGORITHM");
        public final static Property DataModel = new Property(24, Integer.class, "dataModel", false, "DATA_MODEL");
        public final static Property FatLevel = new Property(25, Integer.class, "fatLevel", false, "FAT_LEVEL");
        /**
         * The properties from StandardWeight through FatMass are String/TEXT like weight. Any
         * arithmetic on them needs the caller to parse the text, and a non-numeric string is
         * stored without any check.
         */
        public final static Property StandardWeight = new Property(26, String.class, "standardWeight", false, "STANDARD_WEIGHT");
        public final static Property WeightControl = new Property(27, String.class, "weightControl", false, "WEIGHT_CONTROL");
        public final static Property MusleMass = new Property(28, String.class, "musleMass", false, "MUSLE_MASS");
        public final static Property ProteinMass = new Property(29, String.class, "proteinMass", false, "PROTEIN_MASS");
        public final static Property FatMass = new Property(30, String.class, "fatMass", false, "FAT_MASS");
        public final static Property DataMode = new Property(31, Integer.class, "dataMode", false, "DATA_MODE");
        public final static Property DataFrom = new Property(32, Integer.class, "dataFrom", false, "DATA_FROM");
        public final static Property WeightWithoutFat = new Property(33, String.class, "weightWithoutFat", false, "WEIGHT_WITHOUT_FAT");
        /**
         * The FatMass side properties and the MusleMass side properties each follow the same
         * order: right top, right bottom, left top, left bottom, body. The Rate group at ordinals
         * 64 to 73 repeats that order.
         */
        public final static Property FatMassRightTop = new Property(34, String.class, "fatMassRightTop", false, "FAT_MASS_RIGHT_TOP");
        public final static Property FatMassRightBottom = new Property(35, String.class, "fatMassRightBottom", false, "FAT_MASS_RIGHT_BOTTOM");
        public final static Property FatMassLeftTop = new Property(36, String.class, "fatMassLeftTop", false, "FAT_MASS_LEFT_TOP");
        public final static Property FatMassLeftBottom = new Property(37, String.class, "fatMassLeftBottom", false, "FAT_MASS_LEFT_BOTTOM");
        public final static Property FatMassBody = new Property(38, String.class, "fatMassBody", false, "FAT_MASS_BODY");
        public final static Property MusleMassRightTop = new Property(39, String.class, "musleMassRightTop", false, "MUSLE_MASS_RIGHT_TOP");
        public final static Property MusleMassRightBottom = new Property(40, String.class, "musleMassRightBottom", false, "MUSLE_MASS_RIGHT_BOTTOM");
        public final static Property MusleMassLeftTop = new Property(41, String.class, "musleMassLeftTop", false, "MUSLE_MASS_LEFT_TOP");
        public final static Property MusleMassLeftBottom = new Property(42, String.class, "musleMassLeftBottom", false, "MUSLE_MASS_LEFT_BOTTOM");
        public final static Property MusleMassBody = new Property(43, String.class, "musleMassBody", false, "MUSLE_MASS_BODY");
        /**
         * MusleMassLimbs is the only Float in the MusleMass group; the other members are
         * String/TEXT. Code that filters or sorts across these columns has to allow for the mixed
         * types.
         */
        public final static Property MusleMassLimbs = new Property(44, Float.class, "musleMassLimbs", false, "MUSLE_MASS_LIMBS");
        /**
         * Bm40Id and Bm40CacheData are ordinary nullable columns. Nothing in this DAO links Bm40Id
         * to another table or loads related data through it.
         */
        public final static Property Bm40Id = new Property(45, Long.class, "bm40Id", false, "BM40_ID");
        public final static Property Bm40CacheData = new Property(46, String.class, "bm40CacheData", false, "BM40_CACHE_DATA");
        public final static Property SkeletalMuscleMass = new Property(47, Float.class, "skeletalMuscleMass", false, "SKELETAL_MUSCLE_MASS");
        public final static Property ExercisePlanner = new Property(48, String.class, "exercisePlanner", false, "EXERCISE_PLANNER");
        public final static Property BodyFatKgCon = new Property(49, Float.class, "bodyFatKgCon", false, "BODY_FAT_KG_CON");
        public final static Property MuscleKgCon = new Property(50, Float.class, "muscleKgCon", false, "MUSCLE_KG_CON");
        public final static Property WaterKg = new Property(51, Float.class, "waterKg", false, "WATER_KG");
        public final static Property CellMassKg = new Property(52, Float.class, "cellMassKg", false, "CELL_MASS_KG");
        public final static Property WaterECWKg = new Property(53, Float.class, "waterECWKg", false, "WATER_ECWKG");
        public final static Property WaterICWKg = new Property(54, Float.class, "waterICWKg", false, "WATER_ICWKG");
        public final static Property MineralKg = new Property(55, Float.class, "mineralKg", false, "MINERAL_KG");
        public final static Property Whr = new Property(56, Float.class, "whr", false, "WHR");
        public final static Property Obesity = new Property(57, Float.class, "obesity", false, "OBESITY");
        public final static Property Dci = new Property(58, Integer.class, "dci", false, "DCI");
        /**
         * The Stand fields match Float fields of similar name (mineralKg, waterECWKg, cellMassKg,
         * waterICWKg) but are String/TEXT. The two members of each pair are stored and read
         * independently of each other.
         */
        public final static Property MineralKgStand = new Property(59, String.class, "mineralKgStand", false, "MINERAL_KG_STAND");
        public final static Property WaterECWKgStand = new Property(60, String.class, "waterECWKgStand", false, "WATER_ECWKG_STAND");
        public final static Property CellMassKgStand = new Property(61, String.class, "cellMassKgStand", false, "CELL_MASS_KG_STAND");
        public final static Property WaterICWKgStand = new Property(62, String.class, "waterICWKgStand", false, "WATER_ICWKG_STAND");
        public final static Property BodyScore = new Property(63, Integer.class, "bodyScore", false, "BODY_SCORE");
        public final static Property FatMassRightTopRate = new Property(64, String.class, "fatMassRightTopRate", false, "FAT_MASS_RIGHT_TOP_RATE");
        public final static Property FatMassRightBottomRate = new Property(65, String.class, "fatMassRightBottomRate", false, "FAT_MASS_RIGHT_BOTTOM_RATE");
        public final static Property FatMassLeftTopRate = new Property(66, String.class, "fatMassLeftTopRate", false, "FAT_MASS_LEFT_TOP_RATE");
        public final static Property FatMassLeftBottomRate = new Property(67, String.class, "fatMassLeftBottomRate", false, "FAT_MASS_LEFT_BOTTOM_RATE");
        public final static Property FatMassBodyRate = new Property(68, String.class, "fatMassBodyRate", false, "FAT_MASS_BODY_RATE");
        public final static Property MusleMassRightTopRate = new Property(69, String.class, "musleMassRightTopRate", false, "MUSLE_MASS_RIGHT_TOP_RATE");
        public final static Property MusleMassRightBottomRate = new Property(70, String.class, "musleMassRightBottomRate", false, "MUSLE_MASS_RIGHT_BOTTOM_RATE");
        public final static Property MusleMassLeftTopRate = new Property(71, String.class, "musleMassLeftTopRate", false, "MUSLE_MASS_LEFT_TOP_RATE");
        public final static Property MusleMassLeftBottomRate = new Property(72, String.class, "musleMassLeftBottomRate", false, "MUSLE_MASS_LEFT_BOTTOM_RATE");
        public final static Property MusleMassBodyRate = new Property(73, String.class, "musleMassBodyRate", false, "MUSLE_MASS_BODY_RATE");
        /**
         * Ordinals 74 to 83 are the last ten columns: five 20Khz values, then five 100Khz values,
         * each in the order left arm, right arm, left leg, right leg, trunk. Their Java names
         * start with a capital letter, and the getters and setters keep that spelling.
         */
        public final static Property Z20KhzLeftArmDeCode = new Property(74, Float.class, "Z20KhzLeftArmDeCode", false, "Z20_KHZ_LEFT_ARM_DE_CODE");
        public final static Property Z20KhzRightArmDeCode = new Property(75, Float.class, "Z20KhzRightArmDeCode", false, "Z20_KHZ_RIGHT_ARM_DE_CODE");
        public final static Property Z20KhzLeftLegDeCode = new Property(76, Float.class, "Z20KhzLeftLegDeCode", false, "Z20_KHZ_LEFT_LEG_DE_CODE");
        public final static Property Z20KhzRightLegDeCode = new Property(77, Float.class, "Z20KhzRightLegDeCode", false, "Z20_KHZ_RIGHT_LEG_DE_CODE");
        public final static Property Z20KhzTrunkDeCode = new Property(78, Float.class, "Z20KhzTrunkDeCode", false, "Z20_KHZ_TRUNK_DE_CODE");
        public final static Property Z100KhzLeftArmDeCode = new Property(79, Float.class, "Z100KhzLeftArmDeCode", false, "Z100_KHZ_LEFT_ARM_DE_CODE");
        public final static Property Z100KhzRightArmDeCode = new Property(80, Float.class, "Z100KhzRightArmDeCode", false, "Z100_KHZ_RIGHT_ARM_DE_CODE");
        public final static Property Z100KhzLeftLegDeCode = new Property(81, Float.class, "Z100KhzLeftLegDeCode", false, "Z100_KHZ_LEFT_LEG_DE_CODE");
        public final static Property Z100KhzRightLegDeCode = new Property(82, Float.class, "Z100KhzRightLegDeCode", false, "Z100_KHZ_RIGHT_LEG_DE_CODE");
        /**
         * Ordinal 83 is the highest, so offset + 83 is the last cursor column read and 84 is the
         * last statement parameter bound. A new property would take ordinal 84.
         */
        public final static Property Z100KhzTrunkDeCode = new Property(83, Float.class, "Z100KhzTrunkDeCode", false, "Z100_KHZ_TRUNK_DE_CODE");
    }


    /**
     * Builds the DAO without a session. The DaoConfig supplies the database and the table details
     * that the base class uses to prepare statements.
     */
    public EightBodyFatRecordDao(DaoConfig config) {
        super(config);
    }

    /**
     * This variant also passes the DaoSession on to AbstractDao. DaoSession is the session type
     * declared in this package.
     */
    public EightBodyFatRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL becomes CREATE TABLE IF NOT EXISTS
        // "EIGHT_BODY_FAT_RECORD" (...), so running it against a database that already has the
        // table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes ordinals 0 to 83. _id is an INTEGER PRIMARY KEY, which
        // SQLite treats as an alias of the rowid, so the createTime bound on insert becomes the
        // row id itself. The SQL types follow the Java types: Long and Integer become INTEGER,
        // Float becomes REAL, and String becomes TEXT. Every column except _id accepts NULL, which
        // matches the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"EIGHT_BODY_FAT_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 0: createTime
                "\"BODY_FAT_ID\" INTEGER," + // 1: bodyFatId
                "\"APP_USER_ID\" INTEGER," + // 2: appUserId
                "\"DEVICE_ID\" INTEGER," + // 3: deviceId
                "\"SUB_USER_ID\" INTEGER," + // 4: subUserId
                "\"WEIGHT\" TEXT," + // 5: weight
                "\"WEIGHT_UNIT\" INTEGER," + // 6: weightUnit
                "\"WEIGHT_POINT\" INTEGER," + // 7: weightPoint
                "\"BMI\" REAL," + // 8: bmi
                "\"BFR\" REAL," + // 9: bfr
                "\"SFR\" REAL," + // 10: sfr
                "\"UVI\" REAL," + // 11: uvi
                "\"ROM\" REAL," + // 12: rom
                "\"BMR\" REAL," + // 13: bmr
                "\"BM\" TEXT," + // 14: bm
                "\"VWC\" REAL," + // 15: vwc
                "\"HEART_RATE\" INTEGER," + // 16: heartRate
                "\"BODY_AGE\" REAL," + // 17: bodyAge
                "\"ADC\" REAL," + // 18: adc
                "\"PP\" REAL," + // 19: pp
                "\"UPLOAD_TIME\" TEXT," + // 20: uploadTime
                "\"ISOFFLINE_RECORD\" INTEGER," + // 21: isofflineRecord
                "\"DATASTAUTS\" INTEGER," + // 22: datastauts
                "\"DEVICE_ALGORITHM\" TEXT," + // 23: deviceAlgorithm
                "\"DATA_MODEL\" INTEGER," + // 24: dataModel
                "\"FAT_LEVEL\" INTEGER," + // 25: fatLevel
                "\"STANDARD_WEIGHT\" TEXT," + // 26: standardWeight
                "\"WEIGHT_CONTROL\" TEXT," + // 27: weightControl
                "\"MUSLE_MASS\" TEXT," + // 28: musleMass
                "\"PROTEIN_MASS\" TEXT," + // 29: proteinMass
                "\"FAT_MASS\" TEXT," + // 30: fatMass
                "\"DATA_MODE\" INTEGER," + // 31: dataMode
                "\"DATA_FROM\" INTEGER," + // 32: dataFrom
                "\"WEIGHT_WITHOUT_FAT\" TEXT," + // 33: weightWithoutFat
                "\"FAT_MASS_RIGHT_TOP\" TEXT," + // 34: fatMassRightTop
                "\"FAT_MASS_RIGHT_BOTTOM\" TEXT," + // 35: fatMassRightBottom
                "\"FAT_MASS_LEFT_TOP\" TEXT," + // 36: fatMassLeftTop
                "\"FAT_MASS_LEFT_BOTTOM\" TEXT," + // 37: fatMassLeftBottom
                "\"FAT_MASS_BODY\" TEXT," + // 38: fatMassBody
                "\"MUSLE_MASS_RIGHT_TOP\" TEXT," + // 39: musleMassRightTop
                "\"MUSLE_MASS_RIGHT_BOTTOM\" TEXT," + // 40: musleMassRightBottom
                "\"MUSLE_MASS_LEFT_TOP\" TEXT," + // 41: musleMassLeftTop
                "\"MUSLE_MASS_LEFT_BOTTOM\" TEXT," + // 42: musleMassLeftBottom
                "\"MUSLE_MASS_BODY\" TEXT," + // 43: musleMassBody
                "\"MUSLE_MASS_LIMBS\" REAL," + // 44: musleMassLimbs
                "\"BM40_ID\" INTEGER," + // 45: bm40Id
                "\"BM40_CACHE_DATA\" TEXT," + // 46: bm40CacheData
                "\"SKELETAL_MUSCLE_MASS\" REAL," + // 47: skeletalMuscleMass
                "\"EXERCISE_PLANNER\" TEXT," + // 48: exercisePlanner
                "\"BODY_FAT_KG_CON\" REAL," + // 49: bodyFatKgCon
                "\"MUSCLE_KG_CON\" REAL," + // 50: muscleKgCon
                "\"WATER_KG\" REAL," + // 51: waterKg
                "\"CELL_MASS_KG\" REAL," + // 52: cellMassKg
                "\"WATER_ECWKG\" REAL," + // 53: waterECWKg
                "\"WATER_ICWKG\" REAL," + // 54: waterICWKg
                "\"MINERAL_KG\" REAL," + // 55: mineralKg
                "\"WHR\" REAL," + // 56: whr
                "\"OBESITY\" REAL," + // 57: obesity
                "\"DCI\" INTEGER," + // 58: dci
                "\"MINERAL_KG_STAND\" TEXT," + // 59: mineralKgStand
                "\"WATER_ECWKG_STAND\" TEXT," + // 60: waterECWKgStand
                "\"CELL_MASS_KG_STAND\" TEXT," + // 61: cellMassKgStand
                "\"WATER_ICWKG_STAND\" TEXT," + // 62: waterICWKgStand
                "\"BODY_SCORE\" INTEGER," + // 63: bodyScore
                "\"FAT_MASS_RIGHT_TOP_RATE\" TEXT," + // 64: fatMassRightTopRate
                "\"FAT_MASS_RIGHT_BOTTOM_RATE\" TEXT," + // 65: fatMassRightBottomRate
                "\"FAT_MASS_LEFT_TOP_RATE\" TEXT," + // 66: fatMassLeftTopRate
                "\"FAT_MASS_LEFT_BOTTOM_RATE\" TEXT," + // 67: fatMassLeftBottomRate
                "\"FAT_MASS_BODY_RATE\" TEXT," + // 68: fatMassBodyRate
                "\"MUSLE_MASS_RIGHT_TOP_RATE\" TEXT," + // 69: musleMassRightTopRate
                "\"MUSLE_MASS_RIGHT_BOTTOM_RATE\" TEXT," + // 70: musleMassRightBottomRate
                "\"MUSLE_MASS_LEFT_TOP_RATE\" TEXT," + // 71: musleMassLeftTopRate
                "\"MUSLE_MASS_LEFT_BOTTOM_RATE\" TEXT," + // 72: musleMassLeftBottomRate
                "\"MUSLE_MASS_BODY_RATE\" TEXT," + // 73: musleMassBodyRate
                "\"Z20_KHZ_LEFT_ARM_DE_CODE\" REAL," + // 74: Z20KhzLeftArmDeCode
                "\"Z20_KHZ_RIGHT_ARM_DE_CODE\" REAL," + // 75: Z20KhzRightArmDeCode
                "\"Z20_KHZ_LEFT_LEG_DE_CODE\" REAL," + // 76: Z20KhzLeftLegDeCode
                "\"Z20_KHZ_RIGHT_LEG_DE_CODE\" REAL," + // 77: Z20KhzRightLegDeCode
                "\"Z20_KHZ_TRUNK_DE_CODE\" REAL," + // 78: Z20KhzTrunkDeCode
                "\"Z100_KHZ_LEFT_ARM_DE_CODE\" REAL," + // 79: Z100KhzLeftArmDeCode
                "\"Z100_KHZ_RIGHT_ARM_DE_CODE\" REAL," + // 80: Z100KhzRightArmDeCode
                "\"Z100_KHZ_LEFT_LEG_DE_CODE\" REAL," + // 81: Z100KhzLeftLegDeCode
                "\"Z100_KHZ_RIGHT_LEG_DE_CODE\" REAL," + // 82: Z100KhzRightLegDeCode
                "\"Z100_KHZ_TRUNK_DE_CODE\" REAL);"); // 83: Z100KhzTrunkDeCode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no table present, execSQL fails with SQLite's error. With
        // ifExists true, dropping a missing table does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EIGHT_BODY_FAT_RECORD\"";
        // Dropping the table deletes every stored record. createTable has to run again before any
        // other method of this DAO touches the table.
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, through greenDAO's Database statement
     * wrapper. Parameter n always holds the column at ordinal n-1; for example, weight (ordinal 5)
     * goes to parameter 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EightBodyFatRecord entity) {
        // Clearing first sets every parameter to NULL. Because null fields below are skipped
        // rather than bound, this step is what writes NULL for them, and it stops a reused
        // statement from keeping an earlier entity's value in a skipped slot.
        stmt.clearBindings();
        // createTime is a primitive and is always bound, so the NOT NULL key column always
        // receives a value. A createTime of 0 is bound like any other number.
        stmt.bindLong(1, entity.getCreateTime());

        // Every nullable field follows the same pattern: read the getter once into a local, then
        // bind only when the value is non-null. The check is needed because unboxing a null Long
        // for bindLong would throw a NullPointerException.
        Long bodyFatId = entity.getBodyFatId();
        if (bodyFatId != null) {
            stmt.bindLong(2, bodyFatId);
        }

        Long appUserId = entity.getAppUserId();
        if (appUserId != null) {
            stmt.bindLong(3, appUserId);
        }

        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(4, deviceId);
        }

        Long subUserId = entity.getSubUserId();
        if (subUserId != null) {
            stmt.bindLong(5, subUserId);
        }

        // String fields use bindString. An empty string is non-null, so it is stored as empty
        // TEXT, not as NULL.
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(6, weight);
        }

        // Integer values go through bindLong, which widens them without loss; for example, a
        // weightUnit of 2 is bound as 2L.
        Integer weightUnit = entity.getWeightUnit();
        if (weightUnit != null) {
            stmt.bindLong(7, weightUnit);
        }

        Integer weightPoint = entity.getWeightPoint();
        if (weightPoint != null) {
            stmt.bindLong(8, weightPoint);
        }

        // Float values go through bindDouble, and the widening is exact. For example, bmi 21.7f is
        // stored as the double 21.700000762939453, and getFloat later returns 21.7f again.
        Float bmi = entity.getBmi();
        if (bmi != null) {
            stmt.bindDouble(9, bmi);
        }

        Float bfr = entity.getBfr();
        if (bfr != null) {
            stmt.bindDouble(10, bfr);
        }

        Float sfr = entity.getSfr();
        if (sfr != null) {
            stmt.bindDouble(11, sfr);
        }

        Float uvi = entity.getUvi();
        if (uvi != null) {
            stmt.bindDouble(12, uvi);
        }

        Float rom = entity.getRom();
        if (rom != null) {
            stmt.bindDouble(13, rom);
        }

        Float bmr = entity.getBmr();
        if (bmr != null) {
            stmt.bindDouble(14, bmr);
        }

        String bm = entity.getBm();
        if (bm != null) {
            stmt.bindString(15, bm);
        }

        Float vwc = entity.getVwc();
        if (vwc != null) {
            stmt.bindDouble(16, vwc);
        }

        Integer heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindLong(17, heartRate);
        }

        Float bodyAge = entity.getBodyAge();
        if (bodyAge != null) {
            stmt.bindDouble(18, bodyAge);
        }

        Float adc = entity.getAdc();
        if (adc != null) {
            stmt.bindDouble(19, adc);
        }

        Float pp = entity.getPp();
        if (pp != null) {
            stmt.bindDouble(20, pp);
        }

        // uploadTime is bound as TEXT without any parsing or format check, so whatever string the
        // entity holds is stored as it is.
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(21, uploadTime);
        }

        Integer isofflineRecord = entity.getIsofflineRecord();
        if (isofflineRecord != null) {
            stmt.bindLong(22, isofflineRecord);
        }

        Integer datastauts = entity.getDatastauts();
        if (datastauts != null) {
            stmt.bindLong(23, datastauts);
        }

        String deviceAlgorithm = entity.getDeviceAlgorithm();
        if (deviceAlgorithm != null) {
            stmt.bindString(24, deviceAlgorithm);
        }

        Integer dataModel = entity.getDataModel();
        if (dataModel != null) {
            stmt.bindLong(25, dataModel);
        }

        Integer fatLevel = entity.getFatLevel();
        if (fatLevel != null) {
            stmt.bindLong(26, fatLevel);
        }

        String standardWeight = entity.getStandardWeight();
        if (standardWeight != null) {
            stmt.bindString(27, standardWeight);
        }

        String weightControl = entity.getWeightControl();
        if (weightControl != null) {
            stmt.bindString(28, weightControl);
        }

        String musleMass = entity.getMusleMass();
        if (musleMass != null) {
            stmt.bindString(29, musleMass);
        }

        String proteinMass = entity.getProteinMass();
        if (proteinMass != null) {
            stmt.bindString(30, proteinMass);
        }

        String fatMass = entity.getFatMass();
        if (fatMass != null) {
            stmt.bindString(31, fatMass);
        }

        Integer dataMode = entity.getDataMode();
        if (dataMode != null) {
            stmt.bindLong(32, dataMode);
        }

        Integer dataFrom = entity.getDataFrom();
        if (dataFrom != null) {
            stmt.bindLong(33, dataFrom);
        }

        String weightWithoutFat = entity.getWeightWithoutFat();
        if (weightWithoutFat != null) {
            stmt.bindString(34, weightWithoutFat);
        }

        String fatMassRightTop = entity.getFatMassRightTop();
        if (fatMassRightTop != null) {
            stmt.bindString(35, fatMassRightTop);
        }

        String fatMassRightBottom = entity.getFatMassRightBottom();
        if (fatMassRightBottom != null) {
            stmt.bindString(36, fatMassRightBottom);
        }

        String fatMassLeftTop = entity.getFatMassLeftTop();
        if (fatMassLeftTop != null) {
            stmt.bindString(37, fatMassLeftTop);
        }

        String fatMassLeftBottom = entity.getFatMassLeftBottom();
        if (fatMassLeftBottom != null) {
            stmt.bindString(38, fatMassLeftBottom);
        }

        String fatMassBody = entity.getFatMassBody();
        if (fatMassBody != null) {
            stmt.bindString(39, fatMassBody);
        }

        String musleMassRightTop = entity.getMusleMassRightTop();
        if (musleMassRightTop != null) {
            stmt.bindString(40, musleMassRightTop);
        }

        String musleMassRightBottom = entity.getMusleMassRightBottom();
        if (musleMassRightBottom != null) {
            stmt.bindString(41, musleMassRightBottom);
        }

        String musleMassLeftTop = entity.getMusleMassLeftTop();
        if (musleMassLeftTop != null) {
            stmt.bindString(42, musleMassLeftTop);
        }

        String musleMassLeftBottom = entity.getMusleMassLeftBottom();
        if (musleMassLeftBottom != null) {
            stmt.bindString(43, musleMassLeftBottom);
        }

        String musleMassBody = entity.getMusleMassBody();
        if (musleMassBody != null) {
            stmt.bindString(44, musleMassBody);
        }

        Float musleMassLimbs = entity.getMusleMassLimbs();
        if (musleMassLimbs != null) {
            stmt.bindDouble(45, musleMassLimbs);
        }

        // bm40Id is a Long bound with bindLong, like the id fields near the top. A null stays
        // distinct from 0 because null is left unbound.
        Long bm40Id = entity.getBm40Id();
        if (bm40Id != null) {
            stmt.bindLong(46, bm40Id);
        }

        String bm40CacheData = entity.getBm40CacheData();
        if (bm40CacheData != null) {
            stmt.bindString(47, bm40CacheData);
        }

        Float skeletalMuscleMass = entity.getSkeletalMuscleMass();
        if (skeletalMuscleMass != null) {
            stmt.bindDouble(48, skeletalMuscleMass);
        }

        String exercisePlanner = entity.getExercisePlanner();
        if (exercisePlanner != null) {
            stmt.bindString(49, exercisePlanner);
        }

        Float bodyFatKgCon = entity.getBodyFatKgCon();
        if (bodyFatKgCon != null) {
            stmt.bindDouble(50, bodyFatKgCon);
        }

        Float muscleKgCon = entity.getMuscleKgCon();
        if (muscleKgCon != null) {
            stmt.bindDouble(51, muscleKgCon);
        }

        Float waterKg = entity.getWaterKg();
        if (waterKg != null) {
            stmt.bindDouble(52, waterKg);
        }

        Float cellMassKg = entity.getCellMassKg();
        if (cellMassKg != null) {
            stmt.bindDouble(53, cellMassKg);
        }

        Float waterECWKg = entity.getWaterECWKg();
        if (waterECWKg != null) {
            stmt.bindDouble(54, waterECWKg);
        }

        Float waterICWKg = entity.getWaterICWKg();
        if (waterICWKg != null) {
            stmt.bindDouble(55, waterICWKg);
        }

        Float mineralKg = entity.getMineralKg();
        if (mineralKg != null) {
            stmt.bindDouble(56, mineralKg);
        }

        Float whr = entity.getWhr();
        if (whr != null) {
            stmt.bindDouble(57, whr);
        }

        Float obesity = entity.getObesity();
        if (obesity != null) {
            stmt.bindDouble(58, obesity);
        }

        Integer dci = entity.getDci();
        if (dci != null) {
            stmt.bindLong(59, dci);
        }

        String mineralKgStand = entity.getMineralKgStand();
        if (mineralKgStand != null) {
            stmt.bindString(60, mineralKgStand);
        }

        String waterECWKgStand = entity.getWaterECWKgStand();
        if (waterECWKgStand != null) {
            stmt.bindString(61, waterECWKgStand);
        }

        String cellMassKgStand = entity.getCellMassKgStand();
        if (cellMassKgStand != null) {
            stmt.bindString(62, cellMassKgStand);
        }

        String waterICWKgStand = entity.getWaterICWKgStand();
        if (waterICWKgStand != null) {
            stmt.bindString(63, waterICWKgStand);
        }

        Integer bodyScore = entity.getBodyScore();
        if (bodyScore != null) {
            stmt.bindLong(64, bodyScore);
        }

        String fatMassRightTopRate = entity.getFatMassRightTopRate();
        if (fatMassRightTopRate != null) {
            stmt.bindString(65, fatMassRightTopRate);
        }

        String fatMassRightBottomRate = entity.getFatMassRightBottomRate();
        if (fatMassRightBottomRate != null) {
            stmt.bindString(66, fatMassRightBottomRate);
        }

        String fatMassLeftTopRate = entity.getFatMassLeftTopRate();
        if (fatMassLeftTopRate != null) {
            stmt.bindString(67, fatMassLeftTopRate);
        }

        String fatMassLeftBottomRate = entity.getFatMassLeftBottomRate();
        if (fatMassLeftBottomRate != null) {
            stmt.bindString(68, fatMassLeftBottomRate);
        }

        String fatMassBodyRate = entity.getFatMassBodyRate();
        if (fatMassBodyRate != null) {
            stmt.bindString(69, fatMassBodyRate);
        }

        String musleMassRightTopRate = entity.getMusleMassRightTopRate();
        if (musleMassRightTopRate != null) {
            stmt.bindString(70, musleMassRightTopRate);
        }

        String musleMassRightBottomRate = entity.getMusleMassRightBottomRate();
        if (musleMassRightBottomRate != null) {
            stmt.bindString(71, musleMassRightBottomRate);
        }

        String musleMassLeftTopRate = entity.getMusleMassLeftTopRate();
        if (musleMassLeftTopRate != null) {
            stmt.bindString(72, musleMassLeftTopRate);
        }

        String musleMassLeftBottomRate = entity.getMusleMassLeftBottomRate();
        if (musleMassLeftBottomRate != null) {
            stmt.bindString(73, musleMassLeftBottomRate);
        }

        String musleMassBodyRate = entity.getMusleMassBodyRate();
        if (musleMassBodyRate != null) {
            stmt.bindString(74, musleMassBodyRate);
        }

        // The last ten bindings, parameters 75 to 84, all use bindDouble. Parameter 84 is the
        // highest and matches the 84 columns in createTable, so a new column would need parameter
        // 85 here and in the other overload.
        Float Z20KhzLeftArmDeCode = entity.getZ20KhzLeftArmDeCode();
        if (Z20KhzLeftArmDeCode != null) {
            stmt.bindDouble(75, Z20KhzLeftArmDeCode);
        }

        Float Z20KhzRightArmDeCode = entity.getZ20KhzRightArmDeCode();
        if (Z20KhzRightArmDeCode != null) {
            stmt.bindDouble(76, Z20KhzRightArmDeCode);
        }

        Float Z20KhzLeftLegDeCode = entity.getZ20KhzLeftLegDeCode();
        if (Z20KhzLeftLegDeCode != null) {
            stmt.bindDouble(77, Z20KhzLeftLegDeCode);
        }

        Float Z20KhzRightLegDeCode = entity.getZ20KhzRightLegDeCode();
        if (Z20KhzRightLegDeCode != null) {
            stmt.bindDouble(78, Z20KhzRightLegDeCode);
        }

        Float Z20KhzTrunkDeCode = entity.getZ20KhzTrunkDeCode();
        if (Z20KhzTrunkDeCode != null) {
            stmt.bindDouble(79, Z20KhzTrunkDeCode);
        }

        Float Z100KhzLeftArmDeCode = entity.getZ100KhzLeftArmDeCode();
        if (Z100KhzLeftArmDeCode != null) {
            stmt.bindDouble(80, Z100KhzLeftArmDeCode);
        }

        Float Z100KhzRightArmDeCode = entity.getZ100KhzRightArmDeCode();
        if (Z100KhzRightArmDeCode != null) {
            stmt.bindDouble(81, Z100KhzRightArmDeCode);
        }

        Float Z100KhzLeftLegDeCode = entity.getZ100KhzLeftLegDeCode();
        if (Z100KhzLeftLegDeCode != null) {
            stmt.bindDouble(82, Z100KhzLeftLegDeCode);
        }

        Float Z100KhzRightLegDeCode = entity.getZ100KhzRightLegDeCode();
        if (Z100KhzRightLegDeCode != null) {
            stmt.bindDouble(83, Z100KhzRightLegDeCode);
        }

        // No step follows the final binding, because every unbound parameter already holds NULL
        // from clearBindings.
        Float Z100KhzTrunkDeCode = entity.getZ100KhzTrunkDeCode();
        if (Z100KhzTrunkDeCode != null) {
            stmt.bindDouble(84, Z100KhzTrunkDeCode);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement. The two
     * bodies match line for line; a change to one has to be copied to the other, or rows written
     * through the two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EightBodyFatRecord entity) {
        // Resets all 84 parameters, so a skipped null field is written as NULL rather than as
        // whatever an earlier execution of the statement bound.
        stmt.clearBindings();
        // Parameter 1 is the _id column. A plain insert of two entities with the same createTime
        // violates the primary key, so the second insert fails unless a replace-style insert is
        // used.
        stmt.bindLong(1, entity.getCreateTime());

        Long bodyFatId = entity.getBodyFatId();
        if (bodyFatId != null) {
            stmt.bindLong(2, bodyFatId);
        }

        Long appUserId = entity.getAppUserId();
        if (appUserId != null) {
            stmt.bindLong(3, appUserId);
        }

        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(4, deviceId);
        }

        Long subUserId = entity.getSubUserId();
        if (subUserId != null) {
            stmt.bindLong(5, subUserId);
        }

        // weight, the first TEXT column, goes to parameter 6. A blank string is bound as given and
        // is not turned into NULL.
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(6, weight);
        }

        // weightUnit and weightPoint, parameters 7 and 8, are bound as longs. A null in either
        // leaves its column NULL, and a later read turns that back into null, not 0.
        Integer weightUnit = entity.getWeightUnit();
        if (weightUnit != null) {
            stmt.bindLong(7, weightUnit);
        }

        Integer weightPoint = entity.getWeightPoint();
        if (weightPoint != null) {
            stmt.bindLong(8, weightPoint);
        }

        // bmi and the other REAL fields pass a boxed Float to bindDouble, which unboxes and widens
        // it. The null check before each call means a null never reaches the unboxing.
        Float bmi = entity.getBmi();
        if (bmi != null) {
            stmt.bindDouble(9, bmi);
        }

        Float bfr = entity.getBfr();
        if (bfr != null) {
            stmt.bindDouble(10, bfr);
        }

        Float sfr = entity.getSfr();
        if (sfr != null) {
            stmt.bindDouble(11, sfr);
        }

        Float uvi = entity.getUvi();
        if (uvi != null) {
            stmt.bindDouble(12, uvi);
        }

        Float rom = entity.getRom();
        if (rom != null) {
            stmt.bindDouble(13, rom);
        }

        Float bmr = entity.getBmr();
        if (bmr != null) {
            stmt.bindDouble(14, bmr);
        }

        String bm = entity.getBm();
        if (bm != null) {
            stmt.bindString(15, bm);
        }

        Float vwc = entity.getVwc();
        if (vwc != null) {
            stmt.bindDouble(16, vwc);
        }

        // heartRate (parameter 17) is an Integer among REAL columns, so its call is bindLong while
        // its neighbours use bindDouble. Matching each call to the Java type keeps the stored
        // value type in line with the column type.
        Integer heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindLong(17, heartRate);
        }

        Float bodyAge = entity.getBodyAge();
        if (bodyAge != null) {
            stmt.bindDouble(18, bodyAge);
        }

        Float adc = entity.getAdc();
        if (adc != null) {
            stmt.bindDouble(19, adc);
        }

        Float pp = entity.getPp();
        if (pp != null) {
            stmt.bindDouble(20, pp);
        }

        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(21, uploadTime);
        }

        Integer isofflineRecord = entity.getIsofflineRecord();
        if (isofflineRecord != null) {
            stmt.bindLong(22, isofflineRecord);
        }

        Integer datastauts = entity.getDatastauts();
        if (datastauts != null) {
            stmt.bindLong(23, datastauts);
        }

        String deviceAlgorithm = entity.getDeviceAlgorithm();
        if (deviceAlgorithm != null) {
            stmt.bindString(24, deviceAlgorithm);
        }

        Integer dataModel = entity.getDataModel();
        if (dataModel != null) {
            stmt.bindLong(25, dataModel);
        }

        Integer fatLevel = entity.getFatLevel();
        if (fatLevel != null) {
            stmt.bindLong(26, fatLevel);
        }

        String standardWeight = entity.getStandardWeight();
        if (standardWeight != null) {
            stmt.bindString(27, standardWeight);
        }

        String weightControl = entity.getWeightControl();
        if (weightControl != null) {
            stmt.bindString(28, weightControl);
        }

        String musleMass = entity.getMusleMass();
        if (musleMass != null) {
            stmt.bindString(29, musleMass);
        }

        String proteinMass = entity.getProteinMass();
        if (proteinMass != null) {
            stmt.bindString(30, proteinMass);
        }

        String fatMass = entity.getFatMass();
        if (fatMass != null) {
            stmt.bindString(31, fatMass);
        }

        Integer dataMode = entity.getDataMode();
        if (dataMode != null) {
            stmt.bindLong(32, dataMode);
        }

        Integer dataFrom = entity.getDataFrom();
        if (dataFrom != null) {
            stmt.bindLong(33, dataFrom);
        }

        String weightWithoutFat = entity.getWeightWithoutFat();
        if (weightWithoutFat != null) {
            stmt.bindString(34, weightWithoutFat);
        }

        // The FatMass side values at parameters 35 to 39 and the MusleMass side values at 40 to 44
        // are TEXT. Each is bound only when non-null, like the other String fields.
        String fatMassRightTop = entity.getFatMassRightTop();
        if (fatMassRightTop != null) {
            stmt.bindString(35, fatMassRightTop);
        }

        String fatMassRightBottom = entity.getFatMassRightBottom();
        if (fatMassRightBottom != null) {
            stmt.bindString(36, fatMassRightBottom);
        }

        String fatMassLeftTop = entity.getFatMassLeftTop();
        if (fatMassLeftTop != null) {
            stmt.bindString(37, fatMassLeftTop);
        }

        String fatMassLeftBottom = entity.getFatMassLeftBottom();
        if (fatMassLeftBottom != null) {
            stmt.bindString(38, fatMassLeftBottom);
        }

        String fatMassBody = entity.getFatMassBody();
        if (fatMassBody != null) {
            stmt.bindString(39, fatMassBody);
        }

        String musleMassRightTop = entity.getMusleMassRightTop();
        if (musleMassRightTop != null) {
            stmt.bindString(40, musleMassRightTop);
        }

        String musleMassRightBottom = entity.getMusleMassRightBottom();
        if (musleMassRightBottom != null) {
            stmt.bindString(41, musleMassRightBottom);
        }

        String musleMassLeftTop = entity.getMusleMassLeftTop();
        if (musleMassLeftTop != null) {
            stmt.bindString(42, musleMassLeftTop);
        }

        String musleMassLeftBottom = entity.getMusleMassLeftBottom();
        if (musleMassLeftBottom != null) {
            stmt.bindString(43, musleMassLeftBottom);
        }

        String musleMassBody = entity.getMusleMassBody();
        if (musleMassBody != null) {
            stmt.bindString(44, musleMassBody);
        }

        Float musleMassLimbs = entity.getMusleMassLimbs();
        if (musleMassLimbs != null) {
            stmt.bindDouble(45, musleMassLimbs);
        }

        // Parameter 46 for bm40Id sits between the MusleMass block and bm40CacheData. The
        // parameter index, not the field name, decides which column a value lands in.
        Long bm40Id = entity.getBm40Id();
        if (bm40Id != null) {
            stmt.bindLong(46, bm40Id);
        }

        String bm40CacheData = entity.getBm40CacheData();
        if (bm40CacheData != null) {
            stmt.bindString(47, bm40CacheData);
        }

        Float skeletalMuscleMass = entity.getSkeletalMuscleMass();
        if (skeletalMuscleMass != null) {
            stmt.bindDouble(48, skeletalMuscleMass);
        }

        String exercisePlanner = entity.getExercisePlanner();
        if (exercisePlanner != null) {
            stmt.bindString(49, exercisePlanner);
        }

        Float bodyFatKgCon = entity.getBodyFatKgCon();
        if (bodyFatKgCon != null) {
            stmt.bindDouble(50, bodyFatKgCon);
        }

        Float muscleKgCon = entity.getMuscleKgCon();
        if (muscleKgCon != null) {
            stmt.bindDouble(51, muscleKgCon);
        }

        Float waterKg = entity.getWaterKg();
        if (waterKg != null) {
            stmt.bindDouble(52, waterKg);
        }

        Float cellMassKg = entity.getCellMassKg();
        if (cellMassKg != null) {
            stmt.bindDouble(53, cellMassKg);
        }

        Float waterECWKg = entity.getWaterECWKg();
        if (waterECWKg != null) {
            stmt.bindDouble(54, waterECWKg);
        }

        Float waterICWKg = entity.getWaterICWKg();
        if (waterICWKg != null) {
            stmt.bindDouble(55, waterICWKg);
        }

        Float mineralKg = entity.getMineralKg();
        if (mineralKg != null) {
            stmt.bindDouble(56, mineralKg);
        }

        Float whr = entity.getWhr();
        if (whr != null) {
            stmt.bindDouble(57, whr);
        }

        Float obesity = entity.getObesity();
        if (obesity != null) {
            stmt.bindDouble(58, obesity);
        }

        Integer dci = entity.getDci();
        if (dci != null) {
            stmt.bindLong(59, dci);
        }

        // mineralKgStand through waterICWKgStand, parameters 60 to 63, are the String counterparts
        // of Float parameters 53 to 56. They are bound independently, so one member of a pair can
        // be NULL while the other has a value.
        String mineralKgStand = entity.getMineralKgStand();
        if (mineralKgStand != null) {
            stmt.bindString(60, mineralKgStand);
        }

        String waterECWKgStand = entity.getWaterECWKgStand();
        if (waterECWKgStand != null) {
            stmt.bindString(61, waterECWKgStand);
        }

        String cellMassKgStand = entity.getCellMassKgStand();
        if (cellMassKgStand != null) {
            stmt.bindString(62, cellMassKgStand);
        }

        String waterICWKgStand = entity.getWaterICWKgStand();
        if (waterICWKgStand != null) {
            stmt.bindString(63, waterICWKgStand);
        }

        // Integer fields such as bodyScore can only hold int values, so the long bound here always
        // fits getInt when the row is read back.
        Integer bodyScore = entity.getBodyScore();
        if (bodyScore != null) {
            stmt.bindLong(64, bodyScore);
        }

        String fatMassRightTopRate = entity.getFatMassRightTopRate();
        if (fatMassRightTopRate != null) {
            stmt.bindString(65, fatMassRightTopRate);
        }

        String fatMassRightBottomRate = entity.getFatMassRightBottomRate();
        if (fatMassRightBottomRate != null) {
            stmt.bindString(66, fatMassRightBottomRate);
        }

        String fatMassLeftTopRate = entity.getFatMassLeftTopRate();
        if (fatMassLeftTopRate != null) {
            stmt.bindString(67, fatMassLeftTopRate);
        }

        String fatMassLeftBottomRate = entity.getFatMassLeftBottomRate();
        if (fatMassLeftBottomRate != null) {
            stmt.bindString(68, fatMassLeftBottomRate);
        }

        String fatMassBodyRate = entity.getFatMassBodyRate();
        if (fatMassBodyRate != null) {
            stmt.bindString(69, fatMassBodyRate);
        }

        String musleMassRightTopRate = entity.getMusleMassRightTopRate();
        if (musleMassRightTopRate != null) {
            stmt.bindString(70, musleMassRightTopRate);
        }

        String musleMassRightBottomRate = entity.getMusleMassRightBottomRate();
        if (musleMassRightBottomRate != null) {
            stmt.bindString(71, musleMassRightBottomRate);
        }

        String musleMassLeftTopRate = entity.getMusleMassLeftTopRate();
        if (musleMassLeftTopRate != null) {
            stmt.bindString(72, musleMassLeftTopRate);
        }

        String musleMassLeftBottomRate = entity.getMusleMassLeftBottomRate();
        if (musleMassLeftBottomRate != null) {
            stmt.bindString(73, musleMassLeftBottomRate);
        }

        String musleMassBodyRate = entity.getMusleMassBodyRate();
        if (musleMassBodyRate != null) {
            stmt.bindString(74, musleMassBodyRate);
        }

        // Parameters 75 to 84 hold the Z Khz values in Properties order: the five 20Khz entries
        // first, then the five 100Khz entries.
        Float Z20KhzLeftArmDeCode = entity.getZ20KhzLeftArmDeCode();
        if (Z20KhzLeftArmDeCode != null) {
            stmt.bindDouble(75, Z20KhzLeftArmDeCode);
        }

        Float Z20KhzRightArmDeCode = entity.getZ20KhzRightArmDeCode();
        if (Z20KhzRightArmDeCode != null) {
            stmt.bindDouble(76, Z20KhzRightArmDeCode);
        }

        Float Z20KhzLeftLegDeCode = entity.getZ20KhzLeftLegDeCode();
        if (Z20KhzLeftLegDeCode != null) {
            stmt.bindDouble(77, Z20KhzLeftLegDeCode);
        }

        Float Z20KhzRightLegDeCode = entity.getZ20KhzRightLegDeCode();
        if (Z20KhzRightLegDeCode != null) {
            stmt.bindDouble(78, Z20KhzRightLegDeCode);
        }

        Float Z20KhzTrunkDeCode = entity.getZ20KhzTrunkDeCode();
        if (Z20KhzTrunkDeCode != null) {
            stmt.bindDouble(79, Z20KhzTrunkDeCode);
        }

        Float Z100KhzLeftArmDeCode = entity.getZ100KhzLeftArmDeCode();
        if (Z100KhzLeftArmDeCode != null) {
            stmt.bindDouble(80, Z100KhzLeftArmDeCode);
        }

        Float Z100KhzRightArmDeCode = entity.getZ100KhzRightArmDeCode();
        if (Z100KhzRightArmDeCode != null) {
            stmt.bindDouble(81, Z100KhzRightArmDeCode);
        }

        Float Z100KhzLeftLegDeCode = entity.getZ100KhzLeftLegDeCode();
        if (Z100KhzLeftLegDeCode != null) {
            stmt.bindDouble(82, Z100KhzLeftLegDeCode);
        }

        Float Z100KhzRightLegDeCode = entity.getZ100KhzRightLegDeCode();
        if (Z100KhzRightLegDeCode != null) {
            stmt.bindDouble(83, Z100KhzRightLegDeCode);
        }

        Float Z100KhzTrunkDeCode = entity.getZ100KhzTrunkDeCode();
        if (Z100KhzTrunkDeCode != null) {
            stmt.bindDouble(84, Z100KhzTrunkDeCode);
        }
    }

    /**
     * Reads only the key column at offset + 0, as a boxed Long, so callers can get the key from a
     * row without building the whole entity. No isNull check is needed because _id is NOT NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from one cursor row through the all-arguments constructor. offset is the
     * cursor column where this table's first column sits, so the same code works for a plain
     * SELECT (offset 0) and for joined rows where other columns come first. For example, with
     * offset 10, _id is read from column 10 and Z100KhzTrunkDeCode from column 93.
     */
    @Override
    public EightBodyFatRecord readEntity(Cursor cursor, int offset) {
        // The argument order has to match both the EightBodyFatRecord constructor's parameter
        // order and the column order. Each nullable column is tested with isNull before it is
        // read, so a stored NULL becomes a null field instead of a number. createTime is read
        // directly because its column is NOT NULL.
        EightBodyFatRecord entity = new EightBodyFatRecord(
                cursor.getLong(offset + 0), // createTime
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // bodyFatId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // appUserId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // deviceId
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // subUserId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // weight
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // weightUnit
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // weightPoint
                cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // bmi
                cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // bfr
                cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // sfr
                cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11), // uvi
                cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12), // rom
                cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13), // bmr
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // bm
                cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15), // vwc
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // heartRate
                cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17), // bodyAge
                cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18), // adc
                cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19), // pp
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // uploadTime
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // isofflineRecord
                cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // datastauts
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // deviceAlgorithm
                cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // dataModel
                cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // fatLevel
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // standardWeight
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // weightControl
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // musleMass
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // proteinMass
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // fatMass
                cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // dataMode
                cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // dataFrom
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // weightWithoutFat
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // fatMassRightTop
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // fatMassRightBottom
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // fatMassLeftTop
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // fatMassLeftBottom
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // fatMassBody
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // musleMassRightTop
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // musleMassRightBottom
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // musleMassLeftTop
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // musleMassLeftBottom
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // musleMassBody
                cursor.isNull(offset + 44) ? null : cursor.getFloat(offset + 44), // musleMassLimbs
                cursor.isNull(offset + 45) ? null : cursor.getLong(offset + 45), // bm40Id
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // bm40CacheData
                cursor.isNull(offset + 47) ? null : cursor.getFloat(offset + 47), // skeletalMuscleMass
                cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // exercisePlanner
                cursor.isNull(offset + 49) ? null : cursor.getFloat(offset + 49), // bodyFatKgCon
                cursor.isNull(offset + 50) ? null : cursor.getFloat(offset + 50), // muscleKgCon
                cursor.isNull(offset + 51) ? null : cursor.getFloat(offset + 51), // waterKg
                cursor.isNull(offset + 52) ? null : cursor.getFloat(offset + 52), // cellMassKg
                cursor.isNull(offset + 53) ? null : cursor.getFloat(offset + 53), // waterECWKg
                cursor.isNull(offset + 54) ? null : cursor.getFloat(offset + 54), // waterICWKg
                cursor.isNull(offset + 55) ? null : cursor.getFloat(offset + 55), // mineralKg
                cursor.isNull(offset + 56) ? null : cursor.getFloat(offset + 56), // whr
                cursor.isNull(offset + 57) ? null : cursor.getFloat(offset + 57), // obesity
                cursor.isNull(offset + 58) ? null : cursor.getInt(offset + 58), // dci
                cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // mineralKgStand
                cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // waterECWKgStand
                cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // cellMassKgStand
                cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // waterICWKgStand
                cursor.isNull(offset + 63) ? null : cursor.getInt(offset + 63), // bodyScore
                cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // fatMassRightTopRate
                cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // fatMassRightBottomRate
                cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // fatMassLeftTopRate
                cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // fatMassLeftBottomRate
                cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // fatMassBodyRate
                cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // musleMassRightTopRate
                cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // musleMassRightBottomRate
                cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // musleMassLeftTopRate
                cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // musleMassLeftBottomRate
                cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // musleMassBodyRate
                cursor.isNull(offset + 74) ? null : cursor.getFloat(offset + 74), // Z20KhzLeftArmDeCode
                cursor.isNull(offset + 75) ? null : cursor.getFloat(offset + 75), // Z20KhzRightArmDeCode
                cursor.isNull(offset + 76) ? null : cursor.getFloat(offset + 76), // Z20KhzLeftLegDeCode
                cursor.isNull(offset + 77) ? null : cursor.getFloat(offset + 77), // Z20KhzRightLegDeCode
                cursor.isNull(offset + 78) ? null : cursor.getFloat(offset + 78), // Z20KhzTrunkDeCode
                cursor.isNull(offset + 79) ? null : cursor.getFloat(offset + 79), // Z100KhzLeftArmDeCode
                cursor.isNull(offset + 80) ? null : cursor.getFloat(offset + 80), // Z100KhzRightArmDeCode
                cursor.isNull(offset + 81) ? null : cursor.getFloat(offset + 81), // Z100KhzLeftLegDeCode
                cursor.isNull(offset + 82) ? null : cursor.getFloat(offset + 82), // Z100KhzRightLegDeCode
                cursor.isNull(offset + 83) ? null : cursor.getFloat(offset + 83) // Z100KhzTrunkDeCode
        );
        // Nothing here registers the returned entity anywhere; any caching or session attachment
        // happens in the caller.
        return entity;
    }

    /**
     * Overwrites an existing entity in place from the row at offset, for example when an entity is
     * reloaded. Every field is set, including to null where the column is NULL, so no stale value
     * on the entity survives the reload.
     */
    @Override
    public void readEntity(Cursor cursor, EightBodyFatRecord entity, int offset) {
        // Setting createTime changes the entity's key. If the row belongs to a different record
        // than the entity held before, the entity now stands for that record.
        entity.setCreateTime(cursor.getLong(offset + 0));
        // Each setter receives null or the column value, field for field the same as the
        // constructor path in the other readEntity. A change to one of the two methods has to be
        // repeated in the other.
        entity.setBodyFatId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAppUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDeviceId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSubUserId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        // Text columns are read with getString. An empty string stays empty; only a NULL column
        // gives null.
        entity.setWeight(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // getInt on INTEGER columns returns what bindValues stored with bindLong, since the
        // Integer it came from always fits in an int.
        entity.setWeightUnit(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setWeightPoint(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        // REAL columns are read through getFloat, which narrows the stored double to a float.
        // Values written by bindValues come back exactly, but a double stored by other SQL can
        // lose precision here.
        entity.setBmi(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setBfr(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setSfr(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setUvi(cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11));
        entity.setRom(cursor.isNull(offset + 12) ? null : cursor.getFloat(offset + 12));
        entity.setBmr(cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13));
        entity.setBm(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVwc(cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15));
        entity.setHeartRate(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setBodyAge(cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17));
        entity.setAdc(cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18));
        entity.setPp(cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19));
        entity.setUploadTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsofflineRecord(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setDatastauts(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setDeviceAlgorithm(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDataModel(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setFatLevel(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setStandardWeight(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setWeightControl(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMusleMass(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setProteinMass(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setFatMass(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setDataMode(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setDataFrom(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setWeightWithoutFat(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setFatMassRightTop(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setFatMassRightBottom(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setFatMassLeftTop(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setFatMassLeftBottom(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setFatMassBody(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setMusleMassRightTop(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setMusleMassRightBottom(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setMusleMassLeftTop(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setMusleMassLeftBottom(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setMusleMassBody(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setMusleMassLimbs(cursor.isNull(offset + 44) ? null : cursor.getFloat(offset + 44));
        // bm40Id is read with getLong into a Long, the same way as the id-like fields at offsets 1
        // to 4.
        entity.setBm40Id(cursor.isNull(offset + 45) ? null : cursor.getLong(offset + 45));
        entity.setBm40CacheData(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setSkeletalMuscleMass(cursor.isNull(offset + 47) ? null : cursor.getFloat(offset + 47));
        entity.setExercisePlanner(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setBodyFatKgCon(cursor.isNull(offset + 49) ? null : cursor.getFloat(offset + 49));
        entity.setMuscleKgCon(cursor.isNull(offset + 50) ? null : cursor.getFloat(offset + 50));
        entity.setWaterKg(cursor.isNull(offset + 51) ? null : cursor.getFloat(offset + 51));
        entity.setCellMassKg(cursor.isNull(offset + 52) ? null : cursor.getFloat(offset + 52));
        entity.setWaterECWKg(cursor.isNull(offset + 53) ? null : cursor.getFloat(offset + 53));
        entity.setWaterICWKg(cursor.isNull(offset + 54) ? null : cursor.getFloat(offset + 54));
        entity.setMineralKg(cursor.isNull(offset + 55) ? null : cursor.getFloat(offset + 55));
        entity.setWhr(cursor.isNull(offset + 56) ? null : cursor.getFloat(offset + 56));
        entity.setObesity(cursor.isNull(offset + 57) ? null : cursor.getFloat(offset + 57));
        entity.setDci(cursor.isNull(offset + 58) ? null : cursor.getInt(offset + 58));
        entity.setMineralKgStand(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setWaterECWKgStand(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setCellMassKgStand(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setWaterICWKgStand(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setBodyScore(cursor.isNull(offset + 63) ? null : cursor.getInt(offset + 63));
        entity.setFatMassRightTopRate(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setFatMassRightBottomRate(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setFatMassLeftTopRate(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setFatMassLeftBottomRate(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setFatMassBodyRate(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setMusleMassRightTopRate(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setMusleMassRightBottomRate(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setMusleMassLeftTopRate(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setMusleMassLeftBottomRate(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setMusleMassBodyRate(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        // The ten Z Khz columns at offsets 74 to 83 are Float values, each read with getFloat
        // after its null check.
        entity.setZ20KhzLeftArmDeCode(cursor.isNull(offset + 74) ? null : cursor.getFloat(offset + 74));
        entity.setZ20KhzRightArmDeCode(cursor.isNull(offset + 75) ? null : cursor.getFloat(offset + 75));
        entity.setZ20KhzLeftLegDeCode(cursor.isNull(offset + 76) ? null : cursor.getFloat(offset + 76));
        entity.setZ20KhzRightLegDeCode(cursor.isNull(offset + 77) ? null : cursor.getFloat(offset + 77));
        entity.setZ20KhzTrunkDeCode(cursor.isNull(offset + 78) ? null : cursor.getFloat(offset + 78));
        entity.setZ100KhzLeftArmDeCode(cursor.isNull(offset + 79) ? null : cursor.getFloat(offset + 79));
        entity.setZ100KhzRightArmDeCode(cursor.isNull(offset + 80) ? null : cursor.getFloat(offset + 80));
        entity.setZ100KhzLeftLegDeCode(cursor.isNull(offset + 81) ? null : cursor.getFloat(offset + 81));
        entity.setZ100KhzRightLegDeCode(cursor.isNull(offset + 82) ? null : cursor.getFloat(offset + 82));
        // This is the last column, at offset + 83. A new column would continue at offset + 84
        // here, in the constructor call, and in Properties.
        entity.setZ100KhzTrunkDeCode(cursor.isNull(offset + 83) ? null : cursor.getFloat(offset + 83));
    }

    /**
     * Called after an insert with SQLite's row id. Because _id is an INTEGER PRIMARY KEY and so
     * aliases the rowid, rowId equals the createTime that was bound; for example, inserting an
     * entity with createTime 42 yields rowId 42. Writing the value back keeps the entity and its
     * row in step.
     */
    @Override
    protected final Long updateKeyAfterInsert(EightBodyFatRecord entity, long rowId) {
        entity.setCreateTime(rowId);
        // The returned Long becomes the key the base class uses for the entity after the insert.
        // Returning rowId directly keeps it identical to the value just set on the entity.
        return rowId;
    }

    /**
     * Returns createTime boxed, so a createTime of 0 still counts as a key value of 0 rather than
     * as no key.
     */
    @Override
    public Long getKey(EightBodyFatRecord entity) {
        if (entity != null) {
            return entity.getCreateTime();
        } else {
            // null here means there is no entity at all; any non-null entity always yields a
            // non-null key.
            return null;
        }
    }

    /**
     * Every call throws. The key is a primitive long that cannot be absent, so this DAO cannot
     * tell whether an entity is new. Callers have to choose insert, update or insertOrReplace
     * explicitly rather than rely on any path that first asks hasKey.
     */
    @Override
    public boolean hasKey(EightBodyFatRecord entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true lets the base class update and refresh existing entity objects. The
     * setter-based readEntity and updateKeyAfterInsert both change entities after they are
     * created, which depends on this.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
