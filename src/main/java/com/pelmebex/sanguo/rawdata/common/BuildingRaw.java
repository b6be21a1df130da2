package com.pelmebex.sanguo.rawdata.common;

/**
 * Static data of a city building (type only: no city screen is built here).
 */
public class BuildingRaw {
}
