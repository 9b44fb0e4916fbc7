/*
 * Checks the local database helpers by writing users, rooms, devices, alarms and measurement
 * records, then reading them back through the finders of the DBHelper singleton or the helpers it
 * hands out. Robolectric supplies the Android runtime, with BaseApplication as the application.
 * Several assertions check whole lists, such as findDevice(1) returning only devices 21 and 22.
 * They hold only if each test starts on an empty database, because other tests add devices of the
 * same type. The builders set only the fields that the lookups and assertions use.
 */
package com.normevik.greendaolib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.normevik.greendaolib.bean.AlarmData;
import com.normevik.greendaolib.bean.AnemometerRecord;
import com.normevik.greendaolib.bean.HpInfraredTemp;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.bean.EightScaleOffline;
import com.normevik.greendaolib.bean.Room;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBAlarmHelper;
import com.normevik.greendaolib.db.DBBodyFatHelper;
import com.normevik.greendaolib.db.DBEightBodyFatHelper;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DBHelperTest {

    /**
     * One DBHelper for the whole class. The body fat, eight-electrode, alarm, anemometer and
     * infrared helpers all come from it, so records written through them show up in its device
     * lookups.
     */
    private final DBHelper db = DBHelper.getInstance();

    /**
     * Every user belongs to app user 7. Flag 1 marks the main user, as the first test reads it
     * back through findUserMain and findUser(1).
     */
    private static User user(long subUserId, int flag, String nickname) {
        User user = new User();
        user.setSubUserId(subUserId);
        user.setAppUserId(7L);
        user.setUserFlag(flag);
        user.setNickname(nickname);
        return user;
    }

    /**
     * The type is what findDevice(int) filters on. The name is derived from the id only so that
     * rows differ.
     */
    private static Device device(long deviceId, long roomId, int type) {
        Device device = new Device();
        device.setDeviceId(deviceId);
        device.setRoomId(roomId);
        device.setType(type);
        device.setDeviceName("scale " + deviceId);
        return device;
    }

    /**
     * Flag 1 marks the home's main room, which deleteRoom moves devices into. Rooms 1 and 3 are
     * the main rooms of homes 100 and 200.
     */
    private static Room room(long roomId, long homeId, int flag) {
        Room room = new Room();
        room.setRoomId(roomId);
        room.setHomeId(homeId);
        room.setRoomFlag(flag);
        room.setRoomName("room " + roomId);
        return room;
    }

    @Test
    public void usersAreStoredFoundUpdatedAndCleaned() {
        // The main user comes second in the list, so findUserMain has to pick it by its flag and
        // not by insert order.
        db.addUser(Arrays.asList(user(11, 0, "kid"), user(10, 1, "me")));
        assertEquals("me", db.findUserMain().getNickname());
        assertEquals(2, db.findUserNum());
        // findUser takes a user flag, and only sub user 10 has flag 1.
        assertEquals(10L, (long) db.findUser(1).get(0).getSubUserId());

        User kid = db.findUserId(11L);
        kid.setNickname("Anna");
        db.updateUser(kid);
        assertEquals("Anna", db.findUserId(11L).getNickname());

        // clean() empties the users, so the main-user lookup yields null and the count drops to 0.
        db.clean();
        assertNull(db.findUserMain());
        assertEquals(0, db.findUserNum());
    }

    @Test
    public void devicesFollowTheirRoomsAndHomes() {
        // Homes 100 and 200 each get a main room (flag 1) and an ordinary room (flag 0).
        db.addRoom(Arrays.asList(room(1, 100, 1), room(2, 100, 0), room(3, 200, 1), room(4, 200, 0)));
        // Device 23 points at room 999, which no stored room has. It is the one that
        // findShareDeviceList returns, and its type 29 is checked at the end.
        db.addDevice(Arrays.asList(device(21, 2, 1), device(22, 3, 1), device(23, 999, 29)));

        // Only device 21 sits in a room of home 100 (room 2). Device 22 is in home 200, and device
        // 23 is in no known room.
        assertEquals(Collections.singletonList(21L), ids(db.findFamilyDeviceListSQL(100)));
        assertEquals(Collections.singletonList(23L), ids(db.findShareDeviceList()));
        // ids() sorts its result, so the order in which the helper returns devices does not
        // matter.
        assertEquals(Arrays.asList(21L, 22L), ids(db.findDevice(1)));

        // updateDevice takes the room id first and the device id second, so device 21 moves to
        // room 4 of home 200.
        db.updateDevice(4, 21);
        assertEquals(4L, (long) db.findDevice(21L).getRoomId());
        // a deleted room's devices go to the home's main room
        db.deleteRoom(4, 200);
        // Room 3 has flag 1 in home 200, so device 21 lands there next to 22. Home 200 is then
        // left with that one room.
        assertEquals(3L, (long) db.findDevice(21L).getRoomId());
        assertEquals(Arrays.asList(21L, 22L), ids(db.findFamilyDeviceListSQL(200)));
        assertEquals(1, db.findRoomList(200).size());

        // A device can be deleted by entity or by id. Afterwards only device 23, of type 29,
        // remains.
        db.deleteDevice(db.findDevice(21L));
        db.deleteDevice(22);
        assertNull(db.findDevice(21L));
        assertEquals(1, db.findDevice(29).size());
    }

    @Test
    public void bodyFatRecordsReachTheDeviceHomeData() {
        // Device 31 is stored first so that adding a record finds a device row whose home data it
        // can set.
        db.addDevice(device(31, 1, 1));
        DBBodyFatHelper bodyFat = db.getBodyFat();
        // The evening record is 3,600,000 ms (one hour) after the morning record, and the day
        // grouping below must count both as the same day.
        BodyFatRecord morning = record(1_700_000_000_000L, "60.5");
        BodyFatRecord evening = record(1_700_000_000_000L + 3_600_000L, "61.0");
        bodyFat.addBabyData(morning);
        bodyFat.addBabyData(evening);

        // The newest record's weight is copied onto the device as its home data.
        assertEquals("61.0", db.findDevice(31L).getHomeData());
        // getNewData takes the sub user id first and the device id second.
        assertEquals("61.0", bodyFat.getNewData(5, 31).getWeight());
        // one record per day: the last one of the day
        List<BodyFatRecord> days = bodyFat.getBodyDataSelfByDayEnd(31, 5);
        // getBodyDataSelfByDayEnd takes the device id first and the sub user id second, the
        // reverse of getNewData.
        assertEquals(1, days.size());
        assertEquals(evening.getCreateTime(), days.get(0).getCreateTime());

        evening.setWeight("62.0");
        bodyFat.updateBabyDataId(evening);
        // The changed weight is read back by sub user, device and create time.
        assertEquals("62.0", bodyFat.getDataById(5, 31, evening.getCreateTime()).getWeight());
        // deleteBabyData takes only the create time. Once the evening record is gone, the morning
        // record is the newest again.
        bodyFat.deleteBabyData(evening.getCreateTime());
        assertEquals("60.5", bodyFat.getNewData(5, 31).getWeight());
    }

    /**
     * Every record belongs to device 31, sub user 5 and app user 7, with weight unit 0 and the
     * offline flag 0. Only the time and the weight vary.
     */
    private static BodyFatRecord record(long createTime, String weight) {
        BodyFatRecord record = new BodyFatRecord();
        record.setCreateTime(createTime);
        record.setDeviceId(31L);
        record.setSubUserId(5L);
        record.setAppUserId(7L);
        record.setWeight(weight);
        record.setWeightUnit(0);
        record.setIsofflineRecord(0);
        return record;
    }

    @Test
    public void eightElectrodeRecordsAndOfflineData() {
        db.addDevice(device(41, 1, 2));
        DBEightBodyFatHelper eight = db.getEightBodyFat();
        EightBodyFatRecord record = new EightBodyFatRecord(System.currentTimeMillis() - 1000);
        record.setDeviceId(41L);
        record.setSubUserId(5L);
        record.setAppUserId(7L);
        record.setWeight("70.2");
        record.setWeightUnit(1);
        eight.addEightBodyFat(record);
        // Adding the record copies both the weight and its unit (1) onto device 41.
        assertEquals("70.2", db.findDevice(41L).getHomeData());
        assertEquals(1, (int) db.findDevice(41L).getHomeDataUnit());

        record.setBfr(21.5f);
        eight.updateEightBodyFat(record);
        // The delta of 0 demands exact equality, which holds because 21.5 is exactly representable
        // as a float.
        assertEquals(21.5f, eight.getOneData(5, 41, record.getCreateTime()).getBfr(), 0f);
        eight.deleteBodyData(record);
        // Once its only record is deleted, device 41 has no newest record, and getNewData returns
        // null.
        assertNull(eight.getNewData(5, 41));

        // The later queries use 7, 41 and 5, which match values passed to this constructor. The
        // test reads back only the weight 7020.
        EightScaleOffline offline = new EightScaleOffline(null, 1L, 7L, 41L, 5L, 7020, 1, 1, 2, "{}");
        eight.saveDeviceOfflineRecord(Collections.singletonList(offline));
        List<EightScaleOffline> stored = eight.queryDeviceOfflineRecord(7, 41);
        assertEquals(7020, stored.get(0).getWeight());
        eight.deleteOfflineData(stored.get(0));
        // The three-argument query also filters on 5, and after the delete it finds nothing.
        assertTrue(eight.queryDeviceOfflineRecord(7, 5, 41).isEmpty());
    }

    @Test
    public void alarmOfTheSameDeviceAndTimeIsOverwritten() {
        DBAlarmHelper alarms = db.getsDBAlarmHelper();
        // Two alarms for device 51 at the same time value 480, first off and then on. The second
        // must replace the first.
        for (boolean status : new boolean[]{false, true}) {
            AlarmData alarm = new AlarmData();
            alarm.setDeviceId(51L);
            alarm.setTimeHm(480L);
            alarm.setStatus(status);
            // addBabyData takes the time again as its own argument, next to the alarm.
            alarms.addBabyData(alarm, alarm.getTimeHm());
        }
        AlarmData other = new AlarmData();
        other.setDeviceId(52L);
        other.setTimeHm(480L);
        // This alarm has the same time but another device, so it is stored as a separate row.
        alarms.addBabyData(other, 480L);

        List<AlarmData> list = alarms.getAlarmData(51);
        // Device 51 keeps a single alarm with the later status, true. Across all devices there are
        // two alarms.
        assertEquals(1, list.size());
        assertTrue(list.get(0).getStatus());
        assertEquals(2, alarms.getAlarmData().size());
        assertFalse(alarms.getAlarmData(52).isEmpty());
    }

    @Test
    public void sessionsAndDaysOfModuleRecords() {
        // anemometer: readings of one session share the start time
        for (long[] r : new long[][]{{100, 101, 1}, {100, 102, 0}, {200, 201, 0}}) {
            // Each row is {start, end, valid}. Session 100 gets two readings, of which only the
            // first is valid, and session 200 gets one invalid reading.
            AnemometerRecord record = new AnemometerRecord();
            record.setDeviceId(61);
            record.setStartTime(r[0]);
            record.setEndTime(r[1]);
            record.setValid(r[2] == 1);
            db.getAnemometer().add(record);
        }
        // Each start time comes back once, newest first, even though session 100 has two readings.
        assertEquals(Arrays.asList(200L, 100L), db.getAnemometer().getStartTimeList(61));
        // getListByStartTimeAsc takes the start time before the device id and returns both
        // readings of session 100.
        assertEquals(2, db.getAnemometer().getListByStartTimeAsc(100, 61).size());
        // The last valid reading is the one ending at 101, because both later readings are marked
        // invalid.
        assertEquals(101L, db.getAnemometer().getLastValid(61).getEndTime());

        // infrared thermometer: one title record a day, manual records apart
        String[][] temps = {{"2024-01-01", "5"}, {"2024-01-01", "5"}, {"2024-01-02", "9"}, {"2024-01-02", "-1"}};
        // Each pair is a date and a start time. The first date has two identical entries, and the
        // second date has one entry with start 9 and one with -1.
        for (String[] s : temps) {
            HpInfraredTemp temp = new HpInfraredTemp();
            temp.setDeviceId(62L);
            temp.setAppUserId(7L);
            temp.setTimeAllDate(s[0]);
            temp.setStarTime(Long.parseLong(s[1]));
            db.getDbhpInfraredTempHelper().addRecord(temp);
        }
        // getAllDayData gives one entry per date, newest date first, so two dates yield two
        // entries.
        List<HpInfraredTemp> days = db.getDbhpInfraredTempHelper().getAllDayData(62, 7);
        assertEquals(2, days.size());
        assertEquals("2024-01-02", days.get(0).getTimeAllDate());
        // Both entries of the first date come back, even though they are identical.
        assertEquals(2, db.getDbhpInfraredTempHelper().getTheDayData(62, 7, "2024-01-01").size());
        assertEquals(1, db.getDbhpInfraredTempHelper().getAllManualDayData(62, 7).size());
    }

    /**
     * Pulls out the device ids and sorts them in ascending order, so comparisons ignore the order
     * the helper returns. An empty list gives an empty list.
     */
    private static List<Long> ids(List<Device> devices) {
        Long[] ids = new Long[devices.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = devices.get(i).getDeviceId();
        }
        Arrays.sort(ids);
        return Arrays.asList(ids);
    }
}
