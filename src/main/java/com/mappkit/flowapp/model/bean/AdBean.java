/*
 * Mutable fields for one ad-list entry, handed over inside setAdList's list.
 */
package com.mappkit.flowapp.model.bean;

/**
 * One item of the server's ad list.
 */
public class AdBean {
    public String appKey;
    public String adId;
    public int advertiser;//广告主 1：腾讯 2：百度 3：头条
    public int posId;
}
