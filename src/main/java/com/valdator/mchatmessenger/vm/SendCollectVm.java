/*
 * Loads every collected item of a user into an observable list. Each item view model gets the chat
 * jid and type so it can send that item into the chat.
 */
package com.valdator.mchatmessenger.vm;

import android.app.Activity;

import androidx.databinding.ObservableArrayList;

import com.valdator.mchatmessenger.model.CollectModel;
import com.valdator.mchatmessenger.model.sql.CollectSql;

import java.util.List;

public class SendCollectVm extends BaseVm {

   private static final String TAG = "CollectVm";
   private Activity mActivity;
   private String mChatJid;
   private String mType;
   private String mUserJid;

   public final ObservableArrayList<ItemSendCollectVm> collects = new ObservableArrayList<>();

   public SendCollectVm(Activity activity, String userJid, String chatJid, String type) {
      mActivity = activity;
      mUserJid = userJid;
      mChatJid = chatJid;
      mType = type;
      // The list is filled as soon as the model is built.
      initDbAllCollect();
   }


   public void initDbAllCollect() {
      // Clearing first lets this run again without duplicates; a null query result gives an empty
      // list.
      collects.clear();
      List<CollectModel> list = CollectSql.queryAllCollectList(mUserJid);
      int length = list == null ? 0 : list.size();
      for (int i = 0; i < length; i++) {
         collects.add(new ItemSendCollectVm(mActivity, list.get(i), mChatJid, mType));
      }
   }


}
