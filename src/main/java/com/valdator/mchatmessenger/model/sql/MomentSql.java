/*
 * Persists moments and their child records (comments, thumbs and images), plus moment notices, and
 * reads them back reassembled through the app-wide greenDAO session from BaseApp. Save methods
 * write the parent first and then walk its child lists. Children are tied to a moment by its id:
 * comments and thumbs are looked up by Pub_id, and images by MomentId, which saveImg sets itself.
 * Queries load parent rows and then run one child query per moment to refill the lists. Deletes
 * remove child rows by that same id before or alongside the parent.
 */
package com.valdator.mchatmessenger.model.sql;

import android.text.TextUtils;

import com.valdator.mchatmessenger.model.CommentModel;
import com.valdator.mchatmessenger.model.CommentModelDao;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.ImgModelDao;
import com.valdator.mchatmessenger.model.MomentBackgroundModel;
import com.valdator.mchatmessenger.model.MomentBackgroundModelDao;
import com.valdator.mchatmessenger.model.MomentModel;
import com.valdator.mchatmessenger.model.MomentModelDao;
import com.valdator.mchatmessenger.model.MomentNoticeContentModel;
import com.valdator.mchatmessenger.model.MomentNoticeContentModelDao;
import com.valdator.mchatmessenger.model.ThumbModel;
import com.valdator.mchatmessenger.model.ThumbModelDao;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.AppUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MomentSql {
    // 保存数据
    public static void saveMoment(List<MomentModel> lists) {
        // A null list counts as size 0, so the loop does nothing and no exception is thrown; every
        // list overload below follows the same rule.
        int size = lists == null ? 0 : lists.size();
        for (int i = 0; i < size; i++) {
            MomentModel model = lists.get(i);
            saveMoment(model);
        }
    }

    public static void saveMoment(MomentModel mo) {
        if (mo == null) {
            return;
        }

        // The moment row is written first; saveImg below tags each image with mo.getId() as it
        // reads after this save.
        mo.save();
        saveComment(mo.getCommentlist());
        saveThumb(mo.getThumblist());
        saveImg(mo.getUrl(),mo.getId());
    }

    public static void saveComment(List<CommentModel> coms) {
        int size = coms == null ? 0 : coms.size();
        for (int i = 0; i < size; i++) {
            CommentModel com = coms.get(i);
            saveComment(com);
        }
    }

    public static void saveComment(CommentModel com) {
        if (com == null) {
            return;
        }
        com.save();
    }

    public static void saveThumb(List<ThumbModel> thus) {
        int size = thus == null ? 0 : thus.size();
        for (int i = 0; i < size; i++) {
            ThumbModel model = thus.get(i);
            saveThumb(model);
        }
    }

    public static void saveThumb(ThumbModel thu) {
        if (thu == null) {
            return;
        }
        thu.save();
    }

    public static void saveImg(List<ImgModel> imgs, String momentId) {
        int size = imgs == null ? 0 : imgs.size();
        for (int i = 0; i < size; i++) {
            ImgModel model = imgs.get(i);
            saveImg(model, momentId);
        }
    }

    public static void saveImg(ImgModel imgs, String momentId) {
        if (imgs == null) {
            return;
        }
        imgs.setMomentId(momentId);
        // Both image URLs go through AppUtils.replaceUrl before storage, so stored rows hold the
        // rewritten form rather than the values that arrived on the model.
        imgs.setThumbnail(AppUtils.replaceUrl(imgs.getThumbnail()));
        imgs.setOriginal(AppUtils.replaceUrl(imgs.getOriginal()));
        imgs.save();
    }

    public static void saveMomentNotice(List<MomentNoticeContentModel> msgs) {
        int size = msgs == null ? 0 : msgs.size();
        for (int i = 0; i < size; i++) {
            MomentNoticeContentModel model = msgs.get(i);
            saveMomentNotice(model);
        }
    }

    /**
     * The embedded moment and comment go to their own tables, and the notice keeps only their ids;
     * queryNotice reverses this by reloading them from those ids. A notice with no publish or
     * comment keeps whatever ids it already held.
     */
    public static void saveMomentNotice(MomentNoticeContentModel notice) {
        if (notice == null) {
            return;
        }
        MomentModel mom = notice.getPublish();
        if (mom != null) {
            saveMoment(mom);
            notice.setMomentId(mom.getId());
        }

        CommentModel comment = notice.getComment();
        if (comment != null) {
            saveComment(comment);
            notice.setCommentId(comment.getId());
        }

        notice.save();
    }

    /**
     * A null limit means no limit, and a null user means moments of all users.
     */
    public static List<MomentModel> queryMoments(Integer limit) {
        return queryMoments(limit, null);
    }
    public static List<MomentModel> queryMoments(Integer limit, String userId) {
        List<MomentModel> datas = null;
        QueryBuilder<MomentModel> qb = BaseApp.getDaoSession().getMomentModelDao()
                .queryBuilder();
        if (limit != null) {
            // The limit counts moment rows only; the children loaded afterwards do not count
            // toward it.
            qb.limit(limit);
        }
        if (!TextUtils.isEmpty(userId)){
            qb.where(MomentModelDao.Properties.User_id.eq(userId));
        }
        // Id is a String key here (queryMoment loads it with a String), so the order follows text
        // comparison: for example "9" sorts above "10".
        qb.orderDesc(MomentModelDao.Properties.Id);
        datas = qb.list();

        int size = datas == null ? 0 : datas.size();
        // Each moment costs three more queries (comments, thumbs, images), so 20 moments mean 60
        // extra queries. Each list is set to whatever its query returns.
        for(int i=0; i<size; i++){
            MomentModel model = datas.get(i);
            List<CommentModel> coms = queryComment(model.getId());
            model.setCommentlist(coms);
            List<ThumbModel> thumbs = queryThumb(model.getId());
            model.setThumblist(thumbs);
            List<ImgModel> imgs = queryImg(model.getId());
            model.setUrl(imgs);
        }

        return datas;
    }

    /**
     * Returns null for an empty id or a missing row; otherwise it fills the children the same way
     * queryMoments does.
     */
    public static MomentModel queryMoment(String id){
        if (TextUtils.isEmpty(id)){
            return null;
        }
        MomentModelDao dao = BaseApp.getDaoSession().getMomentModelDao();
        MomentModel model = dao.load(id);

        if (model != null){
            List<CommentModel> coms = queryComment(model.getId());
            model.setCommentlist(coms);
            List<ThumbModel> thumbs = queryThumb(model.getId());
            model.setThumblist(thumbs);
            List<ImgModel> imgs = queryImg(model.getId());
            model.setUrl(imgs);
        }

        return model;
    }

    public static List<ThumbModel> queryThumb(String pubid){
        // An empty pubid gives null rather than an empty list, and the other child queries below
        // do the same.
        if (TextUtils.isEmpty(pubid)){
            return null;
        }
        QueryBuilder<ThumbModel> qb = BaseApp.getDaoSession().getThumbModelDao()
                .queryBuilder();
        qb.where(ThumbModelDao.Properties.Pub_id.eq(pubid));
        return qb.list();
    }

    public static List<CommentModel> queryComment(String pubid) {
        if (TextUtils.isEmpty(pubid)){
            return null;
        }
        QueryBuilder<CommentModel> qb = BaseApp.getDaoSession().getCommentModelDao()
                .queryBuilder();
        qb.where(CommentModelDao.Properties.Pub_id.eq(pubid));
        return qb.list();
    }

    public static CommentModel queryCommentFromId(String id) {
        if (TextUtils.isEmpty(id)){
            return null;
        }
        return BaseApp.getDaoSession().getCommentModelDao().load(id);
    }

    public static List<ImgModel> queryImg(String momentId){
        if (TextUtils.isEmpty(momentId)){
            return null;
        }
        QueryBuilder<ImgModel> qb = BaseApp.getDaoSession().getImgModelDao()
                .queryBuilder();
        qb.where(ImgModelDao.Properties.MomentId.eq(momentId));
        return qb.list();
    }

    /**
     * Each notice gets its comment and moment reloaded by their stored ids. An empty stored id or
     * a row that no longer exists leaves null there, because queryCommentFromId and queryMoment
     * return null in both cases.
     */
    public static List<MomentNoticeContentModel> queryNotice(String usrId) {
        QueryBuilder<MomentNoticeContentModel> qb = BaseApp.getDaoSession().getMomentNoticeContentModelDao()
                .queryBuilder();
        qb.where(MomentNoticeContentModelDao.Properties.User_id.eq(usrId));
        List<MomentNoticeContentModel> datas =qb.list();
        int size = datas == null ? 0 : datas.size();
        for (int i=0; i< size; i++) {
            MomentNoticeContentModel notice = datas.get(i);

            CommentModel comment = queryCommentFromId(notice.getCommentId());
            notice.setComment(comment);

            MomentModel moment = queryMoment(notice.getMomentId());
            notice.setPublish(moment);
        }

        return datas;
    }

    public static MomentBackgroundModel queryBg(String usrId) {
        if (TextUtils.isEmpty(usrId)){
            return null;
        }
        QueryBuilder<MomentBackgroundModel> qb = BaseApp.getDaoSession().getMomentBackgroundModelDao()
                .queryBuilder();
        qb.where(MomentBackgroundModelDao.Properties.User_id.eq(usrId));
        List<MomentBackgroundModel> datas =qb.list();

        MomentBackgroundModel model =null;
        // When several background rows share a user, only the first one returned is used. With no
        // rows the result is null.
        if (datas != null && !datas.isEmpty()) {
            model = datas.get(0);
        }

        return model;
    }

    //删除所有
    public static void deleteMoments() {
        // Child rows are removed per moment here because the bulk delete below clears only the
        // moment table. The session cache is emptied after it, so no deleted moment is loaded.
        List<MomentModel> coms = queryMoments(null);
        int size = coms == null ? 0 : coms.size();
        for (int i=0; i<size; i++){
            MomentModel model = coms.get(i);
            String id = model.getId();
            deleteComments(id);
            deleteThumbs(id);
            deleteImg(id);
        }

        BaseApp.getDaoSession().getMomentModelDao()
                .queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
        BaseApp.getDaoSession().getMomentModelDao().detachAll();
    }

    /**
     * The full load, children included, serves only to learn whether the moment exists. Children
     * are removed by id before the moment's own delete().
     */
    public static void deleteMoment(String id){
        if (TextUtils.isEmpty(id)){
            return;
        }
        MomentModel model = queryMoment(id);
        if (model != null){
            deleteComments(id);
            deleteThumbs(id);
            deleteImg(id);
            model.delete();
        }
    }

    //删除发表下所有评论
    public static void deleteComments(String pubid) {
        if(TextUtils.isEmpty(pubid)){
            return;
        }

        // The rows are deleted without detaching them, so CommentModel objects already held in the
        // session cache stay there and a later load by id can still return them.
        BaseApp.getDaoSession().getCommentModelDao()
                .queryBuilder()
                .where(CommentModelDao.Properties.Pub_id.eq(pubid))
                .buildDelete().executeDeleteWithoutDetachingEntities();

    }

    //删除
    public static void deleteComment(String comId) {
        if (TextUtils.isEmpty(comId)) {
            return;
        }

        BaseApp.getDaoSession().getCommentModelDao()
                .queryBuilder()
                .where(CommentModelDao.Properties.Id.eq(comId))
                .buildDelete().executeDeleteWithoutDetachingEntities();

    }

    //删除所有点赞
    public static void deleteThumbs(String pubid) {
        if (TextUtils.isEmpty(pubid)){
            return;
        }
        BaseApp.getDaoSession().getThumbModelDao().queryBuilder()
                .where(ThumbModelDao.Properties.Pub_id.eq(pubid))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    //删除
    public static void deleteThumb(String id) {
        if (TextUtils.isEmpty(id)){
            return;
        }
        BaseApp.getDaoSession().getThumbModelDao().queryBuilder()
                .where(ThumbModelDao.Properties.Id.eq(id))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteImg(String momentId) {
        if (TextUtils.isEmpty(momentId)){
            return;
        }
        BaseApp.getDaoSession().getImgModelDao().queryBuilder()
                .where(ImgModelDao.Properties.MomentId.eq(momentId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Clears every notice of all users, unlike queryNotice, which filters by user.
     */
    public static void deleteMomentNotice() {
        BaseApp.getDaoSession().getMomentNoticeContentModelDao()
                .queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteNoticeFromId(String id) {
        if (TextUtils.isEmpty(id)){
            return;
        }
        // Removes one notice by its primary key.
        BaseApp.getDaoSession().getMomentNoticeContentModelDao().deleteByKey(id);
    }

    public static void deleteAll() {
        BaseApp.getDaoSession().getNewsModelDao()
                .queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
