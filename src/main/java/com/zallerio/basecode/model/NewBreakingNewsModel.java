/*
 * Wraps the breaking news blocks; getBlocks returns the list passed to the constructor itself, not
 * a copy.
 */
package com.zallerio.basecode.model;

import java.util.ArrayList;

/**
 * The breaking news blocks.
 */
public class NewBreakingNewsModel {

    private ArrayList<BlocksModel> blocks;

    public NewBreakingNewsModel(ArrayList<BlocksModel> blocks) {
        this.blocks = blocks;
    }

    public ArrayList<BlocksModel> getBlocks() {
        return blocks;
    }
}
