package com.pelmebex.sanguo.rawdata.common;

/**
 * Static data of a science, read from PathDefine.SCIENCE_DATA_FILE_PATH.
 */
public class ScienceRaw {
}
