/*
 * An empty subclass of ModelDataSimple that declares no fields or methods of its own.
 */
package com.pelmebex.sanguo.model.weeklyVip;

import com.pelmebex.lib.model.ModelDataSimple;

public class WeekVipPlayerInfoModelData extends ModelDataSimple {
}
