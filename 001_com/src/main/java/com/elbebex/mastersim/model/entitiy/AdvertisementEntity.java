package com.elbebex.mastersim.model.entitiy;

import io.requery.meta.b_2;
import io.requery.meta.o;
import io.requery.meta.q;
import io.requery.meta.r;
import io.requery.meta.s;
import io.requery.n.a;
import io.requery.n.h_2;
import io.requery.n.m;
import io.requery.n.n;
import io.requery.n.v;
import io.requery.n.x;
import io.requery.q.h.c_2;

/**
 * Each stored value lives in a private field, but the public getters and setters reach it only
 * through $proxy with a static attribute constant. The fields themselves are touched only by the
 * accessor objects registered on those constants.
 */
public class AdvertisementEntity implements Advertisement {

    /**
     * The backing fields have no initializers. Before any value is stored, strings are null,
     * showIndex and authId are 0 and read is false.
     */
    private int showIndex;
    private String pictureUrl;

    private String title;

    private String campaignId;

    private String redirection;

    private String argMobile;

    private String login;

    private String sharable;

    private String taskCount;

    private String startTime;

    private String endTime;

    private String taskFinishedUrl;

    private boolean read;

    private long authId;

    private String partnerId;

    /**
     * Equality is handed to $proxy, so two instances compare however their proxies do, not by
     * fields read here. Any object that is not an AdvertisementEntity, including null, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof AdvertisementEntity && ((AdvertisementEntity) o).$proxy.equals(this.$proxy);
    }

    /**
     * Every getter passes its own attribute constant to $proxy. Pairing a getter with another
     * attribute's constant of the same type, such as TITLE and LOGIN, still compiles but returns
     * the other column's value.
     */
    @Override
    public String getArgMobile() {
        return $proxy.o(ARG_MOBILE);
    }

    @Override
    public long getAuthId() {
        return $proxy.o(AUTH_ID);
    }

    @Override
    public String getCampaignId() {
        return $proxy.o(CAMPAIGN_ID);
    }

    @Override
    public String getEndTime() {
        return $proxy.o(END_TIME);
    }

    @Override
    public String getLogin() {
        return $proxy.o(LOGIN);
    }

    @Override
    public String getPartnerId() {
        return $proxy.o(PARTNER_ID);
    }

    @Override
    public String getPictureUrl() {
        return $proxy.o(PICTURE_URL);
    }

    @Override
    public String getRedirection() {
        return $proxy.o(REDIRECTION);
    }

    @Override
    public String getSharable() {
        return $proxy.o(SHARABLE);
    }

    @Override
    public int getShowIndex() {
        return $proxy.o(SHOW_INDEX);
    }

    @Override
    public String getStartTime() {
        return $proxy.o(START_TIME);
    }

    @Override
    public String getTaskCount() {
        return $proxy.o(TASK_COUNT);
    }

    @Override
    public String getTaskFinishedUrl() {
        return $proxy.o(TASK_FINISHED_URL);
    }

    @Override
    public String getTitle() {
        return $proxy.o(TITLE);
    }

    /**
     * Uses the same $proxy as equals, so equal entities keep equal hash codes; change the two
     * together.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * The getter name here must agree with the "isRead" literal given to READ.
     */
    @Override
    public boolean isRead() {
        return $proxy.o(READ);
    }

    /**
     * Each setter writes through $proxy with its attribute constant rather than assigning the
     * field directly.
     */
    public void setArgMobile(String argMobile) {
        $proxy.D(ARG_MOBILE, argMobile);
    }

    public void setAuthId(long id) {
        $proxy.D(AUTH_ID, id);
    }

    public void setCampaignId(String campaignId) {
        $proxy.D(CAMPAIGN_ID, campaignId);
    }

    public void setEndTime(String endTime) {
        $proxy.D(END_TIME, endTime);
    }

    public void setLogin(String login) {
        $proxy.D(LOGIN, login);
    }

    public void setPartnerId(String partnerId) {
        $proxy.D(PARTNER_ID, partnerId);
    }

    public void setPictureUrl(String pictureUrl) {
        $proxy.D(PICTURE_URL, pictureUrl);
    }

    public void setRead(boolean read) {
        $proxy.D(READ, read);
    }

    public void setRedirection(String redirection) {
        $proxy.D(REDIRECTION, redirection);
    }

    public void setSharable(String sharable) {
        $proxy.D(SHARABLE, sharable);
    }

    public void setShowIndex(int showIndex) {
        $proxy.D(SHOW_INDEX, showIndex);
    }

    public void setStartTime(String startTime) {
        $proxy.D(START_TIME, startTime);
    }

    public void setTaskCount(String taskCount) {
        $proxy.D(TASK_COUNT, taskCount);
    }

    public void setTaskFinishedUrl(String taskFinishedUrl) {
        $proxy.D(TASK_FINISHED_URL, taskFinishedUrl);
    }

    public void setTitle(String title) {
        $proxy.D(TITLE, title);
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }

    /**
     * Built per instance from the static $TYPE. Static initialization finishes before any
     * constructor runs, so $TYPE is already assigned here even though it is declared further down.
     * The field is transient, so Java serialization leaves it out.
     */
    private final transient h_2<AdvertisementEntity> $proxy = new h_2<>(this, $TYPE);
    /**
     * Attribute for pictureUrl. The first accessor reads and writes the plain field, and the
     * second holds the x value kept in $pictureUrl_state. x0 names the getter as a string literal,
     * which does not follow a method rename. This is the only attribute here that also calls
     * t0(true).
     */
    public static final q<AdvertisementEntity, String> PICTURE_URL = new b_2<AdvertisementEntity, String>("pictureUrl", String.class)
            .w0(new v<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.pictureUrl;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.pictureUrl = value;
                }
            })
            .x0("getPictureUrl")
            .y0(new v<AdvertisementEntity, x>() {
                @Override
                public x get(AdvertisementEntity element) {
                    return element.$pictureUrl_state;
                }

                @Override
                public void set(AdvertisementEntity element, x value) {
                    element.$pictureUrl_state = value;
                }
            })
            .t0(true)
            .s0(false)
            .z0(false)
            .u0(false)
            .v0(true)
            .A0(false)
            .r0();

    /**
     * One state slot per attribute, read and written only by that attribute's second accessor.
     */
    private x $pictureUrl_state;
    /**
     * Same chain as PICTURE_URL but without t0. The remaining string attributes below follow this
     * form, each with v0(true) and ending in r0.
     */
    public static final q<AdvertisementEntity, String> TITLE = new b_2<AdvertisementEntity, String>("title", String.class)
            .w0(new v<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.title;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.title = value;
                }
            })
            .x0("getTitle")
            .y0(new v<AdvertisementEntity, x>() {
                @Override
                public x get(AdvertisementEntity element) {
                    return element.$title_state;
                }

                @Override
                public void set(AdvertisementEntity element, x value) {
                    element.$title_state = value;
                }
            })
            .s0(false)
            .z0(false)
            .u0(false)
            .v0(true)
            .A0(false)
            .r0();

    private x $title_state;
    public static final q<AdvertisementEntity, String> CAMPAIGN_ID = new b_2<AdvertisementEntity, String>("campaignId", String.class)
            .w0(new v<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.campaignId;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.campaignId = value;
                }
            })
            .x0("getCampaignId")
            .y0(new v<AdvertisementEntity, x>() {
                @Override
                public x get(AdvertisementEntity element) {
                    return element.$campaignId_state;
                }

                @Override
                public void set(AdvertisementEntity element, x value) {
                    element.$campaignId_state = value;
                }
            })
            .s0(false)
            .z0(false)
            .u0(false)
            .v0(true)
            .A0(false)
            .r0();

    private x $campaignId_state;
    public static final q<AdvertisementEntity, String> REDIRECTION = new b_2<AdvertisementEntity, String>("redirection", String.class)
            .w0(new v<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.redirection;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.redirection = value;
                }
            })
            .x0("getRedirection")
            .y0(new v<AdvertisementEntity, x>() {
                @Override
                public x get(AdvertisementEntity element) {
                    return element.$redirection_state;
                }

                @Override
                public void set(AdvertisementEntity element, x value) {
                    element.$redirection_state = value;
                }
            })
            .s0(false)
            .z0(false)
            .u0(false)
            .v0(true)
            .A0(false)
            .r0();

    private x $redirection_state;
    public static final q<AdvertisementEntity, String> ARG_MOBILE = new b_2<AdvertisementEntity, String>("argMobile", String.class)
            .w0(new v<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.argMobile;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.argMobile = value;
                }
            })
            .x0("getArgMobile")
            .y0(new v<AdvertisementEntity, x>() {
                @Override
                public x get(AdvertisementEntity element) {
                    return element.$argMobile_state;
                }

                @Override
                public void set(AdvertisementEntity element, x value) {
                    element.$argMobile_state = value;
                }
            })
            .s0(false)
            .z0(false)
            .u0(false)
            .v0(true)
            .A0(false)
            .r0();

    private x $argMobile_state;
    public static final q<AdvertisementEntity, String> LOGIN = new b_2<AdvertisementEntity, String>("login", String.class)
            .w0(new v<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.login;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.login = value;
                }
            })
            .x0("getLogin")
            .y0(new v<AdvertisementEntity, x>() {
                @Override
                public x get(AdvertisementEntity element) {
                    return element.$login_state;
                }

                @Override
                public void set(AdvertisementEntity element, x value) {
                    element.$login_state = value;
                }
            })
            .s0(false)
            .z0(false)
            .u0(false)
            .v0(true)
            .A0(false)
            .r0();

    private x $login_state;
    public static final q<AdvertisementEntity, String> SHARABLE = new b_2<AdvertisementEntity, String>("sharable", String.class)
            .w0(new v<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.sharable;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.sharable = value;
                }
            })
            .x0("getSharable")
            .y0(new v<AdvertisementEntity, x>() {
                @Override
                public x get(AdvertisementEntity element) {
                    return element.$sharable_state;
                }

                @Override
                public void set(AdvertisementEntity element, x value) {
                    element.$sharable_state = value;
                }
            })
            .s0(false)
            .z0(false)
            .u0(false)
            .v0(true)
            .A0(false)
            .r0();

    private x $sharable_state;
    public static final q<AdvertisementEntity, String> TASK_COUNT = new b_2<AdvertisementEntity, String>("taskCount", String.class)
            .w0(new v<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.taskCount;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.taskCount = value;
                }
            })
            .x0("getTaskCount")
            .y0(new v<AdvertisementEntity, x>() {
                @Override
                public x get(AdvertisementEntity element) {
                    return element.$taskCount_state;
                }

                @Override
                public void set(AdvertisementEntity element, x value) {
                    element.$taskCount_state = value;
                }
            })
            .s0(false)
            .z0(false)
            .u0(false)
            .v0(true)
            .A0(false)
            .r0();

    private x $taskCount_state;
    public static final q<AdvertisementEntity, String> START_TIME = new b_2<AdvertisementEntity, String>("startTime", String.class)
            .w0(new v<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.startTime;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.startTime = value;
                }
            })
            .x0("getStartTime")
            .y0(new v<AdvertisementEntity, x>() {
                @Override
                public x get(AdvertisementEntity element) {
                    return element.$startTime_state;
                }

                @Override
                public void set(AdvertisementEntity element, x value) {
                    element.$startTime_state = value;
                }
            })
            .s0(false)
            .z0(false)
            .u0(false)
            .v0(true)
            .A0(false)
            .r0();

    private x $startTime_state;
    public static final q<AdvertisementEntity, String> END_TIME = new b_2<AdvertisementEntity, String>("endTime", String.class)
            .w0(new v<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.endTime;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.endTime = value;
                }
            })
            .x0("getEndTime")
            .y0(new v<AdvertisementEntity, x>() {
                @Override
                public x get(AdvertisementEntity element) {
                    return element.$endTime_state;
                }

                @Override
                public void set(AdvertisementEntity element, x value) {
                    element.$endTime_state = value;
                }
            })
            .s0(false)
            .z0(false)
            .u0(false)
            .v0(true)
            .A0(false)
            .r0();

    private x $endTime_state;
    /**
     * Declared with int.class and the m accessor, which adds getInt and setInt beside the boxed
     * get and set. Unlike the string attributes it passes false to v0 and ends with q0, as AUTH_ID
     * does.
     */
    public static final io.requery.meta.m<AdvertisementEntity, Integer> SHOW_INDEX = new b_2<AdvertisementEntity, Integer>("showIndex", int.class)
            .w0(new m<AdvertisementEntity>() {
                @Override
                public Integer get(AdvertisementEntity element) {
                    return element.showIndex;
                }

                @Override
                public int getInt(AdvertisementEntity element) {
                    return element.showIndex;
                }

                // Unboxes value, so a null Integer throws NullPointerException; setInt can never
                // receive null.
                @Override
                public void set(AdvertisementEntity element, Integer value) {
                    element.showIndex = value;
                }

                @Override
                public void setInt(AdvertisementEntity element, int value) {
                    element.showIndex = value;
                }
            })
            .x0("getShowIndex")
            .y0(new v<AdvertisementEntity, x>() {
                @Override
                public x get(AdvertisementEntity element) {
                    return element.$showIndex_state;
                }

                @Override
                public void set(AdvertisementEntity element, x value) {
                    element.$showIndex_state = value;
                }
            })
            .s0(false)
            .z0(false)
            .u0(false)
            .v0(false)
            .A0(false)
            .q0();

    private x $showIndex_state;
    public static final q<AdvertisementEntity, String> TASK_FINISHED_URL = new b_2<AdvertisementEntity, String>("taskFinishedUrl", String.class)
            .w0(new v<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.taskFinishedUrl;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.taskFinishedUrl = value;
                }
            })
            .x0("getTaskFinishedUrl")
            .y0(new v<AdvertisementEntity, x>() {
                @Override
                public x get(AdvertisementEntity element) {
                    return element.$taskFinishedUrl_state;
                }

                @Override
                public void set(AdvertisementEntity element, x value) {
                    element.$taskFinishedUrl_state = value;
                }
            })
            .s0(false)
            .z0(false)
            .u0(false)
            .v0(true)
            .A0(false)
            .r0();

    private x $taskFinishedUrl_state;
    /**
     * Boolean counterpart. The a accessor adds getBoolean and setBoolean, the getter literal is
     * "isRead", and the chain ends with p0.
     */
    public static final o<AdvertisementEntity, Boolean> READ = new b_2<AdvertisementEntity, Boolean>("read", boolean.class)
            .w0(new a<AdvertisementEntity>() {
                @Override
                public Boolean get(AdvertisementEntity element) {
                    return element.read;
                }

                @Override
                public boolean getBoolean(AdvertisementEntity element) {
                    return element.read;
                }

                // Assigning a null Boolean to the primitive field throws NullPointerException.
                @Override
                public void set(AdvertisementEntity element, Boolean value) {
                    element.read = value;
                }

                @Override
                public void setBoolean(AdvertisementEntity element, boolean value) {
                    element.read = value;
                }
            })
            .x0("isRead")
            .y0(new v<AdvertisementEntity, x>() {
                @Override
                public x get(AdvertisementEntity element) {
                    return element.$read_state;
                }

                @Override
                public void set(AdvertisementEntity element, x value) {
                    element.$read_state = value;
                }
            })
            .s0(false)
            .z0(false)
            .u0(false)
            .v0(false)
            .A0(false)
            .p0();

    private x $read_state;
    /**
     * Long counterpart using the n accessor, with the same v0(false) and q0 ending as SHOW_INDEX.
     */
    public static final io.requery.meta.m<AdvertisementEntity, Long> AUTH_ID = new b_2<AdvertisementEntity, Long>("authId", long.class)
            .w0(new n<AdvertisementEntity>() {
                @Override
                public Long get(AdvertisementEntity element) {
                    return element.authId;
                }

                @Override
                public long getLong(AdvertisementEntity element) {
                    return element.authId;
                }

                // A null Long throws NullPointerException when unboxed into the primitive field.
                @Override
                public void set(AdvertisementEntity element, Long value) {
                    element.authId = value;
                }

                @Override
                public void setLong(AdvertisementEntity element, long value) {
                    element.authId = value;
                }
            })
            .x0("getAuthId")
            .y0(new v<AdvertisementEntity, x>() {
                @Override
                public x get(AdvertisementEntity element) {
                    return element.$authId_state;
                }

                @Override
                public void set(AdvertisementEntity element, x value) {
                    element.$authId_state = value;
                }
            })
            .s0(false)
            .z0(false)
            .u0(false)
            .v0(false)
            .A0(false)
            .q0();

    private x $authId_state;
    public static final q<AdvertisementEntity, String> PARTNER_ID = new b_2<AdvertisementEntity, String>("partnerId", String.class)
            .w0(new v<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.partnerId;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.partnerId = value;
                }
            })
            .x0("getPartnerId")
            .y0(new v<AdvertisementEntity, x>() {
                @Override
                public x get(AdvertisementEntity element) {
                    return element.$partnerId_state;
                }

                @Override
                public void set(AdvertisementEntity element, x value) {
                    element.$partnerId_state = value;
                }
            })
            .s0(false)
            .z0(false)
            .u0(false)
            .v0(true)
            .A0(false)
            .r0();

    private x $partnerId_state;
	/**
	 * Must stay below every attribute constant. Static fields initialize in textual order, so
	 * moving this above them would pass null to a(...). The type is registered under the name
	 * "Advertisement" together with the Advertisement interface.
	 */
	public static final r<AdvertisementEntity> $TYPE = new s<>(AdvertisementEntity.class, "Advertisement")
        .f(Advertisement.class)
        .g(true)
        .i(false)
        .l(false)
        .n(false)
        .o(false)
        .h(new c_2<AdvertisementEntity>() {
            // Factory for new instances that relies on the implicit no-argument constructor.
            // Adding any other constructor means a no-argument one must then be declared, or this
            // stops compiling.
            @Override
            public AdvertisementEntity get() {
                return new AdvertisementEntity();
            }
        })
        .j(new io.requery.q.h.a<AdvertisementEntity, h_2<AdvertisementEntity>>() {
            // Gives code that holds only $TYPE access to an entity's private $proxy.
            @Override
            public h_2<AdvertisementEntity> apply(AdvertisementEntity entity) {
                return entity.$proxy;
            }
        })
        .a(TASK_FINISHED_URL)
        .a(PICTURE_URL)
        .a(CAMPAIGN_ID)
        .a(START_TIME)
        .a(REDIRECTION)
        .a(TASK_COUNT)
        .a(SHARABLE)
        .a(READ)
        .a(AUTH_ID)
        .a(END_TIME)
        .a(ARG_MOBILE)
        .a(TITLE)
        .a(LOGIN)
        .a(PARTNER_ID)
        .a(SHOW_INDEX)
        .c();
}
