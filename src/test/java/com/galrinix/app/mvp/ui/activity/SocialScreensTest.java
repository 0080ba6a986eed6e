/*
 * Drives the social-organisation, constitution-monitoring, fitness-guide and instructor screens
 * under Robolectric the way a user would. Each test sets up an activity and clicks a view, then
 * uses next to check which activity the click asked for and start to build that activity from the
 * captured intent. List counts and texts are read through waitFor rather than straight after a
 * click. Paging goes through pullUp, which scrolls a list to its end and feeds the pull-to-refresh
 * frame a synthetic drag. The hub's three tab pages are reached by page, using the fragment tags
 * the view pager assigns.
 */
package com.galrinix.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galrinix.app.AppTestCase;
import com.galrinix.app.R;
import com.galrinix.app.mvp.ui.main.MapFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.text;
import static com.galrinix.app.mvp.ui.activity.ScreenDriver.withText;
import static org.robolectric.Shadows.shadowOf;

/**
 * Social organisations and scientific fitness through their own screens.
 */
public class SocialScreensTest extends AppTestCase {

    @Test
    public void browseAssociationsAndClubsAndOpenOne() {
        // The menu stays the same instance for the whole test, so both of its clicks are checked
        // with next against this one activity.
        SocialOrganizationActivity menu = Robolectric.setupActivity(SocialOrganizationActivity.class);
        assertEquals("社会组织", text(menu, R.id.titlebar_title));

        menu.findViewById(R.id.social_organization_club_layout).performClick();
        // next takes the intent the click queued, and start turns it into a running list screen.
        Activity clubs = start(next(menu, SocialOrganizationDetailListActivity.class));
        assertEquals("俱乐部", text(clubs, R.id.titlebar_title));
        RecyclerView clubRows = clubs.findViewById(R.id.recyclerView);
        // The club list must settle at exactly three rows before its first title is read.
        waitFor(() -> clubRows.getAdapter().getItemCount() == 3);
        assertTrue(rowText(clubRows, 0, R.id.item_social_organization_detail_title_text).contains("俱乐部"));

        menu.findViewById(R.id.social_organization_association_layout).performClick();
        Intent intent = next(menu, SocialOrganizationDetailListActivity.class);
        assertEquals("6", intent.getStringExtra("type"));
        Activity list = start(intent);
        assertEquals("体育协会", text(list, R.id.titlebar_title));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first page holds five rows; the failed and successful pulls below are measured
        // against this count.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        // A pull that fails leaves the rows as they were; the next pull brings page 2.
        withExpiredLogin("token", () -> pullUp(list.findViewById(R.id.ptr_frame)));
        // No waitFor is needed here, because the count must not change at all after the failed
        // pull.
        assertEquals(5, rows.getAdapter().getItemCount());
        pullUp(list.findViewById(R.id.ptr_frame));
        // After the failed pull, the next pull must grow the list from 5 to 6 rows, so page 2 is
        // requested and not page 3.
        waitFor(() -> rows.getAdapter().getItemCount() == 6);
        // Row 0 and row 5 must differ, which shows the new row was appended from page 2 and is not
        // a repeat of page 1.
        assertNotEquals(rowText(rows, 0, R.id.item_social_organization_detail_title_text),
                rowText(rows, 5, R.id.item_social_organization_detail_title_text));
        String title = rowText(rows, 1, R.id.item_social_organization_detail_title_text);
        assertTrue(title, title.endsWith("协会"));

        // row scrolls first so that row 1 has a bound view to click.
        row(rows, 1).performClick();
        Intent open = next(list, AssociationDetailsActivity.class);
        assertEquals("6", open.getStringExtra("type"));
        Activity details = start(open);
        // The details title must become the very title read from row 1, which ties the loaded
        // details to the tapped row.
        waitFor(() -> title.equals(text(details, R.id.association_details_title_text)));
        assertEquals("组织赛事、培训会员、推广项目", text(details, R.id.association_details_service_project_text));
        assertTrue(text(details, R.id.association_details_introduce_text).startsWith(title));
    }

    @Test
    public void browseConstitutionMonitoringAndOpenOne() {
        // Tab 0 of the hub is the constitution-monitoring list, and its rows open details with
        // type "4".
        SocialBodyInstructorActivity hub = Robolectric.setupActivity(SocialBodyInstructorActivity.class);
        assertEquals("科学健身", text(hub, R.id.titlebar_title));
        RecyclerView rows = page(hub, 0).findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        String title = rowText(rows, 0, R.id.item_content_view_title);
        assertTrue(title, title.endsWith("国民体质监测站"));

        row(rows, 0).performClick();
        Intent open = next(hub, AssociationDetailsActivity.class);
        assertEquals("4", open.getStringExtra("type"));
        Activity details = start(open);
        waitFor(() -> title.equals(text(details, R.id.association_details_title_text)));
        assertEquals("体质测试、运动处方、健康咨询", text(details, R.id.association_details_service_project_text));
    }

    @Test
    public void browseFitnessGuideAndOpenArticle() {
        SocialBodyInstructorActivity hub = Robolectric.setupActivity(SocialBodyInstructorActivity.class);
        withText(hub.getWindow().getDecorView(), "健身指南").performClick();
        assertEquals(1, ((android.support.v4.view.ViewPager) hub.findViewById(R.id.magic_indicator_viewpager)).getCurrentItem());
        assertEquals(View.GONE, hub.findViewById(R.id.titlebar_right_img).getVisibility());
        RecyclerView rows = page(hub, 1).findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        String title = rowText(rows, 2, R.id.item_content_view_title);

        row(rows, 2).performClick();
        Intent open = next(hub, AgentWebViewActivity.class);
        assertEquals("5", open.getStringExtra("type"));
        assertEquals(title, open.getStringExtra("title"));
        // A guide article opens in the web view with an empty content extra, so only the url extra
        // carries the page.
        assertEquals("", open.getStringExtra("content"));
        // The url must end in the article's contId followed by ".html".
        assertTrue(open.getStringExtra("url"), open.getStringExtra("url").endsWith(open.getStringExtra("contId") + ".html"));
    }

    @Test
    public void tabsComeBackAfterTheHubIsRecreatedOrTheirViewsRebuilt() {
        ActivityController<SocialBodyInstructorActivity> screen =
                Robolectric.buildActivity(SocialBodyInstructorActivity.class).setup();
        // Lets the first loads finish so the recreate below starts from fully loaded pages.
        idleNetwork();
        // The system rebuilds the hub, and its tabs, from their saved state.
        screen.recreate();
        SocialBodyInstructorActivity hub = screen.get();
        // Then the guide's and the instructors' views are made anew, as a pager does past its
        // offscreen limit.
        FragmentManager pages = hub.getSupportFragmentManager();
        // Positions 1 and 2 are the guide and instructor tabs, each found by the pager's fragment
        // tag.
        for (int position = 1; position <= 2; position++) {
            rebuild(pages, pages.findFragmentByTag("android:switcher:" + R.id.magic_indicator_viewpager + ":" + position));
        }
        // Lets the reloads of the rebuilt pages finish, so the counts below can be asserted
        // directly without waitFor.
        idleNetwork();
        RecyclerView guide = page(hub, 1).findViewById(R.id.recyclerView);
        assertEquals(5, guide.getAdapter().getItemCount());
        row(guide, 0).performClick();
        // A row of the rebuilt guide tab must still open the web view with type "5".
        assertEquals("5", next(hub, AgentWebViewActivity.class).getStringExtra("type"));
        assertEquals(5, ((RecyclerView) page(hub, 2).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void browseInstructorsLoadMoreAndOpenOne() {
        SocialBodyInstructorActivity hub = Robolectric.setupActivity(SocialBodyInstructorActivity.class);
        withText(hub.getWindow().getDecorView(), "社体指导员").performClick();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.titlebar_right_img).getVisibility());
        View page = page(hub, 2);
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 5);

        pullUp(page.findViewById(R.id.ptr_frame));
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        pullUp(page.findViewById(R.id.ptr_frame));
        // Worked paging: the first page gives 5 rows, the next pull 10, and the next 11. A short
        // page marks the end.
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        pullUp(page.findViewById(R.id.ptr_frame));
        waitFor(() -> "没有更多数据了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, rows.getAdapter().getItemCount());

        // Row 7 comes from page 2 and row 2 from page 1; their names must differ.
        String name = rowText(rows, 7, R.id.item_social_body_instructor_name_text);
        assertNotEquals(rowText(rows, 2, R.id.item_social_body_instructor_name_text), name);
        row(rows, 7).performClick();
        Intent open = next(hub, SocialBodyInstructorDetailActivity.class);
        Activity details = start(open);
        assertEquals("社会体育指导员详细信息", text(details, R.id.titlebar_title));
        waitFor(() -> name.equals(text(details, R.id.social_body_instuctor_detail_name_text)));
        assertTrue(text(details, R.id.social_body_instuctor_detail_sex_text).matches("男|女"));
        // The detail screen must show an 18-character ID number.
        assertEquals(18, text(details, R.id.social_body_instuctor_detail_id_number_text).length());
    }

    @Test
    public void searchInstructorsAndOpenOne() {
        SocialBodyInstructorActivity hub = Robolectric.setupActivity(SocialBodyInstructorActivity.class);
        withText(hub.getWindow().getDecorView(), "社体指导员").performClick();
        hub.findViewById(R.id.titlebar_right_img).performClick();
        Intent intent = next(hub, SearchSocialBodyInstructorActivity.class);
        // The search screen is opened with an empty type extra.
        assertEquals("", intent.getStringExtra("type"));
        Activity search = start(intent);

        EditText edit = search.findViewById(R.id.search_edittext);
        edit.setText("篮球");
        // Sends the keyboard's search action, the same as pressing search on the soft keyboard.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = search.findViewById(R.id.listView);
        // A ListView has children only once rows are laid out, so this waits until the first
        // result can be read.
        waitFor(() -> results.getChildCount() > 0);
        View first = results.getChildAt(0);
        assertEquals("篮球", ((TextView) first.findViewById(R.id.item_social_body_instructor_project_text)).getText().toString());

        first.performClick();
        Intent open = next(search, SocialBodyInstructorDetailActivity.class);
        Activity details = start(open);
        // The detail screen opened from the first result must show the searched project.
        waitFor(() -> "篮球".equals(text(details, R.id.social_body_instuctor_detail_peoject_text)));

        // That search had one page, which turns paging off; a search with three pages pages again.
        edit.setText("级");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The second search's first page holds five rows.
        waitFor(() -> results.getAdapter().getCount() == 5);
        // A failed pull closes its footer and gives its page back: the next pull brings page 2.
        withExpiredLogin("token", () -> MapFragmentTest.pullUp(search.findViewById(R.id.ptr_frame)));
        MapFragmentTest.pullUp(search.findViewById(R.id.ptr_frame));
        // Five rows plus page 2 gives ten, proving paging was turned back on after the one-page
        // search.
        waitFor(() -> results.getAdapter().getCount() == 10);
    }

    @Test
    public void constitutionMonitoringListActivityForTypes4And5() {
        Activity monitoring = start(new Intent().setClassName("com.galrinix.app",
                ConstitutionMonitoringListActivity.class.getName()).putExtra("type", "4"));
        assertEquals("体质监测", text(monitoring, R.id.titlebar_title));
        RecyclerView rows = monitoring.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        withExpiredLogin("token", () -> pullUp(monitoring.findViewById(R.id.ptr_frame)));
        pullUp(monitoring.findViewById(R.id.ptr_frame));
        waitFor(() -> rows.getAdapter().getItemCount() == 6);
        // Row 5 is the one row from page 2, and it still opens details with type "4".
        row(rows, 5).performClick();
        assertEquals("4", next(monitoring, AssociationDetailsActivity.class).getStringExtra("type"));

        Activity guide = start(new Intent().setClassName("com.galrinix.app",
                ConstitutionMonitoringListActivity.class.getName()).putExtra("type", "5"));
        assertEquals("健身指南", text(guide, R.id.titlebar_title));
        RecyclerView guideRows = guide.findViewById(R.id.recyclerView);
        waitFor(() -> guideRows.getAdapter().getItemCount() == 5);
        row(guideRows, 0).performClick();
        Intent open = next(guide, AgentWebViewActivity.class);
        assertEquals("5", open.getStringExtra("type"));
        assertNotNull(open.getStringExtra("url"));
    }

    @Test
    public void screensReportEmptySearchAndUnknownInstructor() {
        Activity search = start(new Intent().setClassName("com.galrinix.app",
                SearchSocialBodyInstructorActivity.class.getName()).putExtra("type", ""));
        EditText edit = search.findViewById(R.id.search_edittext);
        // Searches with the box left empty.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        // An empty search must stop before any dialog appears, and the result list must stay at
        // zero rows.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ((ListView) search.findViewById(R.id.listView)).getAdapter().getCount());

        start(new Intent().setClassName("com.galrinix.app",
                SocialBodyInstructorDetailActivity.class.getName()).putExtra("id", "999999"));
        waitFor(() -> "指导员不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers: drive the screens as a finger would ----

    private static Activity start(Intent intent) {
        // Builds whichever activity the intent names, so one helper serves every screen a click
        // can open.
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be found fails the test as an AssertionError that keeps the
            // cause.
            throw new AssertionError(e);
        }
    }

    private static Intent next(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be checked only once, in the order it was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The view of the hub's tab page at position (the pager keeps all three). */
    private static View page(SocialBodyInstructorActivity hub, int position) {
        // FragmentPagerAdapter tags each fragment as android:switcher:<pager id>:<position>, which
        // is how a tab's fragment is found without the adapter.
        Fragment fragment = hub.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.magic_indicator_viewpager + ":" + position);
        assertNotNull(fragment);
        return fragment.getView();
    }

    private static View row(RecyclerView rows, int position) {
        // scrollToPosition only asks for a layout; the view holder exists only after that layout
        // runs, which is why waitFor polls for it.
        rows.scrollToPosition(position);
        waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView rows, int position, int id) {
        return text(row(rows, position), id);
    }

    /** A finger scrolling the list to its end, then dragging it further up and letting go. */
    private static void pullUp(View frame) {
        // Lets pending loads finish first, so the adapter count used for the scroll is final.
        idleNetwork();
        RecyclerView rows = frame.findViewById(R.id.recyclerView);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitFor(() -> !rows.canScrollVertically(1));
        long t = SystemClock.uptimeMillis();
        float x = 100, y = 1000;
        // The finger starts at y 1000 and moves up by 40, 400 and then 800 pixels, giving an
        // 800-pixel upward drag.
        float[] path = {y, y - 40, y - 400, y - 800};
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, path[0], 0));
        for (int i = 1; i < path.length; i++) {
            // The moves are stamped 10 ms apart after the down event.
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, path[i], 0));
        }
        // The finger is released at the last point of the path, 50 ms after the down event, so the
        // frame sees the full pull when it lets go.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, path[path.length - 1], 0));
    }
}
