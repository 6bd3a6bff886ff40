package com.zenvefen.taoxiaole.base;

import java.io.Serializable;
import java.util.ArrayList;

/** What is shared: type 1 the images of images, type 2 the link images.get(0); with a title and a description. */
public class ShareMessage implements Serializable {
    private String title;
    private String desc;
    private ArrayList<String> images = new ArrayList<>();
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
