package com.raltarel.feed.comment2;

import static org.junit.Assert.assertEquals;

import com.raltarel.feed.comment.model.Comment;
import com.raltarel.feed.model.VideoItem2;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the task reads a page of replies to a comment (cmt002002). */
@RunWith(RobolectricTestRunner.class)
public class CommentListTask2Test {
    private final CommentListTask2 task = new CommentListTask2("r", 58202004, new VideoItem2(), new Comment(), 1);

    /** A successful answer with the given result, as the server sends it. */
    private static byte[] page(JSONObject result) throws Exception {
        return new JSONObject().put("retCd", 0).put("result", result).toString().getBytes("UTF-8");
    }

    /** A page that holds only hot replies is read as the last page, not as a failure. */
    @Test
    public void aPageWithOnlyHotRepliesIsTheLastPage() throws Exception {
        Method pageEnd = CommentListTask2.class.getDeclaredMethod("parsePageEnd", byte[].class);
        pageEnd.setAccessible(true);
        JSONObject result = new JSONObject().put("hots", new JSONArray().put(new JSONObject().put("content", "Hot")));
        assertEquals(1, pageEnd.invoke(task, page(result)));
    }

    /** The page's comments and its hot replies each come back in their own list. */
    @Test
    public void commentsAndHotRepliesComeBackInTheirOwnLists() throws Exception {
        Method replies = CommentListTask2.class.getDeclaredMethod("parseCommentPage", byte[].class, String.class);
        replies.setAccessible(true);
        JSONObject result = new JSONObject().put("comments", new JSONArray().put(new JSONObject().put("content", "Reply")))
                .put("hots", new JSONArray().put(new JSONObject().put("content", "Hot")));
        Comment page = (Comment) replies.invoke(task, page(result), "cmt002002");
        assertEquals("Reply", page.getQuoteReplies().get(0).getContent());
        assertEquals("Hot", page.getHotReplies().get(0).getContent());
    }
}
