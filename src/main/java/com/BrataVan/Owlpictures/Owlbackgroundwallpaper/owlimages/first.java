package com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages;

/**
 * Remote config envelope: skate is the config's version and humour the config itself.
 */
public class first {
    public long skate;
    public commanding humour;

    public first() {
    }
}
