/*
 * Per-app contract: fixed service keys for push, WeChat and QQ, plus ad positions built from a
 * server list passed in through setAdList.
 */
package com.mappkit.flowapp.model;

import com.mappkit.flowapp.ads.AdEntity;
import com.mappkit.flowapp.model.bean.AdBean;

import java.util.List;

/**
 * One app's service keys and ad positions.
 */
public interface IAppModel {
    String getUmengAppkey();

    String getUmengPushSecret();

    String getAppId();

    String getConfigWxAppKey();

    String getConfigWxAppSecret();

    String getConfigQQAppKey();

    String getConfigQQAppSecret();

    void setAdList(List<AdBean> adList);

    List<AdBean> getAdList();

    List<Long> getAdPosIds();

    /**
     * Gives null for a position that the current ad list does not fill.
     */
    AdEntity getAdEntity(String adPosName);
}
