/*
 * Runs the report flow for feed items through one shared instance. showCommentReport and
 * showNewsReport store the target's ids in fields, load a reason list from multi-process
 * preferences and open a reason dialog. From the reason dialog the user can switch to an edit
 * dialog and back. Done or cancel on either dialog ends in dismissDialogs, which submits in the
 * background and then resets. editMode picks the path: false posts a bit mask of reason ids
 * through CommentPostTask, while true sends a ReportInfo with the selected options and the anchor
 * view to ReportShotTask.
 */
package com.raltarel.feed.report;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.common.handler.AppContext;
import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.SharedPrefs;
import com.raltarel.feed.model.EntryList;
import com.raltarel.feed.model.FeedEntry;
import com.raltarel.feed.model.ReportInfo;
import com.raltarel.feed.model.Option;
import com.raltarel.feed.task.CommentPostTask;
import com.raltarel.feed.task.CommentReasonTask;
import com.raltarel.feed.task.ReportShotTask;
import com.elbebex.mastersim.R;

import java.util.ArrayList;
import java.util.List;

public class CommentReporter {
    private Context context;
    private String newsId;
    private String sourceId;
    private String channelId;
    private int reportType;
    /**
     * Shared by the show methods, the dialog and both submit methods; the submit methods read each
     * entry's selected flag, and reset sets this list to null.
     */
    private List<FeedEntry> reasonItems = new ArrayList<>();
    private ReportReasonDialog reasonDialog;
    private ReportEditDialog editDialog;
    /**
     * Set by each show method and never cleared by reset. It decides both the reason dialog's edit
     * label at creation and which submit method runs.
     */
    private boolean editMode;
    private String commentId;
    private View anchorView;

    private CommentReporter() {
    }

    /**
     * The holder class creates the instance on first use. Every caller shares its fields, so a new
     * show call overwrites the state of the previous flow.
     */
    public static CommentReporter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private List<FeedEntry> loadCommentReasons() {
        String resStr;
        // The default JSON applies only when the preference is absent. Its ids 1, 2, 4 and 8 are
        // distinct powers of two, so submitReasons can merge them into one int.
        resStr = SharedPrefs
                .getStringMultiProcess(AppContext.getContext(), "feedsdk", "cmt_report_reason", "[{\n" +
                        "\t\t\t\"id\": 1,\n" +
                        "\t\t\t\"content\": \"淫秽,色情\"\n" +
                        "\t\t}, {\n" +
                        "\t\t\t\"id\": 2,\n" +
                        "\t\t\t\"content\": \"违法信息\"\n" +
                        "\t\t}, {\n" +
                        "\t\t\t\"id\": 4,\n" +
                        "\t\t\t\"content\": \"营销广告\"\n" +
                        "\t\t}, {\n" +
                        "\t\t\t\"id\": 8,\n" +
                        "\t\t\t\"content\": \"恶意攻击谩骂\"\n" +
                        "\t\t}]");
        // If the stored string is empty, reasonItems keeps its previous value, which is null after
        // a reset.
        if (!TextUtils.isEmpty(resStr)) {
            EntryList entryList = new EntryList(resStr, "content");
            reasonItems = entryList.getEntries();
        }

        // No reasons available: fetch them in the background
        if (reasonItems == null || reasonItems.size() == 0) {
            // CommentReasonTask is only scheduled, so this call still returns the current empty or
            // null list and the dialog opens without reasons.
            AppContext.getExecutor().execute(new CommentReasonTask());
        }
        return reasonItems;
    }

    private List<FeedEntry> loadEditReasons() {
        // Starting from a new empty list means an empty preference yields an empty list rather
        // than null or the previous flow's items.
        reasonItems = new ArrayList<>();
        String json = SharedPrefs.getStringMultiProcess(AppContext.getContext(), "feedsdk", "report.items.1",
                "[{\"id\":-201,\"text\":\"标题夸张\"}," +
                        "{\"id\":-202,\"text\":\"低俗色情\"}," +
                        "{\"id\":-203,\"text\":\"错别字多\"}," +
                        "{\"id\":-204,\"text\":\"旧闻重复\"}," +
                        "{\"id\":-205,\"text\":\"广告软文\"}," +
                        "{\"id\":-206,\"text\":\"内容不实\"}," +
                        "{\"id\":-207,\"text\":\"涉嫌违法犯罪\"}," +
                        "{\"id\":-208,\"text\":\"侵权（抄袭、侵犯名誉等）\"}]");

        if (!TextUtils.isEmpty(json)) {
            // EntryList gets "text" here where comment reasons pass "content", matching the label
            // field in each default JSON.
            EntryList entryList = new EntryList(json, "text");
            reasonItems = entryList.getEntries();
        }
        return reasonItems;
    }

    private ReportReasonDialog getReasonDialog(Context ctx) {
        // Built once per flow and cached until reset. The edit label is applied only at creation,
        // so editMode must be set before the first call, as both show methods do.
        if (reasonDialog == null) {
            reasonDialog = new ReportReasonDialog(ctx);
            if (editMode) {
                reasonDialog.getEditView().setText(R.string.araapp_feed_report_edit);
            }
            reasonDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissDialogs();
                }
            });
            reasonDialog.setDoneClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialogs();
                }
            });
            reasonDialog.setEditClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the stored context rather than ctx; both getters return the cached
                    // dialogs, so switching only hides one and shows the other.
                    getReasonDialog(context).hide();
                    getEditDialog(context).show();
                }
            });
        }
        return reasonDialog;
    }

    private ReportEditDialog getEditDialog(Context ctx) {
        if (editDialog == null) {
            editDialog = new ReportEditDialog(ctx);
            editDialog.setDoneClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialogs();
                }
            });
            editDialog.setBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back returns to the same cached reason dialog instead of building a new one.
                    getEditDialog(context).hide();
                    getReasonDialog(context).show();
                }
            });

            editDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissDialogs();
                }
            });
        }
        return editDialog;
    }

    /**
     * Order matters: both dialogs close, then the submit reads reasonItems and the edit dialog's
     * text, and only then does reset clear them. Resetting first would lose the selections and the
     * typed text.
     */
    private void dismissDialogs() {
        if (reasonDialog != null && reasonDialog.isShowing()) {
            reasonDialog.dismiss();
        }
        if (editDialog != null && editDialog.isShowing()) {
            editDialog.dismiss();
        }
        if (!editMode) {
            submitReasons();
        } else {
            submitWithEdit();
        }
        reset();
    }

    private void submitReasons() {
        // Selected reason ids are combined into a bit mask
        int reason = 0;
        if (reasonItems != null && reasonItems.size() > 0) {
            for (FeedEntry entry : reasonItems) {
                if (entry.selected) {
                    // XOR acts as a bitwise OR only while the ids are distinct powers of two. For
                    // example, selecting ids 1 and 4 gives 1 ^ 4 = 5.
                    reason ^= entry.id;
                }
            }
        }

        // Creates the edit dialog if the user never opened it, so its text can be read in every
        // case.
        String text = getEditDialog(context).getInputText();
        // Nothing is posted and no toast is shown when no reason is selected and the text is
        // empty.
        if (reason != 0 || !TextUtils.isEmpty(text)) {
            AppContext.getExecutor().execute(new CommentPostTask(newsId, sourceId, channelId, reportType, reason, text));
            AndroidUtils.showToastResId(context, R.string.araapp_feed_news_comment_report_submit);
        }
    }

    private void submitWithEdit() {

        List<Option> reasons = new ArrayList<>();
        if (reasonItems != null && reasonItems.size() > 0) {
            for (FeedEntry entry : reasonItems) {
                if (entry.selected) {
                    Option reason = new Option();
                    // Ids are sent as strings, e.g. -201 becomes "-201", with the entry's text
                    // alongside.
                    reason.setId(entry.id + "");
                    reason.setText(entry.text);
                    reasons.add(reason);
                }
            }
        }

        String text = getEditDialog(context).getInputText();
        // Same rule as submitReasons: an empty selection with empty text sends nothing.
        if (reasons.size() > 0 || !TextUtils.isEmpty(text)) {
            ReportInfo info = new ReportInfo();
            info.id = newsId;
            info.tags = reasons;
            info.desc = text;
            info.timestamp = System.currentTimeMillis();
            String newsIdLocal = newsId;
            // The single comment id is wrapped in a one-element array. reset does not clear
            // commentId, so it holds the last value passed to showNewsReport.
            String[] commentIdLocal = {commentId};

            info.newsId = newsIdLocal;
            info.commentIds = commentIdLocal;
            // anchorView is handed to the task before reset nulls the field, so the task keeps its
            // own reference.
            AppContext.getExecutor().execute(new ReportShotTask(info, anchorView));
            AndroidUtils.showToastResId(context, R.string.araapp_feed_news_comment_report_submit);
        }

    }

    /**
     * Clears the dialogs, reasons and anchor so the next show builds fresh dialogs. context, the
     * ids, commentId and editMode are kept until the next show call overwrites them.
     */
    public void reset() {
        if (reasonDialog != null && reasonDialog.isShowing()) {
            reasonDialog.dismiss();
        }
        reasonDialog = null;

        if (editDialog != null && editDialog.isShowing()) {
            editDialog.dismiss();
        }
        editDialog = null;

        reasonItems = null;
        anchorView = null;
    }

    /**
     * editMode must be false before getReasonDialog creates the dialog, which is why it is
     * assigned first.
     */
    public void showCommentReport(Context ctx, String newsId, String sourceId, String channelId, int type) {
        editMode = false;
        this.context = ctx;
        this.newsId = newsId;
        this.sourceId = sourceId;
        this.channelId = channelId;
        this.reportType = type;
        getReasonDialog(ctx).setReasons(loadCommentReasons());
        getReasonDialog(ctx).show();
    }

    /**
     * Edit-mode flow; commentId and anchorView are used only by submitWithEdit.
     */
    public void showNewsReport(Context ctx, String newsId, String sourceId, String commentId, View anchorView) {
        editMode = true;
        this.context = ctx;
        this.newsId = newsId;
        this.sourceId = sourceId;
        this.commentId = commentId;
        this.anchorView = anchorView;
        getReasonDialog(ctx).setReasons(loadEditReasons());
        getReasonDialog(ctx).show();
    }

    /**
     * Loading this class on the first getInstance call creates INSTANCE, giving lazy singleton
     * setup without explicit locking.
     */
    private static class InstanceHolder {
        private static CommentReporter INSTANCE = new CommentReporter();
    }
}
