/*
 * Stand-in for HiPermission (me.weyye.hipermission), which no registry serves: checks the listed
 * permissions with ContextCompat and asks for the missing ones through a headless support
 * Fragment (so the answer comes back to it), then reports per permission and overall. It shows no
 * guide screen of its own, so filterColor (that screen's icon tint) has nothing to colour.
 */
package me.weyye.hipermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {

    private static final String TAG = "me.weyye.hipermission.request";

    private final Activity activity;
    /**
     * If permissions() is never called, this list stays empty and checkMutiPermission reports
     * onFinish at once. HiPermission itself falls back to a default set of permissions in that
     * case.
     */
    private List<PermissionItem> items = new ArrayList<>();

    private HiPermission(Activity activity) {
        this.activity = activity;
    }

    public static HiPermission create(Activity activity) {
        return new HiPermission(activity);
    }

    public HiPermission filterColor(int color) {
        return this;
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    /** Needs a FragmentActivity (every AppCompat screen is one) to receive the answer. */
    public void checkMutiPermission(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (PermissionItem item : items) {
            if (ContextCompat.checkSelfPermission(activity, item.Permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item.Permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        // HiPermission asks from an activity of its own, so a plain Activity works there. In this
        // stub the FragmentActivity cast below throws ClassCastException for any other Activity.
        RequestFragment fragment = new RequestFragment();
        fragment.items = items;
        fragment.missing = missing.toArray(new String[0]);
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        List<PermissionItem> items;
        String[] missing;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            if (callback == null) {
                // Recreated by the system without a request to finish.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (grantResults.length == 0) {
                callback.onClose();
                return;
            }
            boolean allGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                int position = positionOf(permissions[i]);
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGuarantee(permissions[i], position);
                } else {
                    allGranted = false;
                    callback.onDeny(permissions[i], position);
                }
            }
            if (allGranted) {
                callback.onFinish();
            }
        }

        private int positionOf(String permission) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).Permission.equals(permission)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
