package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Stand-in for PersistentCookieJar's persistor (not served by any registry): keeps cookies in
 * SharedPreferences so they outlive the process. Each is stored as the address it belongs to and
 * its Set-Cookie text.
 */
public class SharedPrefsCookiePersistor {
    private static final String KEY_COOKIES = "cookies";

    private final SharedPreferences mPrefs;

    public SharedPrefsCookiePersistor(Context context) {
        mPrefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (String entry : mPrefs.getStringSet(KEY_COOKIES, new HashSet<String>())) {
            int split = entry.indexOf('\n');
            Cookie cookie = Cookie.parse(HttpUrl.get(entry.substring(0, split)), entry.substring(split + 1));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    /** Replaces what is kept with these cookies. */
    public void saveAll(Collection<Cookie> cookies) {
        // Everything kept before is replaced by this set, unlike PersistentCookieJar's persistor,
        // which only adds or overwrites one preference per cookie. The single string set used here
        // cannot read cookies stored in that library's own format.
        Set<String> entries = new HashSet<>();
        for (Cookie cookie : cookies) {
            String url = (cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path();
            entries.add(url + "\n" + cookie);
        }
        mPrefs.edit().putStringSet(KEY_COOKIES, entries).apply();
    }

    public void clear() {
        mPrefs.edit().remove(KEY_COOKIES).apply();
    }
}
