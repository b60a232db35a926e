package com.ui.layout;

/**
 * Joins widgets to the cells of a layout.
 */
public class Toolkit {
    /**
     * Attaches the widget to the cell, so that the cell's getUserObject() returns it. A null
     * widget detaches the cell's widget.
     */
    public void setWidget(LayoutContainer container, LayoutAttributes cell, Object widget) {
        cell.userObject = widget;
    }
}
