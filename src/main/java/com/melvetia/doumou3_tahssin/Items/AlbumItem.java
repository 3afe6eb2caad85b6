package com.melvetia.doumou3_tahssin.Items;

/**
 * Immutable record of one album. All three strings are fixed at construction.
 */
public class AlbumItem {
    private final String id;
    private final String name;
    private final String imageName;

    public AlbumItem(String id, String name, String imageName){
        this.id=id;
        this.name=name;
        this.imageName=imageName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageName() {
        return imageName;
    }
}
