// report/slidenews 的应答
package com.selvidex.cx001score.news.bean;

import java.util.List;

/**
 * 资讯首页轮播图
 */
public class BannerList {

    /**
     * Null if the response omits the field.
     */
    private List<BannerBean> list;

    public List<BannerBean> getList() {
        return list;
    }

    public static class BannerBean {
        /**
         * Id of the news item this slide points to; 0 when the response has none.
         */
        private int report_id;
        private String name;
        /**
         * Image address as sent; nothing here checks it.
         */
        private String image;

        public int getReport_id() {
            return report_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
