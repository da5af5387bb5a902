/*
 * Keeps one user id for the whole process in a public field that any caller may overwrite, as the
 * tests' Host does during login.
 */
package com.welvotia.common.model;

/** The logged-in user, which the aggregation SDK fills in after login. */
public class User {
    private static final User INSTANCE = new User();

    public String userId;

    public static User getInstance() {
        return INSTANCE;
    }
}
