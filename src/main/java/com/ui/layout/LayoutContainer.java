package com.ui.layout;

/**
 * The layout that owns a set of cells; its toolkit puts widgets into them.
 */
public class LayoutContainer {
    public Toolkit toolkit = new Toolkit();
}
