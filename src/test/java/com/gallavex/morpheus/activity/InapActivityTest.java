/*
 * Robolectric tests of InapActivity covering the three onboarding pages and their Continue button,
 * the double-Back exit, and the purchase dialog's size, step pager and legal pages. They also
 * cover the weekly reminder alarm set when the activity pauses for an unsubscribed user, and the
 * interstitial ad requests. open idles the looper after setup so posted work has run. swipe drives
 * pagers with real touch sequences through the window rather than setting pages directly, so
 * paging, indicator and visibility are checked as a user would trigger them.
 */
package com.gallavex.morpheus.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gallavex.morpheus.R;
import com.gallavex.morpheus.utils.AlarmReceiver;
import com.rd.PageIndicatorView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InapActivityTest {

    private static InapActivity open() {
        // SplashActivity records the display's smaller side, as when the app starts.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling after setup lets posted work run before the test inspects the screen.
        InapActivity a = Robolectric.buildActivity(InapActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** A finger's sideways swipe across the middle of the pager, delivered through its window: -1 left, 1 right, 0 a tap. */
    private static void swipe(View pager, int direction) {
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // The finger moves from the pager's centre by a third of its width: with the pager at x 0
        // and 900 wide, -1 goes from 450 to 150, which pages forward. Direction 0 leaves from
        // equal to to, giving a tap.
        float y = at[1] + pager.getHeight() / 2f, from = at[0] + pager.getWidth() / 2f, to = from + direction * pager.getWidth() / 3f;
        View window = pager.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, y, 0));
        // The middle move and the spread of event times give the pager a drag and a velocity to
        // settle on a page.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, to, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    public void continueWalksThreePagesThenOpensPurchaseDialog() {
        InapActivity a = open();
        ViewPager pager = a.findViewById(R.id.pager);
        assertEquals(3, pager.getChildCount());
        // A left swipe advances to page 1, and the right swipe returns to page 0, so the Continue
        // loop starts at the first page.
        swipe(pager, -1);
        assertEquals(1, pager.getCurrentItem());
        swipe(pager, 1);
        View cont = a.findViewById(R.id.btnContinue);
        int[] headings = {R.string.inap_page1, R.string.inap_page2, R.string.inap_page3};
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            assertEquals(View.VISIBLE, pager.getChildAt(page).getVisibility());
            // Each page is a TextView whose text is that page's heading string.
            assertEquals(a.getString(headings[page]), ((TextView) pager.getChildAt(page)).getText().toString());
            assertFalse(a.purchaseDialog.isShowing());
            // On pages 0 and 1 Continue advances; on the last page it opens the purchase dialog
            // and the pager stays on 2.
            cont.performClick();
        }
        assertEquals(2, pager.getCurrentItem());
        assertTrue(a.purchaseDialog.isShowing());
        assertSame(a.purchaseDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        InapActivity a = open();
        a.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // After two seconds the first press no longer counts, so the second press only shows the
        // toast again. The toast was reset so this check sees a new toast. The third press comes
        // one second after the second and finishes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ShadowToast.reset();
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void purchaseDialogSizesStepsAndLegalPages() throws Exception {
        InapActivity a = open();
        a.purchaseDialog.show();
        ShadowLooper.idleMainLooper();
        android.graphics.Point size = new android.graphics.Point();
        a.getWindowManager().getDefaultDisplay().getSize(size);
        int width = a.purchaseDialog.findViewById(R.id.ll_root).getLayoutParams().width;
        // The dialog root is 85% of the display's smaller side, so a 1080x1920 display gives 918.
        assertEquals(Math.round(Math.min(size.x, size.y) * 0.85), width);
        assertTrue(width > 0);

        ViewPager steps = a.purchaseDialog.findViewById(R.id.pager2);
        PageIndicatorView indicator = a.purchaseDialog.findViewById(R.id.pageIndicator);
        assertEquals(3, steps.getChildCount());
        // Swipes left, left, left (past the end: no change), right, then a tap (no change).
        int[][] swipes = {{-1, 1}, {-1, 2}, {-1, 2}, {1, 1}, {0, 1}};
        for (int[] swipe : swipes) {
            swipe(steps, swipe[0]);
            assertEquals(swipe[1], steps.getCurrentItem());
            // The page indicator's selection must follow the current step.
            assertEquals(swipe[1], indicator.selection);
            assertEquals(View.VISIBLE, steps.getChildAt(swipe[1]).getVisibility());
        }

        // Ids are kept as strings so both columns fit one String array; they are parsed back
        // before use.
        String[][] links = {{"privacy_policy", "" + R.id.tvPrivacyPolicy}, {"terms_and_conditions", "" + R.id.tvTerms}};
        for (String[] link : links) {
            a.purchaseDialog.findViewById(Integer.parseInt(link[1])).performClick();
            AlertDialog page = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(page.isShowing());
            String file = "files/" + link[0] + ".html";
            // Each link opens an AlertDialog whose WebView loads the bundled HTML page. Opening
            // the asset throws if the file is absent from the assets.
            assertEquals("file:///android_asset/" + file,
                    shadowOf((WebView) shadowOf(page).getView()).getLastLoadedUrl());
            a.getAssets().open(file).close();
            page.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(page.isShowing());
        }
        // Closing a legal page leaves the purchase dialog showing underneath.
        assertTrue(a.purchaseDialog.isShowing());
        a.purchaseDialog.findViewById(R.id.imgClose).performClick();
        assertFalse(a.purchaseDialog.isShowing());
    }

    @Test
    public void leavingUnpaidArmsWeeklyReminderThatOpensSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<InapActivity> c = Robolectric.buildActivity(InapActivity.class).setup();
        InapActivity a = c.get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE));
        // The time is taken just before pause. The alarm must fire two hours later, within a
        // minute's tolerance, and then repeat every seven days.
        long now = System.currentTimeMillis();
        c.pause();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(now + 7200000, alarm.getTriggerAtMs(), 60000);
        assertEquals(7L * 24 * 3600 * 1000, alarm.getIntervalMs());
        Intent fire = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fire.getComponent().getClassName());

        // Firing the receiver directly posts a notification whose content intent opens
        // SplashActivity. Starting SplashActivity again clears all notifications.
        new AlarmReceiver().onReceive(a, fire);
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(0, shadowOf(nm).size());

        // Once subscribed, a resume and pause leave no scheduled alarm at all, so the alarm from
        // the first pause is gone as well.
        a.app.subscribed = true;
        c.resume().pause();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void adRequestedOnStartAndAgainWhenClosed() {
        InapActivity a = open();
        // Starting the activity loads the interstitial once with the activity's adRequest. The
        // test then expects listener.e() to bring the load count to 2, and a() to return false.
        assertEquals(1, a.interstitialAd.loads);
        assertSame(a.adRequest, a.interstitialAd.lastRequest);
        a.interstitialAd.listener.e();
        assertEquals(2, a.interstitialAd.loads);
        assertFalse(a.interstitialAd.a());
    }
}
