/*
 * Serializable mod record with default and Russian titles and descriptions plus a list of images.
 * Being Serializable lets it travel as an intent extra to ShowModeActivity.
 */
package com.fr.citymod.Models;

import java.io.Serializable;
import java.util.List;

public class Mod implements Serializable {
    private String title_def;
    private String title_ru;
    private String desc_def;
    private String desc_ru;
    private List<Image> images;

    public String getTitle_def() {
        return title_def;
    }

    public String getTitle_ru() {
        return title_ru;
    }

    public String getDesc_def() {
        return desc_def;
    }

    public String getDesc_ru() {
        return desc_ru;
    }

    public List<Image> getImages() {
        return images;
    }
}
