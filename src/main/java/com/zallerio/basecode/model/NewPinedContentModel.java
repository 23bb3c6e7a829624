/*
 * Wraps the pinned content blocks; getBlocks returns the list passed to the constructor itself,
 * not a copy.
 */
package com.zallerio.basecode.model;

import java.util.ArrayList;

/**
 * The pinned content blocks.
 */
public class NewPinedContentModel {

    private ArrayList<BlocksModel> blocks;

    public NewPinedContentModel(ArrayList<BlocksModel> blocks) {
        this.blocks = blocks;
    }

    public ArrayList<BlocksModel> getBlocks() {
        return blocks;
    }
}
