/*
 * Holds one ad configuration parsed from a comma-separated string: six integer settings followed
 * by a network name and an ad unit id. Malformed input does not throw. Instead, every number is
 * set to zero and both strings to empty.
 */
package com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages;

public class summarized {
    long threshold;
    long startAfter;
    long every;
    long dailyLimit;
    long interval;
    long maxAdapters;
    String network;
    String adUnit;

    // Parses a comma-separated ad configuration with at least eight fields.
    public summarized(String adParams){
        // String.split drops trailing empty parts, so "1,2,3,4,5,6,net," yields seven parts and
        // takes the fallback branch. Parts beyond index 7 are ignored.
        String[] params=adParams.split(",");
        if(params.length>7) {
            // Fields 0 to 5 must all be integers. Otherwise every field falls back to zero or empty.
            if (isNumeric(params[0].replace(" ", "")) && isNumeric(params[1].replace(" ", "")) && isNumeric(params[2].replace(" ", "")) && isNumeric(params[3].replace(" ","")) && isNumeric(params[4].replace(" ","")) && isNumeric(params[5].replace(" ",""))) {
                threshold = Long.parseLong(params[0].replace(" ", ""));
                startAfter = Long.parseLong(params[1].replace(" ", ""));
                every = Long.parseLong(params[2].replace(" ", ""));
                dailyLimit=Long.parseLong(params[3].replace(" ",""));
                interval=Long.parseLong(params[4].replace(" ",""));
                // Example: "5,2,3,10,0,4,AdMob,x" parses interval 0, which is raised to 1, and
                // network "admob". The fallback branches still leave interval at 0.
                if(interval<1){
                    interval=1;
                }
                maxAdapters=Long.parseLong(params[5].replace(" ",""));
                // Lower-cased the same way as setNetwork() lower-cases its input.
                network=params[6].replace(" ","").toLowerCase();
                adUnit=params[7].replace(" ","");

            } else {
                threshold = 0;
                startAfter=0;
                every=0;
                dailyLimit=0;
                interval=0;
                maxAdapters=0;
                network="";
                adUnit="";
            }
        }else{
            threshold = 0;
            startAfter=0;
            every=0;
            dailyLimit=0;
            interval=0;
            maxAdapters=0;
            network="";
            adUnit="";
        }
    }

    /**
     * Uses Long.parseLong, so an empty string, a decimal, or a value that overflows a long is
     * rejected, while a leading sign is accepted.
     */
    public boolean isNumeric(String str) {
        try {
            long unused = Long.parseLong(str);
            return true;
        } catch (NumberFormatException unused) {
            return false;
        }
    }
}
