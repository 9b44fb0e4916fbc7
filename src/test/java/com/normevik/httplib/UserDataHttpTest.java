/*
 * Exercises the account-bound calls (sub users, homes and rooms, devices, body fat history, device
 * members and device shares) against the CloudServer. Each test registers and logs in its own
 * account through CloudCalls, then passes the returned app user id and token into later calls.
 * Results are checked both in the returned beans and directly in the server's maps. The listener
 * factories at the end store success and failure answers alike, so await returns and the code
 * assertions decide the outcome. listHomes and the room and family listeners store only success
 * and leave a failure to await's timeout.
 */
package com.normevik.httplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normevik.cloudstub.CloudServer;
import com.normevik.httplib.app.bean.AddRoomBean;
import com.normevik.httplib.app.bean.FamilyDataBean;
import com.normevik.httplib.app.bean.HttpUser;
import com.normevik.httplib.app.bean.ListFamilyBean;
import com.normevik.httplib.app.bean.LoginBean;
import com.normevik.httplib.app.bean.RoomDataBean;
import com.normevik.httplib.app.bean.SubUserDataBean;
import com.normevik.httplib.app.bean.UpdateRoomBean;
import com.normevik.httplib.app.bean.UpdateSubUserBean;
import com.normevik.httplib.app.family.FamilyHttpUtils;
import com.normevik.httplib.app.family.RoomHttpUtils;
import com.normevik.httplib.app.user.SubUserHttpUtils;
import com.normevik.httplib.device.DeviceHttpUtils;
import com.normevik.httplib.device.bean.ShareAddDeviceBean;
import com.normevik.httplib.device.bean.ShareDeleteDeviceBean;
import com.normevik.httplib.device.bean.UpdateDeviceBean;
import com.normevik.httplib.device.bodyFatScale.BodyFatScaleHttpUtils;
import com.normevik.httplib.device.bodyFatScale.bean.AddBodyFatBean;
import com.normevik.httplib.device.bodyFatScale.bean.HttpBodyFatBean;
import com.normevik.httplib.device.bodyFatScale.bean.ListBodyFatBean;
import com.normevik.httplib.device.deviceUser.DeviceSubuserHttpUtils;
import com.normevik.httplib.device.deviceUser.ResqAddDeviceSubuserBean;
import com.normevik.httplib.device.deviceUser.ResqDeviceSubuserListBean;
import com.normevik.modulebase.utils.SP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UserDataHttpTest {

    @Test
    public void subUserIsAddedUpdatedAndAWrongTokenIsRefused() {
        CloudServer server = CloudCalls.start();
        CloudCalls.register("cat@example.com", "md5-cat");
        LoginBean login = CloudCalls.login("cat@example.com", "md5-cat");
        // This app user id and token authorize every later call in the test.
        long appUserId = login.getData().getAppUserId();
        String token = login.getToken();

        // The answer carries the new sub user, whose id keys the server's subUsers map.
        SubUserDataBean added = CloudCalls.await(r -> new SubUserHttpUtils().postAddSubUser(appUserId, token, "Kid", "", 1,
                "2015-03-01", "120", "25.5", "0", "1", null, null, null, listener(r)));
        assertEquals(200, added.getCode());
        HttpUser kid = added.getData();
        assertEquals("Kid", server.subUsers.get(kid.getSubUserId()).get("nickname"));

        // as the modules' toHttpUser does, text fields the server left out are sent as ""
        kid.setWeightFirst("");
        kid.setWeightUnitFirst("");
        kid.setWeightGoalUnit("1");
        kid.setWeight("27.0");
        kid.setWeightGoal("30.0");
        // The update sends the whole HttpUser, so the stored weight and goal follow the values set
        // just above.
        UpdateSubUserBean updated = CloudCalls.await(r -> new SubUserHttpUtils().postUpdateSubUser(token, kid, listener(r)));
        assertEquals(200, updated.getCode());
        Map<String, Object> stored = server.subUsers.get(kid.getSubUserId());
        assertEquals("27.0", stored.get("weight"));
        assertEquals("30.0", stored.get("weightGoal"));

        // Same app user but an unknown token: the server refuses with 20999 and stores nothing.
        SubUserDataBean refused = CloudCalls.await(r -> new SubUserHttpUtils().postAddSubUser(appUserId, "forged", "X", "", 0,
                "2000-01-01", "170", "60", "0", "1", null, null, null, listener(r)));
        assertEquals(20999, refused.getCode());
        // The account has two sub users: the main one created at registration and the one added
        // above. The refused request added none, and filtering by app user id excludes other
        // tests' accounts.
        assertEquals(2, server.subUsers.values().stream().filter(u -> u.get("appUserId").equals(appUserId)).count());
    }

    @Test
    public void homesRoomsAndDevicesAreListedChangedAndDeleted() {
        CloudServer server = CloudCalls.start();
        CloudCalls.register("dan@example.com", "md5-dan");
        LoginBean login = CloudCalls.login("dan@example.com", "md5-dan");
        long appUserId = login.getData().getAppUserId();
        String token = login.getToken();

        // Registration created one home, whose first room carries the first name that
        // CloudCalls.register sends.
        FamilyDataBean home = listHomes(appUserId, token).getData().get(0);
        RoomDataBean livingRoom = home.getRoomList().get(0);
        assertEquals("Living room", livingRoom.getRoomName());
        // The device is put straight into the server's data, in the living room, and its id is
        // used by the calls below.
        long deviceId = server.addDevice(livingRoom.getRoomId(), "Scale", "AA:BB:CC:DD:EE:FF", 1);

        AddRoomBean added = CloudCalls.await(r -> new RoomHttpUtils().postAddRoom(appUserId, token, "Study", home.getHomeId(),
                new RoomHttpUtils.OnAddRoomListener() {
                    @Override
                    public void onSuccess(AddRoomBean bean) {
                        r.set(bean);
                    }

                    @Override
                    public void onFailed() {
                    }
                }));
        // The new room's id comes from the first entry of the answer's data list.
        long studyId = added.getData().get(0).getRoomId();
        UpdateRoomBean renamed = CloudCalls.await(r -> new RoomHttpUtils().postUpdateRoom(appUserId, token, "Office",
                home.getHomeId(), studyId, new RoomHttpUtils.OnUpdateRoomListener() {
                    @Override
                    public void onSuccess(UpdateRoomBean bean) {
                        r.set(bean);
                    }

                    @Override
                    public void onFailed() {
                    }
                }));
        assertEquals(200, renamed.getCode());

        // Moves the device into the new room and renames it in the same call.
        UpdateDeviceBean moved = CloudCalls.await(r -> new DeviceHttpUtils().postUpdateDevice(appUserId, token, deviceId, studyId,
                "Bathroom scale", "AA:BB:CC:DD:EE:FF", 1, 2, 3, new DeviceHttpUtils.OnUpdateDeviceListener() {
                    @Override
                    public void onSuccess(UpdateDeviceBean data) {
                        r.set(data);
                    }

                    @Override
                    public void onFailed(UpdateDeviceBean data) {
                        r.set(data);
                    }
                }));
        assertEquals(200, moved.getCode());
        // the forms without account take the signed-in account the app keeps (SP)
        SP.getInstance().putAppUserId(appUserId);
        SP.getInstance().putToken(token);
        // postUpdateDeviceConf takes no account arguments, so the two SP writes above must come
        // first. The configuration string is stored on the server unchanged.
        UpdateDeviceBean configured = CloudCalls.await(r -> new DeviceHttpUtils().postUpdateDeviceConf(deviceId, "{\"mode\":2}",
                studyId, "Bathroom scale", listener(r)));
        assertEquals(200, configured.getCode());
        assertEquals("{\"mode\":2}", server.devices.get(deviceId).get("deviceConf"));

        FamilyDataBean listed = listHomes(appUserId, token).getData().get(0);
        // Finds the renamed room by id, not by its position in the list.
        RoomDataBean office = listed.getRoomList().stream().filter(x -> x.getRoomId() == studyId).findFirst().get();
        assertEquals("Office", office.getRoomName());
        assertEquals("Bathroom scale", office.getDeviceList().get(0).getDeviceName());
        // The first room, the living room, no longer holds the device, which moved to the office.
        assertTrue(listed.getRoomList().get(0).getDeviceList().isEmpty());

        // Deleting the home also removes its devices on the server, which is why both the home
        // list and the device map are checked.
        CloudCalls.await(r -> new FamilyHttpUtils().postDeleteFamily(appUserId, token, home.getHomeId(),
                new FamilyHttpUtils.OnDeleteFamilyListener() {
                    @Override
                    public void onSuccess(com.normevik.httplib.app.bean.DeleteFamilyBean bean) {
                        r.set(bean);
                    }

                    @Override
                    public void onFailed() {
                    }
                }));
        assertTrue(listHomes(appUserId, token).getData().isEmpty());
        assertFalse(server.devices.containsKey(deviceId));
    }

    @Test
    public void bodyFatRecordIsAddedListedAndDeleted() {
        CloudServer server = CloudCalls.start();
        CloudCalls.register("eve@example.com", "md5-eve");
        LoginBean login = CloudCalls.login("eve@example.com", "md5-eve");
        long appUserId = login.getData().getAppUserId();
        // The record goes to the main sub user that registration created.
        long subUserId = login.getData().getSubUserList().get(0).getSubUserId();
        String token = login.getToken();

        HttpBodyFatBean record = new HttpBodyFatBean();
        record.setWeight("61.4");
        record.setWeightUnit(0);
        record.setWeightPoint(1);
        record.setBfr("22.5");
        record.setCreateTime(1700000000000L);
        // The answer goes through OnHttpNewListener, and the new record's id keys the server's
        // bodyFatRecords map.
        AddBodyFatBean added = CloudCalls.await(r -> new BodyFatScaleHttpUtils().addHistoryRecord(appUserId, subUserId, 7L,
                record, token, newListener(r)));
        long bodyFatId = added.getData().getBodyFatId();
        assertEquals("61.4", server.bodyFatRecords.get(bodyFatId).get("weight"));
        assertEquals("22.5", server.bodyFatRecords.get(bodyFatId).get("bfr"));

        ListBodyFatBean listed = CloudCalls.await(r -> new BodyFatScaleHttpUtils().getHistoryRecord(appUserId, subUserId, 7L, 0,
                token, true, newListener(r)));
        assertEquals(1, listed.getData().size());
        // The single record keeps the create time it was sent with.
        assertEquals(1700000000000L, listed.getData().get(0).getCreateTime());

        // The delete answer is not inspected. Only its arrival and the server's map matter.
        CloudCalls.await(r -> new BodyFatScaleHttpUtils().delHistoryRecord(bodyFatId, appUserId, token, newListener(r)));
        assertFalse(server.bodyFatRecords.containsKey(bodyFatId));
    }

    @Test
    public void deviceMembersAreAddedListedAndDeleted() {
        CloudCalls.start();
        CloudCalls.register("fay@example.com", "md5-fay");
        long appUserId = CloudCalls.login("fay@example.com", "md5-fay").getData().getAppUserId();
        // The member calls go through the INSTANCE singleton and take the app user id but no
        // token.
        DeviceSubuserHttpUtils members = DeviceSubuserHttpUtils.INSTANCE;

        // Adds sub users 21 and 22 in one call. The answer has one entry per sub user, each with
        // an id that deleteUser takes.
        ResqAddDeviceSubuserBean added = CloudCalls.await(r -> members.addMultiUser(appUserId, 9L, new long[]{21L, 22L}, listener(r)));
        assertEquals(2, added.getData().size());
        // The explicit type argument is needed because the result is discarded and nothing else
        // fixes T.
        CloudCalls.<ResqAddDeviceSubuserBean>await(r -> members.deleteUser(appUserId, added.getData().get(0).getId(), listener(r)));

        ResqDeviceSubuserListBean listed = CloudCalls.await(r -> members.queryDeviceUser(appUserId, 9L, listener(r)));
        assertEquals(1, listed.getData().getList().size());
        // After the first entry is deleted, only sub user 22 is left.
        assertEquals(22L, listed.getData().getList().get(0).getSubUserId());
    }

    @Test
    public void deviceShareIsAddedAndDeletedOnlyForOwnDevices() {
        CloudServer server = CloudCalls.start();
        CloudCalls.register("gus@example.com", "md5-gus");
        LoginBean login = CloudCalls.login("gus@example.com", "md5-gus");
        long appUserId = login.getData().getAppUserId();
        String token = login.getToken();
        long roomId = listHomes(appUserId, token).getData().get(0).getRoomList().get(0).getRoomId();
        // A lock device in this account's first room, added straight on the server.
        long lockId = server.addDevice(roomId, "Lock", "11:22:33:44:55:66", 3);

        ShareAddDeviceBean shared = CloudCalls.await(r -> new DeviceHttpUtils().postAddDeviceShare(appUserId, token, lockId,
                appUserId, 77L, 0, 0, shareListener(r)));
        assertEquals(200, shared.getCode());
        // the cloud stand-in is shared by the tests: the shares of this lock
        assertEquals(1, server.shares.values().stream().filter(s -> s.get("deviceId").equals(lockId)).count());
        // Exactly one share exists for this lock, and its id is read from the server's map.
        long shareId = server.shares.values().stream().filter(s -> s.get("deviceId").equals(lockId))
                .map(s -> (Long) s.get("shareId")).findFirst().get();
        // Sharing lockId + 1, an id this account is expected not to own, is refused with 20005.
        assertEquals(20005, CloudCalls.<ShareAddDeviceBean>await(r -> new DeviceHttpUtils().postAddDeviceShare(appUserId, token,
                lockId + 1, appUserId, 77L, 0, 0, shareListener(r))).getCode());

        ShareDeleteDeviceBean deleted = CloudCalls.await(r -> new DeviceHttpUtils().postDelLockShareInfoById(appUserId, token, shareId,
                new DeviceHttpUtils.OnShareDeleteDeviceListener() {
                    @Override
                    public void onSuccess(ShareDeleteDeviceBean data) {
                        r.set(data);
                    }

                    @Override
                    public void onFailed(ShareDeleteDeviceBean data) {
                        r.set(data);
                    }
                }));
        assertEquals(200, deleted.getCode());
        // After the delete, no share of this lock remains.
        assertTrue(server.shares.values().stream().noneMatch(s -> s.get("deviceId").equals(lockId)));
    }

    /**
     * Stores the answer on both paths, so a refused share still returns its bean with the error
     * code, as the 20005 check needs.
     */
    private static DeviceHttpUtils.OnShareAddDeviceListener shareListener(java.util.concurrent.atomic.AtomicReference<ShareAddDeviceBean> r) {
        return new DeviceHttpUtils.OnShareAddDeviceListener() {
            @Override
            public void onSuccess(ShareAddDeviceBean data) {
                r.set(data);
            }

            @Override
            public void onFailed(ShareAddDeviceBean data) {
                r.set(data);
            }
        };
    }

    /**
     * Failures are not stored, so a failed listing ends in await's timeout assertion.
     */
    private static ListFamilyBean listHomes(long appUserId, String token) {
        return CloudCalls.await(r -> new FamilyHttpUtils().getListFamily(appUserId, token, new FamilyHttpUtils.OnListFamilyListener() {
            @Override
            public void onSuccess(ListFamilyBean bean) {
                r.set(bean);
            }

            @Override
            public void onFailed(String error) {
            }
        }));
    }

    /**
     * Generic OnHttpListener that stores success and failure answers alike. T comes from the await
     * call it is passed into.
     */
    private static <T> OnHttpListener<T> listener(java.util.concurrent.atomic.AtomicReference<T> r) {
        return new OnHttpListener<T>() {
            @Override
            public void onSuccess(T data) {
                r.set(data);
            }

            @Override
            public void onFailed(T data) {
                r.set(data);
            }
        };
    }

    /**
     * OnHttpNewListener's callbacks are generic per call, so the answer is cast to the caller's B
     * without a runtime check. A wrong B fails only where the test reads the value.
     */
    @SuppressWarnings("unchecked")
    private static <B> OnHttpNewListener newListener(java.util.concurrent.atomic.AtomicReference<B> r) {
        return new OnHttpNewListener() {
            @Override
            public <T> void onSuccess(T data) {
                r.set((B) data);
            }

            @Override
            public <T> void onFailed(T data) {
                r.set((B) data);
            }
        };
    }
}
