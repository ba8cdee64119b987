package com.calsadex.wallpaperhd;

/**
 * Parses a comma-separated config line; fewer than eight fields or a failed check zeroes every
 * number and empties both strings.
 */
public class rangith  {

    long phenil ;
    long testimony;
    long infected;
    long signaling;
    long monthly;
    long zones;
    String horizons;
    String sybase;

    public rangith(String adConfigCode)
    {
        // split drops trailing empty fields, and those count against the eight-field minimum.
        String[] adInfo = adConfigCode.split(",");

        if (adInfo.length > 7 )
        {
            if(isNumeric(adInfo[0].replace(" ", "")) && isNumeric(adInfo[1].replace(" ", ""))
                    && isNumeric(adInfo[2].replace(" ", "")) && isNumeric(adInfo[3].replace(" ", ""))
                    && isNumeric(adInfo[4].replace(" ", "")) && isNumeric(adInfo[5].replace(" ", ""))){

            phenil = Long.parseLong(adInfo[0].replace(" ", "")) ;
            testimony = Long.parseLong(adInfo[1].replace(" ", "")) ;
            infected = Long.parseLong(adInfo[2].replace(" ", "")) ;
            signaling = Long.parseLong(adInfo[3].replace(" ", "")) ;
            monthly = Long.parseLong(adInfo[4].replace(" ", "")) ;
            // Kept at least 1 so a modulo by monthly cannot divide by zero; the zero fallbacks
            // below skip this clamp.
            monthly = monthly< 1 ? 1 : monthly;
            zones = Long.parseLong(adInfo[5].replace(" ", "")) ;
            horizons = adInfo[6].replace(" ", "").toLowerCase() ;
            sybase = adInfo[7].replace(" ","");
            } else {
                phenil = 0L ;
                testimony = 0L ;
                infected = 0L ;
                signaling = 0L ;
                monthly = 0L;
                zones = 0L ;
                horizons = "";
                sybase = "";


            }


        } else
        {
            phenil = 0L ;
            testimony = 0L ;
            infected = 0L ;
            signaling = 0L ;
            monthly = 0L;
            zones = 0L ;
            horizons = "";
            sybase = "";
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
