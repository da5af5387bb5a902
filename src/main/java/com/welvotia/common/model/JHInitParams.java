/*
 * Holds no values; the tests hand a fresh instance to init.
 */
package com.welvotia.common.model;

public class JHInitParams {
}
