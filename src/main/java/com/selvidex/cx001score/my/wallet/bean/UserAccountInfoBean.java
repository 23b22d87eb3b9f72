// user/finance 应答里的 data.finance
package com.selvidex.cx001score.my.wallet.bean;

/**
 * 账户信息. 金额是服务器给的字符串, 显示的余额为 balance + money
 */
public class UserAccountInfoBean {

    /**
     * Strings as sent; summing balance and money needs parsing, with null or non-numeric text
     * handled by the caller.
     */
    private String balance;
    private String money;

    public String getBalance() {
        return balance;
    }

    public String getMoney() {
        return money;
    }

}
