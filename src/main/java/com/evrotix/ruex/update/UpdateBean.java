package com.evrotix.ruex.update;

/**
 * The newest version of the app as /api/softwrae/softwareUpdate gives it: number, name, what is
 * new and where to download it.
 */
public class UpdateBean {

    private int version;
    private String version_name;
    private String content;
    private String url;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
