package com.calsadex.wallpaperhd;

/**
 * Parses a comma-separated config line; fewer than eight fields or a failed check zeroes every
 * number and empties both strings.
 */
public class rangith  {

    long firstValue ;
    long secondValue;
    long thirdValue;
    long fourthValue;
    long interval;
    long fifthValue;
    String networkName;
    String placementId;

    public rangith(String adConfigCode)
    {
        // split drops trailing empty fields, and those count against the eight-field minimum.
        String[] adInfo = adConfigCode.split(",");

        if (adInfo.length > 7 )
        {
            if(isNumeric(adInfo[0].replace(" ", "")) && isNumeric(adInfo[1].replace(" ", ""))
                    && isNumeric(adInfo[2].replace(" ", "")) && !adInfo[3].replace(" ", "").equals("")
                    && !adInfo[4].replace(" ", "").equals("")){

            firstValue = Long.parseLong(adInfo[0].replace(" ", "")) ;
            secondValue = Long.parseLong(adInfo[1].replace(" ", "")) ;
            thirdValue = Long.parseLong(adInfo[2].replace(" ", "")) ;
            fourthValue = Long.parseLong(adInfo[3].replace(" ", "")) ;
            interval = Long.parseLong(adInfo[4].replace(" ", "")) ;
            // Kept at least 1 so a modulo by interval cannot divide by zero; the zero fallbacks
            // below skip this clamp.
            interval = interval< 1 ? 1 : interval;
            fifthValue = Long.parseLong(adInfo[5].replace(" ", "")) ;
            networkName = adInfo[6].replace(" ", "").toLowerCase() ;
            placementId = adInfo[7].replace(" ","");
            } else {
                firstValue = 0L ;
                secondValue = 0L ;
                thirdValue = 0L ;
                fourthValue = 0L ;
                interval = 0L;
                fifthValue = 0L ;
                networkName = "";
                placementId = "";


            }


        } else
        {
            firstValue = 0L ;
            secondValue = 0L ;
            thirdValue = 0L ;
            fourthValue = 0L ;
            interval = 0L;
            fifthValue = 0L ;
            networkName = "";
            placementId = "";
        }


    }

    /**
     * True only for input Long.parseLong accepts: optional sign, decimal digits, within long
     * range; empty gives false.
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
