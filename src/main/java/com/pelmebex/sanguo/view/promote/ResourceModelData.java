/*
 * Holds a set of integer counters and one int array that Gson fills from JSON. Each field is bound
 * to its key by @SerializedName using the public constant next to it, so that constant string is
 * both the JSON key and the name other code can use for the key. The getters and setters only read
 * and write fields, with no checks and no shared state. A key missing from the JSON leaves an int
 * field at 0 and wa at null.
 */
package com.pelmebex.sanguo.view.promote;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

public class ResourceModelData extends ModelDataSimple {
	/**
	 * The annotation value has to be a compile-time constant, so each key is a static final
	 * String; changing a constant's text changes the JSON key its field is read from and written
	 * to.
	 */
	@SerializedName(CP)
	private int cp;
	public static final String CP = "cp";
	
	@SerializedName(CPX)
	private int cpx;
	public static final String CPX = "cpx";
	
	@SerializedName(HELM)
	private int helm;
	public static final String HELM = "helm";
	
	@SerializedName(JADE)
	private int jade;
	public static final String JADE = "jade";
	
	@SerializedName(PDCN)
	private int pdcn;
	public static final String PDCN = "pdcn";
	
	
	@SerializedName(LNM)
	private int lnm;
	public static final String LNM = "lnm";
	
	@SerializedName(GTN)
	private int gtn;
	public static final String GTN = "gtn";

	@SerializedName(BPN)
	private int bpn;
	public static final String BPN = "bpn";
	
	@SerializedName(GL)
	private int gl;
	public static final String GL = "gl";
	
	@SerializedName(MO)
	private int mo;
	public static final String MO = "mo";
	
	@SerializedName(CGN)
	private int cgn;
	public static final String CGN = "cgn";
	
	@SerializedName(SGN)
	private int sgn;
	public static final String SGN = "sgn";
	
	@SerializedName(JGN)
	private int jgn;
	public static final String JGN = "jgn";
	
	@SerializedName(WGN)
	private int wgn;
	public static final String WGN = "wgn";
	
	@SerializedName(FGN)
	private int fgn;
	public static final String FGN = "fgn";
	
	@SerializedName(BS)
	private int bs;
	public static final String BS = "bs";
	
	@SerializedName(PS)
	private int ps;
	public static final String PS = "ps";
	
	@SerializedName(P)
	private int p;
	public static final String P = "p";
	
	@SerializedName(FEAT)
	private int feat;
	public static final String FEAT = "feat";

	@SerializedName(SEAL)
	private int seal;
	public static final String SEAL = "seal";

	
	@SerializedName(MM)
	private int mm;
	public static final String MM = "mm";
	
	/**
	 * This is the only array field; getWa and setWa hand out and take in the same array reference,
	 * so a caller that changes the returned array changes this object's data.
	 */
	@SerializedName(WA)
	private int[] wa;
	public static final String WA = "wa";
	
	public int getSeal() {
		return seal;
	}

	public void setSeal(int seal) {
		this.seal = seal;
	}


	
	public int getHelm() {
		return helm;
	}

	public void setHelm(int helm) {
		this.helm = helm;
	}

	public int getJade() {
		return jade;
	}

	public void setJade(int jade) {
		this.jade = jade;
	}
	public int getPdcn() {
		return pdcn;
	}

	public void setPdcn(int pdcn) {
		this.pdcn = pdcn;
	}

	/**
	 * lnm and gtn have getters but no setters, so no method here changes them after they are
	 * deserialized.
	 */
	public int getLnm() {
		return lnm;
	}
	
	public int getGtn() {
		return gtn;
	}

	public int getCp() {
		return cp;
	}

	public void setCp(int cp) {
		this.cp = cp;
	}

	public int getCpx() {
		return cpx;
	}

	public void setCpx(int cpx) {
		this.cpx = cpx;
	}

	public int getBpn() {
		return bpn;
	}

	public void setBpn(int bpn) {
		this.bpn = bpn;
	}

	public int getGl() {
		return gl;
	}

	public void setGl(int gl) {
		this.gl = gl;
	}

	public int getMo() {
		return mo;
	}

	public void setMo(int mo) {
		this.mo = mo;
	}

	public int getCgn() {
		return cgn;
	}

	public void setCgn(int cgn) {
		this.cgn = cgn;
	}

	public int getSgn() {
		return sgn;
	}

	public void setSgn(int sgn) {
		this.sgn = sgn;
	}

	public int getJgn() {
		return jgn;
	}

	public void setJgn(int jgn) {
		this.jgn = jgn;
	}

	public int getWgn() {
		return wgn;
	}

	public void setWgn(int wgn) {
		this.wgn = wgn;
	}

	public int getFgn() {
		return fgn;
	}

	public void setFgn(int fgn) {
		this.fgn = fgn;
	}

	public int getBs() {
		return bs;
	}

	public void setBs(int bs) {
		this.bs = bs;
	}

	public int getPs() {
		return ps;
	}

	public void setPs(int ps) {
		this.ps = ps;
	}

	public int getP() {
		return p;
	}

	public void setP(int p) {
		this.p = p;
	}

	public int getFeat() {
		return feat;
	}

	public void setFeat(int feat) {
		this.feat = feat;
	}

	public int getMm() {
		return mm;
	}

	public void setMm(int mm) {
		this.mm = mm;
	}


	public int[] getWa() {
		return wa;
	}

	public void setWa(int[] wa) {
		this.wa = wa;
	}

	/**
	 * Only the fields named in the string are printed; helm, jade, pdcn, lnm, gtn, seal and wa do
	 * not appear, so this output alone won't show their values.
	 */
	@Override
	public String toString() {
		return "ResourceModelData [cp=" + cp + ", cpx=" + cpx + ", bpn="
				+ bpn + ", gl=" + gl + ", mo=" + mo + ", cgn=" + cgn + ", sgn="
				+ sgn + ", jgn=" + jgn + ", wgn=" + wgn + ", fgn=" + fgn
				+ ", bs=" + bs + ", ps=" + ps + ", p=" + p + ", feat=" + feat
				+ ", mm=" + mm + "]";
	}
}
