/*
 * Stand-in for HiPermission (me.weyye.hipermission), which no registry serves: one permission to
 * ask for, with its display name and icon.
 */
package me.weyye.hipermission;

public class PermissionItem {

    public String Permission;
    public String PermissionName;
    public int PermissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        Permission = permission;
        PermissionName = permissionName;
        PermissionIconRes = permissionIconRes;
    }
}
