package com.game.cache;

/**
 * 自定义R.java
 * 
 */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int icon = 0x7f0500ea;
        public static final int info = 0x7f0500ee;
        public static final int scrollView = 0x7f05011f;
        public static final int title = 0x7f050128;
    }
}
