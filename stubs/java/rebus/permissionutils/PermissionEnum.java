// Stand-in for PermissionEnum of permission-utils (rebus.permissionutils), which no registry serves: the
// permissions the app asks for, each named as its android.permission constant.
package rebus.permissionutils;

import android.Manifest;

/**
 * Three permissions here; permission-utils' PermissionEnum lists many more.
 */
public enum PermissionEnum {

    CAMERA(Manifest.permission.CAMERA),
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    private final String permission;

    PermissionEnum(String permission) {
        this.permission = permission;
    }

    @Override
    public String toString() {
        return permission;
    }
}
