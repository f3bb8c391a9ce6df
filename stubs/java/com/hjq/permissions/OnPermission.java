// Stand-in for XXPermissions' OnPermission callback (com.hjq.permissions), which no registry here
// serves. Written from this project's callers (overridden with List<String?>, MutableList<String>?
// and MutableList<String>, hence Java). hasPermission gets the granted permissions when any were
// granted (all = none denied); noPermission gets the denied ones when any were denied (never = at
// least one of them may no longer be asked for: the user chose "don't ask again").
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean all);

    void noPermission(List<String> denied, boolean never);
}
