package com.melrinia.rncbbeta.dataclasses.extract;

/**
 * The spending category of a statement entry as shown: its title and the drawable of its icon.
 */
public class ExtractTypeObject {

    private String title;
    private int drawable;

    public ExtractTypeObject(String title, int drawable) {
        this.title = title;
        this.drawable = drawable;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawable() {
        return drawable;
    }
}
