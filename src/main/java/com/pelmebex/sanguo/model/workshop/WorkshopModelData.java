/*
 * An empty subclass of ModelDataSimple that declares no fields or methods of its own.
 */
package com.pelmebex.sanguo.model.workshop;

import com.pelmebex.lib.model.ModelDataSimple;

public class WorkshopModelData extends ModelDataSimple {
}
