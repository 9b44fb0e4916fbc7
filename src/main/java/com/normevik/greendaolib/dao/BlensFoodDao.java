/*
 * Maps BlensFood entities to rows of the BLENS_FOOD SQLite table for greenDAO's AbstractDao, which
 * runs inserts, updates, loads and deletes and calls back into the hooks here. Properties fixes
 * each field's ordinal, Java type and column name. createTable builds the 47 columns in that same
 * order, the two bindValues methods write an entity's fields to statement parameters ordinal + 1,
 * and the readEntity methods read them back from cursor column offset + ordinal. Column order is
 * the shared contract: the table, both binders, both readers and the entity constructor must
 * change together. Inserts with a null id let SQLite pick the row id, which updateKeyAfterInsert
 * copies back into the entity.
 */
package com.normevik.greendaolib.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevik.greendaolib.bean.BlensFood;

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
     * Must equal the quoted table name in createTable and dropTable, which spell it out rather
     * than reading this constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "BLENS_FOOD";

    /**
     * Properties of entity BlensFood.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor offset used by readEntity and one less than the bind
         * index used by bindValues, so Id at ordinal 0 binds to parameter 1. Id is the only
         * property flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property FoodId = new Property(1, Long.class, "foodId", false, "FOOD_ID");
        public final static Property DeviceId = new Property(2, Long.class, "deviceId", false, "DEVICE_ID");
        public final static Property SubUserId = new Property(3, Long.class, "subUserId", false, "SUB_USER_ID");
        /**
         * The two Boolean properties have no boolean column type behind them: they are stored as
         * INTEGER 1 or 0, and readEntity treats any non-zero stored value as true.
         */
        public final static Property IsCustom = new Property(4, Boolean.class, "isCustom", false, "IS_CUSTOM");
        public final static Property IsCollect = new Property(5, Boolean.class, "isCollect", false, "IS_COLLECT");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
        public final static Property Category = new Property(7, String.class, "category", false, "CATEGORY");
        public final static Property Img = new Property(8, String.class, "img", false, "IMG");
        public final static Property Belong = new Property(9, String.class, "belong", false, "BELONG");
        public final static Property Details = new Property(10, String.class, "details", false, "DETAILS");
        /**
         * Language and AilinkLanguageId are the only Integer properties; bindValues widens them
         * with bindLong and readEntity reads them back with getInt.
         */
        public final static Property Language = new Property(11, Integer.class, "language", false, "LANGUAGE");
        public final static Property Name = new Property(12, String.class, "name", false, "NAME");
        public final static Property Cal = new Property(13, Float.class, "cal", false, "CAL");
        public final static Property Pro = new Property(14, Float.class, "pro", false, "PRO");
        public final static Property Fat = new Property(15, Float.class, "fat", false, "FAT");
        public final static Property Chole = new Property(16, Float.class, "chole", false, "CHOLE");
        public final static Property Carbo = new Property(17, Float.class, "carbo", false, "CARBO");
        public final static Property Dietary = new Property(18, Float.class, "dietary", false, "DIETARY");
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
         * The six properties from here through Vd use primitive float.class rather than Float,
         * match REAL NOT NULL columns, and are bound and read without null checks; every other
         * non-key property holds a nullable boxed type or String.
         */
        public final static Property FatSaturated = new Property(37, float.class, "fatSaturated", false, "FAT_SATURATED");
        public final static Property FatTrans = new Property(38, float.class, "fatTrans", false, "FAT_TRANS");
        public final static Property FatPolyunsaturated = new Property(39, float.class, "fatPolyunsaturated", false, "FAT_POLYUNSATURATED");
        public final static Property FatMonounsaturated = new Property(40, float.class, "fatMonounsaturated", false, "FAT_MONOUNSATURATED");
        public final static Property Sugars = new Property(41, float.class, "sugars", false, "SUGARS");
        public final static Property Vd = new Property(42, float.class, "vd", false, "VD");
        /**
         * Ordinals 43 to 46 come after the non-null float block, so a property inserted anywhere
         * but the end shifts every later bind index and cursor offset in all four mapping methods.
         */
        public final static Property AilinkLanguageId = new Property(43, Integer.class, "ailinkLanguageId", false, "AILINK_LANGUAGE_ID");
        public final static Property BarCode = new Property(44, String.class, "barCode", false, "BAR_CODE");
        public final static Property BrandOwner = new Property(45, String.class, "brandOwner", false, "BRAND_OWNER");
        public final static Property BrandName = new Property(46, String.class, "brandName", false, "BRAND_NAME");
    }


    /**
     * Builds a DAO without a session; the second constructor also hands the DaoSession to
     * AbstractDao.
     */
    public BlensFoodDao(DaoConfig config) {
        super(config);
    }

    public BlensFoodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index statement, so with ifNotExists true
        // calling this on an existing schema runs both statements without error, while with false
        // either statement raises a SQL error if its object already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns follow Property ordinal order. ID is declared INTEGER PRIMARY KEY, which in
        // SQLite makes it an alias of the row id, so a row inserted with ID unbound gets a row id
        // assigned. Only FAT_SATURATED through VD carry NOT NULL. The composite index on FOOD_ID
        // then LANGUAGE serves filters on FOOD_ID alone or on FOOD_ID with LANGUAGE, but not on
        // LANGUAGE alone.
        db.execSQL("CREATE TABLE " + constraint + "\"BLENS_FOOD\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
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
        db.execSQL("CREATE INDEX " + constraint + "IDX_BLENS_FOOD_FOOD_ID_LANGUAGE ON \"BLENS_FOOD\"" +
                " (\"FOOD_ID\",\"LANGUAGE\");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table raises a SQL error; dropping the table
        // also removes its index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLENS_FOOD\"";
        db.execSQL(sql);
    }

    /**
     * Writes every field of the entity into a statement prepared by AbstractDao, in the greenDAO
     * DatabaseStatement form; the SQLiteStatement overload below must bind exactly the same
     * indexes. Parameter index is Property ordinal + 1 because statement parameters are 1-based,
     * so id goes to 1 and brandName to 47.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BlensFood entity) {
        // The statement is reused across entities, so clearing first makes each field skipped
        // below for being null go in as SQL NULL instead of keeping the value bound for the
        // previous entity.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so the insert stores NULL in the INTEGER PRIMARY
        // KEY column and SQLite assigns the row id; a set id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // foodId feeds the leading column of the table's only index.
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

        // Booleans are stored as integers: TRUE binds 1, FALSE binds 0, and null leaves the column
        // NULL, keeping three distinct states that readEntity restores.
        Boolean isCustom = entity.getIsCustom();
        if (isCustom != null) {
            stmt.bindLong(5, isCustom ? 1L : 0L);
        }

        Boolean isCollect = entity.getIsCollect();
        if (isCollect != null) {
            stmt.bindLong(6, isCollect ? 1L : 0L);
        }

        // Text fields are bound unchanged; only a null reference becomes SQL NULL.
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

        // language is widened from int to long for the INTEGER column; it is the second column of
        // the FOOD_ID, LANGUAGE index.
        Integer language = entity.getLanguage();
        if (language != null) {
            stmt.bindLong(12, language);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(13, name);
        }

        // Float values are widened to double for REAL columns, so 0.1f is stored as
        // 0.10000000149011612, and getFloat in readEntity narrows it back to 0.1f.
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
        // These six getters return primitives and are bound with no null test, which matches their
        // NOT NULL columns.
        stmt.bindDouble(38, entity.getFatSaturated());
        stmt.bindDouble(39, entity.getFatTrans());
        stmt.bindDouble(40, entity.getFatPolyunsaturated());
        stmt.bindDouble(41, entity.getFatMonounsaturated());
        stmt.bindDouble(42, entity.getSugars());
        stmt.bindDouble(43, entity.getVd());

        // The Integer is widened to long here and read back with getInt, so any value that fits an
        // Integer round-trips unchanged.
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
 
        // Parameter 47 is the last; a column added after brandName would bind at 48 and read from
        // offset + 47.
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(47, brandName);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload above, for a plain Android SQLiteStatement;
     * both must list the same getters at the same indexes, or rows written through one path would
     * read back with fields shifted.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BlensFood entity) {
        // Clearing matters here for the same reason: parameters skipped for null fields must
        // become NULL, not the previous entity's values.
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
 
        Boolean isCustom = entity.getIsCustom();
        if (isCustom != null) {
            // Same 1 or 0 encoding as the other overload, so rows written by either read back
            // identically.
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
        // Bound unconditionally, matching the NOT NULL columns FAT_SATURATED through VD at
        // parameters 38 to 43.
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
     * Reads only the primary key from column offset + 0 without building an entity, returning null
     * when the ID column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new BlensFood from one cursor row, passing all 47 values in Property ordinal order.
     * offset is the cursor column where this entity's columns start, which lets them sit after
     * other columns in a wider row: with offset 5, id comes from column 5 and brandName from
     * column 51. Each nullable column is checked with isNull first, so a NULL becomes null rather
     * than whatever getLong, getInt or getFloat returns for it.
     */
    @Override
    public BlensFood readEntity(Cursor cursor, int offset) {
        // The constructor's parameters must follow this exact order; swapping two same-typed
        // arguments, such as two Float columns, would still compile and put values into the wrong
        // fields.
        BlensFood entity = new BlensFood(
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
     
    /**
     * Refreshes an existing instance in place from the row at offset, with the same null handling
     * and column order as the constructing readEntity, so both readers must change together.
     */
    @Override
    public void readEntity(Cursor cursor, BlensFood entity, int offset) {
        // id is overwritten too, so refreshing an instance from a different row also changes its
        // key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFoodId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSubUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // Any non-zero stored value reads as true: 1 gives true, 0 gives false, and NULL stays
        // null.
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
        // Read with no isNull check because these columns are NOT NULL; the values go straight to
        // the setters.
        entity.setFatSaturated(cursor.getFloat(offset + 37));
        entity.setFatTrans(cursor.getFloat(offset + 38));
        entity.setFatPolyunsaturated(cursor.getFloat(offset + 39));
        entity.setFatMonounsaturated(cursor.getFloat(offset + 40));
        entity.setSugars(cursor.getFloat(offset + 41));
        entity.setVd(cursor.getFloat(offset + 42));
        entity.setAilinkLanguageId(cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43));
        entity.setBarCode(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setBrandOwner(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setBrandName(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
     }
    
    /**
     * After an insert, stores the row id SQLite returned into the entity's id and returns it as
     * the key; for an entity inserted with a null id, this is how it learns the id SQLite chose.
     */
    @Override
    protected final Long updateKeyAfterInsert(BlensFood entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the id as the entity's key, or null for a null entity or for one not yet inserted
     * with a null id.
     */
    @Override
    public Long getKey(BlensFood entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already has an id; unlike getKey it dereferences entity directly,
     * so it expects a non-null argument.
     */
    @Override    
    public boolean hasKey(BlensFood entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao run updates and refreshes for this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
