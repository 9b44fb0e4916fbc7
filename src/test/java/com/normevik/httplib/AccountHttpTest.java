/*
 * Runs the account calls (registration, login and token refresh) against the CloudServer from
 * CloudCalls.start. It checks both the returned beans and the server's own accounts map. Each call
 * goes through CloudCalls, which blocks until a listener has stored an answer.
 */
package com.normevik.httplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.normevik.cloudstub.CloudServer;
import com.normevik.httplib.app.bean.HttpUser;
import com.normevik.httplib.app.bean.LoginBean;
import com.normevik.httplib.app.bean.TokenBean;
import com.normevik.httplib.app.user.ToKenHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountHttpTest {

    @Test
    public void registerThenLoginGivesTokenAndMainSubUser() {
        CloudServer server = CloudCalls.start();
        assertEquals(200, CloudCalls.register("ann@example.com", "md5-ann").getCode());
        // A second registration of the same name is refused with 20001, whatever password it
        // carries.
        assertEquals(20001, CloudCalls.register("ann@example.com", "other").getCode());

        LoginBean login = CloudCalls.login("ann@example.com", "md5-ann");
        assertEquals(200, login.getCode());
        // The token and app user id in the login answer are the ones the server stored for this
        // account.
        assertEquals(server.accounts.get("ann@example.com").get("token"), login.getToken());
        assertEquals(server.accounts.get("ann@example.com").get("appUserId"), login.getData().getAppUserId());
        // This is the account's first login, so there is no previous login time.
        assertNull(login.getData().getLastLogin());
        // Registration also creates a main sub user (flag 1) named after the account.
        HttpUser main = login.getData().getSubUserList().get(0);
        assertEquals(Integer.valueOf(1), main.getUserFlag());
        assertEquals("ann@example.com", main.getNickname());
    }

    @Test
    public void wrongPasswordAndStaleTokensAreRefused() {
        CloudCalls.start();
        CloudCalls.register("bob@example.com", "md5-bob");
        LoginBean refused = CloudCalls.login("bob@example.com", "md5-wrong");
        // A wrong password gets 20003 and no token.
        assertEquals(20003, refused.getCode());
        assertNull(refused.getToken());

        // Two logins in a row: the second issues a new token, and the first token becomes stale.
        LoginBean first = CloudCalls.login("bob@example.com", "md5-bob");
        LoginBean second = CloudCalls.login("bob@example.com", "md5-bob");
        long id = second.getData().getAppUserId();
        // A refresh with the stale first token gets 20998, and one with an unknown token gets
        // 20999. Only the latest token is accepted, and the refresh hands out a different token.
        assertEquals(20998, refresh(id, first.getToken()).getCode());
        assertEquals(20999, refresh(id, "forged").getCode());
        TokenBean ok = refresh(id, second.getToken());
        assertEquals(200, ok.getCode());
        assertNotEquals(second.getToken(), ok.getToken());
    }

    /**
     * Wraps getToKen so that a test reads its result directly. On failure it stores an empty
     * TokenBean, so the wait ends and the caller's code check fails instead.
     */
    private static TokenBean refresh(long appUserId, String token) {
        return CloudCalls.await(r -> new ToKenHttpUtils().getToKen(appUserId, token, new ToKenHttpUtils.OnTokenListener() {
            @Override
            public void onSuccess(TokenBean data) {
                r.set(data);
            }

            @Override
            public void onFailed(TokenBean data) {
                r.set(new TokenBean());
            }
        }));
    }
}
