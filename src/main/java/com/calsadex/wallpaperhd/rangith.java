/*
 * Parses one comma-separated ad configuration into six numeric limits, a network name and an ad
 * unit id. If there are fewer than eight fields, or any of the first six fails to parse as a long,
 * every number is set to 0 and both strings to empty.
 */
package com.calsadex.wallpaperhd;

public class rangith  {

    long maxImpressionsPerDay ;
    long maxClicksPerDay;
    long skipCount;
    long maxShown;
    long interval;
    long forceShowInterval;
    String networkName;
    String adUnitId;

    /**
     * Every field has all spaces stripped before use, and anything past the eighth field is
     * ignored. For example, "3, 1, 2, 5, 0, 0, AdMob, x#y" gives interval 1 after the clamp and
     * networkName "admob".
     */
    public rangith(String adConfigCode)
    {
        String[] adInfo = adConfigCode.split(",");

        if (adInfo.length > 7 )
        {
            if(isNumeric(adInfo[0].replace(" ", "")) && isNumeric(adInfo[1].replace(" ", ""))
                    && isNumeric(adInfo[2].replace(" ", "")) && isNumeric(adInfo[3].replace(" ", ""))
                    && isNumeric(adInfo[4].replace(" ", "")) && isNumeric(adInfo[5].replace(" ", ""))){

            maxImpressionsPerDay = Long.parseLong(adInfo[0].replace(" ", "")) ;
            maxClicksPerDay = Long.parseLong(adInfo[1].replace(" ", "")) ;
            skipCount = Long.parseLong(adInfo[2].replace(" ", "")) ;
            maxShown = Long.parseLong(adInfo[3].replace(" ", "")) ;
            interval = Long.parseLong(adInfo[4].replace(" ", "")) ;
            interval = interval< 1 ? 1 : interval;
            forceShowInterval = Long.parseLong(adInfo[5].replace(" ", "")) ;
            networkName = adInfo[6].replace(" ", "").toLowerCase() ;
            adUnitId = adInfo[7].replace(" ","");
            } else {
                maxImpressionsPerDay = 0L ;
                maxClicksPerDay = 0L ;
                skipCount = 0L ;
                maxShown = 0L ;
                interval = 0L;
                forceShowInterval = 0L ;
                networkName = "";
                adUnitId = "";


            }


        } else
        {
            maxImpressionsPerDay = 0L ;
            maxClicksPerDay = 0L ;
            skipCount = 0L ;
            maxShown = 0L ;
            interval = 0L;
            forceShowInterval = 0L ;
            networkName = "";
            adUnitId = "";
        }


    }

    /**
     * True exactly when Long.parseLong accepts the text. So "-4" passes, while "", "2.5" and
     * numbers beyond the long range fail.
     */
    public boolean isNumeric(String str)
    {
        try
        {
            Long.parseLong(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }



}
