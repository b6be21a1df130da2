/*
 * Orders generals for list display by quality descending, with raw id descending inside each
 * quality, then moves generals whose raw id sits in the default formation to the front. The two
 * Integer comparators sort id lists descending in place. The general ordering depends on
 * Collections.sort being stable, so the id pass must run before the quality pass.
 */
package com.pelmebex.sanguo.view.general;

import com.pelmebex.lib.utils.Log;
import com.pelmebex.sanguo.model.GameModel;
import com.pelmebex.sanguo.model.general.FormationModelData;
import com.pelmebex.sanguo.model.general.General;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 武将列表工具实用类
 * 
 * */
public class GeneralListUtil{
	
	/*
	 * 根据品阶，id定序，当前阵型中的武将排在前面
	 * */
	public static List<General> sort(List<General> _list){
		// When no formation ids are collected, this alias means the caller's own list is sorted in
		// place and returned.
		List<General> sortRes = _list;
		List<Integer> curFormationIds = new ArrayList<Integer>();
		FormationModelData formationModelData = GameModel.getInstance().getModelDataRoot().getFormationModelData();
		// A default formation id of -1 means there is none; otherwise it indexes the formation
		// list, and slots holding 0 or less are left out.
		if(formationModelData.getDefaultFormationId()!=-1){
			int[] defaultLineup = formationModelData.getFormationList()[formationModelData.getDefaultFormationId()];
			for(int i=0;i<defaultLineup.length;i++){
				if(defaultLineup[i] > 0) curFormationIds.add(defaultLineup[i]);
			}
		}		
		// Sort by id first, then by quality. Because the sort is stable, equal qualities keep the
		// id order. For example, ids 3 (q2), 5 (q1) and 7 (q2) become 7, 5, 3 and then 7, 3, 5.
		Collections.sort(_list, new GeneralComparable1());
		Collections.sort(_list, new GeneralComparable2());
		if(curFormationIds.size() > 0){
			List<General> inFormation = new ArrayList<General>();
			List<General> others = new ArrayList<General>();
			// A new list is built, so the caller's list keeps plain quality/id order. Each of the
			// two groups keeps that order when it is appended.
			sortRes = new ArrayList<General>();		
			for(int i=0;i<_list.size();i++){
				// The membership test walks the id list once for each general.
				if(curFormationIds.contains(_list.get(i).getRawId())){
					inFormation.add(_list.get(i));
				}else{
					others.add(_list.get(i));
				}			
			}
			sortRes.addAll(inFormation);
			sortRes.addAll(others);
			// Logs the raw id and quality of every reordered result; this runs only on the
			// formation path.
			for(int i=0;i<sortRes.size();i++){
				General general = sortRes.get(i);
				Log.i("gg", "generalRawId:"+general.getRawId());
				Log.i("gg", "generalColor:"+general.getGeneralRaw().getQuality());
			}
		}
		return sortRes;
	}
	//从大到小
	static class GeneralComparable1 implements Comparator<General>{
		@Override
		public int compare(General arg0, General arg1) {
			if(arg0.getRawId()<arg1.getRawId()){
				return 1;
			}else if(arg0.getRawId()>arg1.getRawId()){
				return -1;
			}else{
				return 0;
			}
		}
	}
	
	static class GeneralComparable2 implements Comparator<General>{
		@Override
		public int compare(General arg0, General arg1) {
			// Returns 1 when the first quality is lower, which puts higher qualities first.
			if(arg0.getGeneralRaw().getQuality()<arg1.getGeneralRaw().getQuality()){
				return 1;
			}else if(arg0.getGeneralRaw().getQuality()>arg1.getGeneralRaw().getQuality()){
				return -1;
			}else{
				return 0;
			}
		}
	}
	
	//id 大到到小
	static class GeneralIdComparable1 implements Comparator<Integer>{
		@Override
		public int compare(Integer arg0, Integer arg1) {
			if(arg0.intValue()<arg1.intValue()){
				return 1;
			}else if(arg0.intValue()>arg1.intValue()){
				return -1;
			}else{
				return 0;
			}
		}
	}
		
	/*
	 * 武将id从大到小排序
	 * */
	public static List<Integer>SortGenId(List<Integer> _list){
		// Sorts the given list in place and returns that same list rather than a copy.
		Collections.sort(_list, new GeneralIdComparable1());
		return _list;
	}
	
	static class GeneralComparable3 implements Comparator<Integer>{
		@Override
		public int compare(Integer arg0, Integer arg1) {
			if(arg0.intValue()<arg1.intValue()){
				return 1;
			}else if(arg0.intValue()>arg1.intValue()){
				return -1;
			}else{
				return 0;
			}
		}
	}

	public static void sortId(List<Integer> ids){
		// Gives the same descending order as SortGenId but returns nothing.
		Collections.sort(ids, new GeneralComparable3());
	}
	
}
