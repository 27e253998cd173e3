package com.evrotix.ruex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One post as the post grids and the video screen show it, made from any of the post lists: its
 * type (1 video, 2 pictures), text, like count, author, pictures and the ids (as text) that the
 * detail and video screens are opened with. Serializable, as the video screen gets a list of them.
 */
public class VideoListBean implements Serializable {
    private int type;
    private String content;
    private int zans_total;
    private String avatar;
    private String name;
    private String mobile;
    private List<String> paths;
    private String talkid;
    private String tagsid;
    private String themeid;
    private String userid;

    public VideoListBean(int type, String content, int zans_total, String avatar, String name, String mobile,
                         List<String> paths, String talkid, String tagsid, String themeid, String userid) {
        this.type = type;
        this.content = content;
        this.zans_total = zans_total;
        this.avatar = avatar;
        this.name = name;
        this.mobile = mobile;
        this.paths = paths;
        this.talkid = talkid;
        this.tagsid = tagsid;
        this.themeid = themeid;
        this.userid = userid;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getZans_total() {
        return zans_total;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public List<String> getPaths() {
        return paths;
    }

    public String getTalkid() {
        return talkid;
    }

    public String getTagsid() {
        return tagsid;
    }

    public String getThemeid() {
        return themeid;
    }

    public String getUserid() {
        return userid;
    }
}
