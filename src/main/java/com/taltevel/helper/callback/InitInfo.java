package com.taltevel.helper.callback;

/**
 * Passed to InitListener.onInitSuccess once the platform has started.
 */
public class InitInfo {
}
