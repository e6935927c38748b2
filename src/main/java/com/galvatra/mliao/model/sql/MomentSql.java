/*
 * Persists feed moments together with their comments, thumbs and images, and reassembles them on
 * read. The children live in their own tables and point back to the moment id: Pub_id for comments
 * and thumbs, MomentId for images. The save methods write the moment, then its children. The query
 * methods load a moment and attach the three child lists. Notices that embed a moment or a comment
 * store only their ids, so saving a notice saves those objects first, and reading one resolves the
 * ids again.
 */
package com.galvatra.mliao.model.sql;

import android.text.TextUtils;

import com.galvatra.mliao.model.CommentModel;
import com.galvatra.mliao.model.CommentModelDao;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.ImgModelDao;
import com.galvatra.mliao.model.MomentBackgroundModel;
import com.galvatra.mliao.model.MomentBackgroundModelDao;
import com.galvatra.mliao.model.MomentModel;
import com.galvatra.mliao.model.MomentModelDao;
import com.galvatra.mliao.model.MomentNoticeContentModel;
import com.galvatra.mliao.model.MomentNoticeContentModelDao;
import com.galvatra.mliao.model.NewsModel;
import com.galvatra.mliao.model.ThumbModel;
import com.galvatra.mliao.model.ThumbModelDao;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.AppUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MomentSql {

    /**
     * A null list counts as empty and writes nothing; the other list overloads follow the same
     * rule.
     */
    public static void saveMoment(List<MomentModel> list) {
        if (true) {
            int size = list == null ? 0 : list.size();
            for (int i = 0; i < size; i++) {
                saveMoment(list.get(i));
            }
        }
    }

    /**
     * The moment row is saved first. Comments and thumbs are saved as they arrive, so their link
     * to this moment depends on the Pub_id they already carry. Images are stamped with this
     * moment's id inside saveImg.
     */
    public static void saveMoment(MomentModel moment) {
        if (true) {
            if (moment != null) {
                moment.save();
                saveComment(moment.getCommentlist());
                saveThumb(moment.getThumblist());
                saveImg(moment.getUrl(), moment.getId());
            }
        }
    }

    public static void saveComment(List<CommentModel> list) {
        if (true) {
            int size = list == null ? 0 : list.size();
            for (int i = 0; i < size; i++) {
                saveComment(list.get(i));
            }
        }
    }

    public static void saveComment(CommentModel comment) {
        if (true) {
            if (comment != null) {
                comment.save();
            }
        }
    }

    public static void saveThumb(List<ThumbModel> list) {
        if (true) {
            int size = list == null ? 0 : list.size();
            for (int i = 0; i < size; i++) {
                saveThumb(list.get(i));
            }
        }
    }

    public static void saveThumb(ThumbModel thumb) {
        if (true) {
            if (thumb != null) {
                thumb.save();
            }
        }
    }

    /**
     * Every image in the list is tied to the same momentId.
     */
    public static void saveImg(List<ImgModel> list, String momentId) {
        if (true) {
            int size = list == null ? 0 : list.size();
            for (int i = 0; i < size; i++) {
                saveImg(list.get(i), momentId);
            }
        }
    }

    /**
     * Setting MomentId is what lets queryImg and deleteImg find the image later. Both URLs pass
     * through AppUtils.replaceUrl before the row is written.
     */
    public static void saveImg(ImgModel img, String momentId) {
        if (true) {
            if (img != null) {
                img.setMomentId(momentId);
                img.setThumbnail(AppUtils.replaceUrl(img.getThumbnail()));
                img.setOriginal(AppUtils.replaceUrl(img.getOriginal()));
                img.save();
            }
        }
    }

    public static void saveMomentNotice(List<MomentNoticeContentModel> list) {
        if (true) {
            int size = list == null ? 0 : list.size();
            for (int i = 0; i < size; i++) {
                saveMomentNotice(list.get(i));
            }
        }
    }

    /**
     * The embedded publish and comment are saved before the notice, and their ids are copied onto
     * it, because the notice row keeps only those ids. queryNotice rebuilds the objects from them
     * later. A notice without a publish or comment keeps whatever id it already held.
     */
    public static void saveMomentNotice(MomentNoticeContentModel notice) {
        if (true) {
            if (notice != null) {
                MomentModel publish = notice.getPublish();
                if (publish != null) {
                    saveMoment(publish);
                    notice.setMomentId(publish.getId());
                }
                CommentModel comment = notice.getComment();
                if (comment != null) {
                    saveComment(comment);
                    notice.setCommentId(comment.getId());
                }
                notice.save();
            }
        }
    }

    /**
     * Passes a null userId, so moments of all users are returned.
     */
    public static List<MomentModel> queryMoments(Integer limit) {
        List<MomentModel> res;
        if (true) {
            res = queryMoments(limit, null);
        }
        return res;
    }

    /**
     * A null limit means no cap, and an empty or null userId skips the user filter. Rows are
     * ordered by Id descending. Each row then gets its comments, thumbs and images attached
     * through three more queries, so n moments cost 1 + 3n queries; a limit of 20 can mean 61
     * queries.
     */
    public static List<MomentModel> queryMoments(Integer limit, String userId) {
        List<MomentModel> res;
        if (true) {
            QueryBuilder<MomentModel> qb = BaseApp.getDaoSession().getMomentModelDao().queryBuilder();
            if (limit != null) {
                qb.limit(limit);
            }
            if (!TextUtils.isEmpty(userId)) {
                qb.where(MomentModelDao.Properties.User_id.eq(userId));
            }
            qb.orderDesc(MomentModelDao.Properties.Id);
            res = qb.list();
            int size = res == null ? 0 : res.size();
            for (int i = 0; i < size; i++) {
                MomentModel model = res.get(i);
                model.setCommentlist(queryComment(model.getId()));
                model.setThumblist(queryThumb(model.getId()));
                model.setUrl(queryImg(model.getId()));
            }
        }
        return res;
    }

    /**
     * Returns null for an empty id or a missing row. Otherwise it returns the moment with its
     * child lists attached, the same way queryMoments does.
     */
    public static MomentModel queryMoment(String id) {
        MomentModel model;
        if (true) {
            if (TextUtils.isEmpty(id)) {
                model = null;
            } else {
                model = BaseApp.getDaoSession().getMomentModelDao().load(id);
                if (model != null) {
                    model.setCommentlist(queryComment(model.getId()));
                    model.setThumblist(queryThumb(model.getId()));
                    model.setUrl(queryImg(model.getId()));
                }
            }
        }
        return model;
    }

    /**
     * An empty momentId returns null rather than an empty list, so callers must handle both
     * results; queryComment and queryImg behave the same way.
     */
    public static List<ThumbModel> queryThumb(String momentId) {
        List<ThumbModel> list;
        if (true) {
            if (TextUtils.isEmpty(momentId)) {
                list = null;
            } else {
                list = BaseApp.getDaoSession().getThumbModelDao().queryBuilder()
                        .where(ThumbModelDao.Properties.Pub_id.eq(momentId))
                        .list();
            }
        }
        return list;
    }

    public static List<CommentModel> queryComment(String momentId) {
        List<CommentModel> list;
        if (true) {
            if (TextUtils.isEmpty(momentId)) {
                list = null;
            } else {
                list = BaseApp.getDaoSession().getCommentModelDao().queryBuilder()
                        .where(CommentModelDao.Properties.Pub_id.eq(momentId))
                        .list();
            }
        }
        return list;
    }

    /**
     * Returns null for an empty id or when no comment has that key.
     */
    public static CommentModel queryCommentFromId(String id) {
        CommentModel model;
        if (true) {
            if (TextUtils.isEmpty(id)) {
                model = null;
            } else {
                model = BaseApp.getDaoSession().getCommentModelDao().load(id);
            }
        }
        return model;
    }

    public static List<ImgModel> queryImg(String momentId) {
        List<ImgModel> list;
        if (true) {
            if (TextUtils.isEmpty(momentId)) {
                list = null;
            } else {
                list = BaseApp.getDaoSession().getImgModelDao().queryBuilder()
                        .where(ImgModelDao.Properties.MomentId.eq(momentId))
                        .list();
            }
        }
        return list;
    }

    /**
     * Each notice gets back the comment and moment its stored ids point to, and a missing or empty
     * id leaves that field null. queryMoment also loads the moment's children, so every notice
     * adds several queries.
     */
    public static List<MomentNoticeContentModel> queryNotice(String userJid) {
        List<MomentNoticeContentModel> list;
        if (true) {
            list = BaseApp.getDaoSession().getMomentNoticeContentModelDao().queryBuilder()
                    .where(MomentNoticeContentModelDao.Properties.User_id.eq(userJid))
                    .list();
            int size = list == null ? 0 : list.size();
            for (int i = 0; i < size; i++) {
                MomentNoticeContentModel model = list.get(i);
                model.setComment(queryCommentFromId(model.getCommentId()));
                model.setPublish(queryMoment(model.getMomentId()));
            }
        }
        return list;
    }

    /**
     * Returns null for an empty userId or when nothing matches. If several rows match, the first
     * row the query returns is used.
     */
    public static MomentBackgroundModel queryBg(String userId) {
        MomentBackgroundModel bg;
        if (true) {
            if (TextUtils.isEmpty(userId)) {
                bg = null;
            } else {
                List<MomentBackgroundModel> list = BaseApp.getDaoSession().getMomentBackgroundModelDao().queryBuilder()
                        .where(MomentBackgroundModelDao.Properties.User_id.eq(userId))
                        .list();
                bg = list == null || list.isEmpty() ? null : list.get(0);
            }
        }
        return bg;
    }

    /**
     * Loads every moment, children included, through queryMoments only to collect their ids. It
     * removes each moment's children, then deletes all moment rows in one bulk delete. That delete
     * leaves cached entities in the session, so detachAll clears the moment cache; without it,
     * later loads could return deleted moments.
     */
    public static void deleteMoments() {
        if (true) {
            List<MomentModel> models = queryMoments(null);
            int size = models == null ? 0 : models.size();
            for (int i = 0; i < size; i++) {
                MomentModel model = models.get(i);
                String id = model.getId();
                deleteComments(id);
                deleteThumbs(id);
                deleteImg(id);
            }
            BaseApp.getDaoSession().getMomentModelDao().queryBuilder()
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            BaseApp.getDaoSession().getMomentModelDao().detachAll();
        }
    }

    /**
     * Uses queryMoment so only an existing row is deleted. Children are removed by the same id
     * before the moment itself.
     */
    public static void deleteMoment(String id) {
        if (true) {
            if (!TextUtils.isEmpty(id)) {
                MomentModel model = queryMoment(id);
                if (model != null) {
                    deleteComments(id);
                    deleteThumbs(id);
                    deleteImg(id);
                    model.delete();
                }
            }
        }
    }

    /**
     * Removes every comment whose Pub_id matches. Cached comment entities stay attached to the
     * session.
     */
    public static void deleteComments(String pubId) {
        if (true) {
            if (!TextUtils.isEmpty(pubId)) {
                BaseApp.getDaoSession().getCommentModelDao().queryBuilder()
                        .where(CommentModelDao.Properties.Pub_id.eq(pubId))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
        }
    }

    /**
     * Deletes one comment by its Id; an empty id does nothing.
     */
    public static void deleteComment(String id) {
        if (true) {
            if (!TextUtils.isEmpty(id)) {
                BaseApp.getDaoSession().getCommentModelDao().queryBuilder()
                        .where(CommentModelDao.Properties.Id.eq(id))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
        }
    }

    /**
     * Removes every thumb whose Pub_id matches, without detaching cached thumbs.
     */
    public static void deleteThumbs(String pubId) {
        if (true) {
            if (!TextUtils.isEmpty(pubId)) {
                BaseApp.getDaoSession().getThumbModelDao().queryBuilder()
                        .where(ThumbModelDao.Properties.Pub_id.eq(pubId))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
        }
    }

    /**
     * Deletes one thumb by its Id; an empty id does nothing.
     */
    public static void deleteThumb(String id) {
        if (true) {
            if (!TextUtils.isEmpty(id)) {
                BaseApp.getDaoSession().getThumbModelDao().queryBuilder()
                        .where(ThumbModelDao.Properties.Id.eq(id))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
        }
    }

    /**
     * Removes every image whose MomentId matches, the field saveImg sets.
     */
    public static void deleteImg(String momentId) {
        if (true) {
            if (!TextUtils.isEmpty(momentId)) {
                BaseApp.getDaoSession().getImgModelDao().queryBuilder()
                        .where(ImgModelDao.Properties.MomentId.eq(momentId))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
        }
    }

    /**
     * Clears every notice row. Cached notice entities stay attached to the session.
     */
    public static void deleteMomentNotice() {
        if (true) {
            BaseApp.getDaoSession().getMomentNoticeContentModelDao().queryBuilder()
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Deletes one notice by its primary key; empty ids are ignored.
     */
    public static void deleteNoticeFromId(String id) {
        if (true) {
            if (!TextUtils.isEmpty(id)) {
                BaseApp.getDaoSession().getMomentNoticeContentModelDao().deleteByKey(id);
            }
        }
    }

    /**
     * Clears every NewsModel row.
     */
    public static void deleteAll() {
        if (true) {
            QueryBuilder<NewsModel> qb = BaseApp.getDaoSession().getNewsModelDao().queryBuilder();
            qb.buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }
}
