// report/substance 的应答
package com.selvidex.cx001score.news.bean;

import com.selvidex.cx001score.my.bean.User;

import java.util.List;

/**
 * 资讯详情: 文章与评论的一页
 */
public class NewsDetail {

    private String title;
    private String info;//摘要
    /**
     * Article address as sent; nothing here validates it.
     */
    private String web_url;
    /**
     * Count of comment pages as sent; nothing here checks a page index against it.
     */
    private int totalPage;
    /**
     * Holds only the requested page; other pages come from further requests with the same shape.
     */
    private List<RepeatBean> list;

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getWeb_url() {
        return web_url;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<RepeatBean> getList() {
        return list;
    }

    /**
     * 一条评论及其回复
     */
    public static class RepeatBean {
        private int id;
        private String info;
        private String create_time;
        private int good_num;
        private int is_good;//1已点赞
        /**
         * Reuses User.UserBean, so any user field missing from the comment data stays at its
         * default value.
         */
        private User.UserBean user;
        /**
         * Null if the response sends no replies for this comment.
         */
        private List<AtreviewsBean> atreviews;

        public int getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getGood_num() {
            return good_num;
        }

        public int getIs_good() {
            return is_good;
        }

        /**
         * Only is_good has a setter, so a local like changes this flag while good_num stays at the
         * server's count until the next load.
         */
        public void setIs_good(int is_good) {
            this.is_good = is_good;
        }

        public User.UserBean getUser() {
            return user;
        }

        public List<AtreviewsBean> getAtreviews() {
            return atreviews;
        }
    }

    /**
     * 回复: 回复人 user, 被回复人 atuser
     */
    public static class AtreviewsBean {
        private String info;
        /**
         * Both the writer and the one replied to are full UserBean objects, so showing them needs
         * no extra lookup.
         */
        private User.UserBean user;
        private User.UserBean atuser;

        public String getInfo() {
            return info;
        }

        public User.UserBean getUser() {
            return user;
        }

        public User.UserBean getAtuser() {
            return atuser;
        }
    }
}
