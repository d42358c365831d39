package com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages;

/**
 * The in-app place for more wallpapers, opened from reusable when the more-apps link is off. It
 * is the gallery screen under another name.
 */
public class quota extends vanessa {
}
