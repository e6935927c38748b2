/*
 * Lets Glide load a chat message's image, either its thumbnail or its full version, as an
 * InputStream. buildLoadData keys the load by message id, picks thumbnail or original from the
 * OPT_LOAD_THUMB option, and hands a MessageImageFetcher to Glide. The fetcher prefers a local
 * file path stored on the message. If no path is set, it downloads from the message's URL through
 * DownloadHelper, records the downloaded path on the message and saves it, so later loads read the
 * local file. The opened stream stays on the fetcher until cleanup closes it.
 */
package com.valdator.mchatmessenger.util.glide;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.exception.MyServerObjectException;
import com.valdator.mchatmessenger.repository.DownloadHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class MessageImageModuleLoader implements ModelLoader<MessageModel, InputStream> {

    /**
     * Glide option read in buildLoadData: true, the default, loads the thumbnail and false loads
     * the original image.
     */
    public static final Option<Boolean> OPT_LOAD_THUMB = Option.memory("message_image_load_thumb", true);


    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull MessageModel messageModel, int width, int height, @NonNull Options options) {
        // send state 4: download failed earlier
        if (MessageModel.SEND_EXPIRE == messageModel.getSendState()) {
            // Returning null makes Glide skip this loader for the model, so no fetch is tried;
            // downloadSucceed sets this state when a download yields no path.
            return null;
        }

        ObjectKey key = new ObjectKey(messageModel.getId());
        Boolean loadThumb = options.get(OPT_LOAD_THUMB);
        // Options.get falls back to the option's default when unset, so null arises only if null
        // was set explicitly; that case is treated as a thumbnail request.
        if (loadThumb == null) {
            loadThumb = true;
        }

        return new LoadData<>(key, new MessageImageFetcher(messageModel, loadThumb));
    }

    @Override
    public boolean handles(@NonNull MessageModel img) {
        // Every MessageModel is accepted here; expired messages are filtered out in buildLoadData
        // instead.
        return true;
    }


    public static class MessageImageFetcher implements DataFetcher<InputStream> {

        private final MessageModel messageModel;
        private final String path;
        /**
         * useCache is true when path holds a local file path rather than a remote URL, and it also
         * decides getDataSource.
         */
        private final boolean thumb, useCache;
        /**
         * Stream handed to Glide, kept so cleanup can close it.
         */
        private InputStream inputStream;

        MessageImageFetcher(MessageModel messageModel, boolean thumb) {
            this.messageModel = messageModel;
            this.thumb = thumb;

            // A local path wins: with thumb true and a thumbnail path set, that file is read; with
            // it empty, the thumbnail URL is downloaded instead.
            String localPath = thumb ? messageModel.getThumbnail() : messageModel.getOriginal();
            if (!TextUtils.isEmpty(localPath)) {
                this.useCache = true;
                this.path = localPath;
            } else {
                this.useCache = false;
                this.path = thumb ? messageModel.getThumbUrl() : messageModel.getOriginalUrl();
            }
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            if (useCache) {
                try {
                    // A missing local file fails the load at once and does not fall back to
                    // downloading.
                    inputStream = new FileInputStream(new File(path));
                    callback.onDataReady(inputStream);
                } catch (FileNotFoundException e) {
                    callback.onLoadFailed(e);
                }
                return;
            }
            // Reached only when no local path exists; an empty URL fails before any download
            // starts.
            if (TextUtils.isEmpty(path)) {
                callback.onLoadFailed(new Exception("image remoteImageUrl is empty"));
                return;
            }
            // The download uses the message's AES key and file name, and its result reaches Glide
            // only through the listener callbacks below.
            DownloadHelper.download(path, messageModel.getAesKey(), messageModel.getFileName(), AbsOssStorage.OssFileFrom.MSG_FILE, "image/jpeg", new DownloadHelper.DownloadListener() {
                @Override
                public void downloadSucceed(String path) {
                    // A null path counts as expiry: the message is marked SEND_EXPIRE and saved so
                    // buildLoadData rejects it later, then the failure goes through downloadError.
                    if (path == null) {
                        messageModel.setSendState(MessageModel.SEND_EXPIRE);
                        messageModel.save();
                        downloadError(new Exception("download failed: file path is null"));
                        return;
                    }
                    File file = new File(path);

                    if (!file.exists()) {
                        downloadError(new Exception("image file does not exist: " + file.getAbsolutePath()));
                        return;
                    }

                    // Stores the downloaded path in the field matching the requested size, so the
                    // next fetch for it takes the local branch.
                    if (thumb) {
                        messageModel.setThumbnail(path);
                    } else {
                        messageModel.setOriginal(path);
                    }
                    try {
                        inputStream = new FileInputStream(file);
                        // The save comes after the file opens, so a path that cannot be opened is
                        // not persisted by this call.
                        messageModel.save();
                        callback.onDataReady(inputStream);
                    } catch (FileNotFoundException e) {
                        callback.onLoadFailed(e);
                    }
                }

                @Override
                public void downloadError(Exception e) {
                    Throwable cause = e.getCause();
                    // Only a RuntimeException whose cause is a server-object exception with error
                    // code "404" changes the stored path; any other failure leaves the paths as
                    // they were.
                    if (e instanceof RuntimeException
                            && cause instanceof MyServerObjectException
                            && ((MyServerObjectException) cause).getErrorCode().equals("404")) {
                        // not found on the server, mark it with a placeholder
                        if (thumb) {
                            messageModel.setThumbnail("img_not_found");
                        } else {
                            messageModel.setOriginal("img_not_found");
                        }
                    }
                    callback.onLoadFailed(e);
                }

                @Override
                public void onProgress(long bytesRead, long totalBytes) {

                }

                @Override
                public void onCancel() {
                    // A cancelled download is reported to Glide as a load failure.
                    callback.onLoadFailed(new Exception("load canceled"));
                }
            });
        }

        @Override
        public void cleanup() {
            // Still null when the load failed before a file was opened.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // LOCAL for a stored file path and REMOTE for a downloaded URL; Glide weighs this when
            // deciding what to cache.
            return useCache ? DataSource.LOCAL : DataSource.REMOTE;
        }
    }
}
