/*
 * Stand-in for HiPermission (me.weyye.hipermission), which no registry serves: outcome of a
 * permission request. position is the item's index in the list given to permissions().
 */
package me.weyye.hipermission;

public interface PermissionCallback {

    /** The request ended without an answer (the system dialog was dismissed). */
    void onClose();

    /** Every permission is granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
