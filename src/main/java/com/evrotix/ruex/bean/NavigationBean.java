/*
 * One class serves two shapes: as an entry it fills id, name, icons and url, and as a whole reply
 * it fills data, a list of groups, each with an id, a name and children that repeat the entry
 * fields. The two sets of fields sit side by side, so in either shape the other set stays at its
 * default, 0 or null, unless the source sets it.
 */
package com.evrotix.ruex.bean;

import java.util.List;

/**
 * The navigation entries. Read whole ({code, msg, data}), data is the list of entries, each with
 * its child entries; read as an element of that list, it is one entry (name, icon, link).
 */
public class NavigationBean {
    private int id;
    private String name;
    private String icons;
    private String url;
    /**
     * Has a getter but no setter, unlike the entry fields above.
     */
    private List<DataBean> data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * A child entry with the same four fields as a top-level entry, with getters only.
         */
        public static class ChildrenBean {
            private int id;
            private String name;
            private String icons;
            private String url;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcons() {
                return icons;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
