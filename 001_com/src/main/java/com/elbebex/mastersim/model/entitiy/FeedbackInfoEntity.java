package com.elbebex.mastersim.model.entitiy;

import io.requery.meta.b_2;
import io.requery.meta.q;
import io.requery.meta.r;
import io.requery.meta.s;
import io.requery.n.h_2;
import io.requery.n.m;
import io.requery.n.v;
import io.requery.n.x;
import io.requery.q.h.a;
import io.requery.q.h.c_2;

/**
 * Entity behind FeedbackInfo. Every getter and setter goes through proxy. The plain fields below
 * are touched only by the accessor objects registered in the static block, so assigning a field
 * directly from new code would bypass proxy.
 */
public class FeedbackInfoEntity implements FeedbackInfo {

    /**
     * Integer attributes are typed io.requery.meta.m and finished with q0(). The String attributes
     * are typed q and finished with r0(). Keep the declared type and the finishing call in step
     * when changing a column's type.
     */
    public static final io.requery.meta.m<FeedbackInfoEntity, Integer> DETAIL_ID;

    public static final io.requery.meta.m<FeedbackInfoEntity, Integer> STATUS;

    public static final q<FeedbackInfoEntity, String> FEEDBACK_CONTENT;

    public static final q<FeedbackInfoEntity, String> REPLY_CONTENT;

    public static final q<FeedbackInfoEntity, String> FEEDBACK_DATE;

    public static final q<FeedbackInfoEntity, String> REPLY_DATE;

    /**
     * Assigned last in the static block, after every attribute it lists has been built. Each
     * instance's proxy is created from it.
     */
    public static final r<FeedbackInfoEntity> $TYPE;

    static {
        b_2<FeedbackInfoEntity, Integer> _tmpDetailId =
                new b_2<FeedbackInfoEntity, Integer>("detailId", int.class);
        // Int attributes register an m accessor. getInt and setInt work on the primitive, while
        // set(Integer) unboxes, so passing it a null value throws NullPointerException.
        _tmpDetailId.w0(new m<FeedbackInfoEntity>() {
            @Override
            public Integer get(FeedbackInfoEntity entity) {
                return entity.detailId;
            }

            @Override
            public int getInt(FeedbackInfoEntity instance) {
                return instance.detailId;
            }

            @Override
            public void set(FeedbackInfoEntity entity, Integer value) {
                entity.detailId = value;
            }

            @Override
            public void setInt(FeedbackInfoEntity instance, int value) {
                instance.detailId = value;
            }
        });
        // This string matches the getter name in FeedbackInfo; rename both together.
        _tmpDetailId.x0("getDetailId");
        // Exposes detailIdState, the x slot paired with this attribute, to the builder.
        _tmpDetailId.y0(new v<FeedbackInfoEntity, x>() {
            @Override
            public x get(FeedbackInfoEntity entity) {
                return entity.detailIdState;
            }

            @Override
            public void set(FeedbackInfoEntity entity, x value) {
                entity.detailIdState = value;
            }
        });
        // Only DETAIL_ID receives t0(true) in this type. STATUS is otherwise configured the same
        // way.
        _tmpDetailId.t0(true);
        _tmpDetailId.s0(false);
        _tmpDetailId.z0(false);
        _tmpDetailId.u0(false);
        _tmpDetailId.v0(false);
        _tmpDetailId.A0(false);

        DETAIL_ID = _tmpDetailId.q0();

        b_2<FeedbackInfoEntity, Integer> _tmpStatus =
                new b_2<FeedbackInfoEntity, Integer>("status", int.class);
        _tmpStatus.w0(new m<FeedbackInfoEntity>() {
            @Override
            public Integer get(FeedbackInfoEntity entity) {
                return entity.status;
            }

            @Override
            public int getInt(FeedbackInfoEntity instance) {
                return instance.status;
            }

            @Override
            public void set(FeedbackInfoEntity entity, Integer value) {
                entity.status = value;
            }

            @Override
            public void setInt(FeedbackInfoEntity instance, int value) {
                instance.status = value;
            }
        });
        _tmpStatus.x0("getStatus");
        _tmpStatus.y0(new v<FeedbackInfoEntity, x>() {
            @Override
            public x get(FeedbackInfoEntity entity) {
                return entity.statusState;
            }

            @Override
            public void set(FeedbackInfoEntity entity, x value) {
                entity.statusState = value;
            }
        });
        _tmpStatus.s0(false);
        _tmpStatus.z0(false);
        _tmpStatus.u0(false);
        _tmpStatus.v0(false);
        _tmpStatus.A0(false);

        STATUS = _tmpStatus.q0();

        b_2<FeedbackInfoEntity, String> _tmpFeedbackContent =
                new b_2<FeedbackInfoEntity, String>("feedbackContent", String.class);
        // String attributes use a plain v accessor, so a null value is stored as is.
        _tmpFeedbackContent.w0(new v<FeedbackInfoEntity, String>() {
            @Override
            public String get(FeedbackInfoEntity entity) {
                return entity.feedbackContent;
            }

            @Override
            public void set(FeedbackInfoEntity entity, String value) {
                entity.feedbackContent = value;
            }
        });
        _tmpFeedbackContent.x0("getFeedbackContent");
        _tmpFeedbackContent.y0(new v<FeedbackInfoEntity, x>() {
            @Override
            public x get(FeedbackInfoEntity entity) {
                return entity.feedbackContentState;
            }

            @Override
            public void set(FeedbackInfoEntity entity, x value) {
                entity.feedbackContentState = value;
            }
        });
        _tmpFeedbackContent.s0(false);
        _tmpFeedbackContent.z0(false);
        _tmpFeedbackContent.u0(false);
        // Every String attribute here passes v0(true), where both int attributes pass false.
        _tmpFeedbackContent.v0(true);
        _tmpFeedbackContent.A0(false);

        FEEDBACK_CONTENT = _tmpFeedbackContent.r0();

        b_2<FeedbackInfoEntity, String> _tmpReplyContent =
                new b_2<FeedbackInfoEntity, String>("replyContent", String.class);
        _tmpReplyContent.w0(new v<FeedbackInfoEntity, String>() {
            @Override
            public String get(FeedbackInfoEntity entity) {
                return entity.replyContent;
            }

            @Override
            public void set(FeedbackInfoEntity entity, String value) {
                entity.replyContent = value;
            }
        });
        _tmpReplyContent.x0("getReplyContent");
        _tmpReplyContent.y0(new v<FeedbackInfoEntity, x>() {
            @Override
            public x get(FeedbackInfoEntity entity) {
                return entity.replyContentState;
            }

            @Override
            public void set(FeedbackInfoEntity entity, x value) {
                entity.replyContentState = value;
            }
        });
        _tmpReplyContent.s0(false);
        _tmpReplyContent.z0(false);
        _tmpReplyContent.u0(false);
        _tmpReplyContent.v0(true);
        _tmpReplyContent.A0(false);

        REPLY_CONTENT = _tmpReplyContent.r0();

        b_2<FeedbackInfoEntity, String> _tmpFeedbackDate =
                new b_2<FeedbackInfoEntity, String>("feedbackDate", String.class);
        _tmpFeedbackDate.w0(new v<FeedbackInfoEntity, String>() {
            @Override
            public String get(FeedbackInfoEntity entity) {
                return entity.feedbackDate;
            }

            @Override
            public void set(FeedbackInfoEntity entity, String value) {
                entity.feedbackDate = value;
            }
        });
        _tmpFeedbackDate.x0("getFeedbackDate");
        _tmpFeedbackDate.y0(new v<FeedbackInfoEntity, x>() {
            @Override
            public x get(FeedbackInfoEntity entity) {
                return entity.feedbackDateState;
            }

            @Override
            public void set(FeedbackInfoEntity entity, x value) {
                entity.feedbackDateState = value;
            }
        });
        _tmpFeedbackDate.s0(false);
        _tmpFeedbackDate.z0(false);
        _tmpFeedbackDate.u0(false);
        _tmpFeedbackDate.v0(true);
        _tmpFeedbackDate.A0(false);

        FEEDBACK_DATE = _tmpFeedbackDate.r0();

        b_2<FeedbackInfoEntity, String> _tmpReplyDate =
                new b_2<FeedbackInfoEntity, String>("replyDate", String.class);
        _tmpReplyDate.w0(new v<FeedbackInfoEntity, String>() {
            @Override
            public String get(FeedbackInfoEntity entity) {
                return entity.replyDate;
            }

            @Override
            public void set(FeedbackInfoEntity entity, String value) {
                entity.replyDate = value;
            }
        });
        _tmpReplyDate.x0("getReplyDate");
        _tmpReplyDate.y0(new v<FeedbackInfoEntity, x>() {
            @Override
            public x get(FeedbackInfoEntity entity) {
                return entity.replyDateState;
            }

            @Override
            public void set(FeedbackInfoEntity entity, x value) {
                entity.replyDateState = value;
            }
        });
        _tmpReplyDate.s0(false);
        _tmpReplyDate.z0(false);
        _tmpReplyDate.u0(false);
        _tmpReplyDate.v0(true);
        _tmpReplyDate.A0(false);

        REPLY_DATE = _tmpReplyDate.r0();

        // The type name passed here is "FeedbackInfo", and f ties it to the interface rather than
        // to this class.
        s<FeedbackInfoEntity> _tmpType =
                new s<>(FeedbackInfoEntity.class,
                        "FeedbackInfo");

        _tmpType.f(FeedbackInfo.class);

        _tmpType.g(true);

        _tmpType.i(false);

        _tmpType.l(false);

        _tmpType.n(false);

        _tmpType.o(false);

        // Factory for blank instances. Each new instance builds its own proxy from $TYPE.
        _tmpType.h(new c_2<FeedbackInfoEntity>() {
            @Override
            public FeedbackInfoEntity get() {
                return new FeedbackInfoEntity();
            }
        });

        // Lets $TYPE reach an instance's proxy directly, without going through the getters.
        _tmpType.j(new a<FeedbackInfoEntity, h_2<FeedbackInfoEntity>>() {
            @Override
            public h_2<FeedbackInfoEntity> apply(FeedbackInfoEntity entity) {
                return entity.proxy;
            }
        });

        // Each attribute must already be assigned before it is added here. A new attribute left
        // out of this list is not registered on $TYPE by this builder.
        _tmpType.a(STATUS);

        _tmpType.a(DETAIL_ID);

        _tmpType.a(REPLY_CONTENT);

        _tmpType.a(REPLY_DATE);

        _tmpType.a(FEEDBACK_DATE);

        _tmpType.a(FEEDBACK_CONTENT);

        $TYPE = _tmpType.c();
    }

    /**
     * Instance initializers run only after the static block has finished, so $TYPE is already
     * built here. Being transient, the proxy is skipped by Java serialization.
     */
    private final transient h_2<FeedbackInfoEntity> proxy =
            new h_2<>(this, $TYPE);

    private int detailId;

    private int status;

    private String feedbackContent;

    private String replyContent;

    private String feedbackDate;

    private String replyDate;

    /**
     * One x slot per attribute, read and written only through the accessor given to y0 for that
     * attribute.
     */
    private x detailIdState;

    private x feedbackContentState;

    private x feedbackDateState;

    private x replyContentState;

    private x replyDateState;

    private x statusState;

    /**
     * equals and hashCode both delegate to proxy, so they stay consistent with each other. A null
     * argument or a different class is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof FeedbackInfoEntity &&
                ((FeedbackInfoEntity) obj).proxy.equals(proxy);
    }

    /**
     * Reads through proxy, not the detailId field, using the DETAIL_ID attribute.
     */
    @Override
    public int getDetailId() {
        return proxy.o(DETAIL_ID);
    }

    /**
     * FeedbackInfo declares no setters, so writing requires this entity type.
     */
    public void setDetailId(int value) {
        proxy.D(DETAIL_ID, value);
    }

    @Override
    public String getFeedbackContent() {
        return proxy.o(FEEDBACK_CONTENT);
    }

    public void setFeedbackContent(String value) {
        proxy.D(FEEDBACK_CONTENT, value);
    }

    @Override
    public String getFeedbackDate() {
        return proxy.o(FEEDBACK_DATE);
    }

    public void setFeedbackDate(String value) {
        proxy.D(FEEDBACK_DATE, value);
    }

    @Override
    public String getReplyContent() {
        return proxy.o(REPLY_CONTENT);
    }

    public void setReplyContent(String value) {
        proxy.D(REPLY_CONTENT, value);
    }

    @Override
    public String getReplyDate() {
        return proxy.o(REPLY_DATE);
    }

    public void setReplyDate(String value) {
        proxy.D(REPLY_DATE, value);
    }

    @Override
    public int getStatus() {
        return proxy.o(STATUS);
    }

    public void setStatus(int value) {
        proxy.D(STATUS, value);
    }

    @Override
    public int hashCode() {
        return proxy.hashCode();
    }

    @Override
    public String toString() {
        return proxy.toString();
    }
}
