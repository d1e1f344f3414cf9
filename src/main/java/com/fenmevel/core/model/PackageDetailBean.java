/*
 * A Serializable bean for the package configuration: basic package data, feature switches, nested
 * groups for WeChat, payment, sharing, domains, ad media, notices and forced updates, and a chid
 * value. It only has getters and no setters, so its values are filled in from outside by whatever
 * deserializes it. Most nested objects are null until assigned, but wechat_app starts as an empty
 * instance. Domain returns BaseService default hosts in place of empty strings.
 */
package com.fenmevel.core.model;

import com.fenmevel.core.service.BaseService;

import java.io.Serializable;

public class PackageDetailBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps older serialized instances readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 5738056248099073078L;
    private int id;
    private String pkgbnd;
    private int os;
    private String url;
    private String name;
    private int sort;
    private String csturl;
    private int gameid;
    private String logurl;
    private int status;
    private int authtype;
    private String onlinetime;
    private String h5entry;
    private String privacy;
    private String protocol;
    private String show_unbind;
    private String show_service;
    /**
     * The initializers to 1 on this and the other flags below apply whenever a bean is built and
     * these fields are never assigned.
     */
    private int allow_simulate = 1;//是否允许模拟器登录 0否 1是
    private String fst_reg_type;//账户授权类型：1-手机号码登录，2-微信登录，3-微信登录（Session），4-手机号码登录（Session）
    private int allow_acc_reg = 1;//是否允许普遍账户注册（0-否，1-是）
    private int allow_acc_login = 1;//是否允许普遍账户登录（0-否，1-是）
    private int show_cancel  = 1;//账号注销（0-否，1-是）
    private int show_voucher;//代金券（0-否，1-是）
    /**
     * This is the only nested object that starts out non-null. The others stay null until
     * assigned, so their getters can return null.
     */
    private WeChatApp wechat_app = new WeChatApp();
    private QZF qzf;
    private Share share;
    private Domain  domain;
    private Jrtt jrtt;
    private Gdt gdt;
    /**
     * The field is named ks but is returned by getKuaishou.
     */
    private Kuaishou ks;
    private Baidu baidu;
    private Uc uc;
    private Notice notice;
    private ForceUpdate force_update;
    private int chid;

    public int getId() {
        return id;
    }

    public String getPkgbnd() {
        return pkgbnd;
    }

    public int getOs() {
        return os;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public String getCsturl() {
        return csturl;
    }

    public int getGameid() {
        return gameid;
    }

    public String getLogurl() {
        return logurl;
    }

    public int getStatus() {
        return status;
    }

    public int getAuthtype() {
        return authtype;
    }

    public String getOnlinetime() {
        return onlinetime;
    }

    public String getH5entry() {
        return h5entry;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getShow_unbind() {
        return show_unbind;
    }

    public String getShow_service() {
        return show_service;
    }

    public int getAllow_simulate() {
        return allow_simulate;
    }

    public String getFst_reg_type() {
        return fst_reg_type;
    }

    public int getAllow_acc_reg() {
        return allow_acc_reg;
    }

    public int getAllow_acc_login() {
        return allow_acc_login;
    }

    public int getShow_cancel() {
        return show_cancel;
    }

    public int getShow_voucher() {
        return show_voucher;
    }

    public QZF getQzf() {
        return qzf;
    }

    public Share getShare() {
        return share;
    }

    public Domain getDomain() {
        return domain;
    }

    public Jrtt getJrtt() {
        return jrtt;
    }

    public Gdt getGdt() {
        return gdt;
    }

    public Kuaishou getKuaishou() {
        return ks;
    }

    public Baidu getBaidu() {
        return baidu;
    }

    public Uc getUc() {
        return uc;
    }

    public Notice getNotice() {
        return notice;
    }

    public ForceUpdate getForce_update() {
        return force_update;
    }

    public int getChid() {
        return chid;
    }

    public WeChatApp getWechat_app() {
        return wechat_app;
    }

    /**
     * QZF and Share are package-private, so code outside this package cannot name these types even
     * though getQzf and getShare are public. Like most nested classes here, they are inner
     * classes, so each instance keeps a reference to its enclosing bean.
     */
    class QZF implements Serializable{
        private String pf;
        private int enable;
        private int pmid_1;
        private String condition;

        public String getPf() {
            return pf;
        }

        public int getEnable() {
            return enable;
        }

        public int getPmid_1() {
            return pmid_1;
        }

        public String getCondition() {
            return condition;
        }
    }

    class Share implements Serializable{
        private String img;
        private String url;
        private String type;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Each getter falls back to the matching BaseService constant when its string is empty. For
     * example, a pay value of "" returns BaseService.PAY_DOMAIN.
     */
    public class Domain implements Serializable{
        private String pay;
        private String sdk;
        private String report;

        public String getPay() {
            return pay.isEmpty()? BaseService.PAY_DOMAIN:pay;
        }

        public String getSdk() {
            return sdk.isEmpty()?BaseService.SDK_DOMAIN: sdk;
        }

        public String getReport() {
            return report.isEmpty()?BaseService.REPORT_DOMAIN:report;
        }
    }

    /**
     * Official is the only static nested media type. The others are inner classes that extend
     * BaseMedia without adding members and serve only as separate types for each ad platform's
     * section.
     */
    public static class Official extends BaseMedia{

    }

    public class Jrtt extends BaseMedia{

    }

    public class Gdt extends BaseMedia{

    }

    public class Kuaishou extends BaseMedia{

    }

    public class Baidu extends BaseMedia {

    }

    public class Uc extends BaseMedia{

    }

    /**
     * Announcement settings. The enable flag and the begintime and endtime strings are only stored
     * here, and nothing in this class checks them.
     */
    public class Notice implements Serializable{
        private String title;
        private int enable;
        private String content;
        private String endtime;
        private String begintime;
        //0：登录前公告；1：登录后公告
        private int nologin;
        private String notice_weburl;
        /**
         * Defaults to "native" when no value is assigned.
         */
        private String show_type = "native";

        public String getTitle() {
            return title;
        }

        public int getEnable() {
            return enable;
        }

        public String getContent() {
            return content;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getBegintime() {
            return begintime;
        }

        public int getNologin() {
            return nologin;
        }

        public String getNotice_weburl() {
            return notice_weburl;
        }

        public String getShow_type() {
            return show_type;
        }
    }

    /**
     * Forced-update settings: a status plus the name, URL and description of the install package.
     */
    public class ForceUpdate implements Serializable{
        private int status;
        private String insname;
        private String insurl;
        private String insdesc;

        public int getStatus() {
            return status;
        }

        public String getInsname() {
            return insname;
        }

        public String getInsurl() {
            return insurl;
        }

        public String getInsdesc() {
            return insdesc;
        }
    }

    /**
     * WeChat app settings with an appid and a status. An instance always exists, but its fields
     * start null and 0.
     */
    public class WeChatApp implements Serializable{
        private String appid;
        private int status;

        public String getAppid() {
            return appid;
        }

        public int getStatus() {
            return status;
        }
    }
}
