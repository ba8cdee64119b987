/*
 * Plain data holder that Gson fills from the JSON stored under the "element" preference; the
 * activities read its string and long fields directly.
 */
package com.calsadex.wallpaperhd;

public class access {

    public String launching;

    public String warsaw;

    public String kinds;

    public long customs;

    public long options;

    public long skateboard;

    public long freestyle;

    public long divx;

    public String deependu;

    public String yukta11;

    public String yukta12;

    public String yukta21;

    public String yukta22;

    public String yukta31;

    public String yukta32;

    public String yukta41;

    public String yukta42;

}
