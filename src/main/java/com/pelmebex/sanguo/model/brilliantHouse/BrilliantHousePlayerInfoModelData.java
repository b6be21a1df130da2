/*
 * Adds nothing to ModelDataSimple; merges can set only its inherited fields.
 */
package com.pelmebex.sanguo.model.brilliantHouse;

import com.pelmebex.lib.model.ModelDataSimple;

public class BrilliantHousePlayerInfoModelData extends ModelDataSimple {
}
