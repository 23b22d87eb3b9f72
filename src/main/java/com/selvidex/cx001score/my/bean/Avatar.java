// user/setavatar 的应答
package com.selvidex.cx001score.my.bean;

/**
 * 上传头像的结果: status(1成功 0失败) 与新头像地址
 */
public class Avatar {

    private int status;
    /**
     * New avatar address; stays null if the response carries none, so check status first.
     */
    private String avatar;

    public int getStatus() {
        return status;
    }

    public String getAvatar() {
        return avatar;
    }

}
