/*
 * Maps BM40Data objects to rows of the SQLite table BM40_DATA through greenDAO's AbstractDao,
 * keyed by a Long id. The static createTable and dropTable methods manage the schema. The two
 * bindValues methods copy an object's 22 fields into statement parameters 1–22 for inserts and
 * updates. readKey and both readEntity methods turn cursor columns offset+0 to offset+21 back into
 * objects. All of these, together with the Properties positions, depend on one shared column
 * order, so adding, removing or moving a field means changing every one of them in step.
 */
package com.normevik.greendaolib.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.normevik.greendaolib.bean.BM40Data;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BM40DataDao extends AbstractDao<BM40Data, Long> {

    /**
     * Table name exposed for callers; createTable and dropTable write "BM40_DATA" out literally
     * instead of using this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "BM40_DATA";

    /**
     * Query metadata for each column. The first argument is the column's position, which must
     * equal its cursor offset in readEntity and its bind index minus one in bindValues. The fourth
     * argument marks the primary key. Query conditions such as Properties.AppUserId.eq(userId) are
     * built from these.
     */
    public static class Properties {
        /**
         * The only primary key and the only property typed as primitive long, so it can never be
         * null; it is written and read without the null checks every other column gets.
         */
        public static final Property Id = new Property(0, long.class, "id", true, "ID");
        public static final Property CreateTime = new Property(1, Long.class, "createTime", false, "CREATE_TIME");
        public static final Property AppUserId = new Property(2, Long.class, "appUserId", false, "APP_USER_ID");
        public static final Property SubUserId = new Property(3, Long.class, "subUserId", false, "SUB_USER_ID");
        public static final Property DeviceId = new Property(4, Long.class, "deviceId", false, "DEVICE_ID");
        public static final Property UploadTime = new Property(5, Long.class, "uploadTime", false, "UPLOAD_TIME");
        public static final Property DataFrom = new Property(6, Long.class, "dataFrom", false, "DATA_FROM");
        /**
         * From here on every property is a String stored as TEXT, so SQLite orders these columns
         * by characters: for example "10" sorts before "9" even if the text holds numbers.
         */
        public static final Property RingStartTime = new Property(7, String.class, "ringStartTime", false, "RING_START_TIME");
        public static final Property Htrate = new Property(8, String.class, "htrate", false, "HTRATE");
        public static final Property Spo = new Property(9, String.class, "spo", false, "SPO");
        public static final Property Bk = new Property(10, String.class, "bk", false, "BK");
        public static final Property Sbp = new Property(11, String.class, "sbp", false, "SBP");
        public static final Property Dbp = new Property(12, String.class, "dbp", false, "DBP");
        public static final Property Rr = new Property(13, String.class, "rr", false, "RR");
        public static final Property Hrv = new Property(14, String.class, "hrv", false, "HRV");
        public static final Property Fatigue = new Property(15, String.class, "fatigue", false, "FATIGUE");
        public static final Property Arrhythmia = new Property(16, String.class, "arrhythmia", false, "ARRHYTHMIA");
        public static final Property CardiovascularAge = new Property(17, String.class, "cardiovascularAge", false, "CARDIOVASCULAR_AGE");
        public static final Property Sdbptrends = new Property(18, String.class, "sdbptrends", false, "SDBPTRENDS");
        public static final Property Fatigue4lv = new Property(19, String.class, "fatigue4lv", false, "FATIGUE4LV");
        public static final Property RrInterval = new Property(20, String.class, "rrInterval", false, "RR_INTERVAL");
        public static final Property PulseWave = new Property(21, String.class, "pulseWave", false, "PULSE_WAVE");
    }


    public BM40DataDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also receives the DaoSession this DAO belongs to, passed up to AbstractDao
     * along with the config.
     */
    public BM40DataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "BM40_DATA"
        // (...), which does nothing when the table already exists. With false, the statement fails
        // on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias for the rowid;
        // that is why updateKeyAfterInsert can store the insert's rowId as the id. Every other
        // column accepts NULL, which is what a skipped bind below produces.
        db.execSQL("CREATE TABLE " + constraint + "\"BM40_DATA\" (" +
                "\"ID\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 0: id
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
        // With ifExists true this runs DROP TABLE IF EXISTS "BM40_DATA", which is harmless when
        // the table is absent. Either way, dropping the table discards every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BM40_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BM40Data entity) {
        // greenDAO reuses prepared statements across entities, and null fields below are skipped
        // rather than bound explicitly. Clearing first turns every skipped parameter into NULL.
        // Without it, a null field would silently keep the value bound for the previous entity.
        stmt.clearBindings();
        // Parameter indexes are 1-based, so the column at Properties position n goes to index n+1.
        // The id is bound unconditionally because it is a primitive. For updates, greenDAO binds
        // the key after these 22 values at index 23 for the WHERE clause.
        stmt.bindLong(1, entity.getId());
 
        // For example, if getCreateTime() returns null, nothing is bound at index 2 and the column
        // is stored as NULL because of clearBindings above.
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
 
        // String fields follow the same rule. An empty string is still bound and stored as "",
        // which is distinct from NULL and reads back as "" rather than null.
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
     * Same binding as the DatabaseStatement overload, but for Android's own SQLiteStatement, which
     * greenDAO calls when the underlying statement is a raw SQLiteStatement. Both overloads must
     * use identical indexes and null handling, or rows written through one path would be read back
     * shifted or mismatched.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BM40Data entity) {
        // Cleared for the same reason as in the other overload: skipped nulls must become NULL,
        // not leftovers from an earlier entity.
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
            stmt.bindString(22, pulseWave);
        }
    }

    /**
     * Reads only the id column, so greenDAO can look up an already-loaded object by key before
     * building a new one. offset is the first column of this entity in the cursor: 0 for a plain
     * query, or higher when other columns come first.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public BM40Data readEntity(Cursor cursor, int offset) {
        // Builds a new object through the 22-argument constructor in column order. offset shifts
        // every read: with offset 22, for instance, id comes from column 22 and pulseWave from
        // column 43. Each nullable column is checked with isNull first because Android's SQLite
        // cursor returns 0 from getLong on NULL, which would be indistinguishable from a real 0.
        // The check keeps NULL as null.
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
        return entity;
    }
     
    /**
     * Refresh form that overwrites every field of an existing object, id included, using the same
     * offsets as the constructor form. A column that is NULL in the row clears the matching field
     * instead of leaving the old value in place.
     */
    @Override
    public void readEntity(Cursor cursor, BM40Data entity, int offset) {
        // Read without a null check because the ID column is declared NOT NULL and the field is a
        // primitive long.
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
    
    /**
     * Called by greenDAO after an insert with SQLite's new rowid. Since ID aliases the rowid, a
     * rowId of 42 means the stored row's ID is 42, and the object's id is set to 42 to match. The
     * returned value is the key greenDAO keeps for the object.
     */
    @Override
    protected final Long updateKeyAfterInsert(BM40Data entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Boxes the primitive id into a Long. A null entity yields null instead of throwing, so
     * callers can pass an unchecked reference.
     */
    @Override
    public Long getKey(BM40Data entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BM40Data entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returns true, matching the setters this DAO calls in the refresh form of readEntity and in
     * updateKeyAfterInsert, so existing BM40Data instances may be modified in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
