/*
 * Carries one history entry between the database code and the screens: an int id and eight string
 * values, with getters and setters that only read or replace a field. The constructors chain, so
 * the eight- and nine-argument forms first set the same seven fields through the seven-argument
 * one, then add des, then print. Whatever a constructor does not take stays null, and the
 * no-argument form leaves every string null and the id 0.
 */
package com.milavia.ebravo.database;

/**
 * One row of the local media history table.
 */
public class MediaBean {
    /**
     * The key the history code looks rows up by; DatabaseAdapterTest adds id 7 twice and only the
     * first add is stored.
     */
    int id;
    String name;
    String image;
    String url;
    String category;
    /**
     * Counts are kept as text, such as "40" views and "12" downloads in DatabaseAdapterTest, so
     * nothing here adds to them.
     */
    String view;
    String download;
    String des;
    String print;

    public MediaBean() {
    }

    public MediaBean(int id, String name, String image, String url, String category, String view,
                     String download) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.url = url;
        this.category = category;
        this.view = view;
        this.download = download;
    }

    public MediaBean(int id, String name, String image, String url, String category, String view,
                     String download, String des) {
        this(id, name, image, url, category, view, download);
        this.des = des;
    }

    public MediaBean(int id, String name, String image, String url, String category, String view,
                     String download, String des, String print) {
        this(id, name, image, url, category, view, download, des);
        this.print = print;
    }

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPrint() {
        return print;
    }

    public void setPrint(String print) {
        this.print = print;
    }
}
