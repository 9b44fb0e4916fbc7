package com.normevik.modulethird.fitbit;

import com.google.gson.Gson;

/**
 * Fitbit OAuth token as the token endpoint returns it; toString gives the JSON that is stored.
 */
public class FitbitToken {
    private String access_token;
    private String refresh_token;
    private String token_type;
    private String user_id;
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public long getExpires_in() {
        return expires_in;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
