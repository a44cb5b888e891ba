package com.ixvatra.security.newmain.find.host;

import com.ixvatra.security.newmain.find.item.FindItem;

/**
 * The find tab's list, as its items see it: it opens an item's entry and shows the items anew.
 */
public interface FindItemHost {

    /** The item was tapped: open its entry. */
    void onItemClick(FindItem item);

    /** An item has new content (an image came): show the items anew. */
    void refresh();
}
