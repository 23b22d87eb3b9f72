/*
 * Data model for a match news response: a status code plus a ListBean that groups NewsBean items
 * into three sections, Event, Stat and Injury, each with a home list and an away list. The three
 * section classes have the same two-list shape but are separate types, so a change to one is not
 * picked up by the others. ListBean.isEmpty reads through all six lists to report whether every
 * one of them is empty.
 */
package com.selvidex.cx001score.score.footballdetail.model.apibean;

import java.util.List;

public class FNews {
    /**
     * Plain int with no default, 0 until set; this class gives its values no meaning.
     */
    private int status;
    private ListBean list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private Event event;
        private Stat stat;
        private Injury injury;

        public Event getEvent() {
            return event;
        }

        public void setEvent(Event event) {
            this.event = event;
        }

        public Stat getStat() {
            return stat;
        }

        public void setStat(Stat stat) {
            this.stat = stat;
        }

        public Injury getInjury() {
            return injury;
        }

        public void setInjury(Injury injury) {
            this.injury = injury;
        }

        /**
         * True only when all six lists are empty. The && chain short-circuits left to right, so if
         * the home events list holds one item it returns false after the first check and never
         * touches stat or injury. When the earlier lists are empty, though, a null section or null
         * list reached later throws NullPointerException instead of counting as empty. Every
         * section and list therefore needs to be set, at least to an empty list, before this is
         * called.
         */
        public boolean isEmpty() {
            return event.getHome().isEmpty() && event.getAway().isEmpty()
                    && stat.getHome().isEmpty() && stat.getAway().isEmpty()
                    && injury.getHome().isEmpty() && injury.getAway().isEmpty();
        }

        /**
         * Holds the home and away NewsBean lists for this section; both are null until set, and
         * the setters store the given list as is.
         */
        public static class Event {
            private List<NewsBean> away;
            private List<NewsBean> home;

            public List<NewsBean> getAway() {
                return away;
            }

            public void setAway(List<NewsBean> away) {
                this.away = away;
            }

            public List<NewsBean> getHome() {
                return home;
            }

            public void setHome(List<NewsBean> home) {
                this.home = home;
            }
        }

        public static class Stat {
            private List<NewsBean> away;
            private List<NewsBean> home;

            public List<NewsBean> getAway() {
                return away;
            }

            public void setAway(List<NewsBean> away) {
                this.away = away;
            }

            public List<NewsBean> getHome() {
                return home;
            }

            public void setHome(List<NewsBean> home) {
                this.home = home;
            }
        }

        public static class Injury {
            private List<NewsBean> away;
            private List<NewsBean> home;

            public List<NewsBean> getAway() {
                return away;
            }

            public void setAway(List<NewsBean> away) {
                this.away = away;
            }

            public List<NewsBean> getHome() {
                return home;
            }

            public void setHome(List<NewsBean> home) {
                this.home = home;
            }
        }


        /**
         * One news entry. Every field is a plain value with no validation, and only view_type
         * starts at a non-zero value.
         */
        public static class NewsBean {

            private int report_id;
            private int game_id;
            private int type;
            private String num;
            private String title;
            private String url;
            private int up_down;
            /**
             * Starts at 2 on each new instance and keeps that value unless setView_type is called;
             * this class does not define what the number selects.
             */
            private int view_type = 2;

            public int getReport_id() {
                return report_id;
            }

            public void setReport_id(int report_id) {
                this.report_id = report_id;
            }

            public int getGame_id() {
                return game_id;
            }

            public void setGame_id(int game_id) {
                this.game_id = game_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getUp_down() {
                return up_down;
            }

            public void setUp_down(int up_down) {
                this.up_down = up_down;
            }

            public int getView_type() {
                return view_type;
            }

            public void setView_type(int view_type) {
                this.view_type = view_type;
            }
        }
    }


}
