/*
 * Mutable holder for one user-defined gift collection activity: its identity, timing, naming,
 * claim limits and the reward and claimable tables. It carries no serialization annotations, and
 * every field is reached only through a plain getter and setter pair, with no checks or derived
 * values.
 */
package com.pelmebex.sanguo.model.usrDefineGiftBag;

public class UserDefineGiftCollectionModelData {
	/**
	 * Kept apart from ati, which the docs describe as the activity type id.
	 */
	private int activity_id;
	/**
	 * 活动类型id 
	 * 
	 */
	int ati; 
	/**
	 * 活动结束时间
	 */
	int aet;
	/**
	 * 获得是否可用
	 */
    boolean iar;//true可用 false不可用
    /**
     * 活动开启时间
     */
    private long aot;
    /**
     * 活动标志
     */
    long act;
    /**
     * 活动名称
     */
    String an;
    /**
     * 活动描述
     */
    private String ada;
    /**
     * 礼包名
     */
    String agn;
    /**
     * 该礼包可领次数
     */
    int grnm;
    /**
     * 领取的等级限制
     */
    int rll;
    /**
     * 活动礼包列表
     * arl[8][x][y]
     * x为竖向号（活动编号按钮数） y为横向号（竖向的奖励列表）
     */
    int[][][] arl;
    /**
     * 活动奖励是否可领
     * ture可领
     * false不可领
     * arfl[x][y] x为竖向号（活动编号按钮数） y为横向号（竖向是否可领列表）
     */
    private boolean[][] arfl;
    
    public int getActivity_id() {
        return activity_id;
    }
    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }
    public int getAti() {
        return ati;
    }
    public void setAti(int ati) {
        this.ati = ati;
    }
    public int getAet() {
        return aet;
    }
    public void setAet(int aet) {
        this.aet = aet;
    }
    public boolean isIar() {
        return iar;
    }
    public void setIar(boolean iar) {
        this.iar = iar;
    }
    public long getAot() {
        return aot;
    }
    public void setAot(long aot) {
        this.aot = aot;
    }
    public long getAct() {
        return act;
    }
    public void setAct(long act) {
        this.act = act;
    }
    public String getAn() {
        return an;
    }
    public void setAn(String an) {
        this.an = an;
    }
    public String getAda() {
        return ada;
    }
    public void setAda(String ada) {
        this.ada = ada;
    }
    public String getAgn() {
        return agn;
    }
    public void setAgn(String agn) {
        this.agn = agn;
    }
    public int getGrnm() {
        return grnm;
    }
    public void setGrnm(int grnm) {
        this.grnm = grnm;
    }
    public int getRll() {
        return rll;
    }
    public void setRll(int rll) {
        this.rll = rll;
    }
    /**
     * Returns the stored array itself, so a caller that edits it also changes this object's data.
     */
    public int[][][] getArl() {
        return arl;
    }
    /**
     * Stores the given reference without copying, and null is accepted. Per the field docs, arl
     * and arfl share the same x index, so their first dimensions should be kept in step when
     * either is replaced.
     */
    public void setArl(int[][][] arl) {
        this.arl = arl;
    }
    /**
     * Returns the stored array itself. Per the field docs, the x index here matches the x index of
     * arl.
     */
    public boolean[][] getArfl() {
        return arfl;
    }
    public void setArfl(boolean[][] arfl) {
        this.arfl = arfl;
    }
}
