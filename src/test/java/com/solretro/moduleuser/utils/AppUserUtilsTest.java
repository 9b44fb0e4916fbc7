/*
 * Checks the profile predicates in AppUserUtilsKt on a User from complete(), changing one field
 * per case. They return true when something is missing. A full profile gives false, while weight
 * "0.0", birthday "1900-01-01" or sex 2 each count as unset.
 */
package com.solretro.moduleuser.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normevik.greendaolib.bean.User;

import org.junit.Test;

public class AppUserUtilsTest {

    private static User complete() {
        User user = new User();
        user.setNickname("Ann");
        user.setSex(0);
        user.setBirthday("1990-05-01");
        user.setHeight("165");
        user.setWeight("58.5");
        return user;
    }

    @Test
    public void aMemberIsIncompleteWhenAnyMeasureInputIsUnset() {
        assertFalse(AppUserUtilsKt.checkUserAll(complete()));

        User noWeight = complete();
        noWeight.setWeight("0.0");
        assertTrue(AppUserUtilsKt.checkUserAll(noWeight));
        // Weight "0.0" leaves this check false, so it does not look at weight.
        assertFalse(AppUserUtilsKt.checkUserBaseAndHeightInfo(noWeight));

        User defaultBirthday = complete();
        defaultBirthday.setBirthday("1900-01-01");
        assertTrue(AppUserUtilsKt.checkUserBaseInfo(defaultBirthday));

        User unknownSex = complete();
        unknownSex.setSex(2);
        assertTrue(AppUserUtilsKt.checkUserBaseInfo(unknownSex));
        // True even for a full profile, so this check needs something that complete() never sets.
        assertTrue(AppUserUtilsKt.checkUserBaseAndHeightAndTargetInfo(complete()));
    }
}
