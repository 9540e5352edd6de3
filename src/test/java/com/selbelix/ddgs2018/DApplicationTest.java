/*
 * Robolectric tests of what DApplication sets up: the global switches, one shared AppModel with
 * fixed service keys and ad positions, how setAdList turns server items into per-position AdEntity
 * values, and the manifest entries for the WeChat callback screen and push permissions. The
 * helpers build AdBeans whose keys encode advertiser and position, then render all three positions
 * into one string, so each test compares a single line.
 */
package com.selbelix.ddgs2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.kidplay.application.GlobalConstant;
import com.mappkit.flowapp.ads.AdEntity;
import com.mappkit.flowapp.model.IAppModel;
import com.mappkit.flowapp.model.bean.AdBean;
import com.selbelix.ddgs2018.model.AppModel;
import com.selbelix.ddgs2018.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DApplicationTest {
    private static final String PKG = "com.selbelix.ddgs2018";

    /**
     * Robolectric creates the manifest's Application before each test, so this cast holds only
     * while the manifest names DApplication.
     */
    private static IAppModel model() {
        return ((DApplication) RuntimeEnvironment.getApplication()).getAppModel();
    }

    private static AdBean ad(int advertiser, int posId) {
        AdBean bean = new AdBean();
        bean.advertiser = advertiser;
        bean.posId = posId;
        // The keys k<advertiser> and p<posId> show which bean fed an entity: k1/p10119 means
        // adAppId came from appKey and adPosId from adId of bean (1, 10119).
        bean.appKey = "k" + advertiser;
        bean.adId = "p" + posId;
        return bean;
    }

    private static String ads(IAppModel m) {
        StringBuilder s = new StringBuilder();
        for (String pos : new String[]{"splash_ad", "article_ad", "video_ad"}) {
            AdEntity e = m.getAdEntity(pos);
            // Fields are joined as unionID/type/unionType/count/appId/posId, and null fields print
            // as null; a position with no entity prints none.
            s.append(e == null ? "none" : e.adUnionID + "/" + e.adType + "/" + e.adUnionType + "/" + e.count
                    + "/" + e.adAppId + "/" + e.adPosId).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void startSetsConstants() {
        assertEquals("selbelix_user", GlobalConstant.ME_ACTIVE_LABEL);
        // GlobalConstant starts out true, so false proves that start-up changed it.
        assertFalse(GlobalConstant.ENABLE_REWARD);
    }

    @Test
    public void appModelIsCreatedOnce() {
        assertTrue(model() instanceof AppModel);
        assertSame(model(), model());
    }

    @Test
    public void serviceKeys() {
        IAppModel m = model();
        assertEquals("YOUR_UMENG_APPKEY YOUR_UMENG_PUSH_SECRET YOUR_APP_ID YOUR_WX_APP_KEY YOUR_WX_APP_SECRET"
                        + " YOUR_QQ_APP_KEY YOUR_QQ_APP_SECRET",
                String.join(" ", m.getUmengAppkey(), m.getUmengPushSecret(), m.getAppId(), m.getConfigWxAppKey(),
                        m.getConfigWxAppSecret(), m.getConfigQQAppKey(), m.getConfigQQAppSecret()));
    }

    @Test
    public void adPosIds() {
        // Sorting a copy makes the model's order irrelevant and leaves its own list untouched.
        List<Long> ids = new ArrayList<>(model().getAdPosIds());
        Collections.sort(ids);
        assertEquals(Arrays.asList(0L, 10119L, 10120L), ids);
    }

    @Test
    public void adsOfEachAdvertiser() {
        String[] expected = {
                "tx_gdt/union_ad/gdt_splash/0/k1/p10119 tx_gdt/native_ad/null/10/k1/p0 tx_gdt/union_ad/gdt_banner/0/k1/p10120",
                "bd_union/union_ad/bd_splash/0/k2/p10119 bd_union/native_ad/null/0/k2/p0 bd_union/union_ad/gdt_banner/0/k2/p10120",
                "tt/union_ad/tt_splash/0/k3/p10119 tt/native_ad/null/10/k3/p0 tt/union_ad/tt_banner/0/k3/p10120"};
        IAppModel m = model();
        for (int advertiser = 1; advertiser <= 3; advertiser++) {
            // The posIds 10119, 0 and 10120 come out as splash_ad, article_ad and video_ad. For
            // example, advertiser 1 yields tx_gdt/union_ad/gdt_splash with count 0 at splash, but
            // count 10 at article.
            List<AdBean> list = Arrays.asList(ad(advertiser, 10119), ad(advertiser, 0), ad(advertiser, 10120));
            m.setAdList(list);
            // The model keeps the caller's list object itself, and each pass replaces the previous
            // advertiser's entries.
            assertSame(list, m.getAdList());
            assertEquals(expected[advertiser - 1], ads(m));
        }
    }

    @Test
    public void adRules() {
        IAppModel m = model();
        // Before any setAdList call, each position gives null.
        assertEquals("none none none", ads(m));
        // An unknown advertiser and an unknown position are skipped; a later item replaces an earlier one.
        m.setAdList(Arrays.asList(ad(4, 10119), ad(1, 555), ad(1, 10120), ad(3, 10120)));
        // Trace: (4,10119) and (1,555) yield nothing; (1,10120) sets video_ad to tx_gdt, and then
        // (3,10120) overwrites it with tt.
        assertEquals("none none tt/union_ad/tt_banner/0/k3/p10120", ads(m));
        // A null list clears the earlier entries rather than keeping them; so does an empty list.
        m.setAdList(null);
        assertEquals("none none none", ads(m));
        m.setAdList(Collections.emptyList());
        assertEquals("none none none", ads(m));
    }

    @Test
    public void weChatCallbackOpensAndCloses() throws Exception {
        ComponentName name = new ComponentName(PKG, PKG + ".wxapi.WXEntryActivity");
        // exported must be true so that another app can start this screen.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(name, 0).exported);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent().setComponent(name)).setup().get();
        // setup runs create, start and resume; isFinishing shows the screen closed itself during
        // them.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushPermissionsDeclaredAndRequested() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<String> requested = Arrays.asList(
                pm.getPackageInfo(PKG, PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Manifest here is the app's generated Manifest class, not android.Manifest, and holds its
        // custom permission names.
        for (String name : new String[]{Manifest.permission.C2D_MESSAGE, Manifest.permission.MESSAGE,
                Manifest.permission.MIPUSH_RECEIVE}) {
            // Each permission must be defined by this package and also requested by it; the name
            // doubles as the failure message.
            assertEquals(PKG, pm.getPermissionInfo(name, 0).packageName);
            assertTrue(name, requested.contains(name));
        }
    }
}
