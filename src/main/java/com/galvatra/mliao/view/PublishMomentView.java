/*
 * Reports the result of publishing a moment back to the screen, and asks the screen to refresh the
 * album.
 */
package com.galvatra.mliao.view;

import com.galvatra.mliao.model.MomentModel;

public interface PublishMomentView {

    void onPublishSuccess(MomentModel momentModel);

    void onPublishFail(String error);

    void refreshAlbum();

}
