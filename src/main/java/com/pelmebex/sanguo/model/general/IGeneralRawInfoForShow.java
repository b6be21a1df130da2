package com.pelmebex.sanguo.model.general;

/**
 * Marks the static data of a general shown where no recruited general stands behind it.
 */
public interface IGeneralRawInfoForShow {
}
