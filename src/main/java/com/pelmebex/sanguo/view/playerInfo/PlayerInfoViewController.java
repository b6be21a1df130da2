package com.pelmebex.sanguo.view.playerInfo;

/**
 * The player panel (IPlayerInfoView) is not built here: no job calls it. Only the type its
 * contract names stands.
 */
public class PlayerInfoViewController {

	/** A notice of the panel's event icons. */
	public static class Notice {
	}
}
