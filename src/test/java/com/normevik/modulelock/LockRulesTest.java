/*
 * Checks two static rules of the lock module. LockDevice.getOnePassword turns a 16-byte key, a
 * 3-byte random value and a slot number into six decimal digits. LockKeyUtils.getCheckKey compares
 * the keys a lock reports with the stored keys, returns the ones to add, and appends the ones to
 * delete to a list the caller passes in. The two helpers build each side of that comparison, so a
 * test states only key type, user id, validity and repeat days.
 */
package com.normevik.modulelock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.normevik.greendaolib.bean.LockKey;
import com.normevik.modulelock.ble.LockDevice;
import com.normevik.modulelock.ble.LockKeyBean;
import com.normevik.modulelock.utils.LockKeyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the lock's jobs rest on: the one-time password's digits, and matching the keys the lock
 * reports against the stored ones when synchronizing.
 */
@RunWith(RobolectricTestRunner.class)
public class LockRulesTest {
    /**
     * Sixteen bytes, the length getOnePassword accepts; a 15-byte key gives null.
     */
    private static final byte[] KEY = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    /**
     * Three bytes; a 2-byte random value gives null.
     */
    private static final byte[] RANDOM = {7, 8, 9};

    @Test
    public void oneTimePasswordIsSixDigitsEndingInItsSlotAndNeedsTheLocksKey() {
        byte[] first = LockDevice.getOnePassword(KEY, RANDOM, 4);
        assertEquals(6, first.length);
        // Each byte holds one digit as a value from 0 to 9, not as an ASCII character.
        for (byte digit : first) {
            assertTrue(digit >= 0 && digit <= 9);
        }
        // The last digit is the slot itself, so slot 4 ends the password in 4 and slot 7 ends it
        // in 7.
        assertEquals(4, first[5]);
        // the same minute and slot give the same password, as the lock computes it
        assertArrayEquals(first, LockDevice.getOnePassword(KEY, RANDOM, 4));
        assertEquals(7, LockDevice.getOnePassword(KEY, RANDOM, 7)[5]);
        // A short key, a short random value and slot 10 each give null instead of a password.
        assertNull(LockDevice.getOnePassword(new byte[15], RANDOM, 4));
        assertNull(LockDevice.getOnePassword(KEY, new byte[2], 4));
        assertNull(LockDevice.getOnePassword(KEY, RANDOM, 10));
    }

    /**
     * Builds a key as the lock reports it; passing any days sets repeat to 2 and keeps them as the
     * repeat list, otherwise repeat is 0 and the list is empty.
     */
    private static LockKeyBean onLock(int keyType, int userId, int validTimeType, Integer... days) {
        LockKeyBean bean = new LockKeyBean();
        bean.setKeyType(keyType);
        bean.setUserId(userId);
        bean.setValidTimeType(validTimeType);
        bean.setRepeat(days.length > 0 ? 2 : 0);
        bean.setRepeatList(Arrays.asList(days));
        return bean;
    }

    /**
     * Builds a stored key whose keyId equals its userId, so stored keys are told apart from the
     * keyId of -1 that getCheckKey gives new keys.
     */
    private static LockKey stored(int keyType, int userId, int expireType) {
        LockKey key = new LockKey();
        key.setKeyId((long) userId);
        key.setKeyType(keyType);
        key.setUserId(userId);
        key.setExpireType(expireType);
        return key;
    }

    @Test
    public void synchronizingKeepsEqualKeysReplacesChangedOnesAndDropsMissingOnes() {
        List<LockKeyBean> lock = Arrays.asList(onLock(1, 0x1003, 3), onLock(0, 0x1005, 5, 1, 3), onLock(2, 0x1007, 3),
                onLock(255, 0x100A, 4));
        // 0x1003 matches the lock on type and validity, 0x1005 differs in validity (3 stored
        // against 5 on the lock), and 0x1008 is not on the lock at all.
        List<LockKey> saved = new ArrayList<>(Arrays.asList(stored(1, 0x1003, 3), stored(0, 0x1005, 3), stored(3, 0x1008, 3)));
        List<LockKey> delete = new ArrayList<>();
        // Only the keys to add are returned, in the lock's order, while the stale stored keys go
        // into delete in stored order.
        List<LockKey> add = LockKeyUtils.getCheckKey(RuntimeEnvironment.getApplication(), 9, lock, saved, delete);
        // 0x1005 changed its validity, 0x1007 is new, the lock's one-time password is not kept
        assertEquals(Arrays.asList(0x1005, 0x1007), Arrays.asList(add.get(0).getUserId(), add.get(1).getUserId()));
        // Repeat days 1 and 3 are kept as the comma-joined string "1,3".
        assertEquals("1,3", add.get(0).getRepeatDay());
        // The new key is named from its type and the trailing digit of its user id, 0x1007 giving
        // "IC card 7".
        assertEquals("IC card 7", add.get(1).getKeyName());
        assertEquals(-1L, (long) add.get(1).getKeyId());
        // the old 0x1005 and the remote 0x1008 the lock no longer holds
        assertEquals(Arrays.asList(0x1005, 0x1008), Arrays.asList(delete.get(0).getUserId(), delete.get(1).getUserId()));
    }

    @Test
    public void lockWithoutKeysDropsAllAndAnEmptyStoreTakesAll() {
        List<LockKey> delete = new ArrayList<>();
        // An empty lock list turns every stored key into a deletion.
        LockKeyUtils.getCheckKey(RuntimeEnvironment.getApplication(), 9, new ArrayList<>(),
                new ArrayList<>(Arrays.asList(stored(1, 0x1003, 3))), delete);
        assertEquals(1, delete.size());
        // An empty store makes the lock's key an addition, named the same way, so user id 0x0001
        // gives "Administrator 1".
        List<LockKey> add = LockKeyUtils.getCheckKey(RuntimeEnvironment.getApplication(), 9,
                Arrays.asList(onLock(1, 0x0001, 3)), new ArrayList<>(), new ArrayList<>());
        assertEquals("Administrator 1", add.get(0).getKeyName());
    }
}
