/*
 * Gives the app one shared bus by delegating to the library's own RxBus singleton.
 */
package com.selvidex.cx001score.comm.base;

import com.hwangjr.rxbus.Bus;

/**
 * 全局事件总线：register/unregister 订阅者，post(tag, event) 发送事件。
 * The bus accepts posts from any thread (socket listeners post from their own threads); each
 * subscriber picks its thread in its @Subscribe.
 */
public class RxBus {

    public static Bus get() {
        return com.hwangjr.rxbus.RxBus.get();
    }
}
