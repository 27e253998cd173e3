/*
 * Stand-in for XXPermissions, old 6.x-8.x API (com.hjq.permissions, not served): hears which of the
 * asked permissions are granted and which are denied.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean isAll);

    void noPermission(List<String> denied, boolean quick);
}
