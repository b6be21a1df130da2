/*
 * An empty subclass of ModelDataSimple that declares no fields or methods of its own.
 */
package com.pelmebex.sanguo.model.world;

import com.pelmebex.lib.model.ModelDataSimple;

public class WorldModelData extends ModelDataSimple {
}
