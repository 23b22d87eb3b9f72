/*
 * Holds a response made of an int status, a message and one ActivityInfoBean payload, all read and
 * written only through plain getters and setters. The payload carries two parallel groups of
 * fields, guess and world_cup, each with a name, an int open field, two image strings and a link.
 * Nothing here validates or interprets any value.
 */
package com.cx.applibrary.bean;

public class ActivityInfoBeanModel {
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the single payload object, or null until setList has been called.
     */
    public ActivityInfoBean getList() {
        return list;
    }

    public void setList(ActivityInfoBean list) {
        this.list = list;
    }

    /**
     * Stays 0 until setStatus runs, so an unset status looks the same as an explicit 0.
     */
    private int status;
    private String msg;
    /**
     * Holds one ActivityInfoBean, not a collection, and keeps the reference given to setList.
     */
    private ActivityInfoBean list;

    /**
     * Static nested class, so instances need no enclosing model and can be created and filled on
     * their own.
     */
    public static class ActivityInfoBean {
        private String guess_name;
        /**
         * Stored as an int and never checked; it defaults to 0 when unset, as world_cup_open does.
         */
        private int guess_open;
        private String guess_img1;
        private String guess_img2;
        private String guess_link;
        /**
         * The five world_cup fields mirror the five guess fields in type and order.
         */
        private String world_cup_name;
        private int world_cup_open;
        private String world_cup_img1;
        private String world_cup_img2;
        private String world_cup_link;

        public String getGuess_name() {
            return guess_name;
        }

        public void setGuess_name(String guess_name) {
            this.guess_name = guess_name;
        }

        public int getGuess_open() {
            return guess_open;
        }

        public void setGuess_open(int guess_open) {
            this.guess_open = guess_open;
        }

        public String getGuess_img1() {
            return guess_img1;
        }

        public void setGuess_img1(String guess_img1) {
            this.guess_img1 = guess_img1;
        }

        public String getGuess_img2() {
            return guess_img2;
        }

        public void setGuess_img2(String guess_img2) {
            this.guess_img2 = guess_img2;
        }

        public String getGuess_link() {
            return guess_link;
        }

        public void setGuess_link(String guess_link) {
            this.guess_link = guess_link;
        }

        public String getWorld_cup_name() {
            return world_cup_name;
        }

        public void setWorld_cup_name(String world_cup_name) {
            this.world_cup_name = world_cup_name;
        }

        public int getWorld_cup_open() {
            return world_cup_open;
        }

        public void setWorld_cup_open(int world_cup_open) {
            this.world_cup_open = world_cup_open;
        }

        public String getWorld_cup_img1() {
            return world_cup_img1;
        }

        public void setWorld_cup_img1(String world_cup_img1) {
            this.world_cup_img1 = world_cup_img1;
        }

        public String getWorld_cup_img2() {
            return world_cup_img2;
        }

        public void setWorld_cup_img2(String world_cup_img2) {
            this.world_cup_img2 = world_cup_img2;
        }

        public String getWorld_cup_link() {
            return world_cup_link;
        }

        public void setWorld_cup_link(String world_cup_link) {
            this.world_cup_link = world_cup_link;
        }
    }

}
