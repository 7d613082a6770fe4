/*
 * A mutable holder of a width and a height, both public fields.
 */
package com.raltarel.feed.model;

public class Size {
    public int width;
    public int height;
    public Size(int w, int h) {
        width = w;
        height = h;
    }
}
