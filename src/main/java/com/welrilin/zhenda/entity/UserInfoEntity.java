package com.welrilin.zhenda.entity;

/**
 * The user's profile, balances, points and promoter state.
 */
public class UserInfoEntity {
    /**
     * Numeric fields default to 0, so a missing value reads the same as a real 0.
     */
    private int id;
    private String nickname;
    private String avatar;
    private String mobile;
    private int sex;
    private String birthday;
    private String invitecode;
    private int pid;
    /**
     * is_promoter is an int, not a boolean; no range of values is enforced here.
     */
    private int is_promoter;
    private String visitor_id;
    /**
     * Amounts are Strings, not numbers; getMoney("12.5") gives "12.50" and getMoney(null) gives
     * "0.00".
     */
    private String balance;
    private String advance_income;
    private String accumulated_income;
    /**
     * Points follow the same rule: they are text that a caller must parse before adding or
     * comparing them.
     */
    private String allPoints;
    private String usablePoints;
    private String pendingPoints;
    /**
     * Counts are plain ints with no range check; zhi_count and jian_count are used as named.
     */
    private int coupon_cnt;
    private int zhi_count;
    private int jian_count;
    /**
     * Stays null until set, so callers of getPromoter_apply must check for null before reading
     * status or reason.
     */
    private PromoterApplyBean promoter_apply;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getIs_promoter() {
        return is_promoter;
    }

    public void setIs_promoter(int is_promoter) {
        this.is_promoter = is_promoter;
    }

    public String getVisitor_id() {
        return visitor_id;
    }

    public void setVisitor_id(String visitor_id) {
        this.visitor_id = visitor_id;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAdvance_income() {
        return advance_income;
    }

    public void setAdvance_income(String advance_income) {
        this.advance_income = advance_income;
    }

    public String getAccumulated_income() {
        return accumulated_income;
    }

    public void setAccumulated_income(String accumulated_income) {
        this.accumulated_income = accumulated_income;
    }

    public String getAllPoints() {
        return allPoints;
    }

    public void setAllPoints(String allPoints) {
        this.allPoints = allPoints;
    }

    public String getUsablePoints() {
        return usablePoints;
    }

    public void setUsablePoints(String usablePoints) {
        this.usablePoints = usablePoints;
    }

    public String getPendingPoints() {
        return pendingPoints;
    }

    public void setPendingPoints(String pendingPoints) {
        this.pendingPoints = pendingPoints;
    }

    public int getCoupon_cnt() {
        return coupon_cnt;
    }

    public void setCoupon_cnt(int coupon_cnt) {
        this.coupon_cnt = coupon_cnt;
    }

    public int getZhi_count() {
        return zhi_count;
    }

    public void setZhi_count(int zhi_count) {
        this.zhi_count = zhi_count;
    }

    public int getJian_count() {
        return jian_count;
    }

    public void setJian_count(int jian_count) {
        this.jian_count = jian_count;
    }

    public PromoterApplyBean getPromoter_apply() {
        return promoter_apply;
    }

    public void setPromoter_apply(PromoterApplyBean promoter_apply) {
        this.promoter_apply = promoter_apply;
    }

    /**
     * Static nested, so it can be built without a UserInfoEntity; status is an int code and reason
     * is free text, and neither is checked here.
     */
    public static class PromoterApplyBean {
        private int status;
        private String reason;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
