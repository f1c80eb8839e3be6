package com.torlenex.k12study.beans;

import java.util.List;

/**
 * One page of /app/userFollowUsers.json (the users one follows) or /app/userFans.json (one's fans).
 */
public class FollowBean {

    /**
     * Gson leaves list null when a page has no list field.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /** The other user's id: the sourceId that /app/cancelFollow.json takes. */
        private int id;
        private String username;
        private String image;
        private String gradeName;
        private String school;
        /** Only the fans list's check box state; the server sends no such field. */
        private boolean selected;

        /**
         * Pass this id, not the row's position, as the sourceId.
         */
        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getImage() {
            return image;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getSchool() {
            return school;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
