/*
 * Maps AlarmData entities to rows of the ALARM_DATA table through greenDAO. Each Properties entry
 * gives a field's ordinal, Java type and column name. createTable declares the columns in that
 * ordinal order, bindValues binds each field at position ordinal + 1, and readEntity reads column
 * offset + ordinal. Null fields stay unbound, so they are stored as SQL NULL, and NULL columns
 * read back as null. The Boolean status is stored as 0 or 1. The id is the key, and the row id
 * SQLite assigns on insert is written back into the entity.
 */
package com.normevik.greendaolib.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.normevik.greendaolib.dao.DaoSession;

/**
 * DAO for table "ALARM_DATA".
*/
public class AlarmDataDao extends AbstractDao<AlarmData, Long> {

    /**
     * Table name shared by createTable, dropTable and the base DAO's generated statements.
     */
    public static final String TABLENAME = "ALARM_DATA";

    /**
     * Properties of entity AlarmData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag; the Java field id maps to the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, Long.class, "deviceId", false, "DEVICE_ID");
        public final static Property TimeHm = new Property(2, Long.class, "timeHm", false, "TIME_HM");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Tip = new Property(4, Integer.class, "tip", false, "TIP");
        public final static Property Period = new Property(5, String.class, "period", false, "PERIOD");
        public final static Property IconId = new Property(6, Integer.class, "iconId", false, "ICON_ID");
        public final static Property IconUrl = new Property(7, String.class, "iconUrl", false, "ICON_URL");
        public final static Property Cid = new Property(8, Integer.class, "cid", false, "CID");
        /**
         * Declared Boolean but stored in an INTEGER column as 0 or 1.
         */
        public final static Property Status = new Property(9, Boolean.class, "status", false, "STATUS");
    }


    /**
     * Stand-alone constructor; the second constructor also links the DAO to a DaoSession.
     */
    public AlarmDataDao(DaoConfig config) {
        super(config);
    }
    
    public AlarmDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, calling createTable on a database that already has the table does
        // not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, an INTEGER PRIMARY KEY column aliases the rowid, so inserting with a null id
        // lets SQLite pick the key.
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVICE_ID\" INTEGER," + // 1: deviceId
                "\"TIME_HM\" INTEGER," + // 2: timeHm
                "\"NAME\" TEXT," + // 3: name
                "\"TIP\" INTEGER," + // 4: tip
                "\"PERIOD\" TEXT," + // 5: period
                "\"ICON_ID\" INTEGER," + // 6: iconId
                "\"ICON_URL\" TEXT," + // 7: iconUrl
                "\"CID\" INTEGER," + // 8: cid
                "\"STATUS\" INTEGER);"); // 9: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is absent does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmData entity) {
        // Clearing first ensures that a field which is null now is not left holding a value bound
        // for an earlier entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The parameter position is the property ordinal plus one: id has ordinal 0, so it
            // binds at position 1.
            stmt.bindLong(1, id);
        }
 
        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }
 
        Long timeHm = entity.getTimeHm();
        if (timeHm != null) {
            stmt.bindLong(3, timeHm);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        Integer tip = entity.getTip();
        if (tip != null) {
            stmt.bindLong(5, tip);
        }
 
        String period = entity.getPeriod();
        if (period != null) {
            stmt.bindString(6, period);
        }
 
        Integer iconId = entity.getIconId();
        if (iconId != null) {
            stmt.bindLong(7, iconId);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(8, iconUrl);
        }
 
        Integer cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(9, cid);
        }
 
        Boolean status = entity.getStatus();
        if (status != null) {
            // true is stored as 1 and false as 0, matching the != 0 test used when reading.
            stmt.bindLong(10, status ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmData entity) {
        // The same binding as the DatabaseStatement version, for the platform SQLiteStatement
        // type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }
 
        Long timeHm = entity.getTimeHm();
        if (timeHm != null) {
            stmt.bindLong(3, timeHm);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        Integer tip = entity.getTip();
        if (tip != null) {
            stmt.bindLong(5, tip);
        }
 
        String period = entity.getPeriod();
        if (period != null) {
            stmt.bindString(6, period);
        }
 
        Integer iconId = entity.getIconId();
        if (iconId != null) {
            stmt.bindLong(7, iconId);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(8, iconUrl);
        }
 
        Integer cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(9, cid);
        }
 
        Boolean status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read when this entity's columns start partway through a wider
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AlarmData readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 9 fill the constructor arguments in Properties order.
        AlarmData entity = new AlarmData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // timeHm
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // tip
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // period
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // iconId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // iconUrl
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // cid
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AlarmData entity, int offset) {
        // Overwrites every field of an existing entity in place, including null for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTimeHm(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTip(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPeriod(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIconId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIconUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCid(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AlarmData entity, long rowId) {
        // Copies the new row id into the entity so a later update or delete can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AlarmData entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AlarmData entity) {
        // A null id means the entity has not been stored yet. Unlike getKey, this needs a non-null
        // entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to run updates on this table.
        return true;
    }
    
}
