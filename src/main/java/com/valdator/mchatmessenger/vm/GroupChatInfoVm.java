/*
 * Drives a group-info screen with two flows, each reported through a LiveData pair whose first
 * element is "loading", "success" or "error". One uploads a new group head image in the background
 * and the other sends a group-creation request over XMPP. The creation answer arrives later as an
 * EventBus GroupResponse handled on the main thread. The instance registers with the default
 * EventBus when constructed and unregisters in onCleared, so responses only reach it while the
 * ViewModel is alive.
 */
package com.valdator.mchatmessenger.vm;

import android.os.AsyncTask;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.helper.OssSimpleAsyncTask;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.teltano.bxlib.log.BLog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupChatInfoVm extends ViewModel {

  /**
   * Each stream has a private mutable holder and a public read-only view, so observers can watch a
   * value but cannot set it.
   */
  private final MutableLiveData<Pair<String , ImgModel>> _imgModelLiveData = new MutableLiveData<>();
  public final LiveData<Pair<String , ImgModel>> imgModelLiveData = _imgModelLiveData;
 private final MutableLiveData<Pair<String , String>> _submitLiveData = new MutableLiveData<>();
  public final LiveData<Pair<String , String>> submitLiveData = _submitLiveData;

  public GroupChatInfoVm() {
    try {
    // Any exception from registration is swallowed, so construction always completes.
    EventBus.getDefault().register(this);
    } catch (Exception e) {

    }
  }

  public void alterGroupChatHead(final ImgModel imgBean) {
    //上传图片
    new OssSimpleAsyncTask<Void, ImgModel>(new OssSimpleAsyncTask.IOssTaskListener<Void, ImgModel>() {
        @Override
        public void onPerExecute() {
            _imgModelLiveData.setValue(new Pair<>("loading" , null));
        }

        @Override
        public void onProgress(Integer progress) {
        }

        @Override
        public ImgModel onDoing(AbsOssStorage ossS, Void... voids) throws RuntimeException {
          // A null image returns null, which onComplete publishes as "error".
          if (imgBean == null) return null;
          Map<String, String> params = new HashMap<>();
          // The thumbnail and original uploads share this one params map, carrying a JPEG content
          // type and the current user's jid.
          params.put("Content-Type", "image/jpeg");
          params.put("userJid", Variables.getInstance().getJid());
          String thumbnail = OssStorageHelper.uploadFile(ossS, AbsOssStorage.OssFileFrom.HEAD_IMG, params, imgBean.getThumbnail(), null);
          String original  = OssStorageHelper.uploadFile(ossS, AbsOssStorage.OssFileFrom.HEAD_IMG, params, imgBean.getOriginal(), null);
          // The local paths on the caller's ImgModel are replaced by the upload results, and that
          // same object is then published with "success".
          imgBean.setThumbnail(thumbnail);
          imgBean.setOriginal(original);
          return imgBean;
        }

        @Override
        public void onComplete(ImgModel imgModel) {
          if (imgModel == null) {
            _imgModelLiveData.setValue(new Pair<>("error" , null));
          } else {
            _imgModelLiveData.setValue(new Pair<>("success" , imgModel));
          }
        }

        @Override
        public ImgModel onFailed(RuntimeException e) {
          return null;
        }
    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  public void submitGroupChatInfo(final GroupBean<String> groupBean) {

    // "loading" is set at once; the matching "success" or "error" only comes later through
    // onEventMainThread.
    _submitLiveData.setValue(new Pair<>("loading" , ""));
    XmppManager.getInstance().group("create_group_v2", groupBean);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(GroupResponse groupResponse) {
    
    BLog.i("GroupCreateInfo" , "GroupResponse>>> " + groupResponse.toString());

    // Only responses for the action sent by submitGroupChatInfo are handled. On success the second
    // element is the new group's jid, otherwise an empty string.
    if ("create_group_v2".equals(groupResponse.getAction())) {
        if (groupResponse.isState()) {
          _submitLiveData.setValue(new Pair<>("success" , groupResponse.getGroupJid()));
        } else {
          _submitLiveData.setValue(new Pair<>("error" , ""));
        }
    }
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    EventBus.getDefault().unregister(this);
  }
}
