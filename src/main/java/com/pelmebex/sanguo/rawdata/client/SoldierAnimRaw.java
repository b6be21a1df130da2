package com.pelmebex.sanguo.rawdata.client;

/**
 * Client data of a soldier animation, read from PathDefine.SOLDIER_ANIM_FILE_PATH.
 */
public class SoldierAnimRaw {
}
