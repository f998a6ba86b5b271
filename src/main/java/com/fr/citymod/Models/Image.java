/*
 * Serializable holder for one image string, read through getImage().
 */
package com.fr.citymod.Models;

import java.io.Serializable;

public class Image implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }
}
