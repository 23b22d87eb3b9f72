// report/navigations 的应答
package com.selvidex.cx001score.news.bean;

import java.util.List;

/**
 * 资讯分类导航(标签页)
 */
public class Navigate {

    /**
     * Null if the response omits the field.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Has no setter, unlike name and cate_id.
         */
        private int id;
        private String name;
        private int cate_id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * name and cate_id have setters, so an entry can be created or changed in code, not only
         * by response mapping.
         */
        public void setName(String name) {
            this.name = name;
        }

        public int getCate_id() {
            return cate_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }
    }
}
