/*
 * Stands in for CustomAdapt of AndroidAutoSize (me.jessyan.autosize.internal): the interface by which a screen
 * gives its own design size. AndroidAutoSize's rescaling of the screen density is not rebuilt: screens that
 * implement it are shown at the device's own density.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /** True when the design size applies to the screen's width, false for its height. */
    boolean isBaseOnWidth();

    /** The design size in dp of the side named by isBaseOnWidth(). */
    float getSizeInDp();
}
