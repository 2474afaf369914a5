package com.milavia.ebravo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One slider banner or one category: an id, a title and an image (empty for categories). The
 * process-wide instance holds the category list that the view-all screen reads.
 */
public class SliderModel {
    String id;
    String title;
    String image;
    private List<SliderModel> resourceModel = new ArrayList<>();
    private static SliderModel INSTANCE = null;

    public static SliderModel getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SliderModel(null, null, null);
        }
        return INSTANCE;
    }

    public SliderModel(String id, String title, String image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }

    public List<SliderModel> getResourceModel() {
        return resourceModel;
    }

    public void setResourceModel(List<SliderModel> resourceModel) {
        this.resourceModel = resourceModel;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
