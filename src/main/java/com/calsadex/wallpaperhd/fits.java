/*
 * Pairs a long value with an access configuration object.
 */
package com.calsadex.wallpaperhd;

public class fits {

    public long utility;
    public access drafting;
}
