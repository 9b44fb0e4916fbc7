/*
 * Opens a single greenDAO database and session and serves as the entry point to it. The user,
 * device, family and room DAOs are used directly for queries. Each record table gets a helper
 * built on its DAO, so all helpers share one session. A device's roomId ties it to a room, and a
 * room's homeId ties the room to a home. The raw queries rely on these links to find a home's
 * devices or devices outside every room.
 */
package com.normevik.greendaolib.db;

import android.content.Context;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.Family;
import com.normevik.greendaolib.bean.Room;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.bean.UserDataBloodOxygen;
import com.normevik.greendaolib.dao.DaoMaster;
import com.normevik.greendaolib.dao.DaoSession;
import com.normevik.greendaolib.dao.DeviceDao;
import com.normevik.greendaolib.dao.FamilyDao;
import com.normevik.greendaolib.dao.RoomDao;
import com.normevik.greendaolib.dao.UserDao;
import com.normevik.greendaolib.utils.DbLog;
import com.normevik.modulebase.BaseApplication;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

import java.util.List;

/**
 * The app's one database: users, homes, rooms, devices, and the helpers of the devices' records.
 * Every table of the schema is created when the database is first opened.
 */
public class DBHelper {
    private static final String TAG = "DBHelper";
    /**
     * File name of the SQLite database. Changing it opens a new, empty database.
     */
    private static final String DB_NAME = "elink.db";
    /** Room and user rows with this flag are the main ones. */
    private static final int FLAG_MAIN = 1;

    /**
     * The shared instance. getInstance creates it lazily and replaces it when the application
     * object changes.
     */
    private static DBHelper sDBHelper;

    /**
     * The application object this instance was built for; getInstance compares against it.
     */
    private final Context mContext;
    /**
     * One session over the writable database, shared by every DAO and helper here, so they also
     * share its entity cache.
     */
    private final DaoSession mDaoSession;
    private final UserDao mUserDao;
    private final DeviceDao mDeviceDao;
    private final FamilyDao mFamilyDao;
    private final RoomDao mRoomDao;

    /**
     * Each record helper is built once in the constructor and handed out by a getter, so callers
     * always get the same helper.
     */
    private final DBBodyFatHelper mBodyFat;
    private final DBEightBodyFatHelper mEightBodyFat;
    private final DBBm40Helper mDbBm40Helper;
    private final DBAlarmHelper mDBAlarmHelper;
    private final DBUserDataHelper mDBUserDataHelper;
    private final DBWatchHelper mWatch;
    private final DBCustomizeHelper mCustomize;
    private final DBDeviceUserHelper mDbDeviceUserHelper;
    private final DBLockHelper mLock;
    private final DBTempHumidityHelper mDBTempHumidityHelper;
    private final DBCoffeeHelper mCoffeeHelper;
    private final DBTempHumidityWiFiHelper mDbTempHumidityWiFiHelper;
    private final DBTpmsHelper mTpms;
    private final DBTempHumiditySortHelper mDBTempHumidityHelperSort;
    private final DBBlensHelper mBlensHelper;
    private final DBBlensRecordHelper mBlensRecordHelper;
    private final DBFoodTempHelper mFoodTempHelper;
    private final DBHeightBodyFatHelper mDbHeightBodyFatHelper;
    private final DBBleBloodOxygenHelper mBleBloodOxygenHelper;
    private final DBAnemometerHelper mAnemometer;
    private final DBHpInfraredTempHelper mDbhpInfraredTempHelper;
    private final DBSphyHelper mSphy;

    /**
     * The database of the running application; a new application (process) opens it anew.
     */
    public static synchronized DBHelper getInstance() {
        Context app = BaseApplication.getInstance();
        // A new instance, which opens the database again, is built when there is none yet or when
        // the application object differs from before. Otherwise the existing instance is returned.
        // The method is synchronized so that two threads cannot build two instances at once.
        if (sDBHelper == null || sDBHelper.mContext != app) {
            sDBHelper = new DBHelper(app);
        }
        return sDBHelper;
    }

    private DBHelper(Context context) {
        mContext = context;
        DaoMaster.OpenHelper openHelper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME) {
            /** A newer schema: its new tables are created, the stored rows stay. */
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // With ifNotExists set to true, only tables missing from the file are created and
                // none is dropped. A version bump therefore adds new tables while stored rows
                // stay, and existing tables keep their old columns.
                DaoMaster.createAllTables(db, true);
            }
        };
        // getWritableDb opens the file, creating the tables or running onUpgrade as needed, before
        // the session is made.
        mDaoSession = new DaoMaster(openHelper.getWritableDb()).newSession();
        mUserDao = mDaoSession.getUserDao();
        mDeviceDao = mDaoSession.getDeviceDao();
        mFamilyDao = mDaoSession.getFamilyDao();
        mRoomDao = mDaoSession.getRoomDao();
        mBodyFat = new DBBodyFatHelper(mDaoSession.getBodyFatRecordDao());
        // Some helpers take more than one DAO because their data spans several tables.
        mEightBodyFat = new DBEightBodyFatHelper(mDaoSession.getEightBodyFatRecordDao(), mDaoSession.getEightScaleOfflineDao());
        mDbBm40Helper = new DBBm40Helper(mDaoSession.getBM40DataDao());
        mDBAlarmHelper = new DBAlarmHelper(mDaoSession.getAlarmDataDao());
        mDBUserDataHelper = new DBUserDataHelper(mDaoSession.getUserDataWeightDao());
        mWatch = new DBWatchHelper(mDaoSession.getWatchRecordDao());
        mCustomize = new DBCustomizeHelper(mDaoSession.getCustomizeInfoDao());
        mDbDeviceUserHelper = new DBDeviceUserHelper(mDaoSession.getDeviceSubUserDao());
        mLock = new DBLockHelper(mDaoSession.getLockKeyDao(), mDaoSession.getLockRecordDao(), mDaoSession.getLockDecodeInfoDao());
        mDBTempHumidityHelper = new DBTempHumidityHelper(mDaoSession.getTempHumidityNewDao());
        mCoffeeHelper = new DBCoffeeHelper(mDaoSession.getCoffeeDataDao());
        mDbTempHumidityWiFiHelper = new DBTempHumidityWiFiHelper(mDaoSession.getTempHumidityWiFiDao());
        mTpms = new DBTpmsHelper(mDaoSession.getTpmsRecordDao(), mDaoSession.getTpmsSettingDao());
        mDBTempHumidityHelperSort = new DBTempHumiditySortHelper(mDaoSession.getTempHumiditySortDao());
        mBlensHelper = new DBBlensHelper(mDaoSession.getBlensFoodDao());
        mBlensRecordHelper = new DBBlensRecordHelper(mDaoSession.getBlensRecordDao());
        mFoodTempHelper = new DBFoodTempHelper(mDaoSession.getFoodTempRecordDao());
        mDbHeightBodyFatHelper = new DBHeightBodyFatHelper(mDaoSession.getHeightBodyFatRecordDao());
        mBleBloodOxygenHelper = new DBBleBloodOxygenHelper(mDaoSession.getBleBloodOxygenRecordDao());
        mAnemometer = new DBAnemometerHelper(mDaoSession.getAnemometerRecordDao());
        mDbhpInfraredTempHelper = new DBHpInfraredTempHelper(mDaoSession.getHpInfraredTempDao());
        mSphy = new DBSphyHelper(mDaoSession.getSphyRecordDao());
    }

    //------------------------------ 用户 ------------------------------

    public void addUser(User user) {
        // insertOrReplace writes by primary key. A user whose key is already stored overwrites
        // that row; otherwise a new row is added.
        mUserDao.insertOrReplace(user);
    }

    public void addUser(List<User> users) {
        // All users are written in one transaction.
        mUserDao.insertOrReplaceInTx(users);
    }

    public void updateUser(User user) {
        // This is the same call as addUser, so updating a user that is not stored yet inserts it.
        mUserDao.insertOrReplace(user);
    }

    /**
     * 主用户
     */
    public User findUserMain() {
        // Returns null when there is no main user. The query has no order, so with several main
        // rows any one of them may come back.
        List<User> list = mUserDao.queryBuilder().where(UserDao.Properties.UserFlag.eq(FLAG_MAIN)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public User findUserId(Long subUserId) {
        // load returns null for an unknown key.
        return mUserDao.load(subUserId);
    }

    public List<User> findUser() {
        return mUserDao.queryBuilder().orderAsc(UserDao.Properties.SubUserId).list();
    }

    /**
     * @param count 最多取的用户数
     */
    public List<User> findUser(int count) {
        // Uses the same order as findUser, cut after count rows.
        return mUserDao.queryBuilder().orderAsc(UserDao.Properties.SubUserId).limit(count).list();
    }

    public long findUserNum() {
        // Counts every row of the user table.
        return mUserDao.count();
    }

    //------------------------------ 设备 ------------------------------

    public void addDevice(Device device) {
        mDeviceDao.insertOrReplace(device);
    }

    public void addDevice(List<Device> devices) {
        mDeviceDao.insertOrReplaceInTx(devices);
    }

    public void updateDevice(Device device) {
        // Works like addDevice: a device not stored yet is inserted.
        mDeviceDao.insertOrReplace(device);
    }

    /**
     * 把设备移到房间
     */
    public void updateDevice(long roomId, long deviceId) {
        // An unknown deviceId is ignored, so update only ever writes a row that exists.
        Device device = mDeviceDao.load(deviceId);
        if (device != null) {
            device.setRoomId(roomId);
            mDeviceDao.update(device);
        }
    }

    public void deleteDevice(Device device) {
        mDeviceDao.delete(device);
    }

    public void deleteDevice(long deviceId) {
        mDeviceDao.deleteByKey(deviceId);
    }

    public Device findDevice(Long deviceId) {
        return mDeviceDao.load(deviceId);
    }

    /**
     * 某类型的所有设备
     */
    public List<Device> findDevice(int type) {
        // type is matched exactly, and no order is set.
        return mDeviceDao.queryBuilder().where(DeviceDao.Properties.Type.eq(type)).list();
    }

    /**
     * 别人分享的设备:不在本账号任何房间的设备
     */
    public List<Device> findShareDeviceList() {
        // queryRaw appends this WHERE clause to greenDAO's SELECT on the device table, aliased T.
        // A device counts here when it has no roomId or its roomId is missing from the room table.
        // For example, a device in room 7 shows up when no room 7 is stored.
        return mDeviceDao.queryRaw("WHERE T." + DeviceDao.Properties.RoomId.columnName + " IS NULL OR T."
                + DeviceDao.Properties.RoomId.columnName + " NOT IN (SELECT " + RoomDao.Properties.RoomId.columnName
                + " FROM " + RoomDao.TABLENAME + ")");
    }

    /**
     * 家庭所有房间的设备
     */
    public List<Device> findFamilyDeviceListSQL(long homeId) {
        // The query links in two steps. The home's rooms are picked by homeId, bound as a
        // parameter, then the devices whose roomId is one of them. Devices without a room are left
        // out.
        return mDeviceDao.queryRaw("WHERE T." + DeviceDao.Properties.RoomId.columnName + " IN (SELECT "
                + RoomDao.Properties.RoomId.columnName + " FROM " + RoomDao.TABLENAME + " WHERE "
                + RoomDao.Properties.HomeId.columnName + " = ?)", String.valueOf(homeId));
    }

    /**
     * 保存设备在首页显示的最新数据
     */
    public void saveDeviceHomeData(long deviceId, String data, int unit) {
        // For an unknown device, nothing is saved or logged.
        Device device = mDeviceDao.load(deviceId);
        if (device == null) {
            return;
        }
        device.setHomeData(data);
        device.setHomeDataUnit(unit);
        // The row is updated, not replaced, so the device keeps all its other fields.
        mDeviceDao.update(device);
        DbLog.i(TAG, "saveDeviceHomeData " + deviceId + " " + data + " " + unit);
    }

    //------------------------------ 家庭和房间 ------------------------------

    public void addFamily(List<Family> families) {
        // Homes are written in one transaction, replacing rows with the same key.
        mFamilyDao.insertOrReplaceInTx(families);
    }

    public void addRoom(List<Room> rooms) {
        mRoomDao.insertOrReplaceInTx(rooms);
    }

    /**
     * 家庭的默认房间
     */
    public Room findRoomMain(long homeId) {
        // The room with FLAG_MAIN in this home, or null when the home has none.
        List<Room> list = mRoomDao.queryBuilder()
                .where(RoomDao.Properties.HomeId.eq(homeId), RoomDao.Properties.RoomFlag.eq(FLAG_MAIN))
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Room> findRoomList(long homeId) {
        // The home's rooms are sorted by roomId. The list is empty when the home has none.
        return mRoomDao.queryBuilder().where(RoomDao.Properties.HomeId.eq(homeId))
                .orderAsc(RoomDao.Properties.RoomId).list();
    }

    public void updateRoom(long roomId, String roomName) {
        // An unknown roomId is ignored.
        Room room = mRoomDao.load(roomId);
        if (room != null) {
            room.setRoomName(roomName);
            mRoomDao.update(room);
        }
    }

    /**
     * 删除房间,房间的设备移到家庭的默认房间
     */
    public void deleteRoom(long roomId, long homeId) {
        // The main room is looked up before the delete, so the moved devices get a room that still
        // exists.
        Room main = findRoomMain(homeId);
        List<Device> devices = mDeviceDao.queryBuilder().where(DeviceDao.Properties.RoomId.eq(roomId)).list();
        for (Device device : devices) {
            // Without a main room, the devices lose their room (null), and from then on they show
            // up in findShareDeviceList.
            device.setRoomId(main == null ? null : main.getRoomId());
        }
        // Devices are moved first, in one transaction, and the room row is deleted last.
        mDeviceDao.updateInTx(devices);
        mRoomDao.deleteByKey(roomId);
    }

    /**
     * 退出登录:清空所有表
     */
    public void clean() {
        // Every DAO of the session is emptied, including those behind the record helpers.
        for (AbstractDao<?, ?> dao : mDaoSession.getAllDaos()) {
            dao.deleteAll();
        }
        // Clears the session's entity cache so that objects loaded before the wipe are not
        // returned again by load.
        mDaoSession.clear();
    }

    //------------------------------ 记录 ------------------------------

    public DBBodyFatHelper getBodyFat() {
        return mBodyFat;
    }

    public DBEightBodyFatHelper getEightBodyFat() {
        return mEightBodyFat;
    }

    public DBBm40Helper getDbBm40Helper() {
        return mDbBm40Helper;
    }

    public DBAlarmHelper getsDBAlarmHelper() {
        return mDBAlarmHelper;
    }

    public DBUserDataHelper getsDBUserDataHelper() {
        return mDBUserDataHelper;
    }

    public void addUserDataBloodOxygen(UserDataBloodOxygen data) {
        // Written directly through the session's DAO, because this table has no helper here.
        mDaoSession.getUserDataBloodOxygenDao().insertOrReplace(data);
    }

    public DBWatchHelper getWatch() {
        return mWatch;
    }

    public DBCustomizeHelper getCustomize() {
        return mCustomize;
    }

    public DBDeviceUserHelper getDbDeviceUserHelper() {
        return mDbDeviceUserHelper;
    }

    public DBLockHelper getLock() {
        return mLock;
    }

    public DBTempHumidityHelper getDBTempHumidityHelper() {
        return mDBTempHumidityHelper;
    }

    public DBTempHumidityWiFiHelper getDbTempHumidityWiFiHelper() {
        return mDbTempHumidityWiFiHelper;
    }

    public DBTpmsHelper getTpms() {
        return mTpms;
    }

    public DBTempHumiditySortHelper getDBTempHumidityHelperSort() {
        return mDBTempHumidityHelperSort;
    }

    public DBBlensHelper getBlensHelper() {
        return mBlensHelper;
    }

    public DBBlensRecordHelper getBlensRecordHelper() {
        return mBlensRecordHelper;
    }

    public DBFoodTempHelper getFoodTempHelper() {
        return mFoodTempHelper;
    }

    public DBHeightBodyFatHelper getDbHeightBodyFatHelper() {
        return mDbHeightBodyFatHelper;
    }

    public DBBleBloodOxygenHelper getBleBloodOxygenHelper() {
        return mBleBloodOxygenHelper;
    }

    public DBAnemometerHelper getAnemometer() {
        return mAnemometer;
    }

    public DBHpInfraredTempHelper getDbhpInfraredTempHelper() {
        return mDbhpInfraredTempHelper;
    }

    public DBSphyHelper getSphy() {
        return mSphy;
    }

    public static DBCoffeeHelper getCoffeeHelper() {
        // A static shortcut through getInstance, so it follows the same instance rules.
        return getInstance().mCoffeeHelper;
    }
}
