/*
 * Supplies Glide with a loader that turns a MessageModel into an InputStream of image bytes. Each
 * build call returns a new MessageImageModuleLoader, and teardown has nothing to release, so the
 * shared INSTANCE can be registered once.
 */
package com.valdator.mchatmessenger.util.glide;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.valdator.mchatmessenger.model.MessageModel;

import java.io.InputStream;

public class MessageImageModuleFactory implements ModelLoaderFactory<MessageModel, InputStream> {

    public static final MessageImageModuleFactory INSTANCE = new MessageImageModuleFactory();

    @Override
    public ModelLoader<MessageModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new MessageImageModuleLoader();
    }

    @Override
    public void teardown() {

    }
}
