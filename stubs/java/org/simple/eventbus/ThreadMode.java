package org.simple.eventbus;

/**
 * Stand-in for org.simple.eventbus.ThreadMode: the thread a subscriber runs on.
 */
public enum ThreadMode {
    MAIN, POST, ASYNC
}
