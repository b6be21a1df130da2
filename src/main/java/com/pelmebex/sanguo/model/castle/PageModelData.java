/*
 * Adds nothing to ModelDataSimple; merges can set only its inherited fields.
 */
package com.pelmebex.sanguo.model.castle;

import com.pelmebex.lib.model.ModelDataSimple;

public class PageModelData extends ModelDataSimple {
}
