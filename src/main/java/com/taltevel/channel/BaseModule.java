/*
 * Abstract module with a public name that lays out its own views inside the LinearLayout given to
 * init.
 */
package com.taltevel.channel;

import android.widget.LinearLayout;

public abstract class BaseModule {
    public String name;

    public abstract void init(LinearLayout rootContainer);
}
