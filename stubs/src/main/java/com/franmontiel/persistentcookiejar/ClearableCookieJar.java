package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/**
 * Stand-in for PersistentCookieJar (not served by any registry): a cookie jar that can be emptied.
 */
public interface ClearableCookieJar extends CookieJar {
    /** Drops every cookie, kept and in memory. */
    void clear();
}
