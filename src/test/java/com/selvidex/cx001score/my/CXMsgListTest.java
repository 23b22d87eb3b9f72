/*
 * Logs in, opens "my messages" from the My page, deletes two of the three rows through their
 * delete menus, then clears the rest. After each step it checks both the list and the server's
 * "messages" table.
 */
package com.selvidex.cx001score.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvidex.cx001score.R;

import org.junit.Test;

/**
 * 我的消息: 列表 (新的在前), 删除一条, 清空
 */
public class CXMsgListTest extends MyTestBase {

    @Test
    public void listDeleteOneAndClearAll() {
        login();
        CXMsgListActivity msgs = clickOpens(openMyPage(), R.id.my_msg, CXMsgListActivity.class);
        RecyclerView list = msgs.findViewById(R.id.msg_list);
        // The test waits for both the adapter count and the laid-out children, because rowAt only
        // sees rows that are already laid out.
        waitUntil("消息列表", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        assertEquals("活动提醒", ((TextView) rowAt(list, 0).findViewById(R.id.msg_title)).getText().toString());

        // 删掉第一条, 再删顶上来的那条
        rowAt(list, 0).findViewById(R.id.delete_menu).performClick();
        // After the first row is deleted, the next one moves to the top, so position 0 is clicked
        // again.
        waitUntil("删除一条", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        rowAt(list, 0).findViewById(R.id.delete_menu).performClick();
        waitUntil("再删一条", () -> list.getAdapter().getItemCount() == 1);
        // One message is left, and the server and the list agree on its title.
        synchronized (server.store()) {
            assertEquals(1, server.store().list("messages").size());
            assertEquals("欢迎加入", server.store().list("messages").get(0).getAsJsonObject().get("title").getAsString());
        }
        assertEquals("欢迎加入", ((TextView) rowAt(list, 0).findViewById(R.id.msg_title)).getText().toString());

        // Clear-all sits on the title bar's right button and needs confirmation.
        click(msgs, R.id.tvRight);
        confirm();
        waitUntil("已清空", () -> shown(msgs, R.id.test_comment_empty));
        // Once cleared, the empty view replaces the list instead of showing an empty list.
        assertFalse(shown(msgs, R.id.msg_list));
        synchronized (server.store()) {
            assertEquals(0, server.store().list("messages").size());
        }
    }
}
