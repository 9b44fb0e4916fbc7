/*
 * Converts server response beans into database entity objects: users field by field, families with
 * an optional selected mark, and rooms. The list methods keep input order and size and require a
 * non-null list, since each one iterates it directly.
 */
package com.normevik.elink.db;

import com.normevik.greendaolib.bean.Family;
import com.normevik.greendaolib.bean.Room;
import com.normevik.greendaolib.bean.User;
import com.normevik.httplib.app.bean.FamilyDataBean;
import com.normevik.httplib.app.bean.HttpUser;
import com.normevik.httplib.app.bean.RoomDataBean;

import java.util.ArrayList;
import java.util.List;

public class TableUtils {

    /**
     * Copies every field one to one except the goal weight unit, which is normalized through
     * integer parsing.
     */
    public static User getUser(HttpUser httpUser) {
        User user = new User();
        user.setSubUserId(httpUser.getSubUserId());
        user.setAppUserId(httpUser.getAppUserId());
        user.setNickname(httpUser.getNickname());
        user.setPhoto(httpUser.getPhoto());
        user.setSex(httpUser.getSex());
        user.setBirthday(httpUser.getBirthday());
        user.setHeight(httpUser.getHeight());
        user.setWeight(httpUser.getWeight());
        user.setHeightUnit(httpUser.getHeightUnit());
        user.setWeightUnit(httpUser.getWeightUnit());
        user.setCreateTime(httpUser.getCreateTime());
        user.setRelation(httpUser.getRelation());
        user.setUserFlag(httpUser.getUserFlag());
        user.setWieghtGoal(httpUser.getWeightGoal());
        int weightGoalUnit = 0;
        try {
            // A null or non-numeric unit throws NumberFormatException and falls back to 0; a
            // numeric one is re-rendered, so "02" becomes "2" and "x" becomes "0".
            weightGoalUnit = Integer.parseInt(httpUser.getWeightGoalUnit());
        } catch (NumberFormatException e) {
        }
        user.setWeightGoalUnit(String.valueOf(weightGoalUnit));
        user.setModeType(httpUser.getModeType());
        user.setAgeType(httpUser.getAgeType());
        user.setSkipRopeTargetNum(httpUser.getSkipRopeTargetNum());
        user.setSkipRopeTop(httpUser.getSkipRopeTop());
        user.setWeightFirst(httpUser.getWeightFirst());
        user.setWeightUnitFirst(httpUser.getWeightUnitFirst());
        return user;
    }

    public static List<User> getUser(List<HttpUser> list) {
        List<User> users = new ArrayList<>();
        for (HttpUser httpUser :
                list) {
            users.add(getUser(httpUser));
        }
        return users;
    }

    /**
     * Shortcut that never marks the family selected.
     */
    public static Family getFamily(FamilyDataBean familyDataBean) {
        return getFamily(familyDataBean,false);
    }

    public static Family getFamily(FamilyDataBean familyDataBean,boolean isFirst) {
        Family family = new Family();
        family.setHomeId(familyDataBean.getHomeId());
        family.setAppUserId(familyDataBean.getAppUserId());
        family.setHomeName(familyDataBean.getHomeName());
        // A missing create time is stored as an empty string rather than null; rooms do the same
        // below.
        family.setCreateTime(familyDataBean.getCreateTime() == null ? "" : familyDataBean.getCreateTime());
        family.setHomeFlag(familyDataBean.getHomeFlag());
        // Without the flag, the entity's selected field is left at the Family default.
        if (isFirst) {
            family.setSelected(1);
        }
        return family;
    }

    /**
     * Marks only the entry whose position equals selectedIndex; with three families and index 1
     * the second is selected, and an index outside 0 to size-1 marks none.
     */
    public static List<Family> getFamily(List<FamilyDataBean> list, int selectedIndex) {
        List<Family> familys = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (selectedIndex == i) {
                familys.add(getFamily(list.get(i),true));
            }else {
                familys.add(getFamily(list.get(i),false));
            }

        }
        return familys;
    }


    /**
     * 获取数据库房间
     */
    public static List<Room> getRoom(List<RoomDataBean> roomList) {
        // A null list throws here, and an empty one yields an empty result.
        List<Room> rooms = new ArrayList<>();
        for (RoomDataBean room : roomList) {
            rooms.add(getRoom(room));
        }
        return rooms;
    }

    /**
     * 获取数据库房间
     */
    public static Room getRoom(RoomDataBean roomDataBean) {
        Room room = new Room();
        room.setRoomId(roomDataBean.getRoomId());
        room.setHomeId(roomDataBean.getHomeId());
        room.setRoomName(roomDataBean.getRoomName());
        room.setCreateTime(roomDataBean.getCreateTime() == null ? "" : roomDataBean.getCreateTime());
        room.setRoomFlag(roomDataBean.getRoomFlag());
        return room;
    }
}
