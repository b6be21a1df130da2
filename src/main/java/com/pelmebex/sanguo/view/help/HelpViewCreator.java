/*
 * Opens the help page card and points its HelpView at a URL chosen from the incoming message's
 * Bundle. The Bundle's "type" int picks the lookup in HelpToView. Type 1 passes the "viewTag"
 * string to getHelpUrl, type 2 passes the "buildingId" int to HelpToBuildingUrl, and types 3 to 25
 * pass the type itself to HelpToUrl.
 */
package com.pelmebex.sanguo.view.help;

import android.os.Bundle;
import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.R;
import com.pelmebex.sanguo.view.common.PageCard;
import com.pelmebex.sanguo.view.question.post.QuestionPostViewCreator;

public class HelpViewCreator implements IBindable{

	@Override
	public boolean isBindValid() {
		// This returns true unconditionally, and nothing in this class changes that.
		return true;
	}
	
	@BindToMessage(-3900)
	public void help_show(Message msg){
		// The page card is shown before the Bundle is read, so it appears even when no branch
		// below opens a URL.
		PageCard pageCard = QuestionPostViewCreator.showPageCards(R.layout.help);
		// The cast requires the card's selected view to be a HelpView; otherwise a
		// ClassCastException is thrown before any URL is opened.
		HelpView helpView = (HelpView)pageCard.getSelectedView();
		
		if(msg.getData()!=null) {
			Bundle bundle = msg.getData();
			// Bundle.getInt returns 0 for a missing "type", which matches no branch, so the card
			// stays open without openHelp being called. The same happens for any value outside 1
			// to 25. A missing "viewTag" gives null, which getHelpUrl resolves to index.html.
			if (bundle.getInt("type") == HelpToView.HELP_TYPE_PAGECARD){
				helpView.openHelp(HelpToView.getHelpUrl(bundle.getString("viewTag")));
			}else if(bundle.getInt("type") == HelpToView.HELP_TYPE_BUILDING){
				// A missing "buildingId" reads as 0, which HelpToBuildingUrl maps to section 2.1.
				helpView.openHelp(HelpToView.HelpToBuildingUrl(bundle.getInt("buildingId")));
			}else if (bundle.getInt("type") == HelpToView.HELP_TYPE_WARPATHDIALOG){
				// Each branch from here through type 25 passes the type unchanged to HelpToUrl. A
				// type constant added to HelpToView opens nothing from this method until a branch
				// for it is added.
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type")));
			}else if (bundle.getInt("type") == HelpToView.HELP_TYPE_RAIDERS){
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type")));//扫荡
			}else if(bundle.getInt("type")==HelpToView.HELP_TYPE_NPCLEGION){
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type")));//平叛（策反）
			}else if(bundle.getInt("type")==HelpToView.HELP_TYPE_WORLD_CITY_DIALOG) {
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type")));//世界城市详细信息
			}else if(bundle.getInt("type")==HelpToView.HELP_TYPE_LOCAL_DIALOG) {
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type")));//地区详细信息
			}else if(bundle.getInt("type")==HelpToView.HELP_TYPE_RES_LANG_DIALOG) {
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type")));//资源点详细信息(耕田)
			}else if(bundle.getInt("type")==HelpToView.HELP_TYPE_RES_SILVER_DIALOG) {
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type")));//银矿详细信息
			}else if(bundle.getInt("type")==HelpToView.HELP_TYPE_SIEGE_CITY) {
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type")));//攻城
			}else if(bundle.getInt("type")==HelpToView.HELP_TYPE_MINEFIGHT) {
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type")));//玉玺争霸
			}else if(bundle.getInt("type")==HelpToView.HELP_TYPE_KINDOMFIGHT) {
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type")));
			}else if(bundle.getInt("type")==HelpToView.HELP_TYPE_KINDOMFIGHT_POWERANDINFLUENCE) {
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type")));
			}else if(bundle.getInt("type")==HelpToView.HELP_TYPE_SHOWGIRL_BUY_JUNLING) {
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type"))); //购买军令
			}else if(bundle.getInt("type")==HelpToView.HELP_TYPE_SHOWGIRL_GET_JUNGONG) {
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type"))); //获取军令
			}else if(bundle.getInt("type")==HelpToView.HELP_TYPE_BOSS_VIEW) {
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type"))); //BOSS挑战
			}else if(bundle.getInt("type")==HelpToView.HELP_TYPE_BATTLENET) {
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type"))); //对决天下
			}else if(bundle.getInt("type")==HelpToView.HELP_TYPE_CASTLE) {
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type"))); //城邦城战
			}else if(bundle.getInt("type")==HelpToView.HELP_TYPE_BATTLENET_TEAM) {
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type"))); //对决天下队伍信息
			}else if(bundle.getInt("type")==HelpToView.HELP_TYPE_RES_REAIM_DIALOG) {
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type"))); //城池加成信息
			}else if(bundle.getInt("type")==HelpToView.HELP_ATTACK_COUNTRY) {
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type")));
			}else if(bundle.getInt("type")==HelpToView.HELP_RESOURCE_TYPE) {
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type")));
			}else if (bundle.getInt("type")==HelpToView.SPAN_NET_DONATE_TYPE){
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type")));
			}else if (bundle.getInt("type")==HelpToView.PRIVY_COUNCIL_MAIN_TYPE){
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type")));
			}else if (bundle.getInt("type")==HelpToView.PRIVY_COUNCIL_UPDATA_TYPE){
				helpView.openHelp(HelpToView.HelpToUrl(bundle.getInt("type")));
			}
		}
			
	}
}
