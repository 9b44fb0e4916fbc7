/*
 * Maps BlensFood objects to rows of the BLENS_FOOD SQLite table and back, through greenDAO's
 * AbstractDao, with a Long id as the key. createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity's fields into positional statement parameters for writing,
 * and readKey and the two readEntity methods pull columns from a Cursor starting at an offset the
 * caller gives. All of them depend on one column order, numbered 0 to 46 in Properties and in the
 * CREATE TABLE text, with statement parameters one higher. After an insert, updateKeyAfterInsert
 * writes the new row id into the entity so getKey and hasKey see it.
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
 * DAO for table "BLENS_FOOD".
*/
public class BlensFoodDao extends AbstractDao<BlensFood, Long> {

    /**
     * The SQL strings in createTable and dropTable spell the table name out rather than using this
     * constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "BLENS_FOOD";

    /**
     * Properties of entity BlensFood.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal. That ordinal is the Cursor offset used in
         * readEntity, and one more than it is the parameter index used in bindValues. For example,
         * Name has ordinal 12, is read from offset + 12 and is bound at index 13. Only Id is
         * marked as primary key, and it maps to the "_id" column, not "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * FoodId and Language, ordinals 1 and 11, are the two columns covered by the index that
         * createTable builds.
         */
        public final static Property FoodId = new Property(1, Long.class, "foodId", false, "FOOD_ID");
        public final static Property DeviceId = new Property(2, Long.class, "deviceId", false, "DEVICE_ID");
        public final static Property SubUserId = new Property(3, Long.class, "subUserId", false, "SUB_USER_ID");
        /**
         * Boolean properties live in INTEGER columns as 1 or 0, and reading treats any nonzero
         * value as true.
         */
        public final static Property IsCustom = new Property(4, Boolean.class, "isCustom", false, "IS_CUSTOM");
        public final static Property IsCollect = new Property(5, Boolean.class, "isCollect", false, "IS_COLLECT");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
        public final static Property Category = new Property(7, String.class, "category", false, "CATEGORY");
        public final static Property Img = new Property(8, String.class, "img", false, "IMG");
        public final static Property Belong = new Property(9, String.class, "belong", false, "BELONG");
        public final static Property Details = new Property(10, String.class, "details", false, "DETAILS");
        public final static Property Language = new Property(11, Integer.class, "language", false, "LANGUAGE");
        public final static Property Name = new Property(12, String.class, "name", false, "NAME");
        public final static Property Cal = new Property(13, Float.class, "cal", false, "CAL");
        public final static Property Pro = new Property(14, Float.class, "pro", false, "PRO");
        public final static Property Fat = new Property(15, Float.class, "fat", false, "FAT");
        public final static Property Chole = new Property(16, Float.class, "chole", false, "CHOLE");
        public final static Property Carbo = new Property(17, Float.class, "carbo", false, "CARBO");
        public final static Property Dietary = new Property(18, Float.class, "dietary", false, "DIETARY");
        /**
         * Short-named properties such as K and P follow the same nullable Float pattern as their
         * neighbours, with column names equal to their upper-cased field names.
         */
        public final static Property K = new Property(19, Float.class, "k", false, "K");
        public final static Property Ca = new Property(20, Float.class, "ca", false, "CA");
        public final static Property Na = new Property(21, Float.class, "na", false, "NA");
        public final static Property Mg = new Property(22, Float.class, "mg", false, "MG");
        public final static Property Fe = new Property(23, Float.class, "fe", false, "FE");
        public final static Property Mn = new Property(24, Float.class, "mn", false, "MN");
        public final static Property Zn = new Property(25, Float.class, "zn", false, "ZN");
        public final static Property Cu = new Property(26, Float.class, "cu", false, "CU");
        public final static Property P = new Property(27, Float.class, "p", false, "P");
        public final static Property Se = new Property(28, Float.class, "se", false, "SE");
        public final static Property Va = new Property(29, Float.class, "va", false, "VA");
        public final static Property Carotene = new Property(30, Float.class, "carotene", false, "CAROTENE");
        public final static Property Retinol = new Property(31, Float.class, "retinol", false, "RETINOL");
        public final static Property Vb1 = new Property(32, Float.class, "vb1", false, "VB1");
        public final static Property Vb2 = new Property(33, Float.class, "vb2", false, "VB2");
        public final static Property Vc = new Property(34, Float.class, "vc", false, "VC");
        public final static Property Ve = new Property(35, Float.class, "ve", false, "VE");
        public final static Property Niacin = new Property(36, Float.class, "niacin", false, "NIACIN");
        /**
         * These six properties use primitive float.class, unlike the Float.class entries above.
         * The table declares their columns NOT NULL and bindValues binds them unconditionally, so
         * they cannot hold null.
         */
        public final static Property FatSaturated = new Property(37, float.class, "fatSaturated", false, "FAT_SATURATED");
        public final static Property FatTrans = new Property(38, float.class, "fatTrans", false, "FAT_TRANS");
        public final static Property FatPolyunsaturated = new Property(39, float.class, "fatPolyunsaturated", false, "FAT_POLYUNSATURATED");
        public final static Property FatMonounsaturated = new Property(40, float.class, "fatMonounsaturated", false, "FAT_MONOUNSATURATED");
        public final static Property Sugars = new Property(41, float.class, "sugars", false, "SUGARS");
        public final static Property Vd = new Property(42, float.class, "vd", false, "VD");
        /**
         * After the six primitive columns the nullable pattern resumes, and ordinals 43 to 46 are
         * bound at parameter indexes 44 to 47.
         */
        public final static Property AilinkLanguageId = new Property(43, Integer.class, "ailinkLanguageId", false, "AILINK_LANGUAGE_ID");
        public final static Property BarCode = new Property(44, String.class, "barCode", false, "BAR_CODE");
        public final static Property BrandOwner = new Property(45, String.class, "brandOwner", false, "BRAND_OWNER");
        public final static Property BrandName = new Property(46, String.class, "brandName", false, "BRAND_NAME");
    }


    /**
     * Constructor without a session: the AbstractDao base receives only the configuration.
     */
    public BlensFoodDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor for a DAO that belongs to a DaoSession, which is handed to AbstractDao together
     * with the configuration.
     */
    public BlensFoodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index statement. With ifNotExists true, an
        // existing schema leaves both untouched instead of making execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals and the bind indexes. Declaring
        // "_id" as INTEGER PRIMARY KEY makes the id an alias for SQLite's rowid, so an insert with
        // a NULL id lets SQLite choose the value. Float fields use REAL, Long, Integer and Boolean
        // use INTEGER, and Strings use TEXT. Only the six primitive float columns carry NOT NULL.
        // The composite index on FOOD_ID then LANGUAGE serves lookups filtering on FOOD_ID alone
        // or on both, but not on LANGUAGE alone.
        db.execSQL("CREATE TABLE " + constraint + "\"BLENS_FOOD\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FOOD_ID\" INTEGER," + // 1: foodId
                "\"DEVICE_ID\" INTEGER," + // 2: deviceId
                "\"SUB_USER_ID\" INTEGER," + // 3: subUserId
                "\"IS_CUSTOM\" INTEGER," + // 4: isCustom
                "\"IS_COLLECT\" INTEGER," + // 5: isCollect
                "\"REMARK\" TEXT," + // 6: remark
                "\"CATEGORY\" TEXT," + // 7: category
                "\"IMG\" TEXT," + // 8: img
                "\"BELONG\" TEXT," + // 9: belong
                "\"DETAILS\" TEXT," + // 10: details
                "\"LANGUAGE\" INTEGER," + // 11: language
                "\"NAME\" TEXT," + // 12: name
                "\"CAL\" REAL," + // 13: cal
                "\"PRO\" REAL," + // 14: pro
                "\"FAT\" REAL," + // 15: fat
                "\"CHOLE\" REAL," + // 16: chole
                "\"CARBO\" REAL," + // 17: carbo
                "\"DIETARY\" REAL," + // 18: dietary
                "\"K\" REAL," + // 19: k
                "\"CA\" REAL," + // 20: ca
                "\"NA\" REAL," + // 21: na
                "\"MG\" REAL," + // 22: mg
                "\"FE\" REAL," + // 23: fe
                "\"MN\" REAL," + // 24: mn
                "\"ZN\" REAL," + // 25: zn
                "\"CU\" REAL," + // 26: cu
                "\"P\" REAL," + // 27: p
                "\"SE\" REAL," + // 28: se
                "\"VA\" REAL," + // 29: va
                "\"CAROTENE\" REAL," + // 30: carotene
                "\"RETINOL\" REAL," + // 31: retinol
                "\"VB1\" REAL," + // 32: vb1
                "\"VB2\" REAL," + // 33: vb2
                "\"VC\" REAL," + // 34: vc
                "\"VE\" REAL," + // 35: ve
                "\"NIACIN\" REAL," + // 36: niacin
                "\"FAT_SATURATED\" REAL NOT NULL ," + // 37: fatSaturated
                "\"FAT_TRANS\" REAL NOT NULL ," + // 38: fatTrans
                "\"FAT_POLYUNSATURATED\" REAL NOT NULL ," + // 39: fatPolyunsaturated
                "\"FAT_MONOUNSATURATED\" REAL NOT NULL ," + // 40: fatMonounsaturated
                "\"SUGARS\" REAL NOT NULL ," + // 41: sugars
                "\"VD\" REAL NOT NULL ," + // 42: vd
                "\"AILINK_LANGUAGE_ID\" INTEGER," + // 43: ailinkLanguageId
                "\"BAR_CODE\" TEXT," + // 44: barCode
                "\"BRAND_OWNER\" TEXT," + // 45: brandOwner
                "\"BRAND_NAME\" TEXT);"); // 46: brandName
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_BLENS_FOOD_FOOD_ID_LANGUAGE" +
                " ON \"BLENS_FOOD\"" +
                " (\"FOOD_ID\" ASC,\"LANGUAGE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // No separate DROP INDEX is needed, because SQLite removes a table's indexes along with
        // the table. With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLENS_FOOD\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement with the entity's 47 fields, where parameter n holds the
     * Property with ordinal n - 1. clearBindings runs first so that a reused statement keeps
     * nothing from the previous entity: a field skipped because it is null stays unbound and is
     * written as SQL NULL. Wrapper fields are checked for null before binding, while the six
     * primitive floats are bound every time. This method must stay in step with the
     * SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BlensFood entity) {
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL. On insert this lets SQLite assign the INTEGER PRIMARY
        // KEY value, which updateKeyAfterInsert later copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // foodId at parameter 2 and language at parameter 12 fill the two indexed columns. Leaving
        // either null stores NULL in the index key.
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
 
        // Boolean true becomes 1L and false becomes 0L, and readEntity maps them back with a
        // nonzero test.
        Boolean isCustom = entity.getIsCustom();
        if (isCustom != null) {
            stmt.bindLong(5, isCustom ? 1L: 0L);
        }
 
        Boolean isCollect = entity.getIsCollect();
        if (isCollect != null) {
            stmt.bindLong(6, isCollect ? 1L: 0L);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(8, category);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(9, img);
        }
 
        String belong = entity.getBelong();
        if (belong != null) {
            stmt.bindString(10, belong);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(11, details);
        }
 
        // The Integer value is widened to long for binding, and readEntity reads it back with
        // getInt.
        Integer language = entity.getLanguage();
        if (language != null) {
            stmt.bindLong(12, language);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(13, name);
        }
 
        // Float values are widened to double for bindDouble and narrowed again by getFloat on
        // reading, so a float value comes back unchanged.
        Float cal = entity.getCal();
        if (cal != null) {
            stmt.bindDouble(14, cal);
        }
 
        Float pro = entity.getPro();
        if (pro != null) {
            stmt.bindDouble(15, pro);
        }
 
        Float fat = entity.getFat();
        if (fat != null) {
            stmt.bindDouble(16, fat);
        }
 
        Float chole = entity.getChole();
        if (chole != null) {
            stmt.bindDouble(17, chole);
        }
 
        Float carbo = entity.getCarbo();
        if (carbo != null) {
            stmt.bindDouble(18, carbo);
        }
 
        Float dietary = entity.getDietary();
        if (dietary != null) {
            stmt.bindDouble(19, dietary);
        }
 
        Float k = entity.getK();
        if (k != null) {
            stmt.bindDouble(20, k);
        }
 
        Float ca = entity.getCa();
        if (ca != null) {
            stmt.bindDouble(21, ca);
        }
 
        Float na = entity.getNa();
        if (na != null) {
            stmt.bindDouble(22, na);
        }
 
        Float mg = entity.getMg();
        if (mg != null) {
            stmt.bindDouble(23, mg);
        }
 
        Float fe = entity.getFe();
        if (fe != null) {
            stmt.bindDouble(24, fe);
        }
 
        Float mn = entity.getMn();
        if (mn != null) {
            stmt.bindDouble(25, mn);
        }
 
        Float zn = entity.getZn();
        if (zn != null) {
            stmt.bindDouble(26, zn);
        }
 
        Float cu = entity.getCu();
        if (cu != null) {
            stmt.bindDouble(27, cu);
        }
 
        Float p = entity.getP();
        if (p != null) {
            stmt.bindDouble(28, p);
        }
 
        Float se = entity.getSe();
        if (se != null) {
            stmt.bindDouble(29, se);
        }
 
        Float va = entity.getVa();
        if (va != null) {
            stmt.bindDouble(30, va);
        }
 
        Float carotene = entity.getCarotene();
        if (carotene != null) {
            stmt.bindDouble(31, carotene);
        }
 
        Float retinol = entity.getRetinol();
        if (retinol != null) {
            stmt.bindDouble(32, retinol);
        }
 
        Float vb1 = entity.getVb1();
        if (vb1 != null) {
            stmt.bindDouble(33, vb1);
        }
 
        Float vb2 = entity.getVb2();
        if (vb2 != null) {
            stmt.bindDouble(34, vb2);
        }
 
        Float vc = entity.getVc();
        if (vc != null) {
            stmt.bindDouble(35, vc);
        }
 
        Float ve = entity.getVe();
        if (ve != null) {
            stmt.bindDouble(36, ve);
        }
 
        Float niacin = entity.getNiacin();
        if (niacin != null) {
            stmt.bindDouble(37, niacin);
        }
        // No null check here, because these getters return primitive float. This matches the NOT
        // NULL constraint on parameters 38 to 43, so skipping a bind here would make an insert
        // fail.
        stmt.bindDouble(38, entity.getFatSaturated());
        stmt.bindDouble(39, entity.getFatTrans());
        stmt.bindDouble(40, entity.getFatPolyunsaturated());
        stmt.bindDouble(41, entity.getFatMonounsaturated());
        stmt.bindDouble(42, entity.getSugars());
        stmt.bindDouble(43, entity.getVd());
 
        // The null-skip pattern resumes for parameters 44 to 47. The last one, brandName at 47,
        // equals the table's column count.
        Integer ailinkLanguageId = entity.getAilinkLanguageId();
        if (ailinkLanguageId != null) {
            stmt.bindLong(44, ailinkLanguageId);
        }
 
        String barCode = entity.getBarCode();
        if (barCode != null) {
            stmt.bindString(45, barCode);
        }
 
        String brandOwner = entity.getBrandOwner();
        if (brandOwner != null) {
            stmt.bindString(46, brandOwner);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(47, brandName);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for AbstractDao's path that works on a raw
     * Android SQLiteStatement. Both overloads must bind identical indexes and types, or rows
     * written through one path would read back differently from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BlensFood entity) {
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
 
        // Same 1 or 0 encoding for the two Boolean columns as in the other overload.
        Boolean isCustom = entity.getIsCustom();
        if (isCustom != null) {
            stmt.bindLong(5, isCustom ? 1L: 0L);
        }
 
        Boolean isCollect = entity.getIsCollect();
        if (isCollect != null) {
            stmt.bindLong(6, isCollect ? 1L: 0L);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(8, category);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(9, img);
        }
 
        String belong = entity.getBelong();
        if (belong != null) {
            stmt.bindString(10, belong);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(11, details);
        }
 
        // Language goes to parameter 12, matching the LANGUAGE column that is the second key of
        // the composite index.
        Integer language = entity.getLanguage();
        if (language != null) {
            stmt.bindLong(12, language);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(13, name);
        }
 
        Float cal = entity.getCal();
        if (cal != null) {
            stmt.bindDouble(14, cal);
        }
 
        Float pro = entity.getPro();
        if (pro != null) {
            stmt.bindDouble(15, pro);
        }
 
        Float fat = entity.getFat();
        if (fat != null) {
            stmt.bindDouble(16, fat);
        }
 
        Float chole = entity.getChole();
        if (chole != null) {
            stmt.bindDouble(17, chole);
        }
 
        Float carbo = entity.getCarbo();
        if (carbo != null) {
            stmt.bindDouble(18, carbo);
        }
 
        Float dietary = entity.getDietary();
        if (dietary != null) {
            stmt.bindDouble(19, dietary);
        }
 
        Float k = entity.getK();
        if (k != null) {
            stmt.bindDouble(20, k);
        }
 
        Float ca = entity.getCa();
        if (ca != null) {
            stmt.bindDouble(21, ca);
        }
 
        Float na = entity.getNa();
        if (na != null) {
            stmt.bindDouble(22, na);
        }
 
        Float mg = entity.getMg();
        if (mg != null) {
            stmt.bindDouble(23, mg);
        }
 
        Float fe = entity.getFe();
        if (fe != null) {
            stmt.bindDouble(24, fe);
        }
 
        Float mn = entity.getMn();
        if (mn != null) {
            stmt.bindDouble(25, mn);
        }
 
        Float zn = entity.getZn();
        if (zn != null) {
            stmt.bindDouble(26, zn);
        }
 
        Float cu = entity.getCu();
        if (cu != null) {
            stmt.bindDouble(27, cu);
        }
 
        Float p = entity.getP();
        if (p != null) {
            stmt.bindDouble(28, p);
        }
 
        Float se = entity.getSe();
        if (se != null) {
            stmt.bindDouble(29, se);
        }
 
        Float va = entity.getVa();
        if (va != null) {
            stmt.bindDouble(30, va);
        }
 
        Float carotene = entity.getCarotene();
        if (carotene != null) {
            stmt.bindDouble(31, carotene);
        }
 
        Float retinol = entity.getRetinol();
        if (retinol != null) {
            stmt.bindDouble(32, retinol);
        }
 
        Float vb1 = entity.getVb1();
        if (vb1 != null) {
            stmt.bindDouble(33, vb1);
        }
 
        Float vb2 = entity.getVb2();
        if (vb2 != null) {
            stmt.bindDouble(34, vb2);
        }
 
        Float vc = entity.getVc();
        if (vc != null) {
            stmt.bindDouble(35, vc);
        }
 
        Float ve = entity.getVe();
        if (ve != null) {
            stmt.bindDouble(36, ve);
        }
 
        Float niacin = entity.getNiacin();
        if (niacin != null) {
            stmt.bindDouble(37, niacin);
        }
        // Same unconditional binding of the six NOT NULL float columns as in the DatabaseStatement
        // overload.
        stmt.bindDouble(38, entity.getFatSaturated());
        stmt.bindDouble(39, entity.getFatTrans());
        stmt.bindDouble(40, entity.getFatPolyunsaturated());
        stmt.bindDouble(41, entity.getFatMonounsaturated());
        stmt.bindDouble(42, entity.getSugars());
        stmt.bindDouble(43, entity.getVd());
 
        Integer ailinkLanguageId = entity.getAilinkLanguageId();
        if (ailinkLanguageId != null) {
            stmt.bindLong(44, ailinkLanguageId);
        }
 
        String barCode = entity.getBarCode();
        if (barCode != null) {
            stmt.bindString(45, barCode);
        }
 
        String brandOwner = entity.getBrandOwner();
        if (brandOwner != null) {
            stmt.bindString(46, brandOwner);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(47, brandName);
        }
    }

    /**
     * Reads only the primary key, from column offset + 0, and gives null if that column is NULL.
     * The offset lets the entity's columns start partway into a wider cursor row, for example
     * after another table's columns in a joined query.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BlensFood readEntity(Cursor cursor, int offset) {
        // Builds a new BlensFood by passing all 47 column values to its constructor in ordinal
        // order, so the argument order must match both Properties and the constructor's parameter
        // list. Each nullable column is checked with isNull first, so SQL NULL becomes a Java null
        // rather than 0. The six NOT NULL float columns at offset + 37 to offset + 42 are read
        // directly. Booleans at offset + 4 and offset + 5 are read as shorts and compared with
        // zero, so a stored 1 or 2 both give true.
        BlensFood entity = new BlensFood( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // foodId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // deviceId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // subUserId
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isCustom
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isCollect
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remark
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // category
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // img
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // belong
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // details
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // language
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // name
            cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13), // cal
            cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14), // pro
            cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15), // fat
            cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16), // chole
            cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17), // carbo
            cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18), // dietary
            cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19), // k
            cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20), // ca
            cursor.isNull(offset + 21) ? null : cursor.getFloat(offset + 21), // na
            cursor.isNull(offset + 22) ? null : cursor.getFloat(offset + 22), // mg
            cursor.isNull(offset + 23) ? null : cursor.getFloat(offset + 23), // fe
            cursor.isNull(offset + 24) ? null : cursor.getFloat(offset + 24), // mn
            cursor.isNull(offset + 25) ? null : cursor.getFloat(offset + 25), // zn
            cursor.isNull(offset + 26) ? null : cursor.getFloat(offset + 26), // cu
            cursor.isNull(offset + 27) ? null : cursor.getFloat(offset + 27), // p
            cursor.isNull(offset + 28) ? null : cursor.getFloat(offset + 28), // se
            cursor.isNull(offset + 29) ? null : cursor.getFloat(offset + 29), // va
            cursor.isNull(offset + 30) ? null : cursor.getFloat(offset + 30), // carotene
            cursor.isNull(offset + 31) ? null : cursor.getFloat(offset + 31), // retinol
            cursor.isNull(offset + 32) ? null : cursor.getFloat(offset + 32), // vb1
            cursor.isNull(offset + 33) ? null : cursor.getFloat(offset + 33), // vb2
            cursor.isNull(offset + 34) ? null : cursor.getFloat(offset + 34), // vc
            cursor.isNull(offset + 35) ? null : cursor.getFloat(offset + 35), // ve
            cursor.isNull(offset + 36) ? null : cursor.getFloat(offset + 36), // niacin
            cursor.getFloat(offset + 37), // fatSaturated
            cursor.getFloat(offset + 38), // fatTrans
            cursor.getFloat(offset + 39), // fatPolyunsaturated
            cursor.getFloat(offset + 40), // fatMonounsaturated
            cursor.getFloat(offset + 41), // sugars
            cursor.getFloat(offset + 42), // vd
            cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43), // ailinkLanguageId
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // barCode
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // brandOwner
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46) // brandName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BlensFood entity, int offset) {
        // Overwrites every field of an existing entity from the cursor row instead of creating a
        // new object. It uses the same offsets and null handling as the constructor-based
        // readEntity, so the two must change together. For example, with offset 5 the id comes
        // from column 5 and the name from column 17.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFoodId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSubUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // As in the constructor form, NULL stays null, and any nonzero stored value becomes true.
        entity.setIsCustom(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setIsCollect(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCategory(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBelong(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDetails(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLanguage(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCal(cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13));
        entity.setPro(cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14));
        entity.setFat(cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15));
        entity.setChole(cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16));
        entity.setCarbo(cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17));
        entity.setDietary(cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18));
        entity.setK(cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19));
        entity.setCa(cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20));
        entity.setNa(cursor.isNull(offset + 21) ? null : cursor.getFloat(offset + 21));
        entity.setMg(cursor.isNull(offset + 22) ? null : cursor.getFloat(offset + 22));
        entity.setFe(cursor.isNull(offset + 23) ? null : cursor.getFloat(offset + 23));
        entity.setMn(cursor.isNull(offset + 24) ? null : cursor.getFloat(offset + 24));
        entity.setZn(cursor.isNull(offset + 25) ? null : cursor.getFloat(offset + 25));
        entity.setCu(cursor.isNull(offset + 26) ? null : cursor.getFloat(offset + 26));
        entity.setP(cursor.isNull(offset + 27) ? null : cursor.getFloat(offset + 27));
        entity.setSe(cursor.isNull(offset + 28) ? null : cursor.getFloat(offset + 28));
        entity.setVa(cursor.isNull(offset + 29) ? null : cursor.getFloat(offset + 29));
        entity.setCarotene(cursor.isNull(offset + 30) ? null : cursor.getFloat(offset + 30));
        entity.setRetinol(cursor.isNull(offset + 31) ? null : cursor.getFloat(offset + 31));
        entity.setVb1(cursor.isNull(offset + 32) ? null : cursor.getFloat(offset + 32));
        entity.setVb2(cursor.isNull(offset + 33) ? null : cursor.getFloat(offset + 33));
        entity.setVc(cursor.isNull(offset + 34) ? null : cursor.getFloat(offset + 34));
        entity.setVe(cursor.isNull(offset + 35) ? null : cursor.getFloat(offset + 35));
        entity.setNiacin(cursor.isNull(offset + 36) ? null : cursor.getFloat(offset + 36));
        // Read without isNull because these setters take primitive float, matching the NOT NULL
        // columns that bindValues always fills.
        entity.setFatSaturated(cursor.getFloat(offset + 37));
        entity.setFatTrans(cursor.getFloat(offset + 38));
        entity.setFatPolyunsaturated(cursor.getFloat(offset + 39));
        entity.setFatMonounsaturated(cursor.getFloat(offset + 40));
        entity.setSugars(cursor.getFloat(offset + 41));
        entity.setVd(cursor.getFloat(offset + 42));
        // Offsets 43 to 46 correspond to bind parameters 44 to 47, keeping the one-off relation
        // between cursor columns and statement indexes.
        entity.setAilinkLanguageId(cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43));
        entity.setBarCode(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setBrandOwner(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setBrandName(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BlensFood entity, long rowId) {
        // rowId comes from the insert. Because "_id" is declared INTEGER PRIMARY KEY, rowId equals
        // the id column, so storing it makes hasKey true and lets later updates and deletes find
        // the row. For example, if SQLite assigns row id 7 to an entity inserted with a null id,
        // getId() returns 7 afterwards and this method returns 7 as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BlensFood entity) {
        // Null-safe: a null entity yields a null key instead of an exception, and an entity that
        // was never inserted also yields null through its unset id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BlensFood entity) {
        // Unlike getKey, this expects a non-null entity. It returns false for an entity that has
        // not been inserted and has not been given an id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true, telling the AbstractDao base that entities of this type may be changed
        // and written back with an update.
        return true;
    }
    
}
