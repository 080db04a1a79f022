package com.taltevel.helper.model;

/**
 * Init settings from the game. The platform takes its settings from ok_config.cfg and the manifest.
 */
public class InitParams {

    @Override
    public String toString() {
        return "InitParams []";
    }
}
