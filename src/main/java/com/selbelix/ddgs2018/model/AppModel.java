/*
 * Supplies the app's configuration values and turns an ad list into ad entities keyed by placement
 * name. The constructor fills a fixed map from placement name to position id. setAdList stores a
 * new list and rebuilds the entity map by matching each item's posId against those ids.
 * getAdEntity then looks up one placement, and it returns null before any list has been set.
 */
package com.selbelix.ddgs2018.model;

import com.mappkit.flowapp.ads.AdEntity;
import com.mappkit.flowapp.model.BaseAppModel;
import com.mappkit.flowapp.model.IAppModel;
import com.mappkit.flowapp.model.bean.AdBean;
import com.mappkit.flowapp.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppModel extends BaseAppModel implements IAppModel {
    /**
     * Last list passed to setAdList, kept as given and returned by getAdList.
     */
    private List<AdBean> mAdList;
    private Map<String, Long> mAdPosMap;
    /**
     * Stays null until setAdList runs, and is replaced whole on each call.
     */
    private Map<String, AdEntity> mAdEntityMap;

    public AppModel() {
        initAdPosMap();
    }

    @Override
    public String getUmengAppkey() {
        return "YOUR_UMENG_APPKEY";
    }

    @Override
    public String getUmengPushSecret() {
        return "YOUR_UMENG_PUSH_SECRET";
    }

    @Override
    public String getAppId() {
        return "YOUR_APP_ID";
    }

    @Override
    public String getConfigWxAppKey() {
        return "YOUR_WX_APP_KEY";
    }

    @Override
    public String getConfigWxAppSecret() {
        return "YOUR_WX_APP_SECRET";
    }

    @Override
    public String getConfigQQAppKey() {
        return "YOUR_QQ_APP_KEY";
    }

    @Override
    public String getConfigQQAppSecret() {
        return "YOUR_QQ_APP_SECRET";
    }

    @Override
    public void setAdList(List<AdBean> adList) {
        mAdList = adList;
        // Rebuilding here keeps lookups in step with the current list, so entities from an earlier
        // list are not returned.
        parseAdEntityMap();
    }

    @Override
    public List<AdBean> getAdList() {
        return mAdList;
    }

    @Override
    public List<Long> getAdPosIds() {
        // The order of the ids follows HashMap iteration, not insertion order.
        List<Long> ids = new ArrayList<>();
        for (Map.Entry<String, Long> item : mAdPosMap.entrySet()) {
            ids.add(item.getValue());
        }

        return ids;
    }

    @Override
    public AdEntity getAdEntity(String adPosName) {
        // The null check covers calls made before setAdList. An unknown placement name also yields
        // null.
        return mAdEntityMap == null ? null : mAdEntityMap.get(adPosName);
    }

    /**
     * parseAdEntityMap unboxes the id stored under each of these three keys, so all three must
     * stay in the map.
     */
    protected void initAdPosMap() {
        mAdPosMap = new HashMap<>();
        mAdPosMap.put("splash_ad", 10119L);//开屏
        mAdPosMap.put("article_ad", 0L);//文章插入
        mAdPosMap.put("video_ad", 10120L);//视频底部
    }

    protected void parseAdEntityMap() {
        // advertiser:广告主 1：腾讯 2：百度 3：头条
        mAdEntityMap = new HashMap<>();
        // When the list is empty the map is left empty rather than null, so every lookup returns
        // null.
        if (ListUtils.notEmpty(mAdList)) {
            for (AdBean item : mAdList) {
                // The app key and ad id are copied for every item, while the union id and type
                // depend on the advertiser code.
                AdEntity adEntity = new AdEntity();
                adEntity.adAppId = item.appKey;
                adEntity.adPosId = item.adId;
                // Items with advertiser codes other than 1, 2 or 3 are never stored.
                if (item.advertiser == 1) {//腾讯广告主
                    adEntity.adUnionID = "tx_gdt";
                    // Ids are compared as ints. For example, an item with posId 10119 is stored
                    // under splash_ad, and a later item with the same posId replaces it.
                    if (item.posId == mAdPosMap.get("splash_ad").intValue()) {//开屏广告
                        adEntity.adType = "union_ad";
                        adEntity.adUnionType = "gdt_splash";
                        mAdEntityMap.put("splash_ad", adEntity);
                    }
                    if (item.posId == mAdPosMap.get("article_ad").intValue()) {//文章插入广告
                        adEntity.adType = "native_ad";
                        // Only codes 1 and 3 set count for the article placement.
                        adEntity.count = 10;
                        mAdEntityMap.put("article_ad", adEntity);
                    }
                    if (item.posId == mAdPosMap.get("video_ad").intValue()) {//视频播放插入广告
                        adEntity.adType = "union_ad";
                        adEntity.adUnionType = "gdt_banner";
                        mAdEntityMap.put("video_ad", adEntity);
                    }
                } else if (item.advertiser == 2) {//百度广告主
                    adEntity.adUnionID = "bd_union";
                    if (item.posId == mAdPosMap.get("splash_ad").intValue()) {//开屏广告
                        adEntity.adType = "union_ad";
                        adEntity.adUnionType = "bd_splash";
                        mAdEntityMap.put("splash_ad", adEntity);
                    }
                    if (item.posId == mAdPosMap.get("article_ad").intValue()) {//文章插入广告
                        adEntity.adType = "native_ad";
                        mAdEntityMap.put("article_ad", adEntity);
                    }
                    if (item.posId == mAdPosMap.get("video_ad").intValue()) {//视频播放插入广告
                        adEntity.adType = "union_ad";
                        adEntity.adUnionType = "gdt_banner";
                        mAdEntityMap.put("video_ad", adEntity);
                    }
                } else if (item.advertiser == 3) {//头条广告主  配置头条
                    adEntity.adUnionID = "tt";
                    if (item.posId == mAdPosMap.get("splash_ad").intValue()) {//开屏广告
                        adEntity.adType = "union_ad";
                        adEntity.adUnionType = "tt_splash";
                        mAdEntityMap.put("splash_ad", adEntity);
                    }
                    if (item.posId == mAdPosMap.get("article_ad").intValue()) {//文章插入广告
                        adEntity.adType = "native_ad";
                        adEntity.count = 10;
                        mAdEntityMap.put("article_ad", adEntity);
                    }
                    if (item.posId == mAdPosMap.get("video_ad").intValue()) {//视频播放插入广告
                        adEntity.adType = "union_ad";
                        adEntity.adUnionType = "tt_banner";
                        mAdEntityMap.put("video_ad", adEntity);
                    }
                }
            }
        }
    }
}
