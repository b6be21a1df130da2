package com.pelmebex.sanguo.model.equipment;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;
import com.pelmebex.lib.utils.Log;

/**
 * Batch refine record, read from JSON through the short keys below.
 */
public class RefineBatchModelData extends ModelDataSimple {
	
	public final static String PLAYER_ID = "player_id";
	@SerializedName(PLAYER_ID)
	int playerId;
	
	
	public final static String BATCH_REFIND_RECORD_ARRAY = "brra";
	@SerializedName(BATCH_REFIND_RECORD_ARRAY)
	RefineBatchItemList batchRefindRecordArray;

	public RefineBatchItemList getBatchRefindRecordArray() {
		return batchRefindRecordArray;
	}
	
	/**
	 * Returns the first item whose getEid() equals id, or null if the list is missing or has no
	 * match; a duplicate eid after the first is never reached.
	 */
	public RefineBatchItem getRefineBatchItemById(int id){
		if(batchRefindRecordArray!=null){
			// The whole list is logged on every lookup, including one that finds nothing.
			Log.i("RefineBatchModelData", "data = " + batchRefindRecordArray.toString());
			for (int i = 0; i < batchRefindRecordArray.size(); i++) {
				RefineBatchItem item = batchRefindRecordArray.get(i);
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
