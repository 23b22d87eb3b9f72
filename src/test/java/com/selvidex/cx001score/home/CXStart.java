/*
 * Manual run at a fixed screen size with native graphics, so draw produces real pixels. It waits
 * for the activity info, then a further two seconds so later replies are shown. It then walks the
 * decor view tree with collect and draws the same tree into an ARGB bitmap.
 */
package com.selvidex.cx001score.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvidex.cx001score.CXApplication;
import com.selvidex.cx001score.CXTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * 启动: 服务器替身 + 启动页 CXHomeActivity, 打印首页上的文字, 首页截图写到 target/home.png。
 * 用 README 的启动命令运行 (不在普通测试里)。
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CXStart extends CXTestBase {

    @Test
    public void start() throws Exception {
        CXHomeActivity home = open(CXHomeActivity.class, null);
        waitUntil("首页数据", () -> CXApplication.getInstance().getActivityInfoBean() != null);
        long end = System.currentTimeMillis() + 2000;
        // waitUntil serves as a timed pause here: the condition turns true after two seconds while
        // the Looper keeps running.
        waitUntil("首页", () -> System.currentTimeMillis() > end);
        View root = home.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("首页文字:\n" + texts);
        // The bitmap takes the decor view's laid-out size, which comes from the @Config
        // qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // target/ is relative to the working directory and must already exist, otherwise
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("首页截图: target/home.png");
    }

    private static void collect(View view, StringBuilder texts) {
        // 只要屏幕上看得见的 (ViewPager 预加载的页面在屏幕外)
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty TextViews are left out so the printed list has no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
