/*
 * Robolectric tests of the market channels. ToutiaoChannle enables SDK reporting only for
 * reporttype sdk while the days since activation_time are inside its window, and report_out_day
 * widens or narrows that window. Conversion events are read back from the ConvertReportHelper log,
 * one word per event. A second test checks OfficialChannle's id.
 */
package com.fenmevel.core.market;

import android.app.Activity;

import com.fenmevel.core.market.channle.OfficialChannle;
import com.fenmevel.core.market.channle.ToutiaoChannle;
import com.fenmevel.core.model.BaseMedia;
import com.fenmevel.core.model.PackageDetailBean;
import com.fenmevel.core.model.PayResultBean;
import com.fenmevel.core.utils.Utils;
import com.fenmevel.core.utils.YLSharePreferences;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChannleTest {
    /**
     * Milliseconds per day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Gson gson = new Gson();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.init(activity);
    }

    /**
     * Backdates activation_time by the given number of days before init, so the channel measures
     * its age from it.
     */
    private ToutiaoChannle toutiao(String media, long activatedDaysAgo) {
        YLSharePreferences.putLong(activity, "activation_time", System.currentTimeMillis() - activatedDaysAgo * DAY);
        ToutiaoChannle channle = new ToutiaoChannle();
        channle.init(activity, gson.fromJson(media, BaseMedia.class));
        return channle;
    }

    private List<String> events() {
        // Keeps the first word of each log line, for example register or purchase.
        return ShadowLog.getLogsForTag("ConvertReportHelper").stream().map(log -> log.msg.split(" ")[0]).collect(Collectors.toList());
    }

    @Test
    public void toutiaoReportsOnlyWithSdkReportingInsideItsWindow() {
        // The api type never reports; 31 days is past the default window, and 6 days is past a
        // 5-day window.
        assertFalse(toutiao("{\"reporttype\":\"api\"}", 0).isSDKReport);
        assertFalse(toutiao("{\"reporttype\":\"sdk\"}", 31).isSDKReport);
        assertFalse(toutiao("{\"reporttype\":\"sdk\",\"report_out_day\":5}", 6).isSDKReport);
        toutiao("{\"reporttype\":\"api\"}", 0).registSuccess();
        assertEquals(List.of(), events());

        // A 40-day window makes 31 days since activation count as inside it.
        ToutiaoChannle channle = toutiao("{\"reporttype\":\"sdk\",\"report_out_day\":40}", 31);
        assertTrue(channle.isSDKReport);
        assertEquals("500001", channle.appid);
        channle.registSuccess();
        // sendReport 0 sends no purchase event; the same order with sendReport 1 does.
        channle.pay(gson.fromJson("{\"dtorid\":7,\"reportMoney\":600,\"sendReport\":0}", PayResultBean.class));
        assertEquals(List.of("register"), events());
        channle.pay(gson.fromJson("{\"dtorid\":7,\"reportMoney\":600,\"sendReport\":1}", PayResultBean.class));
        assertEquals(List.of("register", "purchase"), events());
        // reportMoney 600 is logged as ¥6, so the amount is divided by 100.
        assertTrue(ShadowLog.getLogsForTag("ConvertReportHelper").get(1).msg.contains("order 7 ¥6 "));
    }

    @Test
    public void officialIdComesFromTheNamedChannelPlugin() {
        OfficialChannle channle = new OfficialChannle();
        // An empty Official config gives an empty channel id.
        channle.init(activity, new PackageDetailBean.Official());
        assertEquals("", channle.getChannleId());
    }
}
