/*
 * Drives the news screens, the article web view, sports knowledge, site search and the personal
 * collection list through Robolectric, and checks what each one shows, toasts and starts. Each
 * test builds a screen and uses waitFor until the backend's answer reaches a list adapter. It then
 * taps rows, pulls lists or clicks title-bar icons and reads the recorded intents, toasts, dialogs
 * and star drawables. The helpers at the bottom first lay the root view out at 480x800 so that
 * list children exist before they are touched. Collection state lives on the backend, so collect
 * and isCollected post to it directly with the token and sign that loginNewUser saved.
 */
package com.galrinix.app.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galrinix.app.AppTestCase;
import com.galrinix.app.R;
import com.galrinix.app.entity.PersonalCollectionListBean;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * News tabs, the article web view (collect, share), sports knowledge, site search and my
 * collections, driven through the screens against the stand-in backend.
 */
public class NewsScreensTest extends AppTestCase {

    @Test
    public void browseTheThreeNewsTabsAndLoadASecondPage() {
        // setupActivity runs the lifecycle through resume, so the pager's fragments and their
        // lists already exist when the test looks them up.
        InformationActivity activity = Robolectric.setupActivity(InformationActivity.class);
        assertEquals("资讯信息", text(activity, R.id.titlebar_title));
        ViewPager pager = activity.findViewById(R.id.magic_indicator_viewpager);
        // The indicator's title views sit two levels down, in child 0 of child 0 of
        // magic_indicator, and the index of each title matches its pager position.
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.magic_indicator))
                .getChildAt(0)).getChildAt(0);
        assertEquals("政策解读", ((TextView) titles.getChildAt(1)).getText().toString());
        // Tabs are clicked in the order 2, 1, 0, so each click moves the pager away from its
        // current page. Each tab's list has to show its first page of 5 rows.
        for (int tab = 2; tab >= 0; tab--) {
            titles.getChildAt(tab).performClick();
            assertEquals(tab, pager.getCurrentItem());
            RecyclerView list = pageList(pager, tab);
            waitFor(() -> list.getAdapter().getItemCount() == 5);
        }
        // news (type 1) holds 7 articles: a pull at the bottom brings the last 2
        RecyclerView news = pageList(pager, 0);
        // The first pull asks for page 2, which holds the last 2 of the 7 articles, so the count
        // goes from 5 to 7.
        pullUp(news);
        waitFor(() -> news.getAdapter().getItemCount() == 7);
        // The second pull finds nothing more, so it shows the no-more-data toast and the list
        // stays at 7 rows.
        pullUp(news);
        waitFor(() -> "没有更多数据了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, news.getAdapter().getItemCount());
    }

    @Test
    public void tabsKeepTheirOwnNewsWhenTheScreenIsRecreated() {
        // The controller is kept rather than just the activity, so that recreate() can be called
        // on it.
        ActivityController<InformationActivity> screen = Robolectric.buildActivity(InformationActivity.class).setup();
        // The system rebuilds the screen, and its tabs, from their saved state.
        screen.recreate();
        // After recreation the tab is looked up by the tag FragmentPagerAdapter gives it,
        // "android:switcher:<pager id>:<position>". The restored fragment is the one on screen,
        // and getItem is not relied on to return it.
        RecyclerView notices = screen.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.magic_indicator_viewpager + ":2").getView()
                .findViewById(R.id.recyclerView);
        // Reaching 5 rows shows the restored fragment loaded a list of its own.
        waitFor(() -> notices.getAdapter().getItemCount() == 5);
        clickRow(notices, 0);
        // A row from tab 2 opens with type "3", which shows the restored fragment kept its own
        // tab's type.
        assertEquals("3", shadowOf(screen.get()).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void openAnArticleAndSeeItsPageLoad() {
        InformationActivity list = Robolectric.setupActivity(InformationActivity.class);
        RecyclerView news = pageList(list.findViewById(R.id.magic_indicator_viewpager), 0);
        waitFor(() -> news.getAdapter().getItemCount() > 0);
        clickRow(news, 0);
        // getNextStartedActivity only hands back the recorded intent. The article screen is built
        // from that intent by hand on the next lines.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AgentWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("type"));

        AgentWebViewActivity web = Robolectric.buildActivity(AgentWebViewActivity.class, intent).setup().get();
        String url = intent.getStringExtra("url");
        // The url extra ends in the contId plus ".html", for example contId 1001 gives
        // ".../1001.html".
        assertTrue(url, url.endsWith(intent.getStringExtra("contId") + ".html"));
        // The shadow WebView records the last URL passed to loadUrl, so this shows the screen
        // loaded exactly the url extra.
        assertEquals(url, shadowOf(webView(web)).getLastLoadedUrl());
        // star1 appears once the screen knows the article is not collected. Until a drawable with
        // a resource id is set, star() returns 0.
        waitFor(() -> star(web) == R.drawable.star1);

        // logged out, the star asks for a login first
        click(web.findViewById(R.id.titlebar_collection_img));
        // With no login, the star does not post anything. It shows a toast and starts
        // LoginActivity.
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectAndUnCollectAnArticle() {
        // loginNewUser saves the token and sign that both the screen and isCollected send.
        loginNewUser();
        AgentWebViewActivity web = openArticle("1001", "1");
        waitFor(() -> star(web) == R.drawable.star1);
        click(web.findViewById(R.id.titlebar_collection_img));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.star2, star(web));
        // isCollected asks the backend itself, so the check covers the server's state as well as
        // the icon.
        assertTrue(isCollected("1001", "1"));

        click(web.findViewById(R.id.titlebar_collection_img));
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.star1, star(web));
        assertFalse(isCollected("1001", "1"));
    }

    @Test
    public void shareAnArticle() {
        AgentWebViewActivity web = openArticle("1001", "1");
        click(web.findViewById(R.id.titlebar_share_img));
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        // The share board is an AlertDialog with 4 entries, and item 0 is picked.
        assertEquals(4, board.getListView().getAdapter().getCount());
        shadowOf(board).clickOnItem(0);
        // showedToast searches every toast shown, because the success toast replaces the start
        // toast as the latest one.
        assertTrue(ShadowToast.showedToast("分享开始"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // Sharing goes through a chooser. Its EXTRA_INTENT holds the send intent, whose text
        // carries the page URL built from contId 1001.
        Intent chooser = shadowOf(web).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://api.example/api/page/1001.html"));
    }

    @Test
    public void browseSportsKnowledge() {
        SportsKnowledgeActivity activity = Robolectric.setupActivity(SportsKnowledgeActivity.class);
        assertEquals("运动知识", text(activity, R.id.titlebar_title));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // A failed pull-up gives its page back, so the next one still loads page 2.
        AtomicBoolean failed = failFirstRequestWith("page", "2");
        try {
            pullUp(list);
            // idleNetwork lets the failing request finish before the flag is read.
            idleNetwork();
            assertTrue(failed.get());
            pullUp(list);
            // Page 2 adds one row, 5 + 1 = 6. If the failed pull had used up page 2, this pull
            // would have asked for page 3.
            waitFor(() -> list.getAdapter().getItemCount() == 6);
        } finally {
            // The HTTP client is reset in finally, so a failed assertion cannot leave the failing
            // client behind for later tests.
            OkHttpUtils.initClient(null);
        }
        // Row 5 is the row that came from page 2, and it opens the web view with type "11".
        clickRow(list, 5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgentWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("11", intent.getStringExtra("type"));
    }

    @Test
    public void searchTheSiteAndOpenAnArticleRowAndAVenueRow() {
        loginNewUser();
        // An empty type asks for a search across the whole site.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("type", "");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, start).setup().get();
        EditText box = activity.findViewById(R.id.search_edittext);

        // With an empty box no search is sent; only the input-required toast appears.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());

        box.setText("游泳");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = activity.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() == 3);
        // The latest dialog, the one shown during the search, is closed by the time the 3 rows
        // arrive.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        row(list, 0).performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgentWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1019", article.getStringExtra("contId"));
        assertEquals("3", article.getStringExtra("type"));
        // The default of true means this passes only if isCollect was actually sent as false.
        assertFalse(article.getBooleanExtra("isCollect", true));

        row(list, 1).performClick();
        Intent venue = shadowOf(activity).getNextStartedActivity();
        assertEquals(VenuesServiceDetailActivity.class.getName(), venue.getComponent().getClassName());
        // Venue rows use the extra key "conId", not "contId".
        assertEquals("2002", venue.getStringExtra("conId"));

        // a one-page answer stops paging; the next search pages again (10 hits, 2 pages)
        box.setText("健身");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The second search has 10 hits, so its first page shows 5 rows and paging is on again.
        waitFor(() -> list.getAdapter().getCount() == 5);
        // a failed pull closes its footer and gives its page back: the next pull brings page 2
        withExpiredLogin("token", () -> pullUp(list));
        pullUp(list);
        waitFor(() -> list.getAdapter().getCount() == 10);

        // Searching to pick a venue (type 8) hands the tapped venue back.
        SearchActivity pick = Robolectric.buildActivity(SearchActivity.class, new Intent(start).putExtra("type", "8")).setup().get();
        ((EditText) pick.findViewById(R.id.search_edittext)).setText("游泳");
        ((EditText) pick.findViewById(R.id.search_edittext)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView venues = pick.findViewById(R.id.listView);
        // When picking a venue, the same query gives 1 row instead of 3, the venue only.
        waitFor(() -> venues.getAdapter().getCount() == 1);
        row(venues, 0).performClick();
        assertTrue(pick.isFinishing());
        // The tapped venue is returned with result code 10001 and its conId, and the search screen
        // finishes.
        assertEquals(10001, shadowOf(pick).getResultCode());
        assertEquals("2002", shadowOf(pick).getResultIntent().getStringExtra("conId"));
    }

    @Test
    public void seeMyCollectionsAndOpenOne() {
        // myCollections has collected article 1001 and then venue 2002, so row 0, the newest, is
        // the venue.
        PersonalCollectionListActivity activity = myCollections();
        assertEquals("个人收藏", text(activity, R.id.titlebar_title));
        ListView list = activity.findViewById(R.id.listView);
        // newest first: the venue, then the article
        assertEquals("市游泳馆", ((TextView) row(list, 0).findViewById(R.id.item_venues_service_title)).getText().toString());
        row(list, 0).performClick();
        Intent venue = shadowOf(activity).getNextStartedActivity();
        assertEquals(VenuesServiceDetailActivity.class.getName(), venue.getComponent().getClassName());
        assertEquals("2002", venue.getStringExtra("conId"));
        assertTrue(venue.getBooleanExtra("isCollect", false));
        // isCollect and position go with the venue, so the detail screen knows it was opened from
        // row 0 of this list.
        assertEquals(0, venue.getIntExtra("position", -1));
    }

    @Test
    public void aFailedPullOnMyCollectionsLosesNoPage() {
        loginNewUser();
        // Six collections fill one page of 5 and leave 1 for page 2.
        for (int id = 1001; id <= 1006; id++) {
            collect(String.valueOf(id), "1");
        }
        PersonalCollectionListActivity activity = Robolectric.setupActivity(PersonalCollectionListActivity.class);
        ListView list = activity.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() == 5);
        // The pull run under the expired login fails. The next pull must still load page 2, which
        // gives 5 + 1 = 6.
        withExpiredLogin("token", () -> pullUp(list));
        pullUp(list);
        waitFor(() -> list.getAdapter().getCount() == 6);
    }

    @Test
    public void unCollectAnItemOpenedFromMyCollectionsAndSeeItsRowGo() {
        PersonalCollectionListActivity activity = myCollections();
        ListView list = activity.findViewById(R.id.listView);
        // Row 1 is article 1001, collected first and so listed second.
        row(list, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgentWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));

        ActivityController<AgentWebViewActivity> web = Robolectric.buildActivity(AgentWebViewActivity.class, intent).setup();
        // star2 shows the article is collected, because it was opened from the collection list.
        waitFor(() -> star(web.get()) == R.drawable.star2);
        click(web.get().findViewById(R.id.titlebar_collection_img));
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // After un-collecting, the list still has 2 rows while the web screen is alive. The row
        // goes only once that screen is destroyed.
        assertEquals(2, list.getAdapter().getCount());
        web.pause().stop().destroy();
        assertEquals(1, list.getAdapter().getCount());
        // The remaining row is venue 2002.
        assertEquals(2002, ((PersonalCollectionListBean.DataBean) list.getAdapter().getItem(0)).getContId());
    }

    // ---- helpers ----

    /** A tap; the looper then runs ButterKnife's re-enable of its (static) click debouncer. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView pageList(ViewPager pager, int page) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page)
                .getView().findViewById(R.id.recyclerView);
    }

    private static void clickRow(RecyclerView list, int position) {
        measure(list);
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out, so
        // the list is measured first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static View row(ListView list, int position) {
        measure(list);
        // getChildAt counts only the children that are on screen, so the adapter position is
        // shifted by the first visible position.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static void measure(View view) {
        View root = view.getRootView();
        // An exact 480x800 size gives every test the same layout, so the same rows are on screen
        // each time.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** A finger drags the list up from its bottom: scroll to the end first, then pull past it. */
    private static void pullUp(View list) {
        // Pending network work is run first, so an earlier load has finished before this pull
        // starts.
        idleNetwork();
        measure(list);
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        } else {
            ((ListView) list).setSelection(((ListView) list).getAdapter().getCount() - 1);
        }
        // The list is laid out again after the scroll, so the rows at the end are in place before
        // the drag.
        measure(list);
        // The touch events are sent to the list's parent rather than the list, so the parent,
        // which wraps the list, sees the whole gesture from its DOWN.
        View frame = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = frame.getWidth() / 2f;
        // The drag starts 10 px above the parent's bottom edge.
        float y = frame.getHeight() - 10;
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves, 10 ms apart, each 60 px higher than the start, then UP at t+60 and 300 px
        // up.
        for (int i = 1; i <= 5; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    /** A fresh user who collected article 1001 and then venue 2002, on the 个人收藏 screen. */
    private static PersonalCollectionListActivity myCollections() {
        loginNewUser();
        collect("1001", "1");
        // The venue, type "8", is collected after the article, so the newest-first list shows it
        // in row 0.
        collect("2002", "8");
        PersonalCollectionListActivity activity = Robolectric.setupActivity(PersonalCollectionListActivity.class);
        ListView list = activity.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() == 2);
        return activity;
    }

    private static AgentWebViewActivity openArticle(String contId, String type) {
        // These are the extras the article screen reads. The url follows the same pattern the
        // share test checks, for example ".../page/1001.html".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentWebViewActivity.class)
                .putExtra("contId", contId).putExtra("type", type).putExtra("title", "全省全民健身运动会开幕")
                .putExtra("content", "").putExtra("titleImg", "http://img.example/news/" + contId + ".jpg")
                .putExtra("url", "http://api.example/api/page/" + contId + ".html");
        return Robolectric.buildActivity(AgentWebViewActivity.class, intent).setup().get();
    }

    private static WebView webView(AgentWebViewActivity web) {
        // The WebView is the first child of the first child of the container.
        ViewGroup frame = (ViewGroup) ((ViewGroup) web.findViewById(R.id.container)).getChildAt(0);
        return (WebView) frame.getChildAt(0);
    }

    private static int star(AgentWebViewActivity web) {
        ImageView star = web.findViewById(R.id.titlebar_collection_img);
        // getCreatedFromResId is null for a drawable not loaded from a resource, and that case is
        // mapped to 0.
        Integer id = shadowOf(star.getDrawable()).getCreatedFromResId();
        return id == null ? 0 : id;
    }

    private static void collect(String contId, String type) {
        // collect.do takes the id under "conid", while isCollect.do below takes it under "conId".
        String answer = post("collect.do", "token", SharedPreferencesUtils.getString("token", ""),
                "sign", SharedPreferencesUtils.getString("sign", ""), "conid", contId, "type", type);
        // The backend's answer is used as the failure message, so a failed collect shows what it
        // said.
        assertTrue(answer, answer.contains("收藏成功"));
    }

    private static boolean isCollected(String contId, String type) {
        String answer = post("isCollect.do", "token", SharedPreferencesUtils.getString("token", ""),
                "sign", SharedPreferencesUtils.getString("sign", ""), "conId", contId, "type", type);
        // Any answer that contains the collected marker counts as collected.
        return answer.contains("已收藏");
    }
}
