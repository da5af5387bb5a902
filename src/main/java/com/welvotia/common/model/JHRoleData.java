/*
 * Immutable role report for submitGameData, every value a string. The tests expect servceId to
 * reach UCGameSdk as zoneId and roleCTime to pass through unchanged. They also expect a report
 * with an empty field, such as roleName "", to go no further than UCGameSdk's log.
 */
package com.welvotia.common.model;

public class JHRoleData {
    private final String roleId;
    private final String roleName;
    private final String roleLevel;
    private final String roleCTime;
    private final String servceId;
    private final String servceName;

    public JHRoleData(String roleId, String roleName, String roleLevel, String roleCTime, String servceId, String servceName) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.roleCTime = roleCTime;
        this.servceId = servceId;
        this.servceName = servceName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleCTime() {
        return roleCTime;
    }

    public String getServceId() {
        return servceId;
    }

    public String getServceName() {
        return servceName;
    }
}
