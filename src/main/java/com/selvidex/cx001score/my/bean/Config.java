/*
 * Holds app version and update settings: server version code and name, a force-update flag kept as
 * an int, update notes, a download URL, a data version and one boolean flag. toString prints every
 * field on its own labelled line between dashed rules.
 */
package com.selvidex.cx001score.my.bean;

public class Config {
    private int app_version;
    private String app_version_name;
    private int app_is_force;
    private String app_update_info;
    private String app_update_url;
    private int date_version;
    /**
     * Its getter and setter drop the field's "is" prefix (isUpdateFDate, setUpdateFDate),
     * following the usual bean naming for booleans.
     */
    private boolean isUpdateFDate;

    public int getApp_version() {
        return app_version;
    }

    public void setApp_version(int app_version) {
        this.app_version = app_version;
    }

    public String getApp_version_name() {
        return app_version_name;
    }

    public void setApp_version_name(String app_version_name) {
        this.app_version_name = app_version_name;
    }

    public int getApp_is_force() {
        return app_is_force;
    }

    public void setApp_is_force(int app_is_force) {
        this.app_is_force = app_is_force;
    }

    public String getApp_update_info() {
        return app_update_info;
    }

    public void setApp_update_info(String app_update_info) {
        this.app_update_info = app_update_info;
    }

    public String getApp_update_url() {
        return app_update_url;
    }

    public void setApp_update_url(String app_update_url) {
        this.app_update_url = app_update_url;
    }

    public int getDate_version() {
        return date_version;
    }

    public void setDate_version(int date_version) {
        this.date_version = date_version;
    }

    public boolean isUpdateFDate() {
        return isUpdateFDate;
    }

    public void setUpdateFDate(boolean updateFDate) {
        isUpdateFDate = updateFDate;
    }



    @Override
    public String toString() {
        // The labels differ from the field names; for example, app_version prints as
        // versionSerCode and app_update_url as downloadUrl. A null string prints as "null", as
        // StringBuffer.append does.
        return new StringBuffer().append("---------------------------------\n")
                .append("versionSerName:").append(app_version_name).append("\n")
                .append("versionSerCode:").append(app_version).append("\n")
                .append("releaseNote:").append(app_update_info).append("\n")
                .append("downloadUrl:").append(app_update_url).append("\n")
                .append("isForceUpdate:").append(app_is_force).append("\n")
                .append("date_version:").append(date_version).append("\n")
                .append("is_update_f_date:").append(isUpdateFDate).append("\n")
                .append("----------------------------------------------------------\n").toString();
    }
}
