/*
 * Groups an integer status, the user record and the app Config into one object; it only stores and
 * returns them, with no checks.
 */
package com.selvidex.cx001score.my.bean;

public class CommInit {

    private int status;
    private User.UserBean user;
    private Config setting;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public User.UserBean getUser() {
        return user;
    }

    public void setUser(User.UserBean user) {
        this.user = user;
    }

    public Config getSetting() {
        return setting;
    }

    public void setSetting(Config setting) {
        this.setting = setting;
    }



}
