/*
 * A Size subclass adding an optional label, a sharable flag and a badge flag; both ids start at 0.
 */
package com.raltarel.feed.share;

import com.raltarel.feed.model.Size;

public class ShareItem extends Size {

    public String label;
    public boolean sharable;
    public boolean showBadge;

    protected ShareItem() {
        super(0, 0);
    }

}
