package com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages;

/**
 * Remote ad config. Gson caches it under "huntsville", and the database stores it inside first.
 * Each ions field is a slot string that summarized parses.
 */
public class commanding {
    public long ortho;
    public long runners;
    public long forefront;
    public long newsgroup;
    public long musician;
    public String tees;
    public String viper;
    public String activist;
    public String strategy;
    public String ions11;
    public String ions12;
    public String ions21;
    public String ions22;
    public String ions31;
    public String ions32;
    public String ions41;
    public String ions42;

    public commanding() {
    }
}
