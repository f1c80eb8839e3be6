package com.torlenex.k12study.pack2.bean;

/**
 * The user's VIP summary (/app/vip/detail.json); MemberSummaryActivity reads none of it yet.
 */
public class VipSummaryBean {
}
