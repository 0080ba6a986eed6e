/*
 * Checks the venue list, a venue's details screen and the placeholder venue-service screen under
 * Robolectric. The list test covers the default order, the distance and rating sorts, pages of
 * five and the row a tap opens. Separate tests show that the list stays empty until a login event
 * arrives, and that the details screen toggles its collect star. They also follow the call button
 * into both the granted and the refused permission paths. rowTitle reads laid-out children by
 * index, so it sees only rows that are on screen, and the screen qualifier makes the window 2000dp
 * tall.
 */
package com.galrinix.app.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrinix.app.AppTestCase;
import com.galrinix.app.R;
import com.galrinix.app.adapter.VenuesServiceListAdapter;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.mvp.ui.main.MapFragmentTest;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.github.dfqin.grantor.PermissionActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The venue list, a venue's details and the placeholder venue-service screen. */
@Config(qualifiers = "w360dp-h2000dp")
public class VenuesServiceTest extends AppTestCase {

    /** ButterKnife's click debounce re-arms in a posted task; run it before the looper is reset. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listSortedByDistanceAndRatingWithNextPage() {
        // The list loads only for a logged-in user, as listWaitsForLogin shows.
        loginNewUser();
        // The last fix the map tab saved: at the climbing gym (venue 2011).
        SharedPreferencesUtils.saveString("latitude", "36.6120");
        // These saved coordinates are what the distance sort below measures from.
        SharedPreferencesUtils.saveString("longitude", "101.7950");
        ActivityController<VenuesServiceFragmentActivity> controller = Robolectric.buildActivity(VenuesServiceFragmentActivity.class).setup();
        VenuesServiceFragmentActivity activity = controller.get();
        RecyclerView rows = activity.findViewById(R.id.fragment_venues_service_listview);
        assertEquals("场馆信息", text(activity, R.id.titlebar_title));
        waitFor(() -> "省体育馆".equals(rowTitle(rows, 0)));
        assertEquals(5, rows.getAdapter().getItemCount());
        // An adapter built from a layout and a list binds the same rows.
        RecyclerView.Adapter<?> own = rows.getAdapter();
        // Swaps in a second adapter over the same data to check it binds the same first row. The
        // original is then put back, so later clicks and paging go through it.
        rows.setAdapter(new VenuesServiceListAdapter(R.layout.item_venues_service, ((VenuesServiceListAdapter) own).getData()));
        waitFor(() -> "省体育馆".equals(rowTitle(rows, 0)));
        rows.setAdapter(own);

        TextView distance = activity.findViewById(R.id.venues_service_distance_text);
        distance.performClick();
        waitFor(() -> "攀岩馆".equals(rowTitle(rows, 0)));
        assertFalse(distance.isEnabled());

        activity.findViewById(R.id.venues_service_evaluation_text).performClick();
        waitFor(() -> "体育公园".equals(rowTitle(rows, 0)));
        assertTrue(distance.isEnabled());

        // Pages of 5: the 11 venues end on page 3; a fourth pull has nothing more.
        View ptr = activity.findViewById(R.id.ptr_frame);
        // A failed pull stops its indicator and keeps its page for the next pull.
        withExpiredLogin("token", () -> MapFragmentTest.pullUp(ptr));
        MapFragmentTest.pullUp(ptr);
        // The failed pull must leave page 2 for this pull, so the list grows from 5 to 10 and then
        // 11 rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        MapFragmentTest.pullUp(ptr);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        MapFragmentTest.pullUp(ptr);
        waitFor(() -> "没有更多数据了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, rows.getAdapter().getItemCount());

        // The rating order holds through paging, so the first visible row is venue 2003, the one
        // the details test loads by that id.
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VenuesServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2003", detail.getStringExtra("conId"));
        // Takes the activity through pause, stop and destroy before the test ends.
        controller.pause().stop().destroy();
    }

    @Test
    public void listWaitsForLogin() {
        ActivityController<VenuesServiceFragmentActivity> controller = Robolectric.buildActivity(VenuesServiceFragmentActivity.class).setup();
        RecyclerView rows = controller.get().findViewById(R.id.fragment_venues_service_listview);
        // Runs the main looper so anything the screen posted has run; the list must still be empty
        // without a login.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows.getAdapter().getItemCount());
        loginNewUser();
        // Posting a LoginBean on the default EventBus after logging in must trigger the first page
        // of five.
        EventBus.getDefault().post(new LoginBean());
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        controller.pause().stop().destroy();
    }

    @Test
    public void venueDetailsCollectUncollectAndCall() {
        loginNewUser();
        VenuesServiceDetailActivity detail = openDetail("2003");
        waitFor(() -> "体育公园".equals(text(detail, R.id.venues_service_detail_title_text)));
        assertEquals("0971-8000003", text(detail, R.id.venues_service_detail_mobile_text));
        // For this venue the forward image is hidden, and the rating bar must show all five stars
        // filled.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_forword_img).getVisibility());
        assertEquals(5, filledStars((ViewGroup) detail.findViewById(R.id.custom_ratingbar)));

        // Lets the detail load finish before tapping, so the star toggles from its loaded state.
        idleNetwork();
        ImageView star = detail.findViewById(R.id.iv_collection_img);
        star.performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The star2 drawable marks the venue as collected.
        assertTrue(shows(star, R.drawable.star2));

        // Opened again, the venue shows as collected; a tap takes it out again.
        VenuesServiceDetailActivity again = openDetail("2003");
        ImageView star2 = again.findViewById(R.id.iv_collection_img);
        waitFor(() -> shows(star2, R.drawable.star2));
        star2.performClick();
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shows(star2, R.drawable.star1));

        Application app = RuntimeEnvironment.getApplication();
        // With CALL_PHONE granted, the tap must dial at once with an ACTION_CALL intent to a tel:
        // URI of the shown number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        again.findViewById(R.id.venues_service_detail_mobile_text).performClick();
        Intent call = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0971-8000003", call.getDataString());
    }

    @Test
    public void callRefusedWithoutPermission() {
        loginNewUser();
        VenuesServiceDetailActivity detail = openDetail("2001");
        waitFor(() -> "0971-8000001".equals(text(detail, R.id.venues_service_detail_mobile_text)));
        detail.findViewById(R.id.venues_service_detail_mobile_text).performClick();
        // Without the permission, the tap starts the grantor's PermissionActivity instead of a
        // call.
        Intent ask = shadowOf(detail).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        // The grantor is built from that intent, and its last permission request is answered with
        // a denial.
        PermissionActivity grantor = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(grantor).getLastRequestedPermission();
        grantor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing the negative button of the tip dialog must lead to the toast asking for the
        // permission.
        tip.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> "请打开权限！".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every intent the details screen started and fails if any of them was a call.
        for (Intent next; (next = shadowOf(detail).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_CALL.equals(next.getAction()));
        }
    }

    @Test
    public void placeholderVenueServiceRows() {
        Application app = RuntimeEnvironment.getApplication();
        VenuesServiceActivity activity = Robolectric.buildActivity(VenuesServiceActivity.class,
                new Intent(app, VenuesServiceActivity.class)).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // The expected title ends with a space.
        assertEquals("场馆服务 ", text(activity, R.id.titlebar_title));
        waitFor(() -> rows.getChildCount() > 0);
        // The placeholder screen fills ten rows, the first of them a numbered text starting at 0.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("这是第0条数据", rowTitle(rows, 0));
    }

    // ---- helpers ----

    private static VenuesServiceDetailActivity openDetail(String conId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VenuesServiceDetailActivity.class)
                .putExtra("conId", conId).putExtra("isCollect", "0");
        return Robolectric.buildActivity(VenuesServiceDetailActivity.class, intent).setup().get();
    }

    private static String rowTitle(RecyclerView rows, int position) {
        // Returns null while fewer rows are laid out, so a waitFor comparing titles keeps polling
        // instead of throwing.
        View row = rows.getChildCount() > position ? rows.getChildAt(position) : null;
        return row == null ? null : text(row, R.id.item_venues_service_title);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        // Accepts either the view itself or a descendant with that id.
        View view = parent.getId() == id ? parent : parent.findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static boolean shows(ImageView image, int drawable) {
        // Compares the resource id the drawable was created from; an image with no drawable never
        // matches.
        return image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == drawable;
    }

    /**
     * Counts the rating bar's children that show the filled star drawable.
     */
    private static int filledStars(ViewGroup ratingBar) {
        int n = 0;
        for (int i = 0; i < ratingBar.getChildCount(); i++) {
            n += shows((ImageView) ratingBar.getChildAt(i), R.drawable.star2) ? 1 : 0;
        }
        return n;
    }
}
