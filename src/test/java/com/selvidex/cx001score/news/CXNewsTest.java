/*
 * Tests the news area against the server. The home feed covers tabs, top marker, recommended
 * games, banner, paging and refresh, and a late reply that lands on a page whose view was removed.
 * The detail page covers the article URL, comment paging, commenting, replying, liking, reporting
 * and sharing. Commenting needs a login, and the server sending the user back to login also shows
 * up. Holding server.store()'s lock delays replies, which is used to make a reply arrive late.
 * WebView loading is simulated by calling onPageFinished by hand.
 */
package com.selvidex.cx001score.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvidex.cx001score.CXTestBase;
import com.selvidex.cx001score.R;
import com.selvidex.cx001score.home.CXHomeActivity;
import com.selvidex.cx001score.my.CXLoginActivity;
import com.selvidex.cx001score.score.footballdetail.CXGameDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cxserver.Store;

/**
 * 资讯: 资讯首页, 资讯详情 (文章, 评论分页, 评论/回复/点赞/举报, 分享), 以及评论要登录的规则
 */
public class CXNewsTest extends CXTestBase {

    /** 导航标签, 首页 (轮播, 推荐赛事, 资讯), 加载更多到最后一页, 下拉刷新, 分类资讯 */
    @Test
    public void newsHome() {
        // Tabs come from a request, so openHome returns only once the pager has an adapter.
        CXHomeNewsFragment home = openHome();
        // The tab strip's first child holds the four tab views.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.news_tab)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        assertEquals("首页", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("中超", ((TextView) tabs.getChildAt(3)).getText().toString());

        View feed = page(home, 0);
        RecyclerView list = feed.findViewById(R.id.news_list);
        RecyclerView games = feed.findViewById(R.id.rv_recommend_game);
        // Page 0 needs its three news rows and the visible recommended-games row before the
        // checks.
        waitUntil("首页资讯", () -> list.getAdapter().getItemCount() == 3 && games.getVisibility() == View.VISIBLE);
        assertEquals("曼城主场力克阿森纳，继续领跑积分榜", text(rowAt(list, 0), R.id.news_title));
        // Only the first news row shows the top marker.
        assertEquals(View.VISIBLE, rowAt(list, 0).findViewById(R.id.top).getVisibility());
        assertEquals(View.GONE, rowAt(list, 1).findViewById(R.id.top).getVisibility());
        waitUntil("推荐赛事", () -> rowAt(games, 0) != null);
        assertEquals(3, games.getAdapter().getItemCount());
        assertEquals("利物浦", text(rowAt(games, 0), R.id.ivHostName));
        assertEquals("1", text(rowAt(games, 0), R.id.ivHostScore));
        // The second game shows "-" in place of a host score.
        assertEquals("-", text(rowAt(games, 1), R.id.ivHostScore));
        // The banner is searched through all its nested text views for the lead headline.
        waitUntil("轮播", () -> hasText(feed.findViewById(R.id.banner), "曼城主场力克阿森纳，继续领跑积分榜"));

        // 中超的回复在服务器拖住 (占着数据仓库), 先回首页, 中超页被移除后回复才到;
        // 首页也被移除过, 回来后还能上拉下拉
        ViewPager vp = home.getView().findViewById(R.id.news_vp);
        RecyclerView far;
        synchronized (server.store()) {
            tabs.getChildAt(3).performClick();
            far = page(home, 3).findViewById(R.id.news_list);
            // finishScroll completes the pager move. The adapter drops the views of pages far from
            // the current one: page 0 while on tab 3, and page 3 while back on tab 0.
            finishScroll(vp);
            assertNull(((FragmentStatePagerAdapter) vp.getAdapter()).getItem(0).getView());
            tabs.getChildAt(0).performClick();
            finishScroll(vp);
            assertNull(((FragmentStatePagerAdapter) vp.getAdapter()).getItem(3).getView());
        }
        // far was taken before page 3 lost its view. Once the lock is released, the reply is
        // expected to fill that same list.
        waitUntil("中超回复落在移除的页面", () -> far.getAdapter().getItemCount() == 1);

        // 上拉加载第二页 (最后一页), 再上拉不再加载; 下拉刷新回到第一页
        pull(feed, -400);
        // Pulling up loads page two, 5 rows in all. Pulling again loads nothing, since that is the
        // last page. Pulling down refreshes to 3 rows, and then page two can be loaded again.
        waitUntil("第二页", () -> list.getAdapter().getItemCount() == 5);
        pull(feed, -400);
        shadowOf(feed.getContext().getMainLooper()).idle();
        assertEquals(5, list.getAdapter().getItemCount());
        pull(feed, 400);
        waitUntil("刷新", () -> list.getAdapter().getItemCount() == 3);
        pull(feed, -400);
        waitUntil("刷新后又能加载第二页", () -> list.getAdapter().getItemCount() == 5);

        // 分类: 英超两条, 没有轮播和推荐赛事
        tabs.getChildAt(1).performClick();
        View cate = page(home, 1);
        RecyclerView cateList = cate.findViewById(R.id.news_list);
        // The 英超 tab lists two items and hides the banner and the games row.
        waitUntil("英超资讯", () -> cateList.getAdapter().getItemCount() == 2);
        assertEquals("利物浦今晚迎战切尔西，首发前瞻", text(rowAt(cateList, 1), R.id.news_title));
        assertEquals(View.GONE, cate.findViewById(R.id.banner).getVisibility());
        assertEquals(View.GONE, cate.findViewById(R.id.rv_recommend_game).getVisibility());

        // 中超页回来时是同一个页面, 显示晚到的资讯
        tabs.getChildAt(3).performClick();
        // Back on tab 3, the item that arrived late is shown.
        assertEquals("中超第五轮：海港客场挑战泰山", text(rowAt((RecyclerView) page(home, 3).findViewById(R.id.news_list), 0), R.id.news_title));
    }

    /** 从首页打开推荐赛事和资讯 (阅读量加一); 文章与评论, 加载更多到最后一页, 发表评论与回复, 点赞, 举报, 分享 */
    @Test
    public void newsDetail() {
        // Logged in, so commenting, liking and reporting reach the server.
        login();
        CXHomeNewsFragment home = openHome();
        Activity host = home.getActivity();
        View feed = page(home, 0);
        RecyclerView list = feed.findViewById(R.id.news_list);
        RecyclerView games = feed.findViewById(R.id.rv_recommend_game);
        waitUntil("推荐赛事", () -> rowAt(games, 0) != null && rowAt(list, 0) != null);
        rowAt(games, 0).performClick();
        Intent game = shadowOf(host).getNextStartedActivity();
        assertEquals(CXGameDetailActivity.class.getName(), game.getComponent().getClassName());
        // A recommended game opens the game detail with its id as the fGameId extra.
        assertEquals("1003", game.getStringExtra("fGameId"));
        rowAt(list, 0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(101, detail.getIntExtra(CXNewsDetailActivity.KEY_REPORT_ID, 0));
        // Opening article 101 from the list raises its click count on the server to 13.
        waitUntil("阅读量", () -> {
            synchronized (server.store()) {
                return server.store().find("news", "id", 101).get("click").getAsInt() == 13;
            }
        });

        CXNewsDetailActivity a = openDetail(detail);
        RecyclerView rv = a.findViewById(R.id.test_comment_content);
        assertEquals("资讯详情", ((TextView) a.findViewById(R.id.activity_title)).getText().toString());
        waitUntil("第一页评论", () -> rv.getAdapter().getItemCount() == 3);
        assertEquals("裁判有点问题", text(rowAt(rv, 0), R.id.comment_content_text));
        // Replies show as "name：content" under their comment.
        assertEquals("蓝月亮：哪里有问题？", text(((ViewGroup) rowAt(rv, 0).findViewById(R.id.detail_comment_reply)).getChildAt(0), R.id.reply_comment_item));
        // 上拉加载第二页 (最后一页), 再上拉不再请求
        pull(a.getWindow().getDecorView(), -400);
        waitUntil("第二页评论", () -> rv.getAdapter().getItemCount() == 4);
        pull(a.getWindow().getDecorView(), -400);
        shadowOf(a.getMainLooper()).idle();
        assertEquals(4, rv.getAdapter().getItemCount());

        send(a, "说得好");
        // The new comment comes first and carries the logged-in nickname.
        waitUntil("新评论在最前", () -> "说得好".equals(text(rowAt(rv, 0), R.id.comment_content_text)));
        assertEquals("球迷小王", text(rowAt(rv, 0), R.id.comment_header_name));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // 回复 "路人甲" 的评论
        chooseInDialog(rowAt(rv, 1), "回复");
        assertEquals("回复：@路人甲", ((EditText) a.findViewById(R.id.detail_content_add_commend)).getHint().toString());
        send(a, "同意");
        waitUntil("回复", () -> ((ViewGroup) rowAt(rv, 1).findViewById(R.id.detail_comment_reply)).getChildCount() == 2);
        assertEquals("球迷小王：同意", text(((ViewGroup) rowAt(rv, 1).findViewById(R.id.detail_comment_reply)).getChildAt(1), R.id.reply_comment_item));

        // 点赞
        rowAt(rv, 2).findViewById(R.id.comment_header_zan_img).performClick();
        // The like count shows 1 at once; the success toast comes after the server answers.
        assertEquals("1", text(rowAt(rv, 2), R.id.comment_header_zan_count));
        waitUntil("点赞成功", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));

        // 举报
        chooseInDialog(rowAt(rv, 2), "举报");
        // Passing null uses the reason dialog that is already open, so "广告" is chosen there.
        chooseInDialog(null, "广告");
        waitUntil("举报成功", () -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.store()) {
            // The report is stored as one entry in "warnings".
            assertEquals(1, server.store().list("warnings").size());
        }

        // 分享: 分享面板选微信
        a.findViewById(R.id.llRightFunction).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitUntil("分享成功", () -> "分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 未登录时评论, 回复, 点赞都去登录页; 登录失效 (服务器回 10000) 也去登录页; 空评论不发 */
    @Test
    public void commentNeedsLogin() {
        // Not logged in here. Sending, liking and replying each start the login page, which
        // assertLogin pops.
        CXNewsDetailActivity a = openDetail(new Intent(RuntimeEnvironment.getApplication(), CXNewsDetailActivity.class)
                .putExtra(CXNewsDetailActivity.KEY_REPORT_ID, 101));
        RecyclerView rv = a.findViewById(R.id.test_comment_content);
        waitUntil("评论", () -> rv.getAdapter().getItemCount() == 3);
        send(a, "游客评论");
        assertLogin(a);
        rowAt(rv, 0).findViewById(R.id.comment_header_zan_img).performClick();
        assertLogin(a);
        chooseInDialog(rowAt(rv, 0), "回复");
        assertLogin(a);

        // 服务器不认的 login_token
        JsonObject stale;
        synchronized (server.store()) {
            // User 1's record is taken through Store.open under the lock. Its login_token is
            // replaced with "stale", and the record is remembered as the local user.
            stale = Store.open(server.store().find("users", "id", 1));
        }
        stale.addProperty("login_token", "stale");
        rememberUser(stale);
        send(a, "过期的登录");
        // The request goes out with the rejected token, and the reply starts the login page.
        waitUntil("服务器要求登录", () -> {
            Intent next = shadowOf(a).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(CXLoginActivity.class.getName());
        });

        login();
        // A blank comment is refused on the page with a toast, and the review table still holds 5
        // entries.
        send(a, " ");
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            assertEquals(5, server.store().list("reviews").size());
        }
    }

    // ---------------------------------------------------------------- 帮助

    /** 启动首页, 点底部的资讯 tab, 等导航标签建好 */
    private static CXHomeNewsFragment openHome() {
        // The home activity opens, the news tab is clicked, and then the test waits for the
        // fragment's view and for the pager adapter built from the tab request.
        CXHomeActivity host = open(CXHomeActivity.class, null);
        host.findViewById(R.id.home_tab_news).performClick();
        waitUntil("资讯页", () -> news(host) != null && news(host).getView() != null);
        CXHomeNewsFragment home = news(host);
        waitUntil("导航标签", () -> ((ViewPager) home.getView().findViewById(R.id.news_vp)).getAdapter() != null);
        return home;
    }

    private static CXHomeNewsFragment news(CXHomeActivity host) {
        // Returns the first CXHomeNewsFragment among the host's fragments, or null while none is
        // attached yet.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof CXHomeNewsFragment) {
                return (CXHomeNewsFragment) f;
            }
        }
        return null;
    }

    /** 第 i 个标签的页面 */
    private static View page(CXHomeNewsFragment home, int i) {
        ViewPager vp = home.getView().findViewById(R.id.news_vp);
        // The test waits until the pager has built page i's view, then returns it.
        waitUntil("页面 " + i, () -> ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(i).getView() != null);
        return ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    private static boolean hasText(View view, String text) {
        // Depth-first: true as soon as any TextView in the tree has exactly this text.
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 上拉前内容滚到底, 下拉前滚到顶, 然后拖动 */
    private static void pull(View screen, int dy) {
        View content = ((ViewGroup) screen.findViewById(R.id.refreshLayout)).getChildAt(0);
        // 0 puts the content at the top for a pull-down. 100000 is a large offset that puts it at
        // the end before a pull-up.
        content.scrollTo(0, dy > 0 ? 0 : 100000);
        drag(screen.findViewById(R.id.refreshLayout), dy);
    }

    /** 打开详情, 等文章地址载入; Robolectric 的 WebView 不加载网页, 由这里报告网页加载完成 */
    private static CXNewsDetailActivity openDetail(Intent intent) {
        // The report id defaults to 0 when the intent has none.
        int reportId = intent.getIntExtra(CXNewsDetailActivity.KEY_REPORT_ID, 0);
        CXNewsDetailActivity a = open(CXNewsDetailActivity.class, intent);
        WebView web = a.findViewById(R.id.test_content);
        waitUntil("文章", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The article URL ends with files/news/<id>.html, so 101 gives files/news/101.html.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("files/news/" + reportId + ".html"));
        // This call is the only thing that tells the page the article has finished loading.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        return a;
    }

    private static void send(Activity a, String text) {
        ((EditText) a.findViewById(R.id.detail_content_add_commend)).setText(text);
        a.findViewById(R.id.rlLookMessge).performClick();
        shadowOf(a.getMainLooper()).idle();
    }

    private static void assertLogin(Activity a) {
        // Idles first, so a login page started from posted work is also seen.
        shadowOf(a.getMainLooper()).idle();
        assertEquals(CXLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** 点评论行 (row 为 null 时用已打开的对话框), 在操作对话框里选一项 */
    private static void chooseInDialog(View row, String item) {
        if (row != null) {
            row.performClick();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.dialog_content);
        // The dialog's items are laid out after it shows, so the test waits until the wanted item
        // appears.
        waitUntil("对话框: " + item, () -> find(list, item) != null);
        find(list, item).performClick();
        shadowOf(list.getContext().getMainLooper()).idle();
    }

    private static View find(RecyclerView list, String item) {
        // Only laid-out children are searched; an entry that is not on screen gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (item.equals(text(list.getChildAt(i), R.id.comment_dialog_text))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** 手指在 view 上竖直拖动 dy (正为下拉) */
    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Start 10 px from the top for a pull-down, 10 px from the bottom for a pull-up, at the
        // horizontal centre.
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves, 10 ms apart, each of dy/5. dy = -400 gives steps of -80, up to y-400, and
        // the finger lifts at t+60.
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
