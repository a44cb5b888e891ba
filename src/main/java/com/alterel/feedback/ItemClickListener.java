package com.alterel.feedback;

/**
 * Adds nothing to CheckButtonClickListener; it takes the same adapter and row position.
 */
class ItemClickListener extends CheckButtonClickListener {

    ItemClickListener(FeedBackDialogAdapter adapter, int position) {
        super(adapter, position);
    }
}
