/*
 * Plain fields an IAppModel fills for one named ad position; unset strings stay null.
 */
package com.mappkit.flowapp.ads;

/**
 * What one ad position shows.
 */
public class AdEntity {
    public String adAppId;
    public String adPosId;
    public String adUnionID;
    public String adType;
    public String adUnionType;
    public int count;
}
