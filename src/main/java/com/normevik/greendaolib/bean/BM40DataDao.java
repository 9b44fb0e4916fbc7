/*
 * Maps BM40Data objects to and from rows of the SQLite table BM40_DATA through greenDAO's
 * AbstractDao, keyed by a Long id stored in the _id column. The static createTable and dropTable
 * build and remove the schema, and Properties gives each column an ordinal that must equal its
 * position in that schema. On write, bindValues copies entity fields into a prepared statement at
 * index ordinal plus one and leaves null fields unbound; after an insert, updateKeyAfterInsert
 * writes the new row id back into the entity. On read, readKey and the two readEntity methods take
 * values from a cursor at offset plus ordinal and turn SQL NULL into Java null. The schema,
 * Properties, bind indexes and cursor offsets therefore share one column order and must change
 * together.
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
 * DAO for table "BM40_DATA".
 */
public class BM40DataDao extends AbstractDao<BM40Data, Long> {

    /**
     * Same name that createTable and dropTable quote in their SQL; changing one without the others
     * would send queries to a different table.
     */
    public static final String TABLENAME = "BM40_DATA";

    /**
     * Properties of entity BM40Data.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, used as the cursor offset in
         * readEntity and, plus one, as the bind index in bindValues; the fourth argument marks the
         * primary key, and only Id sets it. Id uses primitive long while every other column uses a
         * boxed type, so only the non-id columns can hold null.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * Ordinals 1 to 6 are INTEGER columns read with getLong; ordinals 7 to 21 are TEXT columns
         * read with getString, so the entity keeps those values as strings.
         */
        public final static Property CreateTime = new Property(1, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property AppUserId = new Property(2, Long.class, "appUserId", false, "APP_USER_ID");
        public final static Property SubUserId = new Property(3, Long.class, "subUserId", false, "SUB_USER_ID");
        public final static Property DeviceId = new Property(4, Long.class, "deviceId", false, "DEVICE_ID");
        public final static Property UploadTime = new Property(5, Long.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property DataFrom = new Property(6, Long.class, "dataFrom", false, "DATA_FROM");
        public final static Property RingStartTime = new Property(7, String.class, "ringStartTime", false, "RING_START_TIME");
        public final static Property Htrate = new Property(8, String.class, "htrate", false, "HTRATE");
        public final static Property Spo = new Property(9, String.class, "spo", false, "SPO");
        public final static Property Bk = new Property(10, String.class, "bk", false, "BK");
        public final static Property Sbp = new Property(11, String.class, "sbp", false, "SBP");
        public final static Property Dbp = new Property(12, String.class, "dbp", false, "DBP");
        public final static Property Rr = new Property(13, String.class, "rr", false, "RR");
        public final static Property Hrv = new Property(14, String.class, "hrv", false, "HRV");
        public final static Property Fatigue = new Property(15, String.class, "fatigue", false, "FATIGUE");
        public final static Property Arrhythmia = new Property(16, String.class, "arrhythmia", false, "ARRHYTHMIA");
        public final static Property CardiovascularAge = new Property(17, String.class, "cardiovascularAge", false, "CARDIOVASCULAR_AGE");
        public final static Property Sdbptrends = new Property(18, String.class, "sdbptrends", false, "SDBPTRENDS");
        public final static Property Fatigue4lv = new Property(19, String.class, "fatigue4lv", false, "FATIGUE4LV");
        public final static Property RrInterval = new Property(20, String.class, "rrInterval", false, "RR_INTERVAL");
        /**
         * PulseWave has the last ordinal, 21, so the table has 22 columns; a new column would need
         * ordinal 22 and matching entries in createTable, in both bindValues overloads and in both
         * readEntity methods.
         */
        public final static Property PulseWave = new Property(21, String.class, "pulseWave", false, "PULSE_WAVE");
    }


    /**
     * Builds the DAO from the config alone, without a session.
     */
    public BM40DataDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also passes a DaoSession on to AbstractDao.
     */
    public BM40DataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing; with false, execSQL fails if the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in ordinal order so that the column positions of a full-row select
        // match Properties; _id declared INTEGER PRIMARY KEY is SQLite's alias for the row id, so
        // the rowId passed to updateKeyAfterInsert equals the stored _id.
        db.execSQL("CREATE TABLE " + constraint + "\"BM40_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 0: id
                "\"CREATE_TIME\" INTEGER," + // 1: createTime
                "\"APP_USER_ID\" INTEGER," + // 2: appUserId
                "\"SUB_USER_ID\" INTEGER," + // 3: subUserId
                "\"DEVICE_ID\" INTEGER," + // 4: deviceId
                "\"UPLOAD_TIME\" INTEGER," + // 5: uploadTime
                "\"DATA_FROM\" INTEGER," + // 6: dataFrom
                "\"RING_START_TIME\" TEXT," + // 7: ringStartTime
                "\"HTRATE\" TEXT," + // 8: htrate
                "\"SPO\" TEXT," + // 9: spo
                "\"BK\" TEXT," + // 10: bk
                "\"SBP\" TEXT," + // 11: sbp
                "\"DBP\" TEXT," + // 12: dbp
                "\"RR\" TEXT," + // 13: rr
                "\"HRV\" TEXT," + // 14: hrv
                "\"FATIGUE\" TEXT," + // 15: fatigue
                "\"ARRHYTHMIA\" TEXT," + // 16: arrhythmia
                "\"CARDIOVASCULAR_AGE\" TEXT," + // 17: cardiovascularAge
                "\"SDBPTRENDS\" TEXT," + // 18: sdbptrends
                "\"FATIGUE4LV\" TEXT," + // 19: fatigue4lv
                "\"RR_INTERVAL\" TEXT," + // 20: rrInterval
                "\"PULSE_WAVE\" TEXT);"); // 21: pulseWave
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, which turns dropping an absent table into a no-op instead of an
        // SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BM40_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Binds for greenDAO's Database abstraction; the SQLiteStatement overload below performs the
     * same binding, so the two must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BM40Data entity) {
        // Clearing resets every parameter to NULL, so a statement reused for several entities
        // never carries over a value from the previous entity; each null field below relies on
        // this because it is simply left unbound.
        stmt.clearBindings();
        // Bind indexes start at one, so each column's index is its ordinal plus one: id with
        // ordinal 0 goes to index 1, and pulseWave with ordinal 21 goes to index 22. The id is
        // always bound.
        stmt.bindLong(1, entity.getId());
 
        // A boxed value is bound only when it is non-null; a null createTime leaves index 2 at the
        // NULL set by clearBindings.
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(2, createTime);
        }
 
        Long appUserId = entity.getAppUserId();
        if (appUserId != null) {
            stmt.bindLong(3, appUserId);
        }
 
        Long subUserId = entity.getSubUserId();
        if (subUserId != null) {
            stmt.bindLong(4, subUserId);
        }
 
        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(5, deviceId);
        }
 
        Long uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindLong(6, uploadTime);
        }
 
        Long dataFrom = entity.getDataFrom();
        if (dataFrom != null) {
            stmt.bindLong(7, dataFrom);
        }
 
        // From here on the fields are strings bound with bindString at indexes 8 through 22,
        // matching the TEXT columns.
        String ringStartTime = entity.getRingStartTime();
        if (ringStartTime != null) {
            stmt.bindString(8, ringStartTime);
        }
 
        String htrate = entity.getHtrate();
        if (htrate != null) {
            stmt.bindString(9, htrate);
        }
 
        String spo = entity.getSpo();
        if (spo != null) {
            stmt.bindString(10, spo);
        }
 
        String bk = entity.getBk();
        if (bk != null) {
            stmt.bindString(11, bk);
        }
 
        String sbp = entity.getSbp();
        if (sbp != null) {
            stmt.bindString(12, sbp);
        }
 
        String dbp = entity.getDbp();
        if (dbp != null) {
            stmt.bindString(13, dbp);
        }
 
        String rr = entity.getRr();
        if (rr != null) {
            stmt.bindString(14, rr);
        }
 
        String hrv = entity.getHrv();
        if (hrv != null) {
            stmt.bindString(15, hrv);
        }
 
        String fatigue = entity.getFatigue();
        if (fatigue != null) {
            stmt.bindString(16, fatigue);
        }
 
        String arrhythmia = entity.getArrhythmia();
        if (arrhythmia != null) {
            stmt.bindString(17, arrhythmia);
        }
 
        String cardiovascularAge = entity.getCardiovascularAge();
        if (cardiovascularAge != null) {
            stmt.bindString(18, cardiovascularAge);
        }
 
        String sdbptrends = entity.getSdbptrends();
        if (sdbptrends != null) {
            stmt.bindString(19, sdbptrends);
        }
 
        String fatigue4lv = entity.getFatigue4lv();
        if (fatigue4lv != null) {
            stmt.bindString(20, fatigue4lv);
        }
 
        String rrInterval = entity.getRrInterval();
        if (rrInterval != null) {
            stmt.bindString(21, rrInterval);
        }
 
        String pulseWave = entity.getPulseWave();
        if (pulseWave != null) {
            stmt.bindString(22, pulseWave);
        }
    }

    /**
     * Same binding as the Database overload, applied to a raw Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BM40Data entity) {
        // As above, clearing first makes each unbound parameter NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(2, createTime);
        }
 
        Long appUserId = entity.getAppUserId();
        if (appUserId != null) {
            stmt.bindLong(3, appUserId);
        }
 
        Long subUserId = entity.getSubUserId();
        if (subUserId != null) {
            stmt.bindLong(4, subUserId);
        }
 
        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(5, deviceId);
        }
 
        Long uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindLong(6, uploadTime);
        }
 
        Long dataFrom = entity.getDataFrom();
        if (dataFrom != null) {
            stmt.bindLong(7, dataFrom);
        }
 
        String ringStartTime = entity.getRingStartTime();
        if (ringStartTime != null) {
            stmt.bindString(8, ringStartTime);
        }
 
        String htrate = entity.getHtrate();
        if (htrate != null) {
            stmt.bindString(9, htrate);
        }
 
        String spo = entity.getSpo();
        if (spo != null) {
            stmt.bindString(10, spo);
        }
 
        String bk = entity.getBk();
        if (bk != null) {
            stmt.bindString(11, bk);
        }
 
        String sbp = entity.getSbp();
        if (sbp != null) {
            stmt.bindString(12, sbp);
        }
 
        String dbp = entity.getDbp();
        if (dbp != null) {
            stmt.bindString(13, dbp);
        }
 
        String rr = entity.getRr();
        if (rr != null) {
            stmt.bindString(14, rr);
        }
 
        String hrv = entity.getHrv();
        if (hrv != null) {
            stmt.bindString(15, hrv);
        }
 
        String fatigue = entity.getFatigue();
        if (fatigue != null) {
            stmt.bindString(16, fatigue);
        }
 
        String arrhythmia = entity.getArrhythmia();
        if (arrhythmia != null) {
            stmt.bindString(17, arrhythmia);
        }
 
        String cardiovascularAge = entity.getCardiovascularAge();
        if (cardiovascularAge != null) {
            stmt.bindString(18, cardiovascularAge);
        }
 
        String sdbptrends = entity.getSdbptrends();
        if (sdbptrends != null) {
            stmt.bindString(19, sdbptrends);
        }
 
        String fatigue4lv = entity.getFatigue4lv();
        if (fatigue4lv != null) {
            stmt.bindString(20, fatigue4lv);
        }
 
        String rrInterval = entity.getRrInterval();
        if (rrInterval != null) {
            stmt.bindString(21, rrInterval);
        }
 
        String pulseWave = entity.getPulseWave();
        if (pulseWave != null) {
            // Index 22 is the last parameter and matches the 22 columns of the table.
            stmt.bindString(22, pulseWave);
        }
    }

    /**
     * Returns only the key, taken from the first column of the row's window in the cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column sits at offset + 0; with an offset of 3, for example, _id is read from
        // cursor column 3.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BM40Data readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's column order, and offset shifts every index: with an
        // offset of 10, createTime comes from column 11 and pulseWave from column 31. Each
        // nullable column is checked with isNull first, so an SQL NULL becomes a Java null rather
        // than a value produced by getLong or getString.
        BM40Data entity = new BM40Data(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // appUserId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // subUserId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // deviceId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // uploadTime
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // dataFrom
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ringStartTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // htrate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // spo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // bk
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sbp
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dbp
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // rr
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // hrv
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // fatigue
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // arrhythmia
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // cardiovascularAge
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // sdbptrends
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // fatigue4lv
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // rrInterval
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // pulseWave
        );
        // Returns a new object on every call; the overload below fills an existing entity instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BM40Data entity, int offset) {
        // Overwrites every field of the given entity, nulls included, so nothing from its earlier
        // state survives; the column mapping is the same as in the constructor call above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAppUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSubUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDeviceId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setUploadTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDataFrom(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setRingStartTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHtrate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSpo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBk(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSbp(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDbp(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHrv(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFatigue(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setArrhythmia(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCardiovascularAge(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSdbptrends(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFatigue4lv(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRrInterval(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPulseWave(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BM40Data entity, long rowId) {
        // Writes the SQLite row id into the entity so that later updates and deletes find this
        // row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BM40Data entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            // The long id is boxed into a Long to fit the generic key type.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BM40Data entity) {
        // Every call throws UnsupportedOperationException, whatever the entity holds.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that entities of this type may be updated through this DAO.
        return true;
    }
    
}
