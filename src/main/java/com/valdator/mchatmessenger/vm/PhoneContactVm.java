/*
 * Shows the phone's contacts with search and letter headers. loadPhoneContact runs a background
 * task that first publishes the contacts cached in the database. It then reads the phone's contact
 * list, saves each number and asks the server which numbers without a jid are registered. The
 * server's answer arrives by EventBus in onEventMainThread and writes jids into the database and
 * into the in-memory list. mAllContacts holds every contact, and mShowContacts holds the sorted,
 * filtered subset the view binds to, with mLetterMap indexing where each letter starts.
 */
package com.valdator.mchatmessenger.vm;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valdator.mchatmessenger.model.PhoneContactModel;
import com.valdator.mchatmessenger.model.sql.PhoneContactSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.view.PhoneContactView;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.RegisterRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机通讯录的页面上的viewmodule
 *
 */
public class PhoneContactVm extends BaseVm {
    private PhoneContactView mView;

    /* 联系人显示名称 */
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    /* 电话号码 */
    private static final int PHONES_NUMBER_INDEX = 1;
    /**
     * The column order must match the two index constants above, because the cursor reads columns
     * by position.
     */
    private static final String[] PHONES_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER};

    /**
     * Starting a new load cancels a task that is still marked RUNNING, and cancelLoad also drops
     * the reference.
     */
    private LoadDataContact mLoadTask;

    public PhoneContactVm(PhoneContactView view) {
        mView = view;
    }

    /*数据绑定的集合*/
    private ArrayList<ItemPhoneContactVm> mAllContacts = new ArrayList<>();
    private ArrayList<ItemPhoneContactVm> mShowContacts = new ArrayList<>();

    /**
     * Maps a letter to the index of its first contact in mShowContacts, and is rebuilt on every
     * redraw.
     */
    private HashMap<String,Integer> mLetterMap = new HashMap<>();
    private String searchContent;
    @Bindable
    public String getSearchContent() {
        return searchContent;
    }
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        searchPhone(searchContent);
        notifyPropertyChanged(110);
    }

    public void delete() {
        setSearchContent("");
    }

    private void searchPhone(String searchContent){
        mShowContacts.clear();
        // An empty search shows every contact. Otherwise only contacts whose phone number contains
        // the text are shown, so "55" keeps any number with those digits anywhere in it.
        if (TextUtils.isEmpty(searchContent)){
            mShowContacts.addAll(mAllContacts);
        }else{
            int count = mAllContacts.size();
            for (int i = 0; i < count; i++) {
                if (mAllContacts.get(i).getPhone().contains(searchContent)) {
                    mShowContacts.add(mAllContacts.get(i));
                }
            }
        }
        notifyShowData();
    }

    /**
     * 从手机通讯录中获取数据
     */
    public void loadPhoneContact() {
        // cancel(true) may interrupt the running background query. The old task then skips
        // onPostExecute, and its onCancelled hides the loading view.
        if (mLoadTask != null&&mLoadTask.getStatus()== AsyncTask.Status.RUNNING) {
            mLoadTask.cancel(true);
        }
        mLoadTask = new LoadDataContact();
        mLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 如果在执行，取消加载任务
     */
    public void cancelLoad() {
        if (mLoadTask != null&&mLoadTask.getStatus()== AsyncTask.Status.RUNNING) {
            mLoadTask.cancel(true);
            mLoadTask = null;
        }
    }

    @Bindable
    public ArrayList<ItemPhoneContactVm> getContacts() {
        return mShowContacts;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RegisterRes result) {
        String action = result.getAction();
        switch (action){
            case "isRegisterArray":
                if (!result.isState()) {
                    break;
                }
                // The result text is parsed as a JSON array of objects, each mapping a phone
                // number to its jid, such as [{"<number>":"<jid>"}]. Each value must be a String,
                // or the cast fails.
                JSONArray array = JSON.parseArray(result.getResult());
                JSONObject object;
                for (int i = 0; i < array.size(); i++) {
                    object = array.getJSONObject(i);
                    Set<Map.Entry<String,Object>> entries = object.entrySet();
                    for (Map.Entry<String,Object> entry:entries){
                        String key = entry.getKey();
                        String value = (String) entry.getValue();
                        //更新数据库
                        PhoneContactSql.updateJid(key,value);
                        //更新界面数据
                        int count = mAllContacts.size();
                        // Only the first in-memory contact whose number equals the key is updated.
                        for (int j = 0; j < count; j++) {
                            if(mAllContacts.get(j).getPhone().equals(key)){
                                mAllContacts.get(j).setPhoneContactJid(value);
                                break;
                            }
                        }
                        //获取用户信息
                        XmppManager.getInstance().loadVCardIfNull(value);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 从数据库取出所有联系人
     */
    private void initAllContact() {
        List<PhoneContactModel> models = PhoneContactSql.query();
        mAllContacts.clear();
        addAllContact(models);
    }

    /**
     * 把数据转成ViewModel，并放在AllContacts
     * @param models PhoneContactModel
     */
    private void addAllContact(List<PhoneContactModel> models) {
        // Null or empty input adds nothing and leaves the list as the caller left it. The callers
        // clear the list first.
        if (models == null || models.isEmpty()) return;
        int count = models.size();
        for (int i = 0; i < count; i++) {
            mAllContacts.add(new ItemPhoneContactVm(models.get(i)));
        }
    }

    private void notifyShowData(){
        // Sorts mShowContacts in place using ItemPhoneContactVm's ordering, and the letter headers
        // below depend on this order.
        Collections.sort(mShowContacts);
        showOrHideLetter();
        mView.notifyData();
        notifyPropertyChanged(27);
    }

    public Integer getLetterIndex(String letter){
        // Returns null when no shown contact starts with that letter.
        return mLetterMap.get(letter);
    }

    /**
     * 排序后把相同的拼音首字母去掉
     */
    private void showOrHideLetter() {
        mLetterMap.clear();
        int size = mShowContacts.size();
        if (size == 0) return;
        ItemPhoneContactVm itemVm;
        String lastLetter = "";
        for (int i = 0; i < size; i++) {
            itemVm = mShowContacts.get(i);
            // After sorting, only the first contact in each run of equal letters shows its letter.
            // For example, the letters A, A, B give the show flags true, false, true and the map
            // {A: 0, B: 2}.
            if (lastLetter.equals(itemVm.getLetter())) {
                itemVm.setShowLetter(false);
            } else {
                itemVm.setShowLetter(true);
                lastLetter = itemVm.getLetter();
                mLetterMap.put(itemVm.getLetter(), i);
            }
        }
    }

    private class LoadDataContact extends AsyncTask<Void, Void, ArrayList<PhoneContactModel>> {
        private XmppManager xmppManager = XmppManager.getInstance();
        /**
         * Filled in the background from the database and read on the main thread in
         * onProgressUpdate.
         */
        private List<PhoneContactModel> mCachedList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            mView.dismissLoading();
        }

        @Override
        protected ArrayList<PhoneContactModel> doInBackground(Void... voids) {
            //首先从数据库读取数据
            mCachedList = PhoneContactSql.query();
            // Cached rows are published first, so the list can show before the phone query
            // finishes. The lists are filled on the main thread, in onProgressUpdate.
            this.publishProgress();

            // 得到手机通讯录联系人信息
            ContentResolver resolver = BaseApp.getInstance().getApplicationContext()
                    .getContentResolver();
            // The cached rows are already shown, so a cancelled task or a missing resolver just
            // returns null and keeps them.
            if (resolver == null || isCancelled()) {
                return null;
            }

            Cursor phoneCursor = resolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    PHONES_PROJECTION, null, null, null);

            // 获取手机联系人
            return assembleContact(phoneCursor);
        }

        @Override
        protected void onPostExecute(ArrayList<PhoneContactModel> result) {
            super.onPostExecute(result);
            mView.dismissLoading();
            // A null or empty phone result keeps whatever onProgressUpdate showed from the cache.
            // Otherwise both lists are replaced by the freshly saved contacts, and the search
            // filter is not reapplied.
            if(result==null||result.isEmpty()) return;
            mAllContacts.clear();
            addAllContact(result);
            mShowContacts.clear();
            mShowContacts.addAll(mAllContacts);
            notifyShowData();
        }

        /**
         * 读取手机联系人并存到数据库，未注册的号码交给服务器查询
         */
        private ArrayList<PhoneContactModel> assembleContact(Cursor phoneCursor) {
            // The cursor is closed on every path that obtained one, including an empty result.
            if (phoneCursor == null) return null;
            int count = phoneCursor.getCount();
            if (count == 0) {
                phoneCursor.close();
                return null;
            }
            String phoneNumber;
            String phoneName;
            PhoneContactModel phoneContact;
            ArrayList<String> noJidNumbers = new ArrayList<>();
            ArrayList<PhoneContactModel> allContacts = new ArrayList<>();
            while (phoneCursor.moveToNext()) {
                // 得到手机号码
                phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                // Rows without a number are skipped, and so are rows for which
                // PhoneContactSql.save returns null. A saved contact that already has a jid is
                // shown but is not sent to the server.
                if (TextUtils.isEmpty(phoneNumber)) continue;
                //插入数据
                phoneName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                phoneContact = PhoneContactSql.save(phoneNumber, phoneName);
                if (phoneContact == null) {
                    continue;
                }
                allContacts.add(phoneContact);
                if (!TextUtils.isEmpty(phoneContact.getJid())) {
                    continue;
                }
                noJidNumbers.add(phoneNumber);
            }
            phoneCursor.close();
            // One request carries every number without a jid, and the reply is handled in
            // onEventMainThread.
            xmppManager.isRegisterArray(noJidNumbers);
            return allContacts;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            mAllContacts.clear();
            addAllContact(mCachedList);
            // With an empty cache nothing is shown yet, and the loading view stays until
            // onPostExecute. Otherwise the cached contacts are appended to mShowContacts and
            // drawn.
            if (mAllContacts.isEmpty()) {
                return;
            }
            mShowContacts.addAll(mAllContacts);
            notifyShowData();
        }
    }
}
