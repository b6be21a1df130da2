/*
 * Adds nothing to ModelDataSimple: no fields, getters or logic of its own.
 */
package com.pelmebex.sanguo.model.chess;

import com.pelmebex.lib.model.ModelDataSimple;

public class ChessModelData extends ModelDataSimple {
}
