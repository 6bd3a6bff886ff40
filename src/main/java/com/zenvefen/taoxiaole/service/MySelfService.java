package com.zenvefen.taoxiaole.service;

import android.content.Context;

import com.zenvefen.base.liftful.OnLoadListener;

import java.util.HashMap;

/** The Me area: the user's settings, earnings, team, orders and withdrawals. */
public class MySelfService extends BaseService {
    private static MySelfService instance;

    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) instance = new MySelfService();
        instance.setContext(context);
        return instance;
    }

    /** After a login: joins the user to the team of the invitation it came with. */
    public void postInvitationData(OnLoadListener<HashMap> listener) {
        post("/user/post_invitation", null, listener);
    }

    /** Changes the user's data; an empty value leaves that field as it is. */
    public void changeUserInfo(String avatar, String nickname, String realname, String sex, String birthday, String wxNumber, OnLoadListener<HashMap> listener) {
        post("/user/change_info", fields("avatar", avatar, "nickname", nickname, "realname", realname,
                "sex", sex, "birthday", birthday, "wx_number", wxNumber), listener);
    }

    /** Whether others see the user's data and orders: data.if_show_user, data.if_show_order ("1" shown). */
    public void getPrivacySettings(OnLoadListener<HashMap> listener) {
        post("/user/privacy", null, listener);
    }

    /** type "user" or "order"; isOpened: shown to others. */
    public void setPrivacySettings(String type, boolean isOpened, OnLoadListener<HashMap> listener) {
        post("/user/set_privacy", fields("type", type, "value", isOpened ? 1 : 0), listener);
    }

    /** Deletes the account; the password is checked when the account has a phone. */
    public void requestCancellation(String password, OnLoadListener<HashMap> listener) {
        post("/user/cancel", fields("password", password), listener);
    }

    /** Binds the Alipay payout account (with the SMS code sent to the user's phone). */
    public void bind_info_zfb(String name, String account, String smsCode, OnLoadListener<HashMap> listener) {
        post("/user/bind_zfb", fields("name", name, "account", account, "code", smsCode), listener);
    }

    /** Binds the WeChat account of an authorisation code to the user. */
    public void bindWx(String code, OnLoadListener<HashMap> listener) {
        post("/user/bind_wx", fields("code", code), listener);
    }

    /** The user's wallet for withdrawing: type 1 the cash balance, 2 the points (集分宝). */
    public void getWithDrawInfo(int type, OnLoadListener<HashMap> listener) {
        post("/wallet/info", fields("type", type), listener);
    }

    /** Withdraws amount of the wallet of type to the bound account of way ("zfb" Alipay, "wx" WeChat). */
    public void withdraw(int type, String amount, String way, OnLoadListener<HashMap> listener) {
        post("/wallet/withdraw", fields("type", type, "amount", amount, "way", way), listener);
    }

    /** A page (from 1) of the user's withdrawal records. */
    public void withdrawList_userMoney(int page, OnLoadListener<HashMap> listener) {
        post("/wallet/withdraw_list", fields("page", page), listener);
    }

    /** A page (from 1) of the changes of the user's balance. */
    public void balanceList(int page, OnLoadListener<HashMap> listener) {
        post("/wallet/balance_list", fields("page", page), listener);
    }

    /** A page (from 1) of the operator's rebates. */
    public void userRebateInfo(int page, OnLoadListener<HashMap> listener) {
        post("/wallet/rebates", fields("page", page), listener);
    }

    /** The user's earnings, with the figures of one platform: type 1 Taobao, 2 JD, 3 Pinduoduo. */
    public void getMyShouyiInfo(int type, OnLoadListener<HashMap> listener) {
        post("/earnings/info", fields("type", type), listener);
    }

    /** The earnings of a month (month 1-12), grouped by day. */
    public void user_income_detail(String year, String month, OnLoadListener<HashMap> listener) {
        post("/earnings/detail", fields("year", year, "month", month), listener);
    }

    /** Whether the user's Taobao channel is authorised: data.tb_auth "1". */
    public void getTbAuthState(OnLoadListener<HashMap> listener) {
        post("/user/tb_auth", null, listener);
    }

    /** The order-retrieval page: data.img (the guide) and data.article {title, content}. */
    public void getorderPageInfo(OnLoadListener<HashMap> listener) {
        post("/order/page_info", null, listener);
    }

    /** Looks an order up by its number. */
    public void user_see_order(String orderId, OnLoadListener<HashMap> listener) {
        post("/order/see", fields("order_sn", orderId), listener);
    }

    /** Claims the order of this number for the user. */
    public void user_search_order(String orderId, OnLoadListener<HashMap> listener) {
        post("/order/claim", fields("order_sn", orderId), listener);
    }

    /** A page (from 1) of orders, type 1 the user's own, 2 the team's; of the day ("yyyy-M-d") and keyword when given. */
    public void orderList(int type, int page, String date, String keyword, OnLoadListener<HashMap> listener) {
        post("/order/list", fields("type", type, "page", page, "date", date, "keyword", keyword), listener);
    }

    /** A page (from 1) of the team of teamType (1 all, 2 direct, 3 their invitees, 4 yesterday's, 5 today's, 6 further), by keyword. */
    public void userTeamInfo(int page, int teamType, String kwd, OnLoadListener<HashMap> listener) {
        post("/team/info", fields("page", page, "type", teamType, "keyword", kwd), listener);
    }

    /** The invitation: posters (data.img), the download link and its text, and the rules. */
    public void getInvitationInfo(OnLoadListener<HashMap> listener) {
        post("/invite/info", null, listener);
    }

    public void collectionList(OnLoadListener<HashMap> listener) {
        post("/goods/favourites", null, listener);
    }

    /** Deletes favourites by their ids (joined by commas). */
    public void delCollection(String ids, OnLoadListener<HashMap> listener) {
        post("/goods/favourites_delete", fields("ids", ids), listener);
    }

    public void footprintList(OnLoadListener<HashMap> listener) {
        post("/goods/footprints", null, listener);
    }

    /** Deletes footprints by their ids (joined by commas). */
    public void delFootprint(String ids, OnLoadListener<HashMap> listener) {
        post("/goods/footprints_delete", fields("ids", ids), listener);
    }
}
