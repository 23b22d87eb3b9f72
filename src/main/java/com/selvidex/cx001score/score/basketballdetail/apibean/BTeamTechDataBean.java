package com.selvidex.cx001score.score.basketballdetail.apibean;

/**
 * game/bstat: 篮球技术统计, 与 constantly/getDetail (stat) 同一结构
 */
public class BTeamTechDataBean extends BTechStatModelBean {
}
