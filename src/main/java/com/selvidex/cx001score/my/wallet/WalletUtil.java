/*
 * Turns numeric wallet status and type codes into Chinese display names with plain if/else chains;
 * any code not listed gives an empty string rather than null.
 */
package com.selvidex.cx001score.my.wallet;

public class WalletUtil {

    /***
     *
     * @param status 状态
     * @return 状态的名称
     */
    public static String getStatusNameNameByStatus(int status) {
        // Starts empty so an unknown status, for example 12, falls through every branch and
        // returns "".
        String name = "";
        if (status == 10) {
            name = "待支付";
        } else if (status == 11) {
            name = "已支付";
        } else if (status == 20) {
            name = "待提现";
        } else if (status == 21) {
            name = "已提现";
        } else if (status == 22) {
            name = "提现失败";
        } else if (status == 31) {
            name = "佣金到账";
        } else if (status == 41) {
            name = "已退款";
        }
        return name;
    }

    /***
     *
     * @param type 类型
     * @return 类型的名称
     */
    public static String getTypeNameByType(int type) {
        // Type codes 1 to 4 are the same ones listed on WalletDetailListBean.getType; any other
        // value returns "".
        String name = "";
        if (type == 1) {
            name = "充值";
        } else if (type == 2) {
            name = "提现";
        } else if (type == 3) {
            name = "活动佣金";
        } else if (type == 4) {
            name = "退款";
        }
        return name;
    }
}
