package com.rs.permission.checker;

/**
 * One probe of a permission: test() answers whether the guarded operation really works.
 */
interface PermissionTest {

    boolean test() throws Throwable;
}
