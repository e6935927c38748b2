/*
 * Publish screen callbacks: album refresh, success with a MomentModel, failure with an image URL.
 */
package com.valdator.mchatmessenger.view;

import com.valdator.mchatmessenger.model.MomentModel;

public interface PublishMomentView {
    void refreshAlbum();
    void onPublishSuccess(MomentModel model);
    void onPublishFail(String imageUrl);
}
