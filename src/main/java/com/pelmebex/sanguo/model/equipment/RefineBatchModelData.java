/*
 * Holds one player's batch refine records, read by Gson from the keys player_id and brra, and
 * finds a single record by its eid.
 */
package com.pelmebex.sanguo.model.equipment;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;
import com.pelmebex.lib.utils.Log;

public class RefineBatchModelData extends ModelDataSimple {
	
	public final static String PLAYER_ID = "player_id";
	@SerializedName(PLAYER_ID)
	int playerId;
	
	
	public final static String BATCH_REFINE_RECORD_ARRAY = "brra";
	@SerializedName(BATCH_REFINE_RECORD_ARRAY)
	RefineBatchItemList batchRefineRecordArray;

	public RefineBatchItemList getBatchRefineRecordArray() {
		return batchRefineRecordArray;
	}
	
	/**
	 * Scans in list order and returns the first item whose getEid() equals id; returns null when
	 * the list is null or nothing matches, and logs the whole list on every call.
	 */
	public RefineBatchItem getRefineBatchItemById(int id){
		if(batchRefineRecordArray!=null){
			Log.i("RefineBatchModelData", "data = " + batchRefineRecordArray.toString());
			for (int i = 0; i < batchRefineRecordArray.size(); i++) {
				RefineBatchItem item = batchRefineRecordArray.get(i);
				if(item.getEid() == id){
					return item;
				}
			}
			
			return null;
		}else{
			return null;
		}
	}
	
}
