package com.selvidex.cx001score;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import cxserver.CxServer;

/**
 * 测试基类: 服务器替身 (整个 JVM 一个, 端口取系统属性 cx.port) 在 @BeforeClass 里启动,
 * 早于 Robolectric 为每个测试创建 Application (应用的第一个请求);
 * 每个测试之后还原它的数据, 清空应用保存的 SharedPreferences 和登录用户, 下一个测试从头开始。
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CXTestBase {
    /** 最长等待 */
    private static final long WAIT_MS = 5000;

    protected static CxServer server;

    @BeforeClass
    public static void startServer() {
        server = CxServer.shared();
        server.reset();
    }

    @After
    public void resetServerAndApp() {
        server.reset();
        if (CXApplication.getInstance() != null) {
            CXApplication.getInstance().user = null;
        }
        // 设置开关是静态的, 下一个测试的 Application 以它们为缺省值读回设置: 还原成声明的值
        CXApplication.musicGoInBallFlag = true;
        CXApplication.goalVabration = true;
        CXApplication.musicRedCardFlag = true;
        CXApplication.redCardVabration = true;
        CXApplication.myAttention = false;
        CXApplication.showTeamRanking = true;
        Context context = RuntimeEnvironment.getApplication();
        String[] prefs = new File(context.getDataDir(), "shared_prefs").list();
        if (prefs != null) {
            for (String name : prefs) {
                context.deleteSharedPreferences(name.replace(".xml", ""));
            }
        }
    }

    /** 空转主线程 Looper, 直到条件成立; 超过 5 秒判失败 */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("等待超时: " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
