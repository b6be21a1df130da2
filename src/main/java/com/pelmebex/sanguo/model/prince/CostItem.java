package com.pelmebex.sanguo.model.prince;

import com.pelmebex.lib.model.ModelDataSimple;

/**
 * One entry of the prince study cost list.
 */
public class CostItem extends ModelDataSimple {
}
