package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Stand-in for PersistentCookieJar (not served by any registry): an okhttp CookieJar that holds
 * cookies in the cache and keeps the persistent ones (those with an expiry) through the persistor,
 * so a login cookie survives a restart. Session cookies last as long as the process.
 */
public class PersistentCookieJar implements ClearableCookieJar {
    private final SetCookieCache mCache;
    private final SharedPrefsCookiePersistor mPersistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        mCache = cache;
        mPersistor = persistor;
        mCache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        mCache.addAll(cookies);
        persist();
    }

    /** The unexpired cookies that match the url; expired ones are dropped on the way. */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        boolean removed = false;
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = mCache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
                removed = true;
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        if (removed) {
            persist();
        }
        return matching;
    }

    @Override
    public synchronized void clear() {
        mCache.clear();
        mPersistor.clear();
    }

    private void persist() {
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : mCache) {
            if (cookie.persistent()) {
                persistent.add(cookie);
            }
        }
        mPersistor.saveAll(persistent);
    }
}
