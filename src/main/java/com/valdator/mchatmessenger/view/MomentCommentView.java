/*
 * Comment callbacks: confirm a deletion, start a reply, or open a user by id.
 */
package com.valdator.mchatmessenger.view;

public interface MomentCommentView {
    void askDelete(String momentId, String content);

    void askReply(String momentId, String receiverId);

    void toUserActivity(String id);
}
