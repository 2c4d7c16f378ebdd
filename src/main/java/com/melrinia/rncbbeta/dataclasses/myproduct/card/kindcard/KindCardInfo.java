package com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard;

/**
 * One page of the kid's card intro: a picture, a title and a description.
 */
public class KindCardInfo {

    private int imageId;
    private String title;
    private String description;

    public KindCardInfo(int imageId, String title, String description) {
        this.imageId = imageId;
        this.title = title;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }
}
